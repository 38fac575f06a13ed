package unnamed;

import com.cloudinjecu.R;

/**
 * Styleable arrays of the app's own views (indices: errorColor 0, fillColor 1, radius 2,
 * trackColor 3).
 */
public class Styleable {

    public static final int[] BackgroundProgressView = R.styleable.BackgroundProgressView;
}
