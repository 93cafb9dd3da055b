/*
 * Connects WarehouseActivity's three view fields to views in the given source layout and routes
 * taps on the status and source boxes to its onClick. The click listeners are debouncing, so quick
 * repeat taps are dropped. unbind clears the fields and the listeners, and it may run only once.
 */
package com.dradetix.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

public class WarehouseActivity_ViewBinding implements Unbinder {
    private WarehouseActivity target;

    /**
     * The two views are kept here so that unbind can detach their click listeners after the
     * target's fields are nulled.
     */
    private View statusView;
    private View sourceView;

    @UiThread
    public WarehouseActivity_ViewBinding(final WarehouseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, and the quoted text names the
        // field in the error message.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClick'");
        target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
        statusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_source, "field 'tvSource' and method 'onClick'");
        target.tvSource = Utils.castView(view, R.id.tv_source, "field 'tvSource'", TextView.class);
        sourceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WarehouseActivity target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewLine = null;
        target.tvStatus = null;
        target.tvSource = null;

        statusView.setOnClickListener(null);
        statusView = null;
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
