/*
 * Team screen: a header with the user's and the inviter's details, progress rings toward the next
 * member level, and two tabs of TeamFragment lists. Views are bound in onCreate, and initData
 * starts the team statistics request. The overridden initView sets up only the toolbar, because
 * building the tabs is delayed until setTeamInfo runs. setTeamInfo stores the response before it
 * builds the pager, so setupTitles can add the member counts to the tab titles. After that it
 * fills the header and works out each ring's percentage from the "need" and "config" pairs in the
 * response.
 */
package renvodor.com.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import renvodor.com.http.service.InfoType;
import renvodor.dradetix.baseproject.base.activity.ViewPagerActivity;
import renvodor.dradetix.baseproject.delegate.ViewPagerDelegate;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.dradetix.baseproject.utils.span.SpannableTextUtils;
import renvodor.dradetix.baseproject.widget.TitleBar;
import renvodor.dradetix.baseproject.widget.navigator.SimpleBgPagerTitleView;
import renvodor.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;
import renvodor.com.R;
import renvodor.com.app.BaseHandleProgressSubscriber;
import renvodor.com.entity.account.OtcTeamInfoBean;
import renvodor.com.entity.response.BaseResponse;
import renvodor.com.http.HttpRepository;
import renvodor.com.ui.activity.certificate.CertificationActivity;
import renvodor.com.ui.activity.info.InfoActivity;
import renvodor.com.ui.fragment.TeamFragment;
import renvodor.com.ui.widget.view.CircleProgressView;
import renvodor.com.utils.ImageLoader;

/**
 * 我的账户-我的团队[/未实名]
 */
