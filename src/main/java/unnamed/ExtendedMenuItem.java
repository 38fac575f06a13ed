package unnamed;

import android.view.MenuItem;

import androidx.core.view.ActionProvider;

/**
 * A MenuItem with the extra members MenuItemImpl provides: a support action provider and
 * setters that store the tooltip and content description without re-typing the result.
 */
public interface ExtendedMenuItem extends MenuItem {

    ExtendedMenuItem setSupportActionProvider(ActionProvider actionProvider);

    ActionProvider getSupportActionProvider();

    ExtendedMenuItem storeTooltipText(CharSequence tooltipText);

    ExtendedMenuItem storeContentDescription(CharSequence contentDescription);
}
