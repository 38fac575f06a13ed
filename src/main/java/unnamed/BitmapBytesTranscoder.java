/*
 * Compresses a decoded Bitmap into a byte array using a fixed format and quality, and returns the
 * bytes as a new resource.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.ByteArrayOutputStream;

public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapBytesTranscoder(Bitmap.CompressFormat compressFormat, int quality) {
        format = compressFormat;
        this.quality = quality;
    }

    /**
     * Defaults to JPEG at quality 100, the top of the 0–100 range.
     */
    public BitmapBytesTranscoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> bitmapResource, Options options) {
        final ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = bitmapResource.get();
        bitmap.compress(format, quality, os);
        // The input is recycled only after compress has written its pixels into the stream, so the
        // Bitmap must not be used afterwards.
        bitmapResource.recycle();
        return new BytesResource(os.toByteArray());
    }
}
