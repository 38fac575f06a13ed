package unnamed;

import android.graphics.drawable.Drawable;
import android.util.LruCache;

/**
 * App icons read from APK files, keyed by the APK's absolute path. Holds the last 100.
 */
public class IconCache {

    public static IconCache instance;

    public LruCache<String, Drawable> cache = new LruCache<>(100);

    public static synchronized IconCache getInstance() {
        if (instance == null) {
            instance = new IconCache();
        }
        return instance;
    }

    /**
     * Returns the cached icon, or null when none is cached for the path.
     */
    public Drawable get(String path) {
        return path == null ? null : cache.get(path);
    }

    public void put(String path, Drawable icon) {
        if (path != null && icon != null) {
            cache.put(path, icon);
        }
    }
}
