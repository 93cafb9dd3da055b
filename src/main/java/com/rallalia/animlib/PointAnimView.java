/*
 * Moves this view along a curved path from a start point to an end point by re-laying it out on
 * every animation frame, using a BezierEvaluator built around one control point. startAnim builds
 * a ValueAnimator and registers the view itself as both its update listener and its lifecycle
 * listener. onAnimationUpdate centres the view on each interpolated point through setLocation.
 * onAnimationEnd can snap the view back to the start and then notifies OnPointAnimListener. An end
 * point must be set before startAnim does anything, and isAnim stops a second run from starting
 * while one is active.
 */
package com.rallalia.animlib;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.rallalia.animlib.evaluator.BezierEvaluator;

public class PointAnimView extends FrameLayout implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    /**
     * Centre of the view in parent coordinates; if it is still null when a run starts, it is
     * filled from the current layout and kept, so later runs and resetPoint reuse it.
     */
    private PointF startPoint;
    private PointF endPoint;
    private int animDuration;
    private int controlDistanceX;
    private int controlDistanceY;
    /**
     * When true, the view returns to startPoint after each run; the XML default is true.
     */
    private boolean endReset;
    /**
     * Set in startAnim and cleared only in onAnimationEnd.
     */
    private boolean isAnim = false;
    private OnPointAnimListener onPointAnimListener;

    public PointAnimView(Context context) {
        this(context, null);
    }

    public PointAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With the one- or two-argument constructors attrs may be null, so every value falls back
        // to its default: 300 ms, 1000 px for each control distance, and reset on end.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PointAnimView);
        animDuration = ta.getInt(R.styleable.PointAnimView_pav_duration, 300);
        controlDistanceX = ta.getDimensionPixelSize(R.styleable.PointAnimView_pav_control_distanceX, 1000);
        controlDistanceY = ta.getDimensionPixelSize(R.styleable.PointAnimView_pav_control_distanceY, 1000);
        endReset = ta.getBoolean(R.styleable.PointAnimView_pav_end_reset, true);
        ta.recycle();
    }

    public void setOnPointAnimListener(OnPointAnimListener onPointAnimListener) {
        this.onPointAnimListener = onPointAnimListener;
    }

    /**
     * Only read in startAnim, so a change takes effect on the next run, not the current one.
     */
    public void setControlDistance(int controlDistanceX, int controlDistanceY) {
        this.controlDistanceX = controlDistanceX;
        this.controlDistanceY = controlDistanceY;
    }

    public void startAnim() {
        // Returns silently when there is no end point or a run is still active.
        if (endPoint == null || isAnim) {
            return;
        }
        isAnim = true;
        if (startPoint == null) {
            // Example: left 100 and width 50 give x = 125.
            startPoint = new PointF(getLeft() + getWidth() / 2f, getTop() + getHeight() / 2f);
        }
        // The control point lies controlDistanceX right of the leftmost point and controlDistanceY
        // above the topmost point, since screen y grows downward; start (100,800), end (500,300)
        // and the defaults give (1100,-700).
        float controlX = Math.min(startPoint.x, endPoint.x) + controlDistanceX;
        float controlY = Math.min(startPoint.y, endPoint.y) - controlDistanceY;
        PointF controlPoint = new PointF(controlX, controlY);
        BezierEvaluator bezierEvaluator = new BezierEvaluator(controlPoint);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(bezierEvaluator, startPoint, endPoint);
        // No reference to the animator is kept; the view follows it only through these callbacks.
        valueAnimator.addUpdateListener(this);
        valueAnimator.addListener(this);
        valueAnimator.setDuration(animDuration);
        valueAnimator.start();
    }

    public void setStartPoint(PointF startPoint) {
        this.startPoint = startPoint;
    }

    public PointF getStartPoint() {
        return startPoint;
    }

    public int getAnimDuration() {
        return animDuration;
    }

    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
    }

    public void setEndPoint(PointF endPoint) {
        this.endPoint = endPoint;
    }

    /**
     * Does nothing if no start point was ever set or computed.
     */
    public void resetPoint() {
        if (startPoint == null) {
            return;
        }
        setLocation(startPoint.x, startPoint.y);
    }

    /**
     * Centres the view on (x,y) at its current size by calling layout() directly. Example: x = 125
     * and width 50 give l = 100 and r = 150.
     */
    private void setLocation(float x, float y) {
        int l = (int) (x - getWidth() / 2);
        int t = (int) (y - getHeight() / 2);
        int r = (int) (x + getWidth() / 2);
        int b = (int) (y + getHeight() / 2);
        layout(l, t, r, b);
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The reset runs before isAnim is cleared and before the listener is told, so the listener
        // already sees the view back at the start.
        if (endReset) {
            resetPoint();
        }
        isAnim = false;
        if (onPointAnimListener != null) {
            onPointAnimListener.onAnimationEnd();
        }
    }

    /**
     * Animator calls onAnimationEnd after a cancel, so clearing isAnim and resetting the view are
     * handled there.
     */
    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The PointF that the evaluator produced for the current fraction.
        PointF point = (PointF) valueAnimator.getAnimatedValue();
        setLocation(point.x, point.y);
    }

    public interface OnPointAnimListener {
        void onAnimationEnd();
    }
}
