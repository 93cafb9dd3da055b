/*
 * Connects FarmFragment's view fields and click handling to an inflated view. The constructor
 * looks up each required view by id, stores it in the matching fragment field, and routes clicks
 * from the kettle, land-action, dew, house, task and record views to the single
 * FarmFragment.onClick. Every clickable view is also kept in a field so that unbind can detach its
 * listener. unbind then clears all of these and can succeed only once per binding.
 */
package renvodor.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallalia.animlib.PointAnimView;

import renvodor.com.R;

public class FarmFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FarmFragment target;

  private View pavKettleView;
  private View vKettleView;
  private View ivLandActionView;
  private View flDewView;
  private View ivHouseView;
  private View ivTaskView;
  private View ivRecordView;

  public FarmFragment_ViewBinding(final FarmFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is absent from the layout; the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.pav_kettle, "field 'pavKettle' and method 'onClick'");
    target.pavKettle = Utils.castView(view, R.id.pav_kettle, "field 'pavKettle'", PointAnimView.class);
    pavKettleView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_kettle, "field 'vKettle' and method 'onClick'");
    // v_kettle is stored as a plain View, so unlike the other fields it needs no cast.
    target.vKettle = view;
    vKettleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivWatering = Utils.findRequiredViewAsType(source, R.id.iv_watering, "field 'ivWatering'", ImageView.class);
    target.ivWateringFlash = Utils.findRequiredViewAsType(source, R.id.iv_watering_flash, "field 'ivWateringFlash'", ImageView.class);
    target.ivRain = Utils.findRequiredViewAsType(source, R.id.iv_rain, "field 'ivRain'", ImageView.class);
    target.tvDew = Utils.findRequiredViewAsType(source, R.id.tv_dew, "field 'tvDew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_land_action, "field 'ivLandAction' and method 'onClick'");
    target.ivLandAction = Utils.castView(view, R.id.iv_land_action, "field 'ivLandAction'", ImageView.class);
    ivLandActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.farmFxyl = Utils.findRequiredViewAsType(source, R.id.farm_fxyl, "field 'farmFxyl'", TextView.class);
    // fl_dew, iv_house, iv_task and iv_record have no fragment field; only a listener is attached,
    // and the view is kept so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.fl_dew, "method 'onClick'");
    flDewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_house, "method 'onClick'");
    ivHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_task, "method 'onClick'");
    ivTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record, "method 'onClick'");
    ivRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FarmFragment target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the bound views once the binding is
    // cleared.
    target.pavKettle = null;
    target.vKettle = null;
    target.ivWatering = null;
    target.ivWateringFlash = null;
    target.ivRain = null;
    target.tvDew = null;
    target.ivLandAction = null;
    target.vp = null;
    target.farmFxyl = null;

    // Clearing the listeners stops them, since each captures target, from calling onClick after
    // unbind.
    pavKettleView.setOnClickListener(null);
    pavKettleView = null;
    vKettleView.setOnClickListener(null);
    vKettleView = null;
    ivLandActionView.setOnClickListener(null);
    ivLandActionView = null;
    flDewView.setOnClickListener(null);
    flDewView = null;
    ivHouseView.setOnClickListener(null);
    ivHouseView = null;
    ivTaskView.setOnClickListener(null);
    ivTaskView = null;
    ivRecordView.setOnClickListener(null);
    ivRecordView = null;
  }
}
