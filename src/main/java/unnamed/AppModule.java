package unnamed;

import android.content.Context;

import com.bumptech.glide.Registry;

/**
 * Base module with an empty configure; subclasses override it as needed.
 */
public abstract class AppModule implements GlideModule {
    @Override
    public void configure(Context context, ImageLoader builder, Registry registry) {
        // if no overrides were provided, no-op.
    }
}
