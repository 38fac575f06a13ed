/*
 * Glide model loader for Uris with file, android.resource or content schemes. Each load uses the
 * Uri as an ObjectKey for caching and asks a DataFetcherFactory for the fetcher. The three nested
 * factories each pair a ContentResolver with a stream, ParcelFileDescriptor or AssetFileDescriptor
 * fetcher. Each factory's build returns a UriLoader that wraps the factory itself, so one object
 * serves as both the model-loader factory and the fetcher factory.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriLoader<Data> implements ModelLoader<Uri, Data> {

    /**
     * Only these three schemes are accepted; an http Uri, for example, makes handles return false.
     */
    public static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet<>(
            Arrays.asList(ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE,
                    ContentResolver.SCHEME_CONTENT)));

    public final UriLoader.DataFetcherFactory<Data> fetcherFactory;

    public UriLoader(UriLoader.DataFetcherFactory<Data> factory) {
        this.fetcherFactory = factory;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
        // Width, height and options affect neither the key nor the fetcher, so the same Uri loaded
        // at two sizes shares one source key.
        return new ModelLoader.LoadData<>(new ObjectKey(uri), fetcherFactory.buildFetcher(uri));
    }

    @Override
    public boolean handles(Uri uri) {
        // A Uri with no scheme gives null, which the set does not contain, so handles returns
        // false.
        return SCHEMES.contains(uri.getScheme());
    }

    /**
     * Supplies the fetcher for a given Uri, which lets a single loader class serve each data type.
     */
    public interface DataFetcherFactory<Data> {
        DataFetcher<Data> buildFetcher(Uri uri);
    }

    public static class InputStreamFactory implements ModelLoaderFactory<Uri, InputStream>,
    UriLoader.DataFetcherFactory<InputStream> {

        public final ContentResolver resolver;

        public InputStreamFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public DataFetcher<InputStream> buildFetcher(Uri uri) {
            // The stream fetcher reads the Uri through the resolver held by this factory.
            return new StreamLocalUriFetcher(resolver, uri);
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The multiFactory is not used, so the loader built here consults no other loaders.
            return new UriLoader<>(this);
        }

        /**
         * Empty because the factory holds nothing but the resolver reference.
         */
        @Override
        public void teardown() {}
    }

    /**
     * Loads {@link android.os.ParcelFileDescriptor} for {@link android.net.Uri Uris} with supported schemes.
     */
    public static class ParcelFileDescriptorFactory
            implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
            UriLoader.DataFetcherFactory<ParcelFileDescriptor> {

        public final ContentResolver resolver;

        public ParcelFileDescriptorFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(this);
        }

        @Override
        public void teardown() {}

        @Override
        public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri uri) {
            // The fetcher opens the Uri as a file descriptor through the resolver.
            return new FileDescriptorLocalUriFetcher(resolver, uri);
        }
    }

    /**
     * Follows the same pattern as the other two factories but yields an AssetFileDescriptor, and
     * it is declared final.
     */
    public static final class AssetFileDescriptorFactory
            implements ModelLoaderFactory<Uri, AssetFileDescriptor>,
            UriLoader.DataFetcherFactory<AssetFileDescriptor> {
        public final ContentResolver resolver;

        public AssetFileDescriptorFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public DataFetcher<AssetFileDescriptor> buildFetcher(Uri uri) {
            // The fetcher opens the Uri as an asset file descriptor through the resolver.
            return new AssetFileDescriptorLocalUriFetcher(resolver, uri);
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(this);
        }

        @Override
        public void teardown() {}
    }
}
