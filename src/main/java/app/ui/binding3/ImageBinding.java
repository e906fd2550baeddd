/*
 * Loads an image URL from a media item into a single ImageView. setViewModel registers the item
 * and sets bit 1, and invalidateAll sets bit 2. The only field notification honoured is id 0 (the
 * whole object), which also sets bit 1. executeBindings reloads the image whenever either bit was
 * set.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.red.unlock.MediaItem;
import app.alvotia.items.UrlItem;
import app.ui.image.ImageBindings;

public class ImageBinding extends ImageBindingBase {
    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;

    public ImageBinding(DataBindingComponent dataBindingComponent, View root) {
        // Two slots: 0 the frame root and 1 the image.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 2, null, null));
    }

    // Receives the views mapped from the layout before handing them to the base binding.
    private ImageBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 1, (ImageView) bindings[1]);
        this.image.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        if (825 != variableId) {
            return false;
        }
        // Only variable id 825 is accepted.
        setViewModel((MediaItem) obj);
        return true;
    }

    @Override
    public void setViewModel(MediaItem mediaItem) {
        updateRegistration(0, mediaItem);
        this.viewModel = mediaItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        if (index != 0) {
            return false;
        }
        MediaItem changedModel = (MediaItem) obj;
        return onViewModelChange(fieldId);
    }

    public final boolean onViewModelChange(int i) {
        // Any specific field id is ignored; only a whole-object notification (0) marks the image
        // dirty.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String url = null;
        MediaItem mediaItem = this.viewModel;
        // Mask 3 covers both bits, so a new item, a whole-object change or a full refresh all
        // trigger a reload.
        long changed = dirtyFlags & 3L;
        // With a null item, url stays null and loadImage still runs with null. A present item
        // whose data or URL is missing gives an empty string instead.
        if (changed != 0L && mediaItem != null) {
            UrlItem imageItem = mediaItem.getData();
            if (imageItem == null || (url = imageItem.getUrl()) == null) {
                url = "";
            }
        }
        if (changed != 0L) {
            ImageBindings.loadImage(this.image, url);
        }
    }
}
