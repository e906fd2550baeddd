/*
 * Glide listener for drawable requests whose two callbacks both return false, so Glide goes on as
 * usual: it shows the error drawable on failure and sets the loaded drawable on the target on
 * success.
 */
package app.image.loader;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Request listener for drawable loads that leaves the handling to the image library.
 */
public final class DrawableRequestListener implements RequestListener<Drawable> {

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
