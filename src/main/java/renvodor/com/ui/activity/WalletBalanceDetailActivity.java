/*
 * Shows the wallet balance history as a tabbed pager with three WalletBalanceDetailFragment pages,
 * created with indexes 0, 1 and 2. The three tabs are titled with the all, income and expand
 * strings. ViewPagerActivity gets both lists from the delegate returned by getViewPagerDelegate.
 * The fragment and title lists must stay in the same order and have the same length, because each
 * index pairs a page with its tab. initData does nothing, and loading is left to the fragments.
 */
package renvodor.com.ui.activity;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.List;

import renvodor.dradetix.baseproject.base.activity.ViewPagerActivity;
import renvodor.dradetix.baseproject.delegate.ViewPagerDelegate;
import renvodor.com.R;
import renvodor.com.ui.fragment.WalletBalanceDetailFragment;

public class WalletBalanceDetailActivity extends ViewPagerActivity {
    @Override
    public String setCenterTitle() {
        return "余额明细";
    }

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
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {
                // Index 0 pairs with the text_all title, 1 with text_income and 2 with
                // text_expand, following the order of setupTitles below.
                return Arrays.<Fragment>asList(
                        WalletBalanceDetailFragment.newInstance(0),
                        WalletBalanceDetailFragment.newInstance(1),
                        WalletBalanceDetailFragment.newInstance(2));
            }

            @Override
            public List<String> setupTitles() {
                return Arrays.asList(
                        WalletBalanceDetailActivity.this.getString(R.string.text_all),
                        WalletBalanceDetailActivity.this.getString(R.string.text_income),
                        WalletBalanceDetailActivity.this.getString(R.string.text_expand));
            }
        };
    }
}
