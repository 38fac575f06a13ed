package unnamed;

import java.util.List;

/**
 * A page of update-log entries as listUpdateLogs answers it.
 */
public class DataListResponse {
    public List<DataItem> data;

    public List<DataItem> getData() {
        return data;
    }
}
