/*
 * Assigns the details screen's title text, its two Markdown views and the extra link view from the
 * layout by id, and nulls them on unbind. Every view is required, so a layout bound through this
 * class must hold all four ids.
 */
package renvodor.com.ui.activity.info;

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
  public InfoDetailsActivity_ViewBinding(InfoDetailsActivity target) {
    // Searches from the decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoDetailsActivity_ViewBinding(InfoDetailsActivity target, View source) {
    this.target = target;

    target.mTvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'mTvInfoTitle'", TextView.class);
    target.mSubjectView = Utils.findRequiredViewAsType(source, R.id.info_content_subject, "field 'mSubjectView'", MarkdownView.class);
    // The field is protected so subclasses can reach the body view; binding it is still required.
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.info_detail_content, "field 'mContentView'", MarkdownView.class);
    target.tvYdrg = Utils.findRequiredViewAsType(source, R.id.tv_ydrg, "field 'tvYdrg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoDetailsActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInfoTitle = null;
    target.mSubjectView = null;
    target.mContentView = null;
    target.tvYdrg = null;
  }
}
