/*
 * Shows the user's team page: a header with profile, inviter and team counts, four circular gauges
 * of progress toward the next level, and a two-tab pager of team member lists. initView only sets
 * up the page's own toolbar, and initData starts the team-info request. On success the response
 * data goes to setTeamInfo, which stores it, runs the base view setup and fills every bound view.
 * The stored bean is the one piece of state shared with the pager delegate, whose tab titles show
 * member counts once it is set.
 */
package com.dradetix.android.ui.activity;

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

import com.dradetix.android.api.ApiManager;
import com.dradetix.android.entity.account.OtcTeamInfoBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.image.ImageLoader;
import com.dradetix.android.observer.ApiObserver;
import com.dradetix.android.ui.activity.certificate.CertificationActivity;
import com.dradetix.android.ui.activity.info.InfoActivity;
import com.dradetix.android.ui.fragment.TeamFragment;
import com.dradetix.android.ui.widget.view.CircleProgressView;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.helper.TitleBarHelper;
import com.dradetix.baseproject.utils.ActivityUtils;
import com.dradetix.baseproject.utils.AppUtils;
import com.dradetix.baseproject.utils.span.SpanUtil;
import com.dradetix.baseproject.widget.navigator.SimpleBgPagerTitleView;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;

import java.util.Arrays;
import java.util.List;

import renvodor.com.R;

