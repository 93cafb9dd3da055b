/*
 * Shows the user's active values. Three header numbers come from the OTC repository's user
 * currency request, which is sent again on every onResume. Below them, a single-tab pager holds
 * one ActiveValueFragment. The tab strip draws the selected tab on the themed background with
 * white text and the other tabs on a white background, with no indicator. Before each new request
 * the previous request's disposable is disposed, so only the latest response writes to the text
 * views.
 */
package com.dradetix.android.ui.activity;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dradetix.android.observer.RequestObserver;
import com.dradetix.android.api.ApiManager;
import com.dradetix.android.entity.otc.OtcUserCurrency;
import com.dradetix.android.ui.fragment.ActiveValueFragment;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.base.activity.ViewPagerActivity;
import com.dradetix.baseproject.helper.ProgressBarHelper;
import com.dradetix.baseproject.helper.TitleBarHelper;
import com.dradetix.baseproject.widget.navigator.SimpleBgPagerTitleView;
import com.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.e.c.b.a_2;
import net.lucode.hackware.magicindicator.e.c.b.c_2;
import net.lucode.hackware.magicindicator.e.c.e.b_2;

import renvodor.com.R;

public class MineActiveValueActivity extends ViewPagerActivity {

    @BindView(R.id.tv_value1)
    TextView tvValue1;
    @BindView(R.id.tv_value2)
    TextView tvValue2;
    @BindView(R.id.tv_value3)
    TextView tvValue3;

    /**
     * Set in onSubscribe, so the next onResume can cancel a request that is still running.
     */
    private Disposable userCurrencyDisposable;

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_value;
    }

    @Override
    public String setCenterTitle() {
        return "我的活跃值";
    }

    @Override
    public int setRightLeftImg() {
        return TitleBarHelper.getRightLeftImg(this);
    }

    @Override
    public int setRightImg() {
        return TitleBarHelper.getRightImg(this);
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<String> getTitles() {
                // One title for one fragment; the titles and fragments are paired by position.
                return Arrays.asList("个人活跃值");
            }

            @Override
            public List<Fragment> getFragments() {
                return Arrays.asList(ActiveValueFragment.newInstance(5));
            }

            @Override
            public boolean isAdjustMode() {
                return false;
            }

            @Override
            public a_2 getNavigatorAdapter() {
                return new ThemeNavigatorAdapter(titles, viewPager) {
                    @Override
                    protected int getSelectedBgRes() {
                        return R.drawable.shape_theme;
                    }

                    @Override
                    protected int getSelectedTextColor() {
                        return MineActiveValueActivity.this.getResources().getColor(R.color.white);
                    }

                    @Override
                    protected int getNormalBgRes() {
                        return R.drawable.shape_white;
                    }

                    @Override
                    protected int getNormalTextColor() {
                        return MineActiveValueActivity.this.getResources().getColor(R.color.text_color_normal);
                    }

                    @Override
                    protected float getTextSizeSp() {
                        return 12;
                    }

                    @Override
                    protected b_2 getPagerTitleView(Context context) {
                        return new SimpleBgPagerTitleView(context);
                    }

                    @Override
                    public c_2 getIndicator(Context context) {
                        // No indicator is supplied, so the selected tab stands out only through
                        // the background and text colour given above.
                        return null;
                    }
                };
            }
        };
    }

    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressBarHelper.showWithMessage(this, msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Disposing an unfinished earlier request stops it from writing to the views after the new
        // request has started.
        if (userCurrencyDisposable != null && !userCurrencyDisposable.isDisposed()) {
            userCurrencyDisposable.dispose();
        }
        ApiManager.getOtcRepository().getUserCurrency()
                .subscribe(new RequestObserver<OtcUserCurrency>(this) {
                    @Override
                    protected void onSuccess(OtcUserCurrency otcUserCurrency) {
                        tvValue1.setText(otcUserCurrency.getTotal_active_num());
                        tvValue2.setText(otcUserCurrency.getAlliance_num());
                        tvValue3.setText(otcUserCurrency.getActive_num());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // super runs first so that RequestObserver still handles the subscription
                        // itself; the handle is then kept for the next onResume.
                        super.onSubscribe(disposable);
                        userCurrencyDisposable = disposable;
                    }
                });
    }
}
