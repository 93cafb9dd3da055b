/*
 * Binds InfoDetailsActivity's title view and its two MarkdownViews from an inflated root view, and
 * clears them in unbind(). The layout must be inflated before the constructor runs.
 */
package com.dradetix.android.ui.activity.info;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import br.tiagohm.markdownview.MarkdownView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renvodor.com.R;

public class InfoDetailsActivity_ViewBinding implements Unbinder {
    private InfoDetailsActivity target;

    @UiThread
    public InfoDetailsActivity_ViewBinding(InfoDetailsActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing from the layout or the view has
        // another type, naming the field in the message.
        target.mTvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'mTvInfoTitle'", TextView.class);
        target.mSubjectView = Utils.findRequiredViewAsType(source, R.id.info_content_subject, "field 'mSubjectView'", MarkdownView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.info_detail_content, "field 'mContentView'", MarkdownView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoDetailsActivity target = this.target;
        // A second unbind() throws, because the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvInfoTitle = null;
        target.mSubjectView = null;
        target.mContentView = null;
    }
}
