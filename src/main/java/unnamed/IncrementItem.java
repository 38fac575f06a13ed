package unnamed;

/**
 * An increment (add-on) that can be chosen for a packet task; incrementKey identifies it.
 */
public class IncrementItem {

    public String title;
    public String descr;
    public String incrementKey;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getIncrementKey() {
        return incrementKey;
    }

    public void setIncrementKey(String incrementKey) {
        this.incrementKey = incrementKey;
    }
}
