package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams, channels and zip files, skipping nulls and ignoring failures.
 */
public class CloseUtils {

    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
