/*
 * Hands out cubic bezier TypeEvaluators and caches one per pair of control points, so drift
 * animations on the same curve share an evaluator. release() empties the cache; later calls build
 * fresh ones.
 */
package com.sydatra.mz;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

import java.util.HashMap;
import java.util.Map;

/** Cubic bezier evaluators for drift paths, one per pair of control points, kept until release(). */
public class EvaluatorProvider {
    private final Map<String, TypeEvaluator<PointF>> evaluators = new HashMap<>();

    public TypeEvaluator<PointF> getEvaluator(final PointF c1, final PointF c2) {
        // The key is the four coordinates joined as float text: control points (10,20) and (30,40)
        // give "10.0,20.0,30.0,40.0", so equal points reuse one entry.
        String key = c1.x + "," + c1.y + "," + c2.x + "," + c2.y;
        TypeEvaluator<PointF> evaluator = evaluators.get(key);
        if (evaluator == null) {
            evaluator = new TypeEvaluator<PointF>() {
                @Override
                public PointF evaluate(float t, PointF start, PointF end) {
                    float u = 1 - t;
                    // Cubic Bernstein weights, which always sum to 1: at t = 0.5 they are 0.125,
                    // 0.375, 0.375, 0.125, so the point is pulled toward c1 and c2 between start
                    // and end.
                    float a = u * u * u, b = 3 * t * u * u, c = 3 * t * t * u, d = t * t * t;
                    // c1 and c2 are captured from the call that created this entry; start and end
                    // come from the animator on each frame.
                    return new PointF(a * start.x + b * c1.x + c * c2.x + d * end.x,
                            a * start.y + b * c1.y + c * c2.y + d * end.y);
                }
            };
            evaluators.put(key, evaluator);
        }
        return evaluator;
    }

    public void release() {
        evaluators.clear();
    }
}
