/*
 * Binds a single image URL to a circular image view held in a frame container. Setting the URL or
 * invalidating sets a bit in dirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and loads the image if either bit is set.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.image.ImageBindings;
import com.zomato.ui.lib.atom.ZCircularImageView;

public class CircularImageBinding extends GoldProfileHeaderBinding {
    /**
     * Bit 1 marks a new URL and bit 2 a full invalidation. Starting at -1 sets every bit, so the
     * binding counts as pending even before the constructor runs invalidateAll.
     */
    public long dirtyFlags = -1;

    public final ZCircularImageView image;

    public CircularImageBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    // The views are mapped once and handed to the super constructor and the fields below.
    private CircularImageBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (FrameLayout) bindings[0]);
        this.image = (ZCircularImageView) bindings[1];
        this.image.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 297 is accepted; any other id returns false and changes nothing.
        if (297 != variableId) {
            variableSet = false;
        } else {
            setImageUrl((String) variable);
        }
        return variableSet;
    }

    @Override
    public void setImageUrl(String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(297);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String imageUrl = this.imageUrl;
        // Mask 3 covers both bits. After invalidateAll (2) and setImageUrl (1) the flags read 3,
        // and one loadImage call serves both.
        if ((dirtyFlags2 & 3) != 0) {
            ImageBindings.loadImage(this.image, imageUrl);
        }
    }
}
