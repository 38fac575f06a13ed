/*
 * Abstract lifecycle, window and menu hooks that an activity or dialog forwards to, plus a static
 * registry of live delegates held through weak references under one lock. The factory methods
 * build an AppCompatDelegateImpl bound to an activity or a dialog and its callback. Registering
 * first removes any entry for the same delegate and any cleared references, so a live delegate
 * appears at most once. The app-wide night mode is a static field that starts unspecified, while
 * the per-delegate night mode here is always unspecified.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArraySet;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class ActivityDelegate {

    /**
     * Guards every read and change of activeDelegates, since ArraySet itself does no
     * synchronization.
     */
    public static final Object activeDelegatesLock = new Object();
    /**
     * Weak references let a delegate be collected without unregistering; cleared entries are
     * purged on the next register or remove call.
     */
    public static final ArraySet<WeakReference<ActivityDelegate>> activeDelegates =
            new ArraySet<>();
    /**
     * Starts as MODE_NIGHT_UNSPECIFIED and is returned as is by getDefaultNightMode; nothing in
     * this class assigns it.
     */
    public static int defaultNightMode = AppCompatDelegate.MODE_NIGHT_UNSPECIFIED;

    public static void registerDelegate(ActivityDelegate delegate) {
        synchronized (activeDelegatesLock) {
            // Removing first stops a duplicate entry: each WeakReference is a distinct object, so
            // the set would not merge two references to the same delegate.
            removeDelegate(delegate);
            activeDelegates.add(new WeakReference<>(delegate));
        }
    }

    /**
     * Removes the given delegate and any cleared references from the active set.
     */
    public static void removeDelegate(ActivityDelegate toRemove) {
        // Java monitors are reentrant, so calls from registerDelegate and unregisterDelegate,
        // which already hold the lock, do not block here.
        synchronized (activeDelegatesLock) {
            Iterator<WeakReference<ActivityDelegate>> i = activeDelegates.iterator();
            while (i.hasNext()) {
                ActivityDelegate delegate = i.next().get();
                if (delegate == toRemove || delegate == null) {
                    // Removal goes through the iterator, the only way to drop entries while
                    // walking the set.
                    i.remove();
                }
            }
        }
    }

    /**
     * Returns an AppCompatDelegateImpl bound to the activity and the callback.
     */
    public static ActivityDelegate createForActivity(Activity activity, AppCompatCallback callback) {
        return new AppCompatDelegateImpl(activity, callback);
    }

    /**
     * @param dialog   The {@link Dialog} to wrap.
     * @param callback A callback to be notified of lifecycle events.
     */
    public static ActivityDelegate createForDialog(Dialog dialog, AppCompatCallback callback) {
        return new AppCompatDelegateImpl(dialog, callback);
    }

    public static void unregisterDelegate(ActivityDelegate delegate) {
        synchronized (activeDelegatesLock) {
            removeDelegate(delegate);
        }
    }

    /**
     * Runs the prepareBaseContext hook and then returns the same context, so by default no
     * wrapping happens.
     */
    public Context attachBaseContext(Context context) {
        prepareBaseContext(context);
        return context;
    }

    /**
     * Empty by default; a subclass can override it to adjust the context before attachBaseContext
     * returns it.
     */
    @Deprecated
    public void prepareBaseContext(Context context) {

    }


    public abstract ActionBar getSupportActionBar();

    public abstract void onDestroy();

    public abstract void invalidateOptionsMenu();


    public abstract void setSupportActionBar(Toolbar toolbar);

    public abstract void requestWindowFeature(int featureId);

    public abstract void onPostCreate(Bundle savedInstanceState);

    public abstract <T extends View> T findViewById(int id);

    public abstract void setContentView(View v);


    public abstract void setContentViewWithParams(View v, ViewGroup.LayoutParams lp);


    public abstract void addContentView(View v, ViewGroup.LayoutParams lp);

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void onStart();

    public abstract void onPause();

    public abstract void setWindowTitle(CharSequence title);

    public abstract ActionBarDrawerToggle.Delegate getDrawerToggleDelegate();

    public abstract boolean hasWindowFeature(int featureId);

    /**
     * The default ignores the theme resource.
     */
    public void setTheme(int resid) {
        // no-op
    }

    public abstract void onPostResume();

    public abstract ActionMode startSupportActionMode(ActionMode.Callback callback);

    public abstract void onSaveInstanceState(Bundle outState);

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract MenuInflater getMenuInflater();

    public abstract void onStop();

    /**
     * The app-wide night mode, unspecified until set.
     */
    public static int getDefaultNightMode() {
        return defaultNightMode;
    }

    /**
     * This delegate's own night mode; unspecified unless a subclass has one.
     */
    public int getLocalNightMode() {
        return AppCompatDelegate.MODE_NIGHT_UNSPECIFIED;
    }


}
