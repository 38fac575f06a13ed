package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Front of Glide for the list rows: a Drawable request bound to the context. The request starts
 * with a null model, so a row that only sets a placeholder shows it instead of failing; a later
 * load(..) replaces the model.
 */
public class ImageLoader {

    public static RequestBuilder<Drawable> with(Context context) {
        return Glide.with(context).asDrawable().load((Object) null);
    }
}