public class MineTeamActivity extends ViewPagerActivity {
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_cert)
    TextView tvCert;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_team_member_number)
    TextView tvTeamMemberNumber;
    @BindView(R.id.tv_direct_team_member_number)
    TextView tvDirectTeamMemberNumber;
    @BindView(R.id.tv_jinriadd)
    TextView tvJinriadd;
    @BindView(R.id.tv_active_value)
    TextView tvActiveValue;
    @BindView(R.id.tv_tuandui_hyz)
    TextView tvTuanduiHyz;
    @BindView(R.id.tv_joint_active_value)
    TextView tvJointActiveValue;
    @BindView(R.id.tv_target_level)
    TextView tvTargetLevel;
    @BindView(R.id.tv_direct_team_need_number)
    TextView tvDirectTeamNeedNumber;
    @BindView(R.id.progress_circular_direct_number)
    CircleProgressView progressCircularDirectNumber;
    @BindView(R.id.tv_active_need_number)
    TextView tvActiveNeedNumber;
    @BindView(R.id.progress_circular_active_number)
    CircleProgressView progressCircularActiveNumber;
    @BindView(R.id.tv_joint_bdzz_nr)
    TextView tvJointBdzzNr;
    @BindView(R.id.tv_joint_bdzz_number)
    TextView tvJointBdzzNumber;
    @BindView(R.id.progress_circular_bdzz_number)
    CircleProgressView progressCircularBdzzNumber;
    @BindView(R.id.progress_circular_fj_active_number)
    CircleProgressView progressCircularFjActiveNumber;
    @BindView(R.id.tv_fj_number)
    TextView tvFjNumber;

    @BindView(R.id.tv_joint_active_need_number)
    TextView tvDirectJointActiveNeedNumber;
    @BindView(R.id.progress_circular_joint_active_number)
    CircleProgressView progressCircularJointActiveNumber;
    @BindView(R.id.tv_to_next_level)
    TextView tvToNextLevel;
    @BindView(R.id.ll_inviter)
    LinearLayout llInviter;
    @BindView(R.id.tv_mine_inviter_level)
    TextView tvMineInviterLevel;
    @BindView(R.id.tv_mine_inviter_account)
    TextView tvMineInviterAccount;
    @BindView(R.id.tv_mine_inviter_cert)
    TextView tvMineInviterCert;
    @BindView(R.id.iv_inviter_phone)
    ImageView ivInviterPhone;
    @BindView(R.id.iv_mine_inviter)
    ImageView ivMineInviter;

    /**
     * Null until the first successful response; setupTitles checks it to decide whether to show
     * counts in the tab titles.
     */
    private OtcTeamInfoBean mOtcTeamInfoBean;

    @Override
    protected boolean isTranslateStatusBar() {
        // Together with the transparent title-bar color below, this lets the header background
        // show behind the status bar and the title bar.
        return true;
    }


    @Override
    public boolean isUseTitleBar() {
        // The base title bar is switched off; initView instead takes the TitleBar that this
        // screen's own layout provides.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_team2;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }
    @Override
    public String setCenterTitle() {
        return "我的团队";
    }

    @Override
    protected void initView() {
        // super.initView is not called here, so the pager and tabs are not built yet; setTeamInfo
        // calls it once the data has arrived.
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        initToolbar();
    }

    @Override
    protected void initData() {
        getTeamInfo();
    }

    @Override
    public int getTitleBarBackgroundColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public int setRightImg() {
        return R.mipmap.ic_qa_white;
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        // The question-mark icon on the right opens the team rules page.
        InfoActivity.start(InfoType.RULE_TEAM);
    }

    @OnClick({R.id.tv_cert, R.id.tv_left_btn, R.id.tv_right_btn})
    public void onClick(View view) {
        // One handler serves all three bound ids; only tv_cert has a branch, and it opens
        // certification.
        final int id = view.getId();
        if (id == R.id.tv_cert) {
            DradetixUtils.startActivity(CertificationActivity.class);
        }
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                // The first tab pairs with the real-name title and the second with the
                // no-real-name title, so the two lists must keep the same order.
                return Arrays.asList(TeamFragment.newInstance(1),
                        TeamFragment.newInstance(2));
            }

            @Override
            public List<String> setupTitles() {
                // Before any data arrives the titles are plain; after that, each title carries its
                // count in full-width parentheses, for example 已实名（12）.
                if (mOtcTeamInfoBean == null) {
                    return Arrays.asList("已实名", "未实名");
                } else {
                    return Arrays.asList("已实名（" + mOtcTeamInfoBean.real_name_count + "）", "未实名（" + mOtcTeamInfoBean.no_real_name_count + "）");
                }
            }

            @Override
            public CommonNavigatorAdapter getNavigatorAdapter() {
                // Tabs are pill-shaped: gray when normal and green when selected, with white text
                // when selected and 12sp text. mTitleList and mViewPager come from the base pager
                // activity.
                return new ThemeNavigatorAdapter(mTitleList, mViewPager) {

                    @Override
                    protected int getSelectedTextColor() {
                        return getResources().getColor(R.color.white);
                    }

                    @Override
                    protected int getNormalTextColor() {
                        return getResources().getColor(R.color.text_color_normal_dark);
                    }

                    @Override
                    protected float getTextSizeSp() {
                        return 12f;
                    }

                    @Override
                    protected SimplePagerTitleView getPagerTitleView(Context context) {
                        return new SimpleBgPagerTitleView(context);
                    }

                    @Override
                    protected int getNormalBgRes() {
                        return R.drawable.shape_gray_round20dp;
                    }

                    @Override
                    protected int getSelectedBgRes() {
                        return R.drawable.shape_green_round20dp;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        // Returning null means no sliding indicator is drawn, so the selected tab
                        // shows only through its background and text color.
                        return null;
                    }
                };
            }

            @Override
            public boolean isAdjustMode() {
                return true;
            }

        };
    }

    /**
     * 全部团队统计
     */
    private void getTeamInfo() {
        // A progress-showing subscriber; only the success path is handled here, by passing the
        // response's data on to setTeamInfo.
        HttpRepository.getAccountRepository().getOtcTeamInfo()
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse<OtcTeamInfoBean>>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse<OtcTeamInfoBean> response) {
                        setTeamInfo(response.getData());
                    }
                });
    }

    private void setTeamInfo(OtcTeamInfoBean data) {
        // The bean must be stored before super.initView builds the tabs, or setupTitles would
        // still see null and leave the counts out.
        mOtcTeamInfoBean = data;
        //此时头部才有数据渲染出来 需要渲染tab
        super.initView();
        ImageLoader.loadUserHead(ivHeader, data.avatar);
        ImageLoader.loadUserHead(ivMineInviter, data.inviter_avatar);
        tvNickname.setText(data.name);
        tvLevel.setText(data.vip_grade_info);
        tvCert.setText(data.certification_info);

        tvTeamMemberNumber.setText(data.team_count);
        tvDirectTeamMemberNumber.setText(data.team_direct);
        tvActiveValue.setText(data.agree);
        // Appending an empty string hands the value to setText as a String.
        tvJinriadd.setText(data.today_real_name_count + "");
        tvTuanduiHyz.setText(data.team_hyz_count);
        tvJointActiveValue.setText(data.alliance_num);

        // TextUtils.isEmpty treats both null and "" as having no inviter, and in that case the
        // whole inviter block is hidden.
        if (TextUtils.isEmpty(data.inviter_name)) {
            llInviter.setVisibility(View.GONE);
        } else {
            llInviter.setVisibility(View.VISIBLE);
            tvMineInviterAccount.setText(data.inviter_name);
            tvMineInviterLevel.setText(data.inviter_vip_grade);
            tvMineInviterCert.setText(data.inviter_certification);

            // The listener keeps this response's data, so a tap dials the inviter_phone value from
            // the data shown.
            ivInviterPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DradetixUtils.openDial(MineTeamActivity.this, data.inviter_phone);
                }
            });
        }

        tvToNextLevel.setText("距离下一个等级：" + data.next_level);

        // color1 marks the direct-member figure, color2 the activity figure, and color3 the
        // alliance, planting and fj figures.
        int color1 = Color.parseColor("#F7B500");
        int color2 = Color.parseColor("#0091FF");
        int color3 = Color.parseColor("#0CA851");
        DradetixUtils.sp2px(this, 14);

        // Percent complete is one minus the remaining share: need 3 of config 10 gives (1 - 0.3) *
        // 100 = 70. If need and config are both 0, 0.0/0 is NaN, which casts to 0, and the
        // override below turns it into 100.
        int percent = (int) ((1 - ((double) data.need_direct / data.config_direct)) * 100);
        {
            if (data.need_direct == 0) {
                percent = 100;
            }
            progressCircularDirectNumber.setProgress(percent);
            if (data.need_direct == 0) {
                tvDirectTeamNeedNumber.setText("已完成");
            } else {
                // For need 3 the text is "还需\n3人". The colored span starts at index 2, right after
                // the two-character prefix, and stops before the final 人, so only the newline and
                // the number are colored.
                String text = "还需\n" +
                        data.need_direct + "人";
                SpannableString span = new SpannableString(text);
                SpannableString result = SpannableTextUtils.getColorfulString(span, 2, text.length() - 1, color1);
                tvDirectTeamNeedNumber.setText(result);
            }
        }

        {
            // The same remaining-share rule as above, with 0 remaining forced to a full ring and
            // the completed label.
            percent = (int) ((1 - (data.need_agree / data.config_agree)) * 100);
            if (0 == data.need_agree) {
                percent = 100;
            }
            progressCircularActiveNumber.setProgress(percent);
            if (0 == data.need_agree) {
                tvActiveNeedNumber.setText("已完成");
            } else {
                String text = "还需\n" +
                        data.need_agree;
                SpannableString span = new SpannableString(text);
                // This text has no unit after the number, so the colored span runs to the end of
                // the text.
                SpannableString result = SpannableTextUtils.getColorfulString(span, 2, text.length(), color2);
                tvActiveNeedNumber.setText(result);
            }
        }

        {
            percent = (int) ((1 - (data.need_alliance / data.config_alliance_agree)) * 100);
            if (0 == data.need_alliance) {
                percent = 100;
            }
            progressCircularJointActiveNumber.setProgress(percent);
            if (0 == data.need_alliance) {
                tvDirectJointActiveNeedNumber.setText("已完成");
            } else {
                String text = "还需\n" +
                        data.need_alliance;
                SpannableString span = new SpannableString(text);
                SpannableString result = SpannableTextUtils.getColorfulString(span, 2, text.length(), color3);
                tvDirectJointActiveNeedNumber.setText(result);
            }
        }

        {
            // The planting label is changed only when a source name is present; otherwise the
            // layout's own text stays.
            if (!data.config_planting_source_name.isEmpty()){
                tvJointBdzzNr.setText("保底种植(" + data.config_planting_source_name + ")");
            }
            // Both values arrive as strings and are parsed as doubles; the remaining amount is
            // truncated to an int, so need "2.5" with config "10" gives num 2 and (1 - 0.2) * 100
            // = 80.
            int num = (int) Double.parseDouble(data.need_planting_num);
            percent = (int) ((1 - ((num) / Double.parseDouble(data.config_planting_num))) * 100);
            progressCircularBdzzNumber.setProgress(percent);
            // The progress set above is overridden with 100 when nothing remains.
            if (0 == num) {
                progressCircularBdzzNumber.setProgress(100);
                tvJointBdzzNumber.setText("已完成");
            } else {
                String text = "还需" + num;
                SpannableString span = new SpannableString(text);
                SpannableString result = SpannableTextUtils.getColorfulString(span, 2, text.length(), color3);
                tvJointBdzzNumber.setText(result);
            }
        }

        {
            // Remaining count is require minus my VIP count, floored at 0: require 5 and vip 3
            // give fj 2 and (1 - 2/5) * 100 = 60, while vip 7 gives fj 0 and 100.
            final double require = Double.parseDouble(data.config_gener_num);
            int vip = (int) Double.parseDouble(data.my_vip_num);
            int fj = Math.max(0, (int) (require - vip));
            // A requirement of 0 skips the division and counts as completed.
            if (require != 0) {
                percent = (int) ((1 - ((double) fj / (double) require)) * 100);
                progressCircularFjActiveNumber.setProgress(percent);
                if (100 == percent) {
                    progressCircularFjActiveNumber.setProgress(100);
                    tvFjNumber.setText("已完成");
                } else {
                    // For fj 2 the text is "还需2" followed by a newline and require_vip. The span
                    // stops require_vip.length() characters before the end, so only the number and
                    // the newline are colored.
                    String text = "还需" + fj + "\n"
                            + data.require_vip;
                    SpannableString span = new SpannableString(text);
                    SpannableString result = SpannableTextUtils.getColorfulString(span, 2, text.length() - data.require_vip.length(), color3);
                    tvFjNumber.setText(result);
                }
            } else {
                progressCircularFjActiveNumber.setProgress(100);
                tvFjNumber.setText("已完成");
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, and the annotated view fields stay null until it
        // does.
        ButterKnife.bind(this);
    }
}
