/*
 * Builds a three-tab pager of AccountBookFragment lists. All three share this fragment's "type"
 * argument and differ only in their detail filter: ALL, INCOME and EXPAND. The base
 * ViewPagerFragment pairs setupFragments with setupTitles by index, so the two lists must keep the
 * same order and length.
 */
package renvodor.com.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.List;

import renvodor.com.interfaces.AccountBookDetailType;
import renvodor.dradetix.baseproject.base.fragment.ViewPagerFragment;
import renvodor.dradetix.baseproject.delegate.ViewPagerDelegate;
import renvodor.com.R;

public class ActiveValueFragment extends ViewPagerFragment {

    public static ActiveValueFragment newInstance(int type) {
        ActiveValueFragment fragment = new ActiveValueFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int getType() {
        // No default is given here, unlike AccountBookFragment, though a missing int still reads
        // as 0 from the Bundle.
        return getArguments().getInt("type");
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<Fragment> setupFragments() {

                // Every call builds three new child fragments, each carrying the same type and one
                // of the three detail filters.
                return Arrays.asList(
                        AccountBookFragment.newInstance(getType(), AccountBookDetailType.ALL),
                        AccountBookFragment.newInstance(getType(), AccountBookDetailType.INCOME),
                        AccountBookFragment.newInstance(getType(), AccountBookDetailType.EXPAND)
                );
            }

            @Override
            public List<String> setupTitles() {
                // Titles follow the same order as the fragments above: all, income, then the
                // EXPAND filter.
                return Arrays.asList(getString(R.string.text_all),
                        getString(R.string.text_income),
                        getString(R.string.text_expand));
            }

            @Override
            public boolean isAdjustMode() {
                return true;
            }
        };
    }

}
