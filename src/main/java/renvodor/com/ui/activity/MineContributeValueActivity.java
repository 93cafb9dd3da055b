/*
 * Shows the contribution value account book: three pager tabs that filter the same CONTRIBUTE book
 * into all, income and expense entries, under a header from the shared account book layout.
 * initView adapts that layout by setting its background, showing only the first value block and
 * labeling it. Every onResume requests the user currency data and writes its share field into the
 * value text. The title bar's right icon opens the contribution rule page.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import java.util.Arrays;
import java.util.List;

import renvodor.com.http.service.InfoType;
import renvodor.com.interfaces.AccountBookDetailType;
import renvodor.com.interfaces.AccountBookType;
import renvodor.dradetix.baseproject.base.activity.ViewPagerActivity;
import renvodor.dradetix.baseproject.delegate.ViewPagerDelegate;
import renvodor.com.R;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.entity.otc.OtcUserCurrency;
import renvodor.com.http.HttpRepository;
import renvodor.com.ui.activity.info.InfoActivity;
import renvodor.com.ui.fragment.AccountBookFragment;

/**
 * 我的贡献值
 */
public class MineContributeValueActivity extends ViewPagerActivity {
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_value1_text)
    TextView tvValue1Text;
    @BindView(R.id.tv_value1)
    TextView tvValue1;
    @BindView(R.id.ll_value1)
    LinearLayout llValue1;
    @BindView(R.id.ll_value2)
    LinearLayout llValue2;

    /**
     * 点击标题栏右边图标的监听事件，打开说明页
     */
    @Override
    public void setRightClick() {
        // Runs the base handling first, then opens the rule page for this value type.
        super.setRightClick();
        InfoActivity.start(InfoType.RULE_GONGXIANZHI);
    }

    /**
     * 添加标题栏右边的文字或图标，有则重写
     */
    @Override
    public int setRightImg() {
        return R.mipmap.ic_qa_white;
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                // Fragment order matches the title order below: all, income, expand.
                return Arrays.asList(AccountBookFragment.newInstance(AccountBookType.CONTRIBUTE, AccountBookDetailType.ALL), AccountBookFragment.newInstance(AccountBookType.CONTRIBUTE, AccountBookDetailType.INCOME), AccountBookFragment.newInstance(AccountBookType.CONTRIBUTE, AccountBookDetailType.EXPAND));
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList(getString(R.string.text_all), getString(R.string.text_income), getString(R.string.text_expand));
            }

            @Override
            public boolean isAdjustMode() {
                // True here, unlike the single-tab active value screen.
                return true;
            }
        };
    }

    @Override
    protected void initView() {
        super.initView();
        llTop.setBackgroundResource(R.mipmap.bg_contribute);
        // The shared layout has two value blocks; this screen uses only the first.
        llValue1.setVisibility(View.VISIBLE);
        llValue2.setVisibility(View.GONE);
        tvValue1Text.setText("贡献值");

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_book;
    }


    @Override
    protected void initData() {
        
    }
    @Override
    protected void onResume() {
        super.onResume();
        // No disposable is kept, so each resume starts a fresh request without cancelling an
        // earlier one.
        HttpRepository.getOtcRepository().getOtcUserCurrency().subscribe(new BaseHandleSubscriber<OtcUserCurrency>(this) {
            @Override
            protected void onSuccess(OtcUserCurrency data) {
                tvValue1.setText(data.getShare());
            }
        });
    }

    @Override
    public String setCenterTitle() {
        return "我的贡献值";
    }
    @Override
    public boolean isUseTitleBar() {
        return true;
    }

}