public class MineTeamActivity extends ViewPagerActivity {
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_cert)
    TextView tvCert;
    @BindView(R.id.tv_team_member_number)
    TextView tvTeamMemberNumber;
    @BindView(R.id.tv_direct_team_member_number)
    TextView tvDirectTeamMemberNumber;
    @BindView(R.id.tv_active_value)
    TextView tvActiveValue;
    @BindView(R.id.tv_joint_active_value)
    TextView tvJointActiveValue;
    @BindView(R.id.iv_mine_inviter)
    ImageView ivMineInviter;
    @BindView(R.id.tv_mine_inviter_account)
    TextView tvMineInviterAccount;
    @BindView(R.id.tv_mine_inviter_level)
    TextView tvMineInviterLevel;
    @BindView(R.id.tv_mine_inviter_cert)
    TextView tvMineInviterCert;
    @BindView(R.id.iv_inviter_phone)
    ImageView ivInviterPhone;
    @BindView(R.id.ll_inviter)
    LinearLayout llInviter;
    @BindView(R.id.tv_to_next_level)
    TextView tvToNextLevel;
    @BindView(R.id.tv_target_level)
    TextView tvTargetLevel;
    @BindView(R.id.progress_circular_direct_number)
    CircleProgressView progressCircularDirectNumber;
    @BindView(R.id.tv_direct_team_need_number)
    TextView tvDirectTeamNeedNumber;
    @BindView(R.id.progress_circular_active_number)
    CircleProgressView progressCircularActiveNumber;
    @BindView(R.id.tv_active_need_number)
    TextView tvActiveNeedNumber;
    @BindView(R.id.progress_circular_joint_active_number)
    CircleProgressView progressCircularJointActiveNumber;
    @BindView(R.id.tv_joint_active_need_number)
    TextView tvDirectJointActiveNeedNumber;
    @BindView(R.id.progress_circular_bdzz_number)
    CircleProgressView progressCircularBdzzNumber;
    @BindView(R.id.tv_joint_bdzz_number)
    TextView tvJointBdzzNumber;
    @BindView(R.id.tv_joint_bdzz_nr)
    TextView tvJointBdzzNr; //保底种植内容

    /**
     * Team data from the last successful request. It is null until then, which is the case
     * getTitles checks for.
     */
    private OtcTeamInfoBean mOtcTeamInfoBean;

    @Override
    public int getTitleBarBackgroundColor() {
        return 0;
    }

    @Override
    public boolean isUseTitleBar() {
        return false;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected boolean isTranslateStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_team2;
    }

    /**
     * Only starts the request; all view filling waits for the response.
     */
    @Override
    protected void initData() {
        getTeamInfo();
    }

    /**
     * Does not call super.initView(); the base view setup runs from setTeamInfo once team data has
     * arrived.
     */
    @Override
    protected void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        initToolbar();
    }

    /**
     * On success the data goes straight to setTeamInfo; on failure nothing in this class runs, so
     * the header stays unfilled.
     */
    private void getTeamInfo() {
        ApiManager.getInstance().getTeamInfo()
                .subscribe(new ApiObserver<BaseResponse<OtcTeamInfoBean>>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse<OtcTeamInfoBean> response) {
                        setTeamInfo(response.getData());
                    }
                });
    }



    /**
     * Fills the whole page from one response. The field is assigned before super.initView()
     * because getTitles reads it, so titles built during that call can include the counts.
     */
    private void setTeamInfo(OtcTeamInfoBean data) {
        mOtcTeamInfoBean = data;
        super.initView();
        ImageLoader.loadImage(ivHeader, data.avatar);
        ImageLoader.loadImage(ivMineInviter, data.inviter_avatar);
        tvNickname.setText(data.name);
        tvLevel.setText(data.vip_grade_info);
        tvCert.setText(data.certification_info);
        tvTeamMemberNumber.setText(data.team_count);
        tvDirectTeamMemberNumber.setText(data.team_direct);
        tvActiveValue.setText(data.agree);
        tvJointActiveValue.setText(data.alliance_num);
        // TextUtils.isEmpty treats null and "" alike, so with no inviter name the whole inviter
        // row is hidden.
        if (TextUtils.isEmpty(data.inviter_name)){
            llInviter.setVisibility(View.GONE);
        } else {
            llInviter.setVisibility(View.VISIBLE);
            tvMineInviterAccount.setText(data.inviter_name);
            tvMineInviterLevel.setText(data.inviter_vip_grade);
            tvMineInviterCert.setText(data.inviter_certification);
            // The listener captures data, so a later tap dials inviter_phone from this response.
            ivInviterPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                AppUtils.callPhone(MineTeamActivity.this, data.inviter_phone);
                }
            });
        }
        tvToNextLevel.setText("距离下一个等级："+data.next_level);

        int colorWarn = Color.parseColor("#F7B500");
        final int colorActive = Color.parseColor("#0091FF");
        final int colorJointActive = Color.parseColor("#0CA851");

        ActivityUtils.dp2px(this, 14.0F);

        // Percent done is (1 - remaining / required) * 100, truncated toward zero. For example,
        // need 3 of config 10 gives 70, and need 1 of 3 gives 66.
        int direct = (int)((1 - (double) data.need_direct / data.config_direct) * 100);
        // Zero remaining is pinned to 100, even if config_direct is 0, where 0/0 gives NaN and the
        // int cast would yield 0.
        if (data.need_direct == 0) {
            direct = 100;
        }
        progressCircularDirectNumber.setProgress(direct);
        // Shows the completed label instead of a remaining count.
        if (data.need_direct == 0) {
            tvDirectTeamNeedNumber.setText("已完成");
        } else {
            // For need 5 the text is "还需", a line break, then "5人" (length 5). The span runs from
            // index 2 to length-1, so it colors the break and the number but not the trailing unit
            // character.
            String sZero = "还需\n" + data.need_direct + "人";
            SpannableString spannableString = new SpannableString(sZero);
            SpanUtil.setForegroundColor(spannableString, 2, sZero.length() - 1, colorWarn);
            tvDirectTeamNeedNumber.setText(spannableString);
        }

        // The active-value gauge uses the same formula on doubles. For example, need 40 of 200
        // gives (1 - 0.2) * 100 = 80.
        double now = data.need_agree;
        double total = data.config_agree;
        int rate = (int) ((1 - now/total)*100);
        if (0 == now) {
            rate = 100;
        }
        progressCircularActiveNumber.setProgress(rate);
        if (0 == data.need_agree) {
            tvActiveNeedNumber.setText("已完成");
        } else {
            String sFirst = "还需\n" + data.need_agree;
            SpannableString spannableString = new SpannableString(sFirst);
            // The span runs to the end here because this text has no unit suffix.
            SpanUtil.setForegroundColor(spannableString, 2, sFirst.length(), colorActive);
            tvActiveNeedNumber.setText(spannableString);
        }

        // The joint-active gauge reuses now, total and rate with the same pinning rule.
        now = data.need_alliance;
        total = data.config_alliance_agree;
        rate = (int) ((1 - now/total)*100);
        if (0 == now) {
            rate = 100;
        }
        progressCircularJointActiveNumber.setProgress(rate);
        if (0 == data.need_alliance) {
            tvDirectJointActiveNeedNumber.setText("已完成");
        } else {
            String sFirst = "还需\n" + data.need_alliance;
            SpannableString spannableString = new SpannableString(sFirst);
            SpanUtil.setForegroundColor(spannableString, 2, sFirst.length(), colorJointActive);
            tvDirectJointActiveNeedNumber.setText(spannableString);
        }

        // The planting label gets the source name in parentheses only when that name is non-empty;
        // otherwise the layout's text stays.
        if(!data.config_planting_source_name.isEmpty()){
            tvJointBdzzNr.setText("保底种植("+data.config_planting_source_name+")");
        }
        // These counts arrive as strings. Each is parsed as a double and truncated to a whole
        // number before the ratio, so "2.7" of "10" becomes 2 of 10, rate 80. A non-numeric string
        // throws NumberFormatException.
        now = (int) Double.parseDouble(data.need_planting_num);
        total = (int) Double.parseDouble(data.config_planting_num);
        rate = (int) ((1 - now/total)*100);
        if (0 == now) {
            rate = 100;
        }
        progressCircularBdzzNumber.setProgress(rate);
        if (0 == now) {
            tvJointBdzzNumber.setText("已完成");
        } else {
            // Unlike the other gauges, this text has no line break. For example, now 2 gives
            // "还需2", and the span from index 2 colors the digit.
            String sFirst = "还需" + (int) now;
            SpannableString spannableString = new SpannableString(sFirst);
            SpanUtil.setForegroundColor(spannableString, 2, sFirst.length(), colorJointActive);
            tvJointBdzzNumber.setText(spannableString);
        }
    }

    @Override
    public int setRightImg() {
        return R.mipmap.ic_qa_white;
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarHelper.getRightLeftImg(this);
    }

    /**
     * Runs the base right-click handling first, then opens InfoActivity with the argument 9.
     */
    @Override
    public void setRightClick() {
        super.setRightClick();
        InfoActivity.start(9);
    }

    /**
     * Gives the base pager two tabs and styles their titles.
     */
    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public boolean isAdjustMode() {
                return true;
            }

            // Titles are plain before the data arrives. Afterwards each carries its count; for
            // example, real_name_count 12 yields "已实名（12）".
            @Override
            public List<String> getTitles() {
                if (null == mOtcTeamInfoBean)
                    return Arrays.asList("已实名", "未实名");
                else
                    return Arrays.asList("已实名（"+mOtcTeamInfoBean.real_name_count+"）", "未实名（"+mOtcTeamInfoBean.no_real_name_count+"）");
            }

            // Fragments pair with titles by position: argument 1 for the first tab and 2 for the
            // second.
            @Override
            public List<Fragment> getFragments() {
                return Arrays.asList(TeamFragment.newInstance(1), TeamFragment.newInstance(2));
            }

            @Override
            public net.lucode.hackware.magicindicator.e.c.b.a_2 getNavigatorAdapter() {
                // Uses the base class's mTitles and mViewPager fields.
                return new ThemeNavigatorAdapter(mTitles, mViewPager) {
                    @Override
                    protected float getTextSizeSp() {
                        return 12;
                    }

                    @Override
                    protected int getNormalTextColor() {
                        return getResources().getColor(R.color.text_color_normal_dark);
                    }

                    @Override
                    protected int getSelectedTextColor() {
                        return getResources().getColor(R.color.white);
                    }

                    // Selection is shown by swapping the title background between the gray and
                    // green rounded shapes, together with the text color. getIndicator supplies no
                    // indicator.
                    @Override
                    protected int getNormalBgRes() {
                        return R.drawable.shape_gray_round20dp;
                    }

                    @Override
                    protected int getSelectedBgRes() {
                        return R.drawable.shape_green_round20dp;
                    }

                    @Override
                    protected net.lucode.hackware.magicindicator.e.c.e.b_2 getPagerTitleView(Context context) {
                        return new SimpleBgPagerTitleView(context);
                    }

                    @Override
                    public net.lucode.hackware.magicindicator.e.c.b.c_2 getIndicator(Context context) {
                        return null;
                    }
                };
            }
        };
    }

    /**
     * Bound to the header image, nickname and certification label, but only the certification
     * label has a case; the other two clicks do nothing.
     */
    @OnClick({R.id.iv_header, R.id.tv_nickname, R.id.tv_cert})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cert:
                //前往实名认证
                ActivityUtils.startActivity(CertificationActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public String setCenterTitle() {
        return "我的团队";
    }

    @Override
    public void showProgressBar() {
        // Both overloads show the shared progress helper for this activity; the second one adds a
        // message.
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressBarHelper.showWithMessage(this, message);
    }
}
