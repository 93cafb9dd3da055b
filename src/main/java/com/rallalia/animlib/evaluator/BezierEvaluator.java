/*
 * Moves a point along a quadratic Bézier curve. The animator supplies the start and end points,
 * and the fixed control point bends the path between them.
 */
package com.rallalia.animlib.evaluator;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 二阶贝塞尔曲线估值器：起点、终点由动画给出，控制点由构造传入
 */
public class BezierEvaluator implements TypeEvaluator<PointF> {
    private final PointF controlPoint;

    public BezierEvaluator(PointF controlPoint) {
        this.controlPoint = controlPoint;
    }

    /**
     * B(t) = (1 - t)^2 * P0 + 2t(1 - t) * P1 + t^2 * P2
     */
    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        float u = 1 - t;
        // With start (0,0), control (50,100) and end (100,0) at t=0.5, this gives x = 0 + 25 + 25
        // = 50 and y = 0 + 50 + 0 = 50.
        float x = u * u * startValue.x + 2 * t * u * controlPoint.x + t * t * endValue.x;
        float y = u * u * startValue.y + 2 * t * u * controlPoint.y + t * t * endValue.y;
        return new PointF(x, y);
    }
}
