/*
 * Caches the logged-in user in static fields. The stored JSON is read from SharedPreferences once,
 * on first access, and every change is written through. Both accessors synchronize on the class,
 * so the lazy load and an update cannot interleave.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenmetra.App;

/**
 * The current user, kept in memory and persisted as JSON in SharedPreferences. Setting null logs
 * out.
 */
public class UserSession {
    public static final String PREFS = "user_session";
    public static final String KEY_USER = "user";

    public static UserInfo currentUser;
    public static boolean loaded;

    public static synchronized UserInfo getCurrentUser() {
        // The flag is set before parsing, so a missing or unparseable entry is never retried, and
        // the user stays null until setCurrentUser.
        if (!loaded) {
            loaded = true;
            String json = prefs().getString(KEY_USER, null);
            if (!EmptyUtils.isEmpty(json)) {
                try {
                    currentUser = GsonUtils.getGson().fromJson(json, UserInfo.class);
                } catch (Exception e) {
                    currentUser = null;
                }
            }
        }
        return currentUser;
    }

    public static synchronized void setCurrentUser(UserInfo user) {
        currentUser = user;
        // Marking the cache loaded stops a later getCurrentUser from replacing this value with the
        // stored one. apply() writes in the background.
        loaded = true;
        if (user == null) {
            prefs().edit().remove(KEY_USER).apply();
        } else {
            prefs().edit().putString(KEY_USER, GsonUtils.getGson().toJson(user)).apply();
        }
    }

    public static boolean isLoggedIn() {
        return getCurrentUser() != null;
    }

    public static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
