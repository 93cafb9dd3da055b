/*
 * Connects MineTeamActivity's view fields to views found by id in a source view, and later
 * disconnects them. The constructor looks up each required view, casts it to the field's type and
 * stores it on the target. Three of those views (header image, nickname text and certification
 * text) also get a debouncing click listener that forwards the clicked view to target.onClick.
 * Those three views are kept in private fields so that unbind can detach their listeners. unbind
 * may be called only once per binding: it nulls every bound field on the target and then clears
 * the three listeners.
 */
package renvodor.com.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import renvodor.com.R;
import renvodor.com.ui.widget.view.CircleProgressView;

public class MineTeamActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private MineTeamActivity target;

  /**
   * This view and the two below are held only so that unbind can remove the click listeners
   * attached to them.
   */
  private View view2131231354;

  private View view2131233258;

  private View view2131233166;

  /**
   * The window's decor view is the search root, so every id must resolve somewhere in the
   * activity's window. setContentView has to run before this constructor, or the required lookups
   * throw.
   */
  public MineTeamActivity_ViewBinding(MineTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineTeamActivity_ViewBinding(final MineTeamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used here instead of findRequiredViewAsType because the raw view is
    // needed twice: for the cast field and for attaching the listener. The description string
    // names the field and method in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onClick'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    view2131231354 = view;
    // A DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so rapid taps reach onClick once. The clicked view is passed on so that onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onClick'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view2131233258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are looked up and cast in one call. No extra reference is kept
    // for them, since unbind only has to null the field.
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cert, "field 'tvCert' and method 'onClick'");
    target.tvCert = Utils.castView(view, R.id.tv_cert, "field 'tvCert'", TextView.class);
    view2131233166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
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
    // The progress fields are typed to CircleProgressView, so the layout must use that class at
    // these ids or the cast throws during binding.
    target.progressCircularDirectNumber = Utils.findRequiredViewAsType(source, R.id.progress_circular_direct_number, "field 'progressCircularDirectNumber'", CircleProgressView.class);
    target.tvDirectTeamNeedNumber = Utils.findRequiredViewAsType(source, R.id.tv_direct_team_need_number, "field 'tvDirectTeamNeedNumber'", TextView.class);
    target.progressCircularActiveNumber = Utils.findRequiredViewAsType(source, R.id.progress_circular_active_number, "field 'progressCircularActiveNumber'", CircleProgressView.class);
    target.tvActiveNeedNumber = Utils.findRequiredViewAsType(source, R.id.tv_active_need_number, "field 'tvActiveNeedNumber'", TextView.class);
    target.progressCircularJointActiveNumber = Utils.findRequiredViewAsType(source, R.id.progress_circular_joint_active_number, "field 'progressCircularJointActiveNumber'", CircleProgressView.class);
    target.tvDirectJointActiveNeedNumber = Utils.findRequiredViewAsType(source, R.id.tv_joint_active_need_number, "field 'tvDirectJointActiveNeedNumber'", TextView.class);
    target.progressCircularBdzzNumber = Utils.findRequiredViewAsType(source, R.id.progress_circular_bdzz_number, "field 'progressCircularBdzzNumber'", CircleProgressView.class);
    target.tvJointBdzzNumber = Utils.findRequiredViewAsType(source, R.id.tv_joint_bdzz_number, "field 'tvJointBdzzNumber'", TextView.class);
    target.tvJointBdzzNr = Utils.findRequiredViewAsType(source, R.id.tv_joint_bdzz_nr, "field 'tvJointBdzzNr'", TextView.class);
    target.progressCircularFjActiveNumber = Utils.findRequiredViewAsType(source, R.id.progress_circular_fj_active_number, "field 'progressCircularFjActiveNumber'", CircleProgressView.class);
    target.tvFjNumber = Utils.findRequiredViewAsType(source, R.id.tv_fj_number, "field 'tvFjNumber'", TextView.class);
    target.tvJinriadd = Utils.findRequiredViewAsType(source, R.id.tv_jinriadd, "field 'tvJinriadd'", TextView.class);
    target.tvTuanduiHyz = Utils.findRequiredViewAsType(source, R.id.tv_tuandui_hyz, "field 'tvTuanduiHyz'", TextView.class);
  }

  @Override
  public void unbind() {
    MineTeamActivity target = this.target;
    // This guards against unbinding twice. target is cleared straight after the check, so any
    // later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object is still
    // referenced after its window is gone.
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
    target.progressCircularFjActiveNumber = null;
    target.tvFjNumber = null;
    target.tvJinriadd = null;
    target.tvTuanduiHyz = null;

    // Each anonymous listener holds a reference to target. Removing the listeners stops the views
    // from keeping the activity reachable.
    view2131231354.setOnClickListener(null);
    view2131231354 = null;
    view2131233258.setOnClickListener(null);
    view2131233258 = null;
    view2131233166.setOnClickListener(null);
    view2131233166 = null;
  }
}
