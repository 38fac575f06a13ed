package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenmetra.App;

/**
 * Keeps the API host found by the last HostChecker run in SharedPreferences.
 */
public class HostSwitcher {
    public static final String PREFS = "api_host";
    public static final String KEY_HOST = "host";

    /**
     * The stored host (e.g. "https://mirror2.example/") if there is one, else defaultBaseUrl.
     */
    public static String resolve(String defaultBaseUrl) {
        String host = prefs().getString(KEY_HOST, null);
        return EmptyUtils.isEmpty(host) ? defaultBaseUrl : host;
    }

    public static void saveHost(String host) {
        prefs().edit().putString(KEY_HOST, host).apply();
    }

    public static HostChecker createChecker() {
        return new HostChecker();
    }

    public static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
