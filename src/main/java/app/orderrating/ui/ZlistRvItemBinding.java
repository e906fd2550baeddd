/*
 * Binds a list row's action view to an AppRatingItem, showing the wrapped FWZListItemData and
 * tinting the background by its read state. Two objects are observed: the item in slot 0 and its
 * wrapped data in slot 1, which is re-registered on each pass that reads it. A click marks the
 * data read and passes its payload to the item's listener. It then fires property 29 on the item,
 * which comes back through onItemFieldChange as bit 4 and repaints the background white.
 */
package app.orderrating.ui;


import com.library.tonguestun.faworderingsdk.R;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.payments.listeners.ClickListener;
import app.rating.item.AppRatingItem;
import app.utils.ResourceHelper;
import androidx.databinding.DataBindingComponent;

import com.library.tonguestun.faworderingsdk.recyclerview.zlist.FWZListItemData;
import com.zomato.ui.android.nitro.actionviews.ZActionView;

public class ZlistRvItemBinding extends ZlistRvItemBindingBase implements ClickListener.ClickCallback {

    public final View.OnClickListener clickListener;
    public final ZActionView actionView;
    /**
     * Dirty bits: 1 means the item was set or fully changed, 2 means the wrapped data fully
     * changed, 4 is item field 29, and 8 is full invalidation. The constructor's invalidateAll
     * replaces -1 with 8.
     */
    public long mDirtyFlags = -1L;

    public ZlistRvItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private ZlistRvItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 holds the item and slot 1 the wrapped data.
        super(bindingComponent, root, 2
        );
        this.actionView = (ZActionView) bindings[0];
        this.actionView.setTag(null);
        setRootTag(root);
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                AppRatingItem changedItem = (AppRatingItem) object;
                return onItemFieldChange(fieldId);
            }
            case 1: {
                FWZListItemData changedData = (FWZListItemData) object;
                return onReadFieldChange(fieldId);
            }
        }
        return false;
    }

    /**
     * Field 29 sets bit 4, which refreshes only the background (mask 13).
     */
    public final boolean onItemFieldChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * A full change of the wrapped data sets bit 2, which rebinds the data (mask 11) but not the
     * background.
     */
    public final boolean onReadFieldChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        AppRatingItem item = this.item;

        if (item != null) {
            FWZListItemData itemData = item.item;
            if (itemData != null) {
                // mark the item as read
                itemData.setRead(true);
            }

            // The listener receives the payload, or null when there is no wrapped data.
            AppRatingItem.Listener itemListener = item.getListener();
            if (itemListener != null) {
                FWZListItemData listenerData = item.item;
                itemListener.onSelected((listenerData != null) ? listenerData.getPayload() : null);
            }

            // Firing 29 after setRead makes the registered observer set bit 4. The next pass then
            // recomputes the color from isRead and paints the row white.
            item.notifyPropertyChanged(29);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock keeps bits set during the pass for a later
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int backgroundColor = 0;
        AppRatingItem item = this.item;
        FWZListItemData itemData = null;

        if ((dirtyFlags & 15L) != 0) {
            // 11 = 8 | 2 | 1 and 13 = 8 | 4 | 1. Example: after a click only bit 4 is set, so 4 &
            // 11 is zero and the data stays as bound, while 4 & 13 is nonzero and the background
            // is repainted.
            if ((dirtyFlags & 11L) != 0) {
                // read item.item
                if (item != null) {
                    itemData = (FWZListItemData) item.item;
                }
                // Re-registering moves the slot 1 observer to the current wrapped data, or clears
                // it when the data is null.
                updateRegistration(1, itemData);
            }
            if ((dirtyFlags & 13L) != 0 && item != null) {
                // white when read, dimmed light yellow otherwise
                FWZListItemData data = (FWZListItemData) item.item;
                backgroundColor = (data != null && data.isRead()) ? ResourceHelper.getColor(R.color.color_white)
                        : ResourceHelper.getColorWithAlpha(R.color.color_light_yellow_dull, 0.5F);
            }
        }
        if ((dirtyFlags & 11L) != 0) {
            this.actionView.setzListItemData(itemData);
        }
        if ((dirtyFlags & 13L) != 0) {
            // With no item the color stays 0, which gives a fully transparent ColorDrawable.
            this.actionView.setBackground(new ColorDrawable(backgroundColor));
        }
        // Only the full invalidation pass attaches the listener, which reads the item at click
        // time.
        if ((dirtyFlags & 8L) != 0) {
            this.actionView.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 8 alone selects every block in executeBindings.
                mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        // 822 is the only accepted id. The new item takes over the slot 0 observer, and bit 1
        // rebinds both the data and the background.
        if (822 == variableId) {
            AppRatingItem newItem = (AppRatingItem) variable;
            updateRegistration(0, newItem);
            item = newItem;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(822);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

}
