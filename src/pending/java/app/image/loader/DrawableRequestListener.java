package app.image.loader;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import f.g.a.p.f_2;
import f.g.a.p.j.j;

/**
 * Request listener for drawable loads that leaves the handling to the image library.
 */
public final class DrawableRequestListener implements f_2<Drawable> {

    @Override
    public boolean h(GlideException e, Object model, j<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean j(Drawable resource, Object model, j<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
