package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

/**
 * Base module with an empty registerComponents; subclasses override it as needed.
 */
public abstract class AppModule implements GlideModule {
    @Override
    public void registerComponents(Context context, Glide builder, Registry registry) {
        // if no overrides were provided, no-op.
    }
}
