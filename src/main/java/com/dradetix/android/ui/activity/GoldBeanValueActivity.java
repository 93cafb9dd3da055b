/*
 * Shows a balance fetched from the server above a tabbed pager of account-book entries. The
 * ViewPagerActivity base builds the pager from the delegate's three fragments and three titles,
 * paired by position: all, income and expense. initView shows only the first of the layout's value
 * blocks and relabels it. The balance is fetched again on each onResume. The title bar's right
 * icon opens an info page.
 */
package com.dradetix.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dradetix.android.observer.RequestObserver;
import com.dradetix.android.api.ApiManager;
import com.dradetix.android.entity.otc.OtcUserCurrency;
import com.dradetix.android.ui.activity.info.InfoActivity;
import com.dradetix.android.ui.fragment.AccountBookFragment;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.helper.TitleBarHelper;

import java.util.Arrays;
import java.util.List;

import renvodor.com.R;

/**
 * 我的价值界面
 */
public class GoldBeanValueActivity extends ViewPagerActivity {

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

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_book;
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> getFragments() {
                // Each fragment gets 6 and a filter string: an empty string under the all tab, "1"
                // under the income tab and "2" under the expense tab. This order must match
                // getTitles.
                return Arrays.asList(
                        AccountBookFragment.newInstance(6, ""),
                        AccountBookFragment.newInstance(6, "1"),
                        AccountBookFragment.newInstance(6, "2"));
            }

            @Override
            public List<String> getTitles() {
                return Arrays.asList(
                        getString(R.string.text_all), getString(R.string.text_income), getString(R.string.text_expand));
            }

            @Override
            public boolean isTabMode() {
                return true;
            }
        };
    }

    @Override
    protected void initView() {
        super.initView();
        llTop.setBackgroundResource(R.mipmap.bg_contribute);
        // The layout holds two value blocks; only the first is shown here, with the label 银豆.
        llValue1.setVisibility(View.VISIBLE);
        llValue2.setVisibility(View.GONE);
        tvValue1Text.setText("银豆");
    }

    @Override
    protected void initData() {

    }


    @Override
    public void setRightClick() {
        super.setRightClick();
        // The base handler runs first, then InfoActivity opens with 10.
        InfoActivity.start(10);
    }

    @Override
    public int setRightImg() {
        return R.mipmap.ic_qa_white;
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarHelper.getRightLeftImg(this);
    }

    @Override
    public String setCenterTitle() {
        return "我的银豆";
    }

    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String message) {
        ProgressBarHelper.showWithMessage(this, message);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching in onResume rather than initData refreshes the balance each time the screen
        // returns to the front. With no onError override here, failures get only RequestObserver's
        // default handling.
        ApiManager.otc().getUserCurrency().subscribe(new RequestObserver<OtcUserCurrency>(this) {
            @Override
            protected void onSuccess(OtcUserCurrency otcUserCurrency) {
                // The value is shown as returned, with no formatting.
                tvValue1.setText(otcUserCurrency.getGold_bean());
            }

        });
    }
}
