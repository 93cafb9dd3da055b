// Stand-in for the AndroidPicker (gzu-liyujiang WheelPicker) library: three picker columns side by
// side whose contents depend on each other (the owner fills them); it reports every change of
// selection to its OnLinkageSelectedListener.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class LinkageWheelLayout extends LinearLayout {
    private final WheelView firstWheelView;
    private final WheelView secondWheelView;
    private final WheelView thirdWheelView;
    private OnLinkageSelectedListener onLinkageSelectedListener;

    public LinkageWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        firstWheelView = new WheelView(context);
        secondWheelView = new WheelView(context);
        thirdWheelView = new WheelView(context);
        addView(firstWheelView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(secondWheelView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(thirdWheelView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener listener) {
        onLinkageSelectedListener = listener;
    }

    public WheelView getFirstWheelView() {
        return firstWheelView;
    }

    public WheelView getSecondWheelView() {
        return secondWheelView;
    }

    public WheelView getThirdWheelView() {
        return thirdWheelView;
    }

    /**
     * Tells the listener, if any, which items the three columns now show as selected.
     */
    public void notifyLinkageSelected() {
        if (onLinkageSelectedListener != null) {
            onLinkageSelectedListener.onLinkageSelected(firstWheelView.getCurrentItem(),
                    secondWheelView.getCurrentItem(), thirdWheelView.getCurrentItem());
        }
    }
}
