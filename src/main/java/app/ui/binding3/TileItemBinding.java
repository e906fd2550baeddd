/*
 * Binds a LocationViewModel to a single ZListItem, which is the root view. setModel observes the
 * model in slot 0, and onChangeModel maps its property changes to dirty bits. executeBindings
 * reads the model's location item and click listener. It then pushes the subtitle, the click
 * listener and the title, each only when its bits are dirty.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.searchplace.location.LocationRvData;
import app.searchplace.location.LocationViewModel;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

public class TileItemBinding extends ItemBinding2 {
    /**
     * Bits: 0 whole model, 1 field 119 (click listener), 2 field 164 (subtitle), 3 field 768
     * (title), 5 full invalidation; field 151 sets both bits 2 and 3.
     */
    public long mDirtyFlags = -1;

    public final ZListItem listItem;

    public TileItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);


        final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.listItem = (ZListItem) bindings[0];


        this.listItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object localFieldObject, int fieldId) {
        switch (i) {
            case 0:
                return onChangeModel(fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setModel(LocationViewModel model) {
        this.updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // 151 is the id that setVariable maps to this setter, and it is also one of the field ids
        // that onChangeModel handles.
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    public final boolean onChangeModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 119) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 164) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 151) {
            synchronized (this) {
                mDirtyFlags |= 12;
            }
            return true;
        } else if (fieldId == 768) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (151 == variableId) {
            setModel((LocationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 5 is in all three masks, so every view property is written.
            mDirtyFlags = 32;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a null model: null title and subtitle and no click listener.
        String titleText = null;
        String locationItemLocationGetDisplaySubtitle = null;
        View.OnClickListener clickListener = null;
        LocationViewModel model = this.model;
        LocationRvData locationItem = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {


                // A null locationItem gives an empty subtitle rather than null.
                if (model != null) {
                    // read model.locationItem
                    locationItem = model.locationItem;


                    // read model.locationItem.location.getDisplaySubtitle()
                    locationItemLocationGetDisplaySubtitle = locationItem != null ? locationItem.location.getDisplaySubtitle() : "";
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {


                if (model != null) {
                    // read model.clickListener
                    clickListener = model.clickListener;
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {


                if (model != null) {
                    // locationItem is read again because this block can run without the 0x25
                    // block, for example on a title-only change (bit 3).
                    locationItem = model.locationItem;
                    // read model.locationItem.location.getDisplayTitle()
                    titleText = locationItem != null ? locationItem.location.getDisplayTitle() : "";
                }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.listItem.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            ZListItem listItem = this.listItem;
            // The subtitle goes into the item's data object, and refreshBinding is then called to
            // apply it to the view.
            listItem.itemData.setDescriptionText(locationItemLocationGetDisplaySubtitle);
            listItem.refreshBinding();
        }
        if ((dirtyFlags & 0x29L) != 0) {
            com.zomato.ui.android.nitro.tablecell.ZListItem.setItemTitleText(this.listItem, titleText);
        }
    }

}
