/*
 * Binds the views of a FarmFragment layout to the fragment's fields and sends clicks from seven
 * views to the fragment's single onClick method, then undoes both in unbind. The constructor looks
 * up each view by id in source, casts it where the field has a specific type, and fails if a
 * required id is missing. It also keeps its own reference to every clickable view so the listeners
 * can be removed later. unbind may run only once after construction, because it clears target
 * first and throws when target is already null.
 */
package com.dradetix.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallalia.animlib.PointAnimView;

import renvodor.com.R;

public class FarmFragment_ViewBinding implements Unbinder {

    /**
     * Holds the bound fragment until unbind; a null value marks the binding as cleared.
     */
    private FarmFragment target;
    /**
     * These private references to clickable views exist only so unbind can detach their listeners;
     * flDew, ivHouse, ivTask and ivRecord have no matching field on the fragment.
     */
    private View pavKettle;
    private View vKettle;
    private View ivLandAction;
    private View flDew;
    private View ivHouse;
    private View ivTask;
    private View ivRecord;

    @UiThread
    public FarmFragment_ViewBinding(final FarmFragment target, View source) {
        this.target = target;

        View view;
        // The description text only appears in the exception raised when the id is not found under
        // source.
        view = Utils.findRequiredView(source, R.id.pav_kettle, "field 'pavKettle' and method 'onClick'");
        target.pavKettle = Utils.castView(view, R.id.pav_kettle, "field 'pavKettle'", PointAnimView.class);
        pavKettle = view;
        // DebouncingOnClickListener ignores further clicks until the first one has been handled,
        // so a quick double tap calls target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // vKettle is a plain View field on the fragment, so it needs no cast.
        view = Utils.findRequiredView(source, R.id.v_kettle, "field 'vKettle' and method 'onClick'");
        target.vKettle = view;
        vKettle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views are looked up and cast in one step and get no click listener, so unbind only
        // nulls their fields.
        target.ivWatering = Utils.findRequiredViewAsType(source, R.id.iv_watering, "field 'ivWatering'", ImageView.class);
        target.ivWateringFlash = Utils.findRequiredViewAsType(source, R.id.iv_watering_flash, "field 'ivWateringFlash'", ImageView.class);
        target.ivRain = Utils.findRequiredViewAsType(source, R.id.iv_rain, "field 'ivRain'", ImageView.class);
        target.tvDew = Utils.findRequiredViewAsType(source, R.id.tv_dew, "field 'tvDew'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_land_action, "field 'ivLandAction' and method 'onClick'");
        target.ivLandAction = Utils.castView(view, R.id.iv_land_action, "field 'ivLandAction'", ImageView.class);
        ivLandAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.farmFxyl = Utils.findRequiredViewAsType(source, R.id.farm_fxyl, "field 'farmFxyl'", TextView.class);
        // fl_dew is only a click source, and the fragment holds no field for it.
        view = Utils.findRequiredView(source, R.id.fl_dew, "method 'onClick'");
        flDew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_house, "method 'onClick'");
        ivHouse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_task, "method 'onClick'");
        ivTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_record, "method 'onClick'");
        ivRecord = view;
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
        FarmFragment target = this.target;
        // Reading and clearing target first makes a second unbind fail here instead of touching
        // views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment fields drops its references to the old view hierarchy while the
        // fragment itself may live on.
        target.pavKettle = null;
        target.vKettle = null;
        target.ivWatering = null;
        target.ivWateringFlash = null;
        target.ivRain = null;
        target.tvDew = null;
        target.ivLandAction = null;
        target.vp = null;
        target.farmFxyl = null;

        // Each listener captures target, so it is removed from its view before the binding's
        // reference to that view is dropped.
        pavKettle.setOnClickListener(null);
        pavKettle = null;
        vKettle.setOnClickListener(null);
        vKettle = null;
        ivLandAction.setOnClickListener(null);
        ivLandAction = null;
        flDew.setOnClickListener(null);
        flDew = null;
        ivHouse.setOnClickListener(null);
        ivHouse = null;
        ivTask.setOnClickListener(null);
        ivTask = null;
        ivRecord.setOnClickListener(null);
        ivRecord = null;
    }
}
