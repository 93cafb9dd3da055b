/*
 * Shows the user's active values: a single-tab pager holding a personal active value fragment,
 * under three value texts. The delegate supplies the fragment, its title and a navigator adapter
 * whose tab titles swap text colors and background shapes on selection, with no indicator. Each
 * onResume disposes any earlier currency request before subscribing again. The success callback
 * writes the total, alliance and available active values into the three texts.
 */
package renvodor.com.ui.activity;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import renvodor.com.interfaces.AccountBookType;
import renvodor.dradetix.baseproject.base.activity.ViewPagerActivity;
import renvodor.dradetix.baseproject.delegate.ViewPagerDelegate;
import renvodor.dradetix.baseproject.widget.navigator.SimpleBgPagerTitleView;
import renvodor.dradetix.baseproject.widget.navigator.ThemeNavigatorAdapter;
import renvodor.com.R;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.entity.otc.OtcUserCurrency;
import renvodor.com.http.HttpRepository;
import renvodor.com.ui.fragment.ActiveValueFragment;

/**
 * 我的活跃值
 */
public class MineActiveValueActivity extends ViewPagerActivity {
    @BindView(R.id.tv_value1)
    TextView tvValue1;
    @BindView(R.id.tv_value2)
    TextView tvValue2;
    @BindView(R.id.tv_value3)
    TextView tvValue3;


    /**
     * Subscription of the latest currency request, kept so that the next onResume can cancel it
     * before starting another.
     */
    private Disposable userCurrencyDisposable;


    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                // One fragment paired with the one title below; the two lists must keep the same
                // length and order.
                return Arrays.asList(ActiveValueFragment.newInstance(AccountBookType.PERSONAL_ACTIVE_VALUE));
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList("个人活跃值");
            }

            @Override
            public boolean isAdjustMode() {
                // Returns false, unlike the account book screens in this package, which return
                // true.
                return false;
            }

            /**
             * 除了设置底部Indicator其他的可以参考父类以及父父类里面的代码 这里主要是可能需要重写getPagerTitleView()这个方法去封装自定义
             * titleView
             */
            @Override
            public CommonNavigatorAdapter getNavigatorAdapter() {
                // Built from the base activity's title list and pager.
                return new ThemeNavigatorAdapter(mTitleList, mViewPager) {
                    @Override
                    protected int getSelectedTextColor() {
                        return getResources().getColor(R.color.white);
                    }

                    @Override
                    protected int getNormalTextColor() {
                        return getResources().getColor(R.color.text_color_normal);
                    }

                    @Override
                    protected int getSelectedBgRes() {
                        return R.drawable.shape_theme;
                    }

                    @Override
                    protected float getTextSizeSp() {
                        return 12;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        // Returning null leaves the tabs without an indicator; selection shows
                        // only through the colors and backgrounds given here.
                        return null;
                    }

                    @Override
                    protected int getNormalBgRes() {
                        return R.drawable.shape_white;
                    }

                    @Override
                    protected SimplePagerTitleView getPagerTitleView(Context context) {
                        // Uses SimpleBgPagerTitleView in place of the adapter's default title
                        // view.
                        return new SimpleBgPagerTitleView(context);
                    }
                };
            }
        };
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_value;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cancels a request still running from an earlier resume, so a stale response cannot
        // overwrite newer values.
        if (null != userCurrencyDisposable && !userCurrencyDisposable.isDisposed())
            userCurrencyDisposable.dispose();
        //个人
        HttpRepository.getOtcRepository().getOtcUserCurrency().subscribe(new BaseHandleSubscriber<OtcUserCurrency>(this) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Captures the subscription as soon as it starts, before any result arrives.
                userCurrencyDisposable = d;
            }

            @Override
            protected void onSuccess(OtcUserCurrency data) {
                // The three fields map to the three texts in order: total active, alliance, and
                // available active values.
                tvValue1.setText(data.getTotal_active_num());//个人活跃值
                tvValue2.setText(data.getAlliance_num());//联盟活跃值
                tvValue3.setText(data.getActive_num());//可用活跃值
            }
        });

    }

    @Override
    public String setCenterTitle() {
        return "我的活跃值";
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

}
