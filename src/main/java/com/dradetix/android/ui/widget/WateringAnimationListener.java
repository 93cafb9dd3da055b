/*
 * Listens to the can's tip rotation during single-plant watering in FarmView. When the rotation
 * starts it runs the normal spray; when it ends it resets the can's path point and notifies the
 * farm's watering listener.
 */
package com.dradetix.android.ui.widget;

import android.view.View;
import android.view.animation.Animation;

import com.rallalia.animlib.PointAnimView;

class WateringAnimationListener implements Animation.AnimationListener {
    final FarmView farmView;
    final View wateringView;
    final PointAnimView pointAnimView;

    WateringAnimationListener(FarmView farmView, View view, PointAnimView pointAnimView) {
        this.farmView = farmView;
        wateringView = view;
        this.pointAnimView = pointAnimView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        farmView.watering(wateringView);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        pointAnimView.resetPoint();
        // The listener is read from the farm when the animation ends, so whichever one is set at
        // that moment is called.
        if (farmView.onFarmWateringListener != null){
            farmView.onFarmWateringListener.onWateringEnd();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
