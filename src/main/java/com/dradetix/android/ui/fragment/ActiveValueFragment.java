/*
 * Hosts three AccountBookFragment tabs that share this fragment's "type" argument. Their titles
 * are text_all, text_income and text_expand. Titles and fragments are paired by index through the
 * ViewPagerDelegate, so both lists must keep the same order.
 */
package com.dradetix.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dradetix.baseproject.base.fragment.ViewPagerFragment;
import com.dradetix.baseproject.delegate.ViewPagerDelegate;
import com.dradetix.baseproject.helper.ProgressBarHelper;

import java.util.Arrays;
import java.util.List;

import renvodor.com.R;

public class ActiveValueFragment extends ViewPagerFragment {

    private int getType() {
        // Read without a default, so a missing "type" gives 0, and AccountBookFragment then makes
        // no request.
        return getArguments().getInt("type");
    }

    public static ActiveValueFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);

        ActiveValueFragment fragment = new ActiveValueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showProgressBar() {
        ProgressBarHelper.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        ProgressBarHelper.show(this, msg);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    protected ViewPagerDelegate getViewPagerDelegate() {
        return new ViewPagerDelegate() {
            @Override
            public List<String> getTitles() {
                // Title i labels fragment i in getFragments, so reordering one list means
                // reordering the other.
                return Arrays.asList(getString(R.string.text_all),
                        getString(R.string.text_income),
                        getString(R.string.text_expand));
            }

            @Override
            public boolean isAdjustMode() {
                return true;
            }

            @Override
            public List<Fragment> getFragments() {
                // Each tab sends its detailType, "", "1" or "2", as the API filter. A fresh list
                // of fragments is built on each call.
                return Arrays.asList(
                        AccountBookFragment.newInstance(getType(), ""),
                        AccountBookFragment.newInstance(getType(), "1"),
                        AccountBookFragment.newInstance(getType(), "2")
                );
            }
        };
    }

}
