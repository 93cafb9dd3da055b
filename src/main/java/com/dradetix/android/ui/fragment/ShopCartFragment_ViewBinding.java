/*
 * Connects a ShopCartFragment to the views in its inflated layout and detaches it again. The
 * constructor looks up each required view by id and stores the edit, toolbar, action, select-all
 * and total-price views in the fragment's fields. Taps on edit, action, select-all and back all go
 * to the single target.onClick, which tells them apart by the clicked view. The clickable views
 * are also kept here so unbind can remove their listeners, and unbind works only once after
 * construction.
 */
package com.dradetix.android.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

public class ShopCartFragment_ViewBinding implements Unbinder {
    private ShopCartFragment target;

    /**
     * These clickable views are held only so unbind can clear their listeners. Back has no
     * fragment field, so this is its only reference.
     */
    private View viewTvEdit;
    private View viewTvAction;
    private View viewTvAll;
    private View viewIvBack;

    @UiThread
    public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field and method if the layout lacks this id, so
        // a missing view fails at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        viewTvEdit = view;
        // The debouncing listener drops a further click that arrives before the previous one has
        // finished being dispatched, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onClick'");
        target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
        viewTvAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        viewTvAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        // Back is bound for clicks only; the fragment holds no field for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCartFragment target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEdit = null;
        target.rlToolbar = null;
        target.tvAction = null;
        target.tvAll = null;
        target.tvTotalPrice = null;

        // Removing each listener stops the view holding the anonymous listener, which references
        // the fragment.
        viewTvEdit.setOnClickListener(null);
        viewTvEdit = null;
        viewTvAction.setOnClickListener(null);
        viewTvAction = null;
        viewTvAll.setOnClickListener(null);
        viewTvAll = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
