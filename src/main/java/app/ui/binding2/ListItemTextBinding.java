/*
 * Binds a ZListItemData to a layout whose root views come as an array, filling a title text and a
 * description text and taking the description's visibility from the item. setVariable stores the
 * item as observed local field 0, sets bit 1 and requests a rebind. executeBindings takes and
 * clears the flags under the lock and, when bit 1 or bit 2 is set, copies the three values to the
 * views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class ListItemTextBinding extends TableCellBinding {
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public ListItemTextBinding(androidx.databinding.DataBindingComponent component, View[] views) {
        // Three slots: index 0 is the root LinearLayout and indexes 1 and 2 are the text views;
        // the first root view is passed up as the binding's root.
        this(component, views, ViewDataBinding.mapBindings(component, views, 3, null, null));
    }

    // Maps the layout's views once and hands them to the super constructor.
    private ListItemTextBinding(androidx.databinding.DataBindingComponent component, View[] views, Object[] bindings) {
        super(component, views[0], 1, (NitroTextView) bindings[2], (NitroTextView) bindings[1]);
        this.descriptionText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(views);
        this.invalidateAll();
    }

    /**
     * Only field id 0 sets bit 1; other property ids return false, so a change to a single
     * property of the item causes no rebind.
     */
    public final boolean updateDirtyFlag(int fieldId) {
        if(fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ZListItemData itemData = this.itemData;
        // These defaults apply when the item is null: both texts null and the description VISIBLE.
        int descriptionVisibility = View.VISIBLE;
        CharSequence title = null;
        CharSequence description = null;
        if((flags & 3L) != 0L && itemData != null) {
            descriptionVisibility = itemData.getDescriptionVisibility();
            title = itemData.getTitleText();
            description = itemData.getDescriptionText();
        }
        if((flags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
            this.descriptionText.setVisibility(descriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 forces a full rebind because it shares mask 3 with the item bit.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if(localFieldId != 0) {
            return false;
        }
        ZListItemData itemData = (ZListItemData) object;
        return this.updateDirtyFlag(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // The item is stored inline here instead of through a setter; ids other than 0x97 are
        // rejected with false.
        if(0x97 == variableId) {
            ZListItemData itemData = (ZListItemData) object;
            this.updateRegistration(0, itemData);
            this.itemData = itemData;
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(0x97);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
