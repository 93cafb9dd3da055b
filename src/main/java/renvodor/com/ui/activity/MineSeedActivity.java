/*
 * Shows the user's seed balances in a header above three swipeable account-book lists, and its
 * title-bar action opens the grain exchange screen. The header reuses the generic account-book
 * layout, and initView keeps only the first of its three value rows visible. Balances are not
 * loaded in initData; onResume requests the user's currency record each time the screen returns to
 * the front and writes two of its values into the header. The pager gets its tabs from a delegate
 * whose fragment list and title list must stay in the same order.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import java.util.Arrays;
import java.util.List;

import renvodor.com.interfaces.AccountBookDetailType;
import renvodor.com.interfaces.AccountBookType;
import renvodor.dradetix.baseproject.base.activity.ViewPagerActivity;
import renvodor.dradetix.baseproject.delegate.ViewPagerDelegate;
import renvodor.dradetix.baseproject.utils.DradetixUtils;
import renvodor.com.R;
import renvodor.com.app.BaseHandleSubscriber;
import renvodor.com.entity.otc.OtcUserCurrency;
import renvodor.com.http.HttpRepository;
import renvodor.com.ui.activity.farm.ExchangeGrainActivity;
import renvodor.com.ui.fragment.AccountBookFragment;
import renvodor.com.utils.ConvertUtils;

public class MineSeedActivity extends ViewPagerActivity {
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_value1)
    TextView tvValue1;
    @BindView(R.id.ll_value1)
    LinearLayout llValue1;
    @BindView(R.id.ll_value2)
    LinearLayout llValue2;
    @BindView(R.id.ll_value3)
    LinearLayout llValue3;

    @BindView(R.id.tv_value1_text)
    TextView tvValue1Text;
    @BindView(R.id.tv_value2_text)
    TextView tvValue2Text;
    @BindView(R.id.tv_value3_text)
    TextView tvValue3Text;


    @BindView(R.id.tv_value2)
    TextView tvValue2;
    @BindView(R.id.tv_value3)
    TextView tvValue3;


    /**
     * Label for the title bar's right-hand action; a tap on it is handled by setRightClick below.
     */
    @Override
    public String setRightText() {
        return "兑换";
    }

    @Override
    public void setRightClick() {
        // The base handling runs first, then the exchange screen is started.
        super.setRightClick();
        DradetixUtils.startActivity(ExchangeGrainActivity.class);
    }

    @Override
    protected int getLayoutId() {
        // Shared account-book layout; every id bound below must exist in it, or view binding fails
        // when the screen is created.
        return R.layout.activity_account_book;
    }

    @Override
    public boolean isUseTitleBar() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return "我的种子";
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        // Base setup runs before the header views are adjusted.
        super.initView();

        llTop.setBackgroundResource(R.mipmap.bg_mine_seed);
        llValue1.setVisibility(View.VISIBLE);
        // Only the first value row stays visible; the labels for rows two and three are still set
        // below even though those rows are hidden.
        llValue2.setVisibility(View.GONE);
        llValue3.setVisibility(View.GONE);
        tvValue1Text.setText("可用种子");
        tvValue2Text.setText("冻结种子");
        tvValue3Text.setText("锁仓种子");


    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                // Position matters: index 0 is all entries, 1 is income and 2 is expand, and this
                // must match the order of the titles in setupTitles.
                return Arrays.asList(AccountBookFragment.newInstance(AccountBookType.SEED, AccountBookDetailType.ALL),
                        AccountBookFragment.newInstance(AccountBookType.SEED, AccountBookDetailType.INCOME),
                        AccountBookFragment.newInstance(AccountBookType.SEED, AccountBookDetailType.EXPAND));
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList(getString(R.string.text_all), getString(R.string.text_income), getString(R.string.text_expand));
            }


            @Override
            public boolean isAdjustMode() {
                return true;
            }

        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh request is sent on every resume, so the header shows current figures after any
        // change made on another screen.
        HttpRepository.getOtcRepository().getOtcUserCurrency()
                .subscribe(new BaseHandleSubscriber<OtcUserCurrency>(this) {
                    @Override
                    protected void onSuccess(OtcUserCurrency bean) {
                        // The point value goes to the first row and the lock value to the third,
                        // each passed through ConvertUtils.cutLastZero; tvValue2 is never filled
                        // here.
                        tvValue1.setText(ConvertUtils.cutLastZero(bean.getPoint()));
                        tvValue3.setText(ConvertUtils.cutLastZero(bean.getLock()));
                    }
                });
    }
}
