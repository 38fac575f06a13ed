package unnamed;

/**
 * An installed app or APK archive as the installed-apps list shows it.
 */
public class InstalledAppInfo {

    public String appName;
    public String appPackageName;
    public int appVersionCode;
    public String appVersionName;
    public String appSize;
    public long time;
    public String appPath;
    public String appProtect;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public String getAppSize() {
        return appSize;
    }

    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getAppPath() {
        return appPath;
    }

    public void setAppPath(String appPath) {
        this.appPath = appPath;
    }

    public String getAppProtect() {
        return appProtect;
    }

    public void setAppProtect(String appProtect) {
        this.appProtect = appProtect;
    }
}
