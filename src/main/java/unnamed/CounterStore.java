/*
 * Map from file ID to an integer count, shared through the static INSTANCE. put replaces any
 * earlier value for an ID, and remove ignores IDs that have no entry.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class CounterStore {

    public static CounterStore INSTANCE = new CounterStore();
    public static CounterStore getInstance() {
        return INSTANCE;
    }

    public Map<String, Integer> counts = new HashMap<>();

    public void put(String fileId, int num) {

        if(counts.get(fileId) == null) {
            counts.put(fileId, num);
        }else {
            counts.remove(fileId);
            counts.put(fileId, num);
        }
    }

    public void clear() {
        counts.clear();
    }

    public int get(String fileId) {
        // A missing ID and an ID stored with 0 both read back as 0.
        return counts.get(fileId) == null ? 0 : counts.get(fileId);
    }

    public void remove(String fileId) {
        if(counts.get(fileId) == null) {
            return;
        }else {
            counts.remove(fileId);
        }
    }
}
