/*
 * Mutable holder of app package fields. Each field is public and also wrapped in a getter and
 * setter. support_version starts at FUNCTION_VERSION and has neither a getter nor a setter, so it
 * can only be changed through the field. Only the icon URL and version name getters substitute an
 * empty string.
 */
package unnamed;

public class CreatePacketInfo {
    /**
     * Default for support_version, so a freshly built instance reports version 5 unless the field
     * is overwritten.
     */
    public static final int FUNCTION_VERSION = 5;
    public String apkUrl;
    public String pkg;
    public String appSize;
    public String name;
    public String iconUrl;
    public String increment;
    public String md5;
    public String type_json;
    public int support_version = FUNCTION_VERSION;
    public String client_taskNo;
    public long apkVer;
    public String activities;
    public String libs;
    public String apkVerName;
    public String injectActivity;


    public String getActivities() {
        return activities;
    }

    public String getApkUrl() {
        return apkUrl;
    }


    public long getApkVer() {
        return apkVer;
    }

    public String getApkVerName() {
        // Turns any value EmptyUtils.isEmpty treats as empty into "". Most other getters return
        // their field as-is.
        return EmptyUtils.isEmpty(apkVerName) ? "" : apkVerName;
    }

    public String getAppSize() {
        return appSize;
    }

    public String getClient_taskNo() {
        return client_taskNo;
    }

    public String getIconUrl() {
        // Same substitution as getApkVerName: an empty iconUrl comes back as "".
        return EmptyUtils.isEmpty(iconUrl) ? "" : iconUrl;
    }

    public String getIncrement() {
        return increment;
    }

    public String getInjectActivity() {
        return injectActivity;
    }

    public String getLibs() {
        return libs;
    }

    public String getMd5() {
        return md5;
    }

    public String getName() {
        return name;
    }

    public String getPkg() {
        return pkg;
    }

    public String getType_json() {
        return type_json;
    }

    public void setActivities(String activities) {
        this.activities = activities;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }


    public void setApkVer(long apkVer) {
        this.apkVer = apkVer;
    }

    public void setApkVerName(String apkVerName) {
        this.apkVerName = apkVerName;
    }

    public void setAppSize(String appSize) {

        this.appSize = appSize;
    }

    public void setClient_taskNo(String client_taskNo) {
        this.client_taskNo = client_taskNo;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIncrement(String increment) {
        this.increment = increment;
    }

    public void setInjectActivity(String injectActivity) {
        this.injectActivity = injectActivity;
    }

    public void setLibs(String libs) {
        this.libs = libs;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setType_json(String type_json) {
        this.type_json = type_json;
    }

    @Override
    public String toString() {
        // Prints only apkUrl, iconUrl, name, pkg, type_json and client_taskNo; md5, sizes,
        // versions and the other fields are left out. Null fields print as the text null.
        return "CreatePacketInfo{" +
                "apkUrl='" + apkUrl + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", name='" + name + '\'' +
                ", pkg='" + pkg + '\'' +
                ", type_json='" + type_json + '\'' +
                ", client_taskNo='" + client_taskNo + '\'' +
                '}';
    }

}
