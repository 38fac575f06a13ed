package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds Glide RequestOptions for rounded icons: optional center crop, then rounded corners.
 */
public class RoundedImageOptions {

    public int radius;
    public boolean centerCrop;

    public static RoundedImageOptions create() {
        return new RoundedImageOptions();
    }

    /**
     * Center crop with 4 dp corners.
     */
    public static RequestOptions defaultRounded() {
        return create().withRadius(DensityUtils.dp(Resources.getSystem(), 4)).centerCrop().build();
    }

    /**
     * Corner radius in pixels; 0 or less leaves the corners square.
     */
    public RoundedImageOptions withRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public RoundedImageOptions centerCrop() {
        this.centerCrop = true;
        return this;
    }

    @SuppressWarnings("unchecked")
    public RequestOptions build() {
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        if (centerCrop) {
            transformations.add(new CenterCrop());
        }
        if (radius > 0) {
            transformations.add(new RoundedCorners(radius));
        }
        return new RequestOptions().transform(transformations.toArray(new Transformation[0]));
    }
}
