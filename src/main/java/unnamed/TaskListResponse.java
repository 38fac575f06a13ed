package unnamed;

import java.util.List;

/**
 * The user's packet tasks as listTasks answers them.
 */
public class TaskListResponse {
    public List<TaskInfo> data;

    public List<TaskInfo> getData() {
        return data;
    }
}
