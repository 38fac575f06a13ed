/*
 * Declares existence checks, buffer reads and string encoding for data addressed by path strings.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface BlobStore {
    boolean exists(String path);

    ByteBuffer readBuffer(String path) throws IOException;

    String encodeToString(byte[] data) throws IOException;
}
