/*
 * Provides the theme's home-as-up indicator drawable and replaces the action bar's up indicator
 * and its content description. UpIndicatorHelper looks up two ActionBar methods by reflection. If
 * that lookup fails, it instead searches the view tree for an ImageView beside the home view.
 * applyUpIndicator builds a helper, applies the drawable through whichever route was found, and
 * returns the helper. A caller can pass that helper back to setContentDescriptionResId so the
 * lookup is not repeated.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.reflect.Method;

public class ActionBarCompat {

    /**
     * Returns the home-as-up indicator drawable of the activity's theme.
     */
    public static Drawable getUpIndicator(Activity activity) {
        // The attribute array holds one entry, so index 0 is homeAsUpIndicator.
        // TypedArray.getDrawable gives null when the theme does not define it. The drawable is
        // read before recycle, because the array must not be used after it is recycled.
        TypedArray attrs = activity.obtainStyledAttributes(homeAsUpAttrs);
        Drawable upArrow = attrs.getDrawable(0);
        attrs.recycle();
        
        return upArrow;
    }
    
    public static final int[] homeAsUpAttrs = { android.R.attr.homeAsUpIndicator };
    
    
    public static class UpIndicatorHelper {
        
        public Method setUpIndicatorMethod;
        public Method setContentDescriptionMethod;
        public ImageView fallbackImageView;
        
        
        public UpIndicatorHelper(Activity activity) {
            try {
                // getDeclaredMethod throws NoSuchMethodException when a method is absent. Either
                // failure sends control to the view search below.
                setUpIndicatorMethod = ActionBar.class.getDeclaredMethod("setHomeAsUpIndicator", Drawable.class);
                setContentDescriptionMethod = ActionBar.class.getDeclaredMethod("setHomeActionContentDescription", int.class);
            } catch (NoSuchMethodException ignored) {
                // ActionBar lacks these methods; look up the up indicator view instead.
                findHomeUpOrFallbackViews(activity);
            }
        }
        
        
        /**
         * Takes the parent of android.R.id.home and requires it to have exactly two children. It
         * keeps whichever child is not first-and-home. For children [home, X] it picks X, and for
         * [X, home] it also picks X. The pick is stored only if it is an ImageView; otherwise
         * fallbackImageView stays null.
         */
        private void findHomeUpOrFallbackViews(Activity activity) {
            View home = activity.findViewById(android.R.id.home);
            if (home == null) {
                return;
            }
            
            // Assumes the home view's parent is a ViewGroup.
            ViewGroup parent = (ViewGroup) home.getParent();
            int childCount = parent.getChildCount();
            if (childCount != 2) {
                return;
            }
            
            View first = parent.getChildAt(0);
            View second = parent.getChildAt(1);
            View up = first.getId() == android.R.id.home ? second : first;
            
            if (up instanceof ImageView) {
                fallbackImageView = (ImageView) up;
            }
        }
        
    }
    
    
    public static UpIndicatorHelper applyUpIndicator(Activity activity, Drawable indicator, int contentDescResId) {
        UpIndicatorHelper helper = new UpIndicatorHelper(activity);
        
        // Any exception from getActionBar or invoke stops the remaining calls and is ignored.
        if (helper.setUpIndicatorMethod != null) {
            try {
                ActionBar actionBar = activity.getActionBar();
                helper.setUpIndicatorMethod.invoke(actionBar, indicator);
                helper.setContentDescriptionMethod.invoke(actionBar, contentDescResId);
            } catch (Exception ignored) { }
            
        } else {
            // Only the drawable is set on this path; contentDescResId is not applied here.
            if (helper.fallbackImageView != null) {
                helper.fallbackImageView.setImageDrawable(indicator);
            }
        }
        return helper;
    }
    
    
    /**
     * Reuses the given helper or builds a new one. It acts only on the reflective path; with the
     * view fallback nothing changes.
     */
    @SuppressWarnings("unused")
    public static UpIndicatorHelper setContentDescriptionResId(UpIndicatorHelper helper, Activity activity, int contentDescResId) {
        if (helper == null) {
            helper = new UpIndicatorHelper(activity);
        }
        
        if (helper.setUpIndicatorMethod != null) {
            try {
                ActionBar actionBar = activity.getActionBar();
                helper.setContentDescriptionMethod.invoke(actionBar, contentDescResId);
                
                // Re-setting the subtitle refreshes the action bar on API 19 and below.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    actionBar.setSubtitle(actionBar.getSubtitle());
                }
            } catch (Exception ignored) { }
            
        }
        
        return helper;
    }
    
    
}
