/*
 * Standalone MenuItem that keeps its properties in fields, and its setters return the item for
 * chaining. Checkable, checked, hidden and enabled states are packed into one int of bit flags
 * that starts enabled and visible. The icon is re-tinted whenever the icon, tint list or tint mode
 * changes, using only the tint values that were explicitly set. Shortcut letters are stored
 * lower-case and modifier masks are normalized through KeyEvent. Action views, action providers
 * and expand listeners are not supported: their setters throw, expand and collapse return false,
 * and click listeners and show-as-action values are accepted but not kept.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Base implementation of MenuItem.
 */
public class MenuItemImpl implements ExtendedMenuItem {

    public final int itemId;
    public final int groupId;
    public final int order;
    // flag bits: 1 checkable, 2 checked, 8 hidden, 16 enabled
    public int flags = 16;
    public CharSequence title;
    public CharSequence titleCondensed;
    public char numericShortcut;
    /**
     * Ctrl is the default modifier until a shortcut setter that takes modifiers replaces it.
     */
    public int numericModifiers = KeyEvent.META_CTRL_ON;
    public char alphabeticShortcut;
    public int alphabeticModifiers = KeyEvent.META_CTRL_ON;
    public CharSequence contentDescription;
    public CharSequence tooltipText;
    public Intent intent;
    public Context context;
    public Drawable icon;
    public ColorStateList iconTintList = null;
    public PorterDuff.Mode iconTintMode = null;
    public boolean hasIconTint = false;
    public boolean hasIconTintMode = false;

    /**
     * categoryOrder is accepted but not stored; getOrder returns ordering.
     */
    public MenuItemImpl(Context context, int group, int id, int categoryOrder, int ordering,
                 CharSequence title) {
        this.context = context;
        this.itemId = id;
        this.groupId = group;
        this.order = ordering;
        this.title = title;
    }

    @Override
    public int getItemId() {
        return itemId;
    }

