package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Probes mirror URLs off the main thread. The first that answers becomes the API host (its
 * origin is stored through HostSwitcher) and, when it differs from the current host, the
 * listener is told on the main thread. If none answers nothing changes.
 */
public class HostChecker {
    public static final int TIMEOUT_MS = 5000;

    public String currentHost;
    public HostListener listener;
    public String[] urls = new String[0];

    public interface HostListener {
        void onHostChanged(String url);
    }

    public void setCurrentHost(String currentHost) {
        this.currentHost = currentHost;
    }

    public void setListener(HostListener listener) {
        this.listener = listener;
    }

    public void setUrls(String[] urls) {
        this.urls = urls;
    }

    public void start() {
        final String[] candidates = urls;
        new Thread(() -> {
            for (String candidate : candidates) {
                if (answers(candidate)) {
                    onFound(candidate);
                    return;
                }
            }
        }, "HostChecker").start();
    }

    public void onFound(String candidate) {
        final String origin;
        try {
            URL url = new URL(candidate);
            origin = url.getProtocol() + "://" + url.getAuthority();
        } catch (Exception e) {
            return;
        }
        if (origin.equals(currentHost)) {
            return;
        }
        HostSwitcher.saveHost(origin + "/");
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onHostChanged(origin + "/"));
        }
    }

    public static boolean answers(String address) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("GET");
            int code = connection.getResponseCode();
            return code >= 200 && code < 400;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
