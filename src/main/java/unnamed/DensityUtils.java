package unnamed;

import android.content.res.Resources;

/**
 * dp to px conversion.
 */
public class DensityUtils {

    public static int dp(Resources resources, float dp) {
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }
}
