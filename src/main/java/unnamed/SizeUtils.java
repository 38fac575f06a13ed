package unnamed;

import android.content.Context;

/**
 * dp to px conversion from a Context.
 */
public class SizeUtils {

    public static int dp(Context context, int dp) {
        return DensityUtils.dp(context.getResources(), dp);
    }
}
