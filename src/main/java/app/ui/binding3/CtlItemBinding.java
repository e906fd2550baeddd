/*
 * Binds a ClickableItemViewModel to a single image view: a rebind loads the item's image URL, sets
 * the view width from the CtlViewHolder companion and attaches a click listener built from the
 * item. setItem and the field-change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits were
 * set. Bit 0x1 means the item changed and bit 0x2 means a full invalidation.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.delayclick.DelayedClickListener;
import app.feed.items.DeeplinkSource;
import app.restaurant.detail.ClickableItemClickHandler;
import app.restaurant.detail.ClickableItemViewModel;
import app.snippet.types.ImageBindingAdapter;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;

import com.application.zomato.newRestaurant.viewholders.CtlViewHolder;

import java.util.Objects;
import com.application.zomato.R;

public class CtlItemBinding extends CtlItemBaseBinding {
    /**
     * Dirty bits, guarded by this object's lock; the -1 start value is replaced by invalidateAll
     * in the constructor.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout container;
    public final ImageView imageView;

    public CtlItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    // The views are looked up before the superclass constructor runs.
    private CtlItemBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view, 1);
        container = (FrameLayout) mapBindings[0];
        container.setTag(null);
        imageView = (ImageView) mapBindings[1];
        imageView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setItem(ClickableItemViewModel mItem) {
        // Local slot 0 observes the item, so its property changes come back through onFieldChange
        // with n equal to 0.
        updateRegistration(0, mItem);
        this.mItem = mItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * Only property id 0 of the item marks it dirty; any other id returns false and causes no
     * rebind.
     */
    public final boolean onItemFieldChanged(int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Bits are read and cleared together under the lock, so a change that arrives while the
        // views below are updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ClickableItemViewModel item = mItem;
        int ctlItemWidth = 0;
        DelayedClickListener clickListener = null;
        // Mask 3 covers the item bit and the invalidation bit. Right after construction the flags
        // are 2, so the views are bound with a null item: null listener, width 0 and a null URL.
        long itemChanged = 3L & dirtyFlags;
        String imageUrl;
        if (itemChanged != 0L && item != null) {
            DeeplinkSource source = item.getItem();
            // A present item with no source or no URL loads an empty string, while a null item
            // passes null.
            if (source == null || (imageUrl = source.getImageUrl()) == null) {
                imageUrl = "";
            }
            // Reads the lazily computed item width from the view holder's companion.
            Objects.requireNonNull(CtlViewHolder.Companion);
            ctlItemWidth = CtlViewHolder.Companion.getCtlItemWidth();
            clickListener = new DelayedClickListener(new ClickableItemClickHandler(item));
        } else {
            imageUrl = null;
        }
        if (itemChanged != 0L) {
            imageView.setOnClickListener(clickListener);
            CornerRadiusUtils.setWidth(imageView, ctlItemWidth);
            ImageBindingAdapter.loadImage(imageView, imageUrl);
        }
        // The corner radius depends only on resources, so it is set only on full invalidation and
        // not on a new item.
        if ((dirtyFlags & 0x2L) != 0L) {
            CornerRadiusUtils.setCornerRadius(imageView, imageView.getResources().getDimension(R.dimen.corner_radius_small));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object o, int n2) {
        if (n != 0) {
            return false;
        }
        return onItemFieldChanged(n2);
    }

    @Override
    public boolean setVariable(int n, Object o) {
        if (822 == n) {
            setItem((ClickableItemViewModel) o);
            return true;
        }
        return false;
    }
}
