/*
 * Binds TestFragment's animated view and target view from its layout and sends taps on the
 * animated view to target.onClick, debounced so rapid repeat taps are dropped. unbind clears both
 * fields and the listener, and it throws if called a second time.
 */
package com.dradetix.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallalia.animlib.PointAnimView;

import renvodor.com.R;

public class TestFragment_ViewBinding implements Unbinder {
    private TestFragment target;

    private View viewVAnim;

    @UiThread
    public TestFragment_ViewBinding(final TestFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.v_anim, "field 'vAnim' and method 'onClick'");
        target.vAnim = Utils.castView(view, R.id.v_anim, "field 'vAnim'", PointAnimView.class);
        viewVAnim = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a plain View with no cast, since TestFragment reads only its position and size.
        target.vTarget = Utils.findRequiredView(source, R.id.v_target, "field 'vTarget'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TestFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vAnim = null;
        target.vTarget = null;

        viewVAnim.setOnClickListener(null);
        viewVAnim = null;
    }
}
