/*
 * Binds a TileItemModel to a tile made of a rounded image inside a clickable frame. The model is
 * observed in slot 0: a whole-object change sets bit 1, a change of field 297 sets bit 2, and
 * invalidateAll sets bit 4. executeBindings sizes the image from the tile's height and width and
 * loads its image URL. A tap on the frame passes the tile's payload to the model's listener.
 */
package app.orderrating.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payments.listeners.ClickListener;
import app.home.tiles.tileitem.TileItemModel;
import app.ui.image.ImageBindings;
import com.library.tonguestun.faworderingsdk.home.rv.tiles.tileitem.TileData;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;

public class TileItemBinding2 extends TileItemBinding implements ClickListener.ClickCallback {
    public final FrameLayout rootLayout;
    public final ZRoundedImageView imageView;
    public final View.OnClickListener clickListener;
    public long dirtyFlags;

    public TileItemBinding2(final DataBindingComponent component, final View view) {
        // Two views are mapped by binding tag: the root frame at 0 and the image at 1.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private TileItemBinding2(final DataBindingComponent component, final View view, final Object[] array) {
        // One observable slot is reserved, for the model.
        super(component, view, 1);
        dirtyFlags = -1L;

        final FrameLayout rootLayout = (FrameLayout) array[0];
        this.rootLayout = rootLayout;
        rootLayout.setTag(null);

        final ZRoundedImageView imageView = (ZRoundedImageView) array[1];
        this.imageView = imageView;
        imageView.setTag(null);

        setRootTag(view);
        // A single listener with id 1; _internalCallbackOnClick ignores the id because there is
        // only one target.
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(final TileItemModel variable) {
        // Registering slot 0 routes property notifications from the model to onTileChanged.
        this.updateRegistration(0, variable);
        viewModel = variable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object obj) {
        if (151 == variableId) {
            this.setViewModel((TileItemModel) obj);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        final TileItemModel tile = (TileItemModel) obj;
        return this.onTileChanged(fieldId);
    }

    /**
     * fieldId 0 means the whole model changed and sets bit 1. Field 297 sets bit 2, which only
     * reloads the image below. Any other field returns false and schedules nothing.
     */
    public final boolean onTileChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 297) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        final TileItemModel viewModel = this.viewModel;
        if (viewModel != null) {
            final TileItemModel.TileItemListener listener = viewModel.getListener();
            if (listener != null) {
                final TileData item = viewModel.item;
                // Sends the item's payload, or null when the model has no item; nothing happens
                // without a model or a listener.
                listener.onItemClick(item != null ? item.getPayload() : null);
            }
        }
    }

    @Override
    public void executeBindings() {
        final long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final TileItemModel viewModel = this.viewModel;
        int height = 0;
        int width = 0;
        String imageUrl = null;
        final long n8 = flags & 0x7L;
        if (n8 != 0x0L) {
            // Mask 5 (bits 1 and 4): the size is computed again on whole-model changes and full
            // rebinds, but not on a field 297 change. A missing item or a null size unboxes to 0.
            if ((flags & 0x5L) != 0x0L) {
                Integer heightValue;
                Integer widthValue;
                if (viewModel != null) {
                    final TileData item = viewModel.item;
                    heightValue = item != null ? item.getHeight() : null;
                    final TileData item2 = viewModel.item;
                    widthValue = item2 != null ? item2.getWidth() : null;
                }
                else {
                    heightValue = null;
                    widthValue = null;
                }
                height = ViewDataBinding.safeUnbox(heightValue);
                width = ViewDataBinding.safeUnbox(widthValue);
            }
            // The image URL is read for any bit of mask 7 and stays null when there is no model or
            // no item.
            if (viewModel != null) {
                final TileData item3 = viewModel.item;
                if (item3 != null) {
                    imageUrl = item3.getImageUrl();
                }
            }
        }
        if ((flags & 0x4L) != 0x0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((flags & 0x5L) != 0x0L) {
            // Example: an item with height 120 and width 80 under flags 1 gets those sizes and
            // then its URL is loaded; flags 2 skip this block and only reload the image.
            CornerRadiusUtils.setHeight(this.imageView, height);
            CornerRadiusUtils.setWidth(this.imageView, width);
        }
        if (n8 != 0x0L) {
            ImageBindings.loadImage(this.imageView, imageUrl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks 5 and 7 and on its own gates the click listener, so a full
            // rebind updates everything.
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }
}
