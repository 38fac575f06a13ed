/*
 * Lets Glide read the same input stream more than once. The stream is wrapped in a pooled buffered
 * stream marked at its start, rewindAndGet resets to that mark, and cleanup returns the buffer to
 * the pool. The nested factory builds one rewinder per stream, and all of them share one array
 * pool.
 */
package unnamed;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

public final class StreamRewinder implements DataRewinder<InputStream> {
    public final RecyclableBufferedInputStream stream;

    public StreamRewinder(InputStream is, ArrayPool byteArrayPool) {
        stream = new RecyclableBufferedInputStream(is, byteArrayPool);
        // 5 MiB read limit for rewinding.
        stream.mark(5242880);
    }

    @Override
    public InputStream rewindAndGet() throws IOException {
        // Reset throws an IOException once more bytes than the mark limit have been read since
        // construction.
        stream.reset();
        return stream;
    }

    @Override
    public void cleanup() {
        stream.release();
    }

    /**
     * Factory for producing {@link StreamRewinder}s from {@link InputStream}s.
     */
    public static final class Factory implements DataRewinder.Factory<InputStream> {
        public final ArrayPool bytePool;

        public Factory(ArrayPool byteArrayPool) {
            this.bytePool = byteArrayPool;
        }

        @Override
        public DataRewinder<InputStream> build(InputStream data) {
            return new StreamRewinder(data, bytePool);
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }
    }

}
