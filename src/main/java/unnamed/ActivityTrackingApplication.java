package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of running activities, by class name, in the order they were created. Screens add
 * themselves in onCreate and remove themselves in onDestroy; a class open twice is listed twice.
 */
public class ActivityTrackingApplication {

    public static final List<String> runningActivities = new ArrayList<>();

    public static synchronized void addActivity(String className) {
        runningActivities.add(className);
    }

    /**
     * Removes the latest entry of that class, if any.
     */
    public static synchronized void removeActivity(String className) {
        int index = runningActivities.lastIndexOf(className);
        if (index >= 0) {
            runningActivities.remove(index);
        }
    }
}