    @Override
    public int getGroupId() {
        return groupId;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public char getAlphabeticShortcut() {
        return alphabeticShortcut;
    }

    @Override
    public int getAlphabeticModifiers() {
        return alphabeticModifiers;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    @Override
    public char getNumericShortcut() {
        return numericShortcut;
    }

    @Override
    public int getNumericModifiers() {
        return numericModifiers;
    }

    @Override
    public boolean isCheckable() {
        return (flags & 1) != 0;
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        // Clears bit 1 and ORs it back only when checkable, leaving the other flags intact; e.g.
        // flags 18 with true gives 19, and with false stays 18.
        flags = (flags & ~1) | (checkable ? 1 : 0);
        return this;
    }

    @Override
    public boolean isChecked() {
        return (flags & 2) != 0;
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        flags = (flags & ~2) | (checked ? 2 : 0);
        return this;
    }

    @Override
    public boolean isVisible() {
        // Bit 8 means hidden, so visibility is its inverse; the default flags of 16 report
        // visible.
        return (flags & 8) == 0;
    }

    @Override
    public boolean isEnabled() {
        return (flags & 16) != 0;
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        flags = (flags & ~16) | (enabled ? 16 : 0);
        return this;
    }

    @Override
    public boolean hasSubMenu() {
        return false;
    }

    @Override
    public SubMenu getSubMenu() {
        return null;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public MenuItem setIcon(Drawable icon) {
        this.icon = icon;
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIcon(int iconRes) {
        // Resolves the resource through the stored context; any tint set earlier is then applied
        // to the new drawable.
        this.icon = ContextCompat.getDrawable(context, iconRes);
        applyIconTint();
        return this;
    }

    @Override
    public ColorStateList getIconTintList() {
        return iconTintList;
    }

    @Override
    public MenuItem setIconTintList(ColorStateList tintList) {
        this.iconTintList = tintList;
        // The has-flag records that a tint was set even when tintList is null, so applyIconTint
        // still applies the null list.
        this.hasIconTint = true;
        applyIconTint();
        return this;
    }

    @Override
    public PorterDuff.Mode getIconTintMode() {
        return iconTintMode;
    }

    @Override
    public MenuItem setIconTintMode(PorterDuff.Mode tintMode) {
        this.iconTintMode = tintMode;
        this.hasIconTintMode = true;
        applyIconTint();
        return this;
    }

    /**
     * Returns early without an icon, and leaves the drawable as is when no tint was set; otherwise
     * the icon field is replaced by a wrapped and mutated drawable.
     */
    public final void applyIconTint() {
        if (icon == null) {
            return;
        }

        if (hasIconTint || hasIconTintMode) {
            icon = DrawableCompat.wrap(icon);
            // mutate keeps the tint from spreading to other drawables that share this one's
            // constant state.
            icon = icon.mutate();

            if (hasIconTint) {
                DrawableCompat.setTintList(icon, iconTintList);
            }

            if (hasIconTintMode) {
                DrawableCompat.setTintMode(icon, iconTintMode);
            }
        }
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        this.numericShortcut = numericChar;
        // Stored lower-case, e.g. 'S' becomes 's'; this overload leaves both modifier masks as
        // they were.
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar, int numericModifiers,
                                int alphaModifiers) {
        this.numericShortcut = numericChar;
        // normalizeMetaState adds the generic modifier bit when only a left or right variant is
        // set, e.g. left shift also sets META_SHIFT_ON.
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar) {
        numericShortcut = numericChar;
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar, int numericModifiers) {
        numericShortcut = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        return this;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar, int alphaModifiers) {
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public MenuItem setTitle(int title) {
        this.title = context.getResources().getString(title);
        return this;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence title) {
        this.titleCondensed = title;
        return this;
    }

    @Override
    public CharSequence getTitleCondensed() {
        // Falls back to the full title when no condensed title was set.
        return titleCondensed == null ? title : titleCondensed;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public void setShowAsAction(int actionEnum) {
    }

    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {
        // Routed through applyShowAsAction to setShowAsAction, which ignores the value here, so a
        // subclass can react by overriding setShowAsAction.
        applyShowAsAction(actionEnum);
        return this;
    }

    @Override
    public MenuItem setActionView(int actionViewRes) {
        // Goes to setActionViewResource, which throws UnsupportedOperationException in this class.
        return setActionViewResource(actionViewRes);
    }

    @Override
    public MenuItem setActionView(View view) {
        return setActionViewView(view);
    }

    @Override
    public View getActionView() {
        return null;
    }

    @Override
    public ExtendedMenuItem storeTooltipText(CharSequence tooltipText) {
        this.tooltipText = tooltipText;
        return this;
    }

    @Override
    public ExtendedMenuItem storeContentDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    @Override
    public ExtendedMenuItem setSupportActionProvider(androidx.core.view.ActionProvider actionProvider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public androidx.core.view.ActionProvider getSupportActionProvider() {
        return null;
    }

    @Override
    public ActionProvider getActionProvider() {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean collapseActionView() {
        return false;
    }

    @Override
    public boolean isActionViewExpanded() {
        return false;
    }

    public ExtendedMenuItem setActionViewView(View view) {
        throw new UnsupportedOperationException();
    }

    public ExtendedMenuItem setActionViewResource(int resId) {
        throw new UnsupportedOperationException();
    }

    public ExtendedMenuItem applyShowAsAction(int actionEnum) {
        setShowAsAction(actionEnum);
        return this;
    }

    @Override
    public CharSequence getContentDescription() {
        return contentDescription;
    }

    @Override
    public MenuItem setContentDescription(CharSequence contentDescription) {
        // Goes through storeContentDescription, so an override of that method also sees calls made
        // through the MenuItem setter.
        storeContentDescription(contentDescription);
        return this;
    }

    @Override
    public CharSequence getTooltipText() {
        return tooltipText;
    }

    @Override
    public MenuItem setTooltipText(CharSequence tooltipText) {
        storeTooltipText(tooltipText);
        return this;
    }

    @Override
    public boolean expandActionView() {
        return false;
    }

    @Override
    public MenuItem setOnActionExpandListener(OnActionExpandListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener menuItemClickListener) {
        // The listener is neither stored nor called.
        return this;
    }

    @Override
    public MenuItem setVisible(boolean b) {
        // Inverted compared with the other flags: visible clears bit 8 and hidden sets it; e.g.
        // flags 16 with false gives 24.
        flags = (flags & ~8) | (b ? 0 : 8);
        return this;
    }
}
