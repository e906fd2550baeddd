/*
 * Binds a ReasonSelectionViewModel to a single ZListItem view and watches two observables: slot 0
 * for the inner ZListItemData and slot 1 for the view model itself. Property changes set bits in a
 * dirty mask, and executeBindings reapplies the data or the click listener only where the mask
 * calls for it. Bit 16 marks a full invalidation.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zomato.ui.android.nitro.tablecell.ZListItem;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;

import app.ui.zlist.ReasonSelectionViewModel;

public class ListItemBindingImpl extends ListItemBaseBinding {
    public final ZListItem listItem;
    public long dirtyFlags = -1L;

    public ListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // localFieldCount 2 must cover the slot ids 0 and 1 that the updateRegistration calls use.
        super(bindingComponent, root, 2);

        this.listItem = ((ZListItem) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.listItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDataFlagChanged(fieldId);
            case 1:
                return onItemFlagsChanged(fieldId);
        }
        return false;
    }

    /**
     * Id 0 means the view model was replaced wholesale and sets bit 2. Ids 841 and 119 both set
     * bit 4, which refreshes only the click listener. Id 849 sets bit 1, so the inner data is
     * re-read and re-registered.
     */
    public final boolean onItemFlagsChanged(int flag) {
        if (flag == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        if (flag == 841) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        if (flag == 119) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        if (flag == 849) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDataFlagChanged(int flag) {
        // A change that the data object reports as id 0 sets bit 1; other ids are ignored.
        if (flag == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ZListItemData data = null;

        View.OnClickListener itemClickListener = null;
        ReasonSelectionViewModel item = this.item;

        if (((dirtyFlags & 0x1FL) != 0L)) {

            if (((dirtyFlags & 0x13L) != 0L)) {
                // Mask 0x13 is 16, 2 and 1. Re-registering slot 0 on each re-read keeps
                // observation on the current data object when the view model swaps it.
                data = item != null ? item.item : null;
                updateRegistration(0, data);
            }

            // Mask 0x16 is 16, 4 and 2. With a null view model the listener stays null, which
            // clears the view's listener.
            if (((dirtyFlags & 0x16L) != 0L)
                    && (item != null)) {
                itemClickListener = item.clickListener;
            }
        }
        if ((dirtyFlags & 0x16L) != 0L) {
            this.listItem.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0L) {
            this.listItem.setDataToViewAgain(data);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId
            , @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 151 is accepted. Registering slot 1 lets onItemFlagsChanged receive the new
        // model's property changes.
        if (151 == variableId) {
            ReasonSelectionViewModel variable_cast = (ReasonSelectionViewModel) variable;
            updateRegistration(1, variable_cast);
            this.item = variable_cast;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(151);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
