/*
 * Holds six text fields describing an app (icon, URL, version, name, size and memo), each with a
 * plain getter and setter; nothing is validated, parsed or converted, so size and version keep
 * whatever text was set.
 */
package unnamed;

public class AppInfo {

    /**
     * The fields are also public, so callers can read or set them directly without the accessors;
     * each starts as null until set.
     */
    public String appIcon;
    public String appUrl;
    public String appVersion;
    public String appName;
    public String appSize;
    public String appMemo;

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppSize() {
        return appSize;
    }

    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public String getAppMemo() {
        return appMemo;
    }

    public void setAppMemo(String appMemo) {
        this.appMemo = appMemo;
    }
}
