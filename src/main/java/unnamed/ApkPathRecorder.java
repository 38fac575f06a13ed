package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Remembers the APK paths of the installed apps the app has read.
 */
public class ApkPathRecorder {

    public static final ApkPathRecorder instance = new ApkPathRecorder();

    public final Set<String> paths = new LinkedHashSet<>();

    public static ApkPathRecorder getInstance() {
        return instance;
    }

    public synchronized void record(String sourceDir) {
        paths.add(sourceDir);
    }
}
