package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GlidePiecesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A resource that remembers whether it was recycled. */
    static class TestResource<T> implements Resource<T> {
        final T value;
        final int size;
        boolean recycled;

        TestResource(T value, int size) {
            this.value = value;
            this.size = size;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Class<T> getResourceClass() {
            return (Class<T>) value.getClass();
        }

        @Override
        public T get() {
            return value;
        }

        @Override
        public int getSize() {
            return size;
        }

        @Override
        public void recycle() {
            recycled = true;
        }
    }

    static byte[] png(int width, int height) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, os);
        return os.toByteArray();
    }

    @Test
    public void decodesBitmapFromStreamAndFailsWhenReadFails() throws IOException {
        LruArrayPool arrays = new LruArrayPool();
        Downsampler downsampler = new Downsampler(
                Collections.singletonList(new DefaultImageHeaderParser()),
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics(),
                new BitmapPoolAdapter(), arrays);
        StreamBitmapDecoder decoder = new StreamBitmapDecoder(downsampler, arrays);
        final byte[] data = png(8, 6);

        Resource<Bitmap> result = decoder.decode(new ByteArrayInputStream(data),
                Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, new Options());
        assertEquals(8, result.get().getWidth());
        assertEquals(6, result.get().getHeight());

        // A read that fails while the header is parsed fails the decode.
        InputStream broken = new InputStream() {
            int pos;

            @Override
            public int read() throws IOException {
                if (pos == 2) {
                    throw new IOException("broken");
                }
                return data[pos++] & 0xff;
            }
        };
        ExceptionPassthroughInputStream catcher = ExceptionPassthroughInputStream.obtain(broken);
        try {
            decoder.decode(catcher, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, new Options());
            fail("decode of a failing stream succeeded");
        } catch (IOException e) {
            assertEquals("broken", e.getMessage());
        }

        // A failure the platform decoder swallowed still fails at completion, and the partly
        // decoded bitmap goes back to the pool.
        LruBitmapPool bitmaps = new LruBitmapPool(1 << 20);
        try {
            new StreamBitmapDecoder.DecodeCallbacks(null, catcher).onDecodeComplete(bitmaps,
                    Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
            fail("a recorded read failure was not rethrown");
        } catch (IOException e) {
            assertEquals("broken", e.getMessage());
        }
        assertEquals(16, bitmaps.getCurrentSize());
    }

    @Test
    public void encoderWritesStreamToFileAndReturnsPooledBuffer() throws IOException {
        LruArrayPool pool = new LruArrayPool();
        byte[] buffer = new byte[65536];
        pool.put(buffer);
        StreamEncoder encoder = new StreamEncoder(pool);
        byte[] data = new byte[100000];
        data[99999] = 7;
        File file = tmp.newFile();

        assertTrue(encoder.encode(new ByteArrayInputStream(data), file, new Options()));
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        assertSame(buffer, pool.getExact(65536, byte[].class));

        // A file that cannot be opened fails the encode; the buffer still goes back.
        pool.put(buffer);
        assertFalse(encoder.encode(new ByteArrayInputStream(data), tmp.getRoot(), new Options()));
        assertSame(buffer, pool.getExact(65536, byte[].class));
    }

    @Test
    public void rewinderReturnsToItsMark() throws IOException {
        StreamRewinder rewinder = (StreamRewinder) new StreamRewinder.Factory(new LruArrayPool())
                .build(new ByteArrayInputStream(new byte[]{1, 2, 3, 4}));
        InputStream in = rewinder.rewindAndGet();
        assertEquals(1, in.read());
        assertEquals(2, in.read());
        in = rewinder.rewindAndGet();
        assertEquals(1, in.read());
        rewinder.cleanup();
    }

    @Test
    public void bitmapTranscodesToJpegBytesAndRecyclesItsResource() {
        TestResource<Bitmap> bitmap =
                new TestResource<>(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), 64);
        byte[] bytes = new BitmapBytesTranscoder().transcode(bitmap, new Options()).get();
        assertEquals(0xff, bytes[0] & 0xff);
        assertEquals(0xd8, bytes[1] & 0xff);
        assertTrue(bitmap.recycled);
    }

    @Test
    public void memoryCacheTrimsByLevelAndReportsEvictions() {
        LruResourceCache cache = new LruResourceCache(100);
        List<Resource<?>> removed = new ArrayList<>();
        cache.setResourceRemovedListener(removed::add);
        List<TestResource<String>> items = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            items.add(new TestResource<>("r" + i, 25));
            cache.put(new ObjectKey(i), items.get(i));
        }

        cache.trimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE);
        assertEquals(100, cache.getCurrentSize());
        cache.trimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertEquals(50, cache.getCurrentSize());
        assertEquals(items.subList(0, 2), removed);
        cache.trimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
        assertEquals(0, cache.getCurrentSize());
        assertEquals(items, removed);
    }

    @Test
    public void pooledResourceRecyclesOnlyAfterUnlockAndRecycle() {
        TestResource<String> first = new TestResource<>("a", 1);
        PooledResource<String> pooled = PooledResource.obtain(first);
        pooled.recycle();
        assertFalse(first.recycled);
        pooled.unlock();
        assertTrue(first.recycled);

        TestResource<String> second = new TestResource<>("b", 1);
        pooled = PooledResource.obtain(second);
        pooled.unlock();
        assertFalse(second.recycled);
        pooled.recycle();
        assertTrue(second.recycled);
    }

    @Test
    public void encoderRegistryAnswersFirstMatchingEncoder() {
        EncoderRegistry registry = new EncoderRegistry();
        Encoder<InputStream> streams = (data, file, options) -> true;
        Encoder<Object> anything = (data, file, options) -> true;
        registry.register(InputStream.class, streams);
        registry.register(Object.class, anything);
        assertSame(streams, registry.getEncoder(FileInputStream.class));
        assertSame(anything, registry.getEncoder(String.class));
        assertNull(new EncoderRegistry().getEncoder(String.class));
    }

    @Test
    public void uriLoaderAcceptsFileResourceAndContentUrisOnly() {
        UriLoader<InputStream> loader = (UriLoader<InputStream>) new UriLoader.InputStreamFactory(
                RuntimeEnvironment.getApplication().getContentResolver()).build(null);
        assertTrue(loader.handles(Uri.parse("file:///sdcard/a.png")));
        assertTrue(loader.handles(Uri.parse("android.resource://com.cloudinjecu/1")));
        assertTrue(loader.handles(Uri.parse("content://media/external/images/1")));
        assertFalse(loader.handles(Uri.parse("http://example.com/a.png")));
        assertFalse(loader.handles(Uri.parse("a.png")));
    }
}
