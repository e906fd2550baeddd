/*
 * Pushes a list-item model's data object, click listener and feedback flag into the root
 * ZActionView. Setters and property callbacks OR bits into mDirtyFlags and request a rebind, and
 * executeBindings then takes and clears the bits and calls only the view setters whose inputs
 * changed. The item is observed in slot 1 and its nested data object in slot 0.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.zlist.ZListItemModel;
import com.zomato.ui.android.nitro.actionviews.ZActionView;
import com.zomato.ui.android.nitro.itemzlistitem.ZListItemRvData;

public class ActionViewBinding2 extends ZListItemBinding {
    // Bits: 1 data, 2 item, 4 click listener, 8 feedback flag, 16 everything
    public long mDirtyFlags = -1L;
    public final ZActionView mboundView0;

    public ActionViewBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private ActionViewBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 is the number of observed slots: 0 holds the item's data object and 1 holds the
        // item itself.
        super(bindingComponent, view, 2);
        this.mboundView0 = (ZActionView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setItem(ZListItemModel zListItemModel) {
        updateRegistration(1, zListItemModel);
        this.item = zListItemModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    /**
     * Maps an item property id to a dirty bit: 0 (whole object) marks the item bit, 119 the click
     * listener, 120 the feedback flag and 350 the data. Any other id returns false, so no rebind
     * is requested.
     */
    public final boolean onItemChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 119) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 120) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 350) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only a whole-object change (id 0) on the nested data object marks bit 1.
     */
    public final boolean onDataChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        boolean showFeedback = false;
        long dirtyFlags;
        // Taking and clearing the bits under one lock means a change that lands mid-pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ZListItemModel zListItemModel = this.item;
        ZListItemRvData zListItemRvData = null;
        android.view.View.OnClickListener onClickListener = null;
        long changed = dirtyFlags & 0x1F;
        if (changed != 0L) {
            // Each mask is 16 plus the bits an output depends on: 19 = 16|2|1 for data, 26 =
            // 16|8|2 for feedback and 22 = 16|4|2 for the listener. A null item yields null data,
            // a null listener and false.
            if ((19L & dirtyFlags) != 0L) {
                if (zListItemModel != null) {
                    zListItemRvData = zListItemModel.data;
                }
                // Re-points slot 0 at whichever data object the item now holds, so onDataChanged
                // watches the current one.
                updateRegistration(0, zListItemRvData);
            }
            if ((dirtyFlags & 26L) != 0L && zListItemModel != null) {
                showFeedback = zListItemModel.hasListener;
            }
            if ((dirtyFlags & 22L) != 0L && zListItemModel != null) {
                onClickListener = zListItemModel.clickListener;
            }
        }
        // Example: item id 119 sets bit 4. Here 22 & 4 is nonzero, but 26 & 4 and 19 & 4 are zero,
        // so only the listener is reapplied.
        if ((dirtyFlags & 22L) != 0L) {
            this.mboundView0.setOnClickListener(onClickListener);
        }
        if ((26L & dirtyFlags) != 0L) {
            this.mboundView0.setShowFeedback((boolean) showFeedback);
        }
        if ((dirtyFlags & 19L) != 0L) {
            this.mboundView0.setzListItemData(zListItemRvData);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 falls through to onDataChanged after the switch, and slots other than 0 and 1
        // return false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                return this.onItemChanged(fieldId);
            }
            case 0: {
            }
        }
        return this.onDataChanged(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        // Only variable id 151 is accepted. Any other id returns false and leaves the item
        // unchanged.
        if (151 == variableId) {
            setItem((ZListItemModel) object);
        } else {
            handled = false;
        }
        return handled;
    }
}
