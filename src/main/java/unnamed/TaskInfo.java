/*
 * Mutable bean for one packet task. Every field has a plain getter and setter with no checks. A
 * value that a JSON answer leaves out keeps its Java default (null or 0), so a task sent without
 * status reads as waiting.
 */
package unnamed;

/**
 * A packet task. status: 0 waiting, 1 running, 2 success, -1 failed. The task's APK is saved as
 * {@code <apkDir>/<clientTaskNo>.apk}; icon is the icon URL.
 */
public class TaskInfo {

    /**
     * Server-side id. The task list screen passes it to the packet screen as a string extra, so id
     * 8 arrives as "8".
     */
    public long id;
    public String clientTaskNo;
    public String icon;
    public String name;
    public String pkg;
    public String apkUrl;
    /**
     * Failure text. The task list test expects it shown, together with its status line, only on
     * the row whose status is -1.
     */
    public String descr;
    public int status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getClientTaskNo() {
        return clientTaskNo;
    }

    public void setClientTaskNo(String clientTaskNo) {
        this.clientTaskNo = clientTaskNo;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
