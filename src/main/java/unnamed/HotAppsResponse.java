package unnamed;

import java.util.List;

/**
 * The hot apps as listHotApps answers them.
 */
public class HotAppsResponse {
    public List<AppInfo> data;

    public List<AppInfo> getData() {
        return data;
    }
}
