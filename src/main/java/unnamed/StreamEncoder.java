/*
 * Copies the stream into the file through a buffer borrowed from Glide's array pool and reports
 * success as a boolean instead of throwing. The buffer goes back to the pool whatever the outcome,
 * and the input stream is left open for its owner.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes bytes from an InputStream to a File.
 */
public class StreamEncoder implements Encoder<InputStream> {
    // 64KB chunk size.
    private static final int BUFFER_SIZE = 65536;
    private static final String TAG = "StreamEncoder";
    public final ArrayPool bytePool;

    public StreamEncoder(ArrayPool byteArrayPool) {
        this.bytePool = byteArrayPool;
    }

    @Override
    public boolean encode(InputStream data, File file, Options options) {
        boolean success = false;
        OutputStream os = null;
        byte[] buffer = bytePool.get(BUFFER_SIZE, byte[].class);

        try {
            os = new FileOutputStream(file);
            int read;
            while ((read = data.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            // Closing inside the try makes a failed close count as a failure. The second close in
            // finally then does nothing on a FileOutputStream.
            os.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            // The array is returned in finally so that an IOException does not leak it from the
            // pool.
            bytePool.put(buffer);
        }
        return success;
    }
}
