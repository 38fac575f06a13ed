package unnamed;

public class ByteBufferToBytesTranscoder implements ResourceTranscoder<BufferHolder, byte[]> {
    @Override
    public Resource<byte[]> transcode(Resource<BufferHolder> toTranscode,
                                Options options) {
        BufferHolder wrapper = toTranscode.get();
        // The holder's buffer is converted to a byte array and wrapped as a resource.
        return new BytesResource(ByteBufferUtil.toBytes(wrapper.getBuffer()));
    }
}
