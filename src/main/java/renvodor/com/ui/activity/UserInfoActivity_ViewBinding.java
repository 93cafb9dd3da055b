/*
 * Binds UserInfoActivity's five view fields and sends clicks from the head, sex and city
 * containers to the single onViewClicked method. That method tells the sources apart by view id.
 * Each container is kept in a field so that unbind can remove its listener, and a second unbind
 * throws IllegalStateException.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View rlChangeHeadContainerView;

  private View llSexContainerView;

  private View llCityContainerView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Resolves views from the window's decor view, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", ImageView.class);
    target.mEtUseName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUseName'", EditText.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivCity = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'ivCity'", ImageView.class);
    // The same view variable is reused for all three containers, and each one is saved in its own
    // field before moving to the next.
    view = Utils.findRequiredView(source, R.id.rl_change_head_container, "method 'onViewClicked'");
    rlChangeHeadContainerView = view;
    // DebouncingOnClickListener drops a fast repeat click, so a double tap cannot open the picture
    // or address picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex_container, "method 'onViewClicked'");
    llSexContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city_container, "method 'onViewClicked'");
    llCityContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // The target is set to null before clearing, so a second unbind fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadIcon = null;
    target.mEtUseName = null;
    target.mTvSex = null;
    target.tvCity = null;
    target.ivCity = null;

    // Each container's listener is removed, because the anonymous handlers keep a reference to the
    // activity through target.
    rlChangeHeadContainerView.setOnClickListener(null);
    rlChangeHeadContainerView = null;
    llSexContainerView.setOnClickListener(null);
    llSexContainerView = null;
    llCityContainerView.setOnClickListener(null);
    llCityContainerView = null;
  }
}
