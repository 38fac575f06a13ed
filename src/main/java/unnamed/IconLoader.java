package unnamed;

import android.graphics.drawable.Drawable;

import com.fenmetra.App;

/**
 * Reads the icon of an APK file, through IconCache so each file is parsed once.
 */
public class IconLoader {

    public static IconLoader instance;

    public static synchronized IconLoader getInstance() {
        if (instance == null) {
            instance = new IconLoader();
        }
        return instance;
    }

    /**
     * Returns null when the file is not a readable APK.
     */
    public Drawable loadIcon(String apkPath) {
        if (apkPath == null) {
            return null;
        }
        Drawable icon = IconCache.getInstance().get(apkPath);
        if (icon == null) {
            icon = PackageUtils.getArchiveIcon(App.getContext(), apkPath);
            IconCache.getInstance().put(apkPath, icon);
        }
        return icon;
    }
}
