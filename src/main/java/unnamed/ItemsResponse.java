/*
 * Plain data holder for a list of Feedback entries under data.
 */
package unnamed;

import java.util.List;

public class ItemsResponse {
    public List<Feedback> data;

    public List<Feedback> getData() {
        return data;
    }

    public void setData(List<Feedback> data) {
        this.data = data;
    }
}
