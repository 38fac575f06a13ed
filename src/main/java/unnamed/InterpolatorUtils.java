/*
 * Shared interpolator instances plus linear interpolation helpers. clampedLerp maps a value from
 * one range onto another and pins results outside the bounds to the ends.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class InterpolatorUtils {

	public static final TimeInterpolator linearInterpolator = new LinearInterpolator();
	public static final TimeInterpolator easeInterpolator = new EaseInterpolator();
	public static final TimeInterpolator easeOutInterpolator = new EaseOutInterpolator();
	public static final TimeInterpolator easeInOutInterpolator = new EaseInOutInterpolator();
	public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

	public static float clampedLerp(float min, float max, float lowerBound, float upperBound, float value) {
		if (value < lowerBound) {
			return min;
		}
		if (value > upperBound) {
			return max;
		}
		// Example: min 0, max 100, bounds 10 to 20, value 15 gives progress 0.5 and returns 50.
		return lerp(min, max, (value - lowerBound) / (upperBound - lowerBound));
	}

	public static int lerpInt(int start, int end, float progress) {
		// Rounds the offset rather than the sum: start 10, end 20, progress 0.25 gives 10 +
		// round(2.5) = 13.
		return start + (Math.round(progress * (end - start)));
	}

	public static float lerp(float start, float end, float progress) {
		return start + (progress * (end - start));
	}

}
