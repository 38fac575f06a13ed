/*
 * Glide decoder that turns an InputStream into a Bitmap through Downsampler. The stream is wrapped
 * in a recyclable buffer unless it already is one, then in an exception-recording wrapper and a
 * mark-enforcing reader. DecodeCallbacks links the downsampler back to the buffer and the
 * recorder. The finally block releases the wrappers created here whether the decode returns or
 * throws.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;
import com.bumptech.glide.util.MarkEnforcingInputStream;

import java.io.IOException;
import java.io.InputStream;

public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {

    public final Downsampler downsampler;
    public final ArrayPool byteArrayPool;

    public StreamBitmapDecoder(Downsampler downsampler, ArrayPool byteArrayPool) {
        this.downsampler = downsampler;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public Resource<Bitmap> decode(InputStream source, int width, int height, Options options)
            throws IOException {
        final RecyclableBufferedInputStream bufferedStream;
        final boolean ownsBufferedStream;
        // A stream that is already buffered is reused, and the ownsBufferedStream flag keeps this
        // method from releasing a buffer it did not create.
        if(source instanceof RecyclableBufferedInputStream) {
            bufferedStream = (RecyclableBufferedInputStream) source;
            ownsBufferedStream = false;
        }else {
            bufferedStream = new RecyclableBufferedInputStream(source, byteArrayPool);
            ownsBufferedStream = true;
        }

        // The wrapper records any IOException raised while reading, and onDecodeComplete later
        // throws it.
        final ExceptionPassthroughInputStream exceptionCatcher = ExceptionPassthroughInputStream.obtain(bufferedStream);
        // The downsampler reads only through this outermost wrapper.
        final MarkEnforcingInputStream reader = new MarkEnforcingInputStream(exceptionCatcher);

        final DecodeCallbacks callbacks = new DecodeCallbacks(bufferedStream, exceptionCatcher);
        try {
            return downsampler.decode(reader, width, height, options, callbacks);
        }finally {
            // The recorder is released first, then the buffer, but only when this call created
            // that buffer.
            exceptionCatcher.release();
            if(ownsBufferedStream) {
                bufferedStream.release();
            }
        }
    }

    @Override
    public boolean handles(InputStream source, Options options) {
        return downsampler.handles(source);
    }

    public static class DecodeCallbacks implements Downsampler.DecodeCallbacks {

        public final RecyclableBufferedInputStream stream;
        public final ExceptionPassthroughInputStream exceptionCatcher;

        public DecodeCallbacks(RecyclableBufferedInputStream stream,
                               ExceptionPassthroughInputStream exceptionCatcher) {
            this.stream = stream;
            this.exceptionCatcher = exceptionCatcher;
        }

        @Override
        public void onObtainBounds() {
            // Runs once the image bounds have been read and pins the buffer's mark limit before
            // the full decode.
            stream.fixMarkLimit();
        }

        @Override
        public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) throws IOException {
            IOException e = exceptionCatcher.getException();
            // If a read failed, any bitmap already produced goes back to the pool before the
            // recorded exception is thrown, so a failed read never yields a result.
            if(e != null) {
                if(downsampled != null) {
                    bitmapPool.put(downsampled);
                }
                throw e;
            }
        }
    }
}
