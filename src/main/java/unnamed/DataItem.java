package unnamed;

/**
 * An update-log entry; updateTime is in epoch milliseconds.
 */
public class DataItem {

    public long updateTime;
    public String message;

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
