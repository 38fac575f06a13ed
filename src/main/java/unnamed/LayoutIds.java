package unnamed;

import com.cloudinjecu.R;

/**
 * Layout ids used from package unnamed.
 */
public class LayoutIds {

    public static final int item_multiple_select = R.layout.item_multiple_select;
}
