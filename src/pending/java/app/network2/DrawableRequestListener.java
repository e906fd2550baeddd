package app.network2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import f.g.a.p.f_2;
import f.g.a.p.j.j;

/**
 * Both callbacks return false, so neither a failed nor a finished load is reported as handled
 * here.
 */
public final class DrawableRequestListener implements f_2<Drawable> {
    @Override
    public boolean onLoadFailed(GlideException e, Object model, j<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, j<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
