/*
 * Glide transcoder that turns a decoded GIF resource into a byte-array resource.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.ByteBufferUtil;

public class ByteBufferToBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> toTranscode,
                                Options options) {
        GifDrawable wrapper = toTranscode.get();
        // It copies the drawable's backing ByteBuffer out with ByteBufferUtil.toBytes, so the
        // result holds the bytes behind the GIF rather than rendered frames.
        return new BytesResource(ByteBufferUtil.toBytes(wrapper.getBuffer()));
    }
}
