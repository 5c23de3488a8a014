package transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/** Crops an image to its view's size and rounds its corners by a radius in pixels. */
public final class RoundedCornersTransform extends MultiTransformation<Bitmap> {
    public RoundedCornersTransform(int radius) {
        super(new CenterCrop(), new RoundedCorners(radius));
    }
}
