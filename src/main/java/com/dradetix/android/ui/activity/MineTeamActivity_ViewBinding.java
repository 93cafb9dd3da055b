/*
 * Connects MineTeamActivity's annotated fields and click handler to the views of a given view
 * tree. The constructor looks up each id in source, checks its type and stores it in the
 * activity's field. The header image, nickname and certification label also get a debounced click
 * listener that forwards the clicked view to target.onClick. References to those three views are
 * kept so that unbind can detach their listeners and null every field, which leaves the binding
 * unusable.
 */
package com.dradetix.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradetix.android.ui.widget.view.CircleProgressView;

import renvodor.com.R;

public class MineTeamActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private MineTeamActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for
   * viewNickname and viewCert.
   */
  private View viewHeader;

  private View viewNickname;

  private View viewCert;

  /**
   * Every lookup is required: ButterKnife's Utils throws IllegalStateException when an id is
   * missing from source, naming the field through the description string passed here. castView and
   * findRequiredViewAsType also fail when the view is not the expected class.
   */
  @UiThread
  public MineTeamActivity_ViewBinding(final MineTeamActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is found once, cast for the field, and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onClick'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    viewHeader = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onClick'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    viewNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are fetched and type-checked in a single call.
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cert, "field 'tvCert' and method 'onClick'");
    target.tvCert = Utils.castView(view, R.id.tv_cert, "field 'tvCert'", TextView.class);
    viewCert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTeamMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_team_member_number, "field 'tvTeamMemberNumber'", TextView.class);
    target.tvDirectTeamMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_direct_team_member_number, "field 'tvDirectTeamMemberNumber'", TextView.class);
    target.tvActiveValue = Utils.findRequiredViewAsType(source, R.id.tv_active_value, "field 'tvActiveValue'", TextView.class);
    target.tvJointActiveValue = Utils.findRequiredViewAsType(source, R.id.tv_joint_active_value, "field 'tvJointActiveValue'", TextView.class);
    target.ivMineInviter = Utils.findRequiredViewAsType(source, R.id.iv_mine_inviter, "field 'ivMineInviter'", ImageView.class);
    target.tvMineInviterAccount = Utils.findRequiredViewAsType(source, R.id.tv_mine_inviter_account, "field 'tvMineInviterAccount'", TextView.class);
    target.tvMineInviterLevel = Utils.findRequiredViewAsType(source, R.id.tv_mine_inviter_level, "field 'tvMineInviterLevel'", TextView.class);
    target.tvMineInviterCert = Utils.findRequiredViewAsType(source, R.id.tv_mine_inviter_cert, "field 'tvMineInviterCert'", TextView.class);
    target.ivInviterPhone = Utils.findRequiredViewAsType(source, R.id.iv_inviter_phone, "field 'ivInviterPhone'", ImageView.class);
    target.llInviter = Utils.findRequiredViewAsType(source, R.id.ll_inviter, "field 'llInviter'", LinearLayout.class);
    target.tvToNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_to_next_level, "field 'tvToNextLevel'", TextView.class);
    target.tvTargetLevel = Utils.findRequiredViewAsType(source, R.id.tv_target_level, "field 'tvTargetLevel'", TextView.class);
    target.progressCircularDirectNumber = Utils.findRequiredViewAsType(source, R.id.progress_circular_direct_number, "field 'progressCircularDirectNumber'", CircleProgressView.class);
    target.tvDirectTeamNeedNumber = Utils.findRequiredViewAsType(source, R.id.tv_direct_team_need_number, "field 'tvDirectTeamNeedNumber'", TextView.class);
    target.progressCircularActiveNumber = Utils.findRequiredViewAsType(source, R.id.progress_circular_active_number, "field 'progressCircularActiveNumber'", CircleProgressView.class);
    target.tvActiveNeedNumber = Utils.findRequiredViewAsType(source, R.id.tv_active_need_number, "field 'tvActiveNeedNumber'", TextView.class);
    target.progressCircularJointActiveNumber = Utils.findRequiredViewAsType(source, R.id.progress_circular_joint_active_number, "field 'progressCircularJointActiveNumber'", CircleProgressView.class);
    target.tvDirectJointActiveNeedNumber = Utils.findRequiredViewAsType(source, R.id.tv_joint_active_need_number, "field 'tvDirectJointActiveNeedNumber'", TextView.class);
    target.progressCircularBdzzNumber = Utils.findRequiredViewAsType(source, R.id.progress_circular_bdzz_number, "field 'progressCircularBdzzNumber'", CircleProgressView.class);
    target.tvJointBdzzNumber = Utils.findRequiredViewAsType(source, R.id.tv_joint_bdzz_number, "field 'tvJointBdzzNumber'", TextView.class);
    target.tvJointBdzzNr = Utils.findRequiredViewAsType(source, R.id.tv_joint_bdzz_nr, "field 'tvJointBdzzNr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTeamActivity target = this.target;
    // A second call throws here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that the check above catches any later call.
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.ivHeader = null;
    target.tvNickname = null;
    target.tvLevel = null;
    target.tvCert = null;
    target.tvTeamMemberNumber = null;
    target.tvDirectTeamMemberNumber = null;
    target.tvActiveValue = null;
    target.tvJointActiveValue = null;
    target.ivMineInviter = null;
    target.tvMineInviterAccount = null;
    target.tvMineInviterLevel = null;
    target.tvMineInviterCert = null;
    target.ivInviterPhone = null;
    target.llInviter = null;
    target.tvToNextLevel = null;
    target.tvTargetLevel = null;
    target.progressCircularDirectNumber = null;
    target.tvDirectTeamNeedNumber = null;
    target.progressCircularActiveNumber = null;
    target.tvActiveNeedNumber = null;
    target.progressCircularJointActiveNumber = null;
    target.tvDirectJointActiveNeedNumber = null;
    target.progressCircularBdzzNumber = null;
    target.tvJointBdzzNumber = null;
    target.tvJointBdzzNr = null;

    // Listeners are removed before the stored views are dropped, so these views no longer call
    // back into the activity.
    viewHeader.setOnClickListener(null);
    viewHeader = null;
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewCert.setOnClickListener(null);
    viewCert = null;
  }
}
