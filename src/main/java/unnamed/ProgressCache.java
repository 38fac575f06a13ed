package unnamed;

import android.util.SparseIntArray;

/**
 * The last progress shown for each task, so a rebound progress bar resumes from it.
 */
public class ProgressCache {

    public static final SparseIntArray progressMap = new SparseIntArray();

    /**
     * Returns 0 for a task not seen yet.
     */
    public static synchronized int get(int taskId) {
        return progressMap.get(taskId, 0);
    }

    public static synchronized void put(int taskId, int progress) {
        progressMap.put(taskId, progress);
    }
}
