/*
 * Binds one filter toggle row to a FilterBaseItem: a NitroTextView label, and a
 * CircularToggleButton whose selection, icons and click listener come from the item's
 * FilterInnerItemData. setData or setVariable stores the item, observes it, sets dirty bit 0x1 and
 * requests a rebind. executeBindings clears the flags and pushes the text, a colour based on
 * selection, the icon and a new FilterToggleListener into the views. A change reported by the
 * observed item goes through onFieldChange and sets the same bit.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.filter.items.FilterBaseItem;
import app.filter.items.FilterToggleListener;
import app.utils.ResourceHelper;

import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.FilterInnerItemData;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentFilterListDialogFilterInnerItemBindingImpl extends FragmentFilterListDialogFilterInnerItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout rootLayout;
    private final com.zomato.ui.android.nitro.textViewNew.NitroTextView textView;

    private long dirtyFlags = -1L;
    public FragmentFilterListDialogFilterInnerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: index 0 is the root, index 1 is the toggle button and index 2 is
        // the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFilterListDialogFilterInnerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toggle button is handed to the abstract base, which stores it in toggleButtonWork.
        // That is why its tag is cleared through that field further down.
        super(bindingComponent, root, 1
            , (com.zomato.ui.android.buttons.CircularToggleButton) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (com.zomato.ui.android.nitro.textViewNew.NitroTextView) bindings[2];
        this.textView.setTag(null);
        this.toggleButtonWork.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates all binding fields.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks everything stale, and bit 0x1 marks a data change. executeBindings
            // acts on either one.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    
    /**
     * Only field id 0 counts as a change. Other field ids are ignored and return false.
     */
    private boolean onChangeData(FilterBaseItem Data, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((FilterBaseItem) object, fieldId);
        }
        return false;
    }

    /**
     * Sets the variables.
     * @param variableId id of the variable in the layout
     * @param variable variable to set
     * @return true, if variable was set
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 151 is the only variable id handled here, and setData notifies with the same id.
        if (151 == variableId) {
            setData((FilterBaseItem) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
    }


    /**
     * Sets theData.
     * @param Data theData to set
     */
    @Override
    public void setData(FilterBaseItem Data)
    {
        // Moves observation slot 0 to the new item, so later changes of the old item no longer
        // reach this binding.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }


    /**
     * Executes the bindings
     */
    @Override
    public void executeBindings()
    {
        // Takes a copy of the flags and clears them under the lock, so any change made meanwhile
        // queues a fresh pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean DataDataGetIsSelected = false;
        String DataDataGetIcon = null;
        String DataGetDataText = null;
        int colorVar = 0;
        FilterInnerItemData DataData = null;
        FilterBaseItem Data = mData;
        FilterToggleListener DataListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item everything keeps its default: empty text, colour 0, not selected,
            // no icons and no listener.
            if (Data != null) {
                // text colour follows the selection state
                if (Data.data.isSelected()) {
                    colorVar = ResourceHelper.getColor(com.zomato.ui.android.R.color.z_text_color);
                }
                else {
                    colorVar = ResourceHelper.getColor(com.zomato.ui.android.R.color.sushi_color_temp_grey);
                }
                // read Data.data
                DataData = Data.data;
                DataListener = new FilterToggleListener(Data);
            }
            // Example: if data is selected with text and an icon, the label is drawn in
            // z_text_color, the button shows as selected and the same icon string is used for both
            // states.
            if (DataData != null) {
                // read Data.data.icon
                DataDataGetIcon = DataData.getIcon();
                // read Data.data.text
                DataGetDataText = DataData.getText();
                // read Data.data.isSelected
                DataDataGetIsSelected = DataData.isSelected();
            }

        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The selected icon and the normal icon both receive the same icon string, so the icon
            // does not change with the state.
            TextViewBindingAdapter.setText(this.textView, DataGetDataText);
            this.textView.setTextColor(colorVar);
            this.toggleButtonWork.setSelectedState(DataDataGetIsSelected);
            this.toggleButtonWork.setSelectedToggleIcon(DataDataGetIcon);
            this.toggleButtonWork.setToggleButtonClickListener(DataListener);
            this.toggleButtonWork.setToggleIcon(DataDataGetIcon);
        }
    }

}
