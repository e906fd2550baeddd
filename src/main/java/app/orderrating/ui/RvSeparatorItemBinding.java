/*
 * Binds a SeparatorViewModel to a single NitroZSeparator that is the whole item layout, pushing
 * the separator data's paddings, type and background color onto that view. The setter and the one
 * observed field mark bit 0x1, and invalidateAll marks 0x2. executeBindings clears both bits under
 * the lock and reapplies every property whenever either bit is set.
 */
package app.orderrating.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.R;
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import app.core.commons.helpers.ResourceUtils;
import app.cart.viewmodel.SeparatorViewModel;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;

public class RvSeparatorItemBinding extends ItemBaseBinding {

    public final NitroZSeparator separatorView;
    // 0x1 marks a changed item, 0x2 requests a full rebind.
    public long dirtyFlags = -1L;

    public RvSeparatorItemBinding(DataBindingComponent bindingComponent, View root) {
        // One binding slot, the root separator itself, with no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private RvSeparatorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable field, the item view model at local id 0.
        super(bindingComponent, root, 1);
        this.separatorView = (NitroZSeparator) bindings[0];
        this.separatorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemFlag(fieldId);
        }
        return false;
    }

    public final boolean onChangeItemFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int separatorViewBottomPaddingGetBottomPadding = 0;
        int separatorViewBottomPaddingGetSidePadding = 0;
        int separatorViewBottomPaddingGetTopPadding = 0;
        int itemItemDataItemBackgroundColor = 0;
        int itemItemDataSeparatorType = 0;
        SeparatorItemData itemItemData = null;
        SeparatorViewModel itemItem = mItem;

        // The reads need a non-null item. With a null item every value stays 0, which gives an
        // ARGB 0 (fully transparent) background, no padding and separator type 0.
        if ((dirtyFlags & 0x3L) != 0 && itemItem != null) {
            itemItemData = itemItem.getData();

            if (itemItemData != null) {
                separatorViewBottomPaddingGetSidePadding = itemItemData.getSidePadding();
            }
            if (itemItemData != null) {
                itemItemDataSeparatorType = itemItemData.getSeparatorType();
            }
            if (itemItemData != null) {
                separatorViewBottomPaddingGetBottomPadding = itemItemData.getBottomPadding();
            }
            if (itemItemData != null) {
                separatorViewBottomPaddingGetTopPadding = itemItemData.getTopPadding();
            }

            // Without separator data the background falls back to transparent.
            itemItemDataItemBackgroundColor = ResourceUtils.getColor(
                    itemItemData != null ? itemItemData.getItemBackgroundColor() : R.color.color_transparent);
        }
        // Writes run on every flagged pass, even with a null item, so clearing the view model
        // resets the view to these defaults instead of keeping the old values.
        if ((dirtyFlags & 0x3L) != 0) {
            this.separatorView.setBackground(new ColorDrawable(itemItemDataItemBackgroundColor));
            CornerRadiusUtils.setPaddingBottom(this.separatorView, separatorViewBottomPaddingGetBottomPadding);
            CornerRadiusUtils.setPaddingTop(this.separatorView, separatorViewBottomPaddingGetTopPadding);
            // Side padding goes to both end and start; for example, side 16, top 4 and bottom 0
            // give padding start 16, top 4, end 16, bottom 0.
            CornerRadiusUtils.setPaddingEnd(this.separatorView, separatorViewBottomPaddingGetSidePadding);
            CornerRadiusUtils.setPaddingStart(this.separatorView, separatorViewBottomPaddingGetSidePadding);
            this.separatorView.setZSeparatorType(itemItemDataSeparatorType);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, since 0x2 alone passes the 0x3 mask and forces a full
            // reapply.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 151 is the only one accepted; its value is cast to SeparatorViewModel, so a
        // value of another type throws ClassCastException here.
        if (151 == variableId) {
            setItemViewModel((SeparatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemViewModel(SeparatorViewModel ItemViewModel) {
        // Registers the view model at local id 0, so its change notifications reach
        // onChangeItemFlag and set the same 0x1 bit.
        updateRegistration(0, ItemViewModel);
        this.mItem = ItemViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
}
