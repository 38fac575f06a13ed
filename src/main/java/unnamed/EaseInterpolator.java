package unnamed;

import android.animation.TimeInterpolator;

/**
 * The CSS "ease" timing curve, cubic-bezier(0.25, 0.1, 0.25, 1): a quick start that slows
 * towards the end. Subclasses pass other control points.
 */
public class EaseInterpolator implements TimeInterpolator {

    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public EaseInterpolator() {
        this(0.25f, 0.1f, 0.25f, 1f);
    }

    /**
     * Control points of a cubic Bezier from (0, 0) to (1, 1); x1 and x2 must lie in 0..1.
     */
    public EaseInterpolator(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    /**
     * Finds the curve parameter whose x is the input (Newton steps, then bisection) and returns
     * its y. Inputs outside 0..1 are clamped.
     */
    @Override
    public float getInterpolation(float input) {
        if (input <= 0f) {
            return 0f;
        }
        if (input >= 1f) {
            return 1f;
        }
        float t = input;
        for (int i = 0; i < 8; i++) {
            float dx = bezier(t, x1, x2) - input;
            if (Math.abs(dx) < 1e-6f) {
                return bezier(t, y1, y2);
            }
            float slope = slope(t, x1, x2);
            if (Math.abs(slope) < 1e-6f) {
                break;
            }
            t -= dx / slope;
            if (t < 0f || t > 1f) {
                break;
            }
        }
        float lo = 0f;
        float hi = 1f;
        t = input;
        for (int i = 0; i < 50 && hi - lo > 1e-7f; i++) {
            if (bezier(t, x1, x2) < input) {
                lo = t;
            } else {
                hi = t;
            }
            t = (lo + hi) / 2f;
        }
        return bezier(t, y1, y2);
    }

    /** One coordinate of the curve at t, with end points 0 and 1. */
    public static float bezier(float t, float p1, float p2) {
        float u = 1f - t;
        return 3f * u * u * t * p1 + 3f * u * t * t * p2 + t * t * t;
    }

    /** Derivative of bezier(t, p1, p2) with respect to t. */
    public static float slope(float t, float p1, float p2) {
        float u = 1f - t;
        return 3f * u * u * p1 + 6f * u * t * (p2 - p1) + 3f * t * t * (1f - p2);
    }
}
