/*
 * Abstract base for an album overlay data binding: it holds the nullable album delegate in item
 * and leaves setPhotoItem to subclasses, which store the delegate and schedule a rebind.
 */
package app.photo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.presenters.photos.PhotoAlbumDelegate2;

public abstract class AbstractImageOverlayBinding extends ViewDataBinding {
    public static final int NONE;

    // variables
    @Nullable
    public PhotoAlbumDelegate2 item;

    static {
        NONE = 0;
    }

    public AbstractImageOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ImageView photoView) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    /**
     * Implementations store the delegate in item, mark the binding dirty and request a rebind.
     */
    public abstract void setPhotoItem(@Nullable PhotoAlbumDelegate2 item);

}
