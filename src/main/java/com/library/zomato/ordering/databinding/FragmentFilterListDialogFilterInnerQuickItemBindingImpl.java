/*
 * Binds a quick filter row to a FilterBaseItem. The row has a TextToggleButton for the text, the
 * selection state and the click listener, and an IconFont that is visible only while the item is
 * selected. setVm or setVariable observes and stores the item, sets dirty bit 0x1 and queues a
 * rebind. executeBindings copies and clears the flags and then pushes the values into the views.
 * Changes reported by the observed item come back through onFieldChange and set the same bit.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.filter.items.FilterBaseItem;
import app.filter.items.FilterToggleListener;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.FilterInnerItemData;
import com.zomato.ui.android.buttons.TextToggleButton;
import com.zomato.ui.android.iconFonts.IconFont;

public class FragmentFilterListDialogFilterInnerQuickItemBindingImpl extends FragmentFilterListDialogFilterInnerQuickItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The spacer has an id but no expressions. It is listed here so that mapBindings still
        // puts it into slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dummyView, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;
    public FragmentFilterListDialogFilterInnerQuickItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 is the toggle button, 2 is the icon and 3 is the spacer.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFilterListDialogFilterInnerQuickItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed to the base constructor in the order spacer, icon, toggle button,
        // to match its parameters.
        super(bindingComponent, root, 1
            , (View) bindings[3]
            , (IconFont) bindings[2]
            , (TextToggleButton) bindings[1]
            );
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Bit 0x2 means all values are stale, and bit 0x1 means the vm changed.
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
     * Only field id 0 sets the vm bit. Other field ids return false.
     */
    private boolean onChangeVm(FilterBaseItem Vm, int fieldId) {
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
                return onChangeVm((FilterBaseItem) object, fieldId);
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
        // Only variable id 828 is taken. Any other id returns false and changes nothing.
        if (828 == variableId) {
            setVm((FilterBaseItem) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
    }


    /**
     * Sets the vm.
     * @param vm the vm to set
     */
    @Override
    public void setVm(FilterBaseItem vm)
    {
        // Moves observation slot 0 to the new item before storing it.
        updateRegistration(0, vm);
        this.mVm = vm;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(828);
        super.requestRebind();
    }

    /**
     * Executes the bindings
     */
    @Override
    public void executeBindings()
    {
        // Copies and clears the flags under the lock, so that updates arriving during the pass
        // trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean VmDataGetIsSelected = false;
        int VmDataIsSelectedICONVISIBLEICONINVISIBLE = 0;
        String VmDataGetText = null;
        FilterInnerItemData VmData = null;
        FilterBaseItem Vm = mVm;
        FilterToggleListener VmListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the button gets null text, the unselected state and no listener,
            // and the icon is made invisible.
            if (Vm != null) {
                // read Vm.data
                VmData = Vm.data;
                VmListener = new FilterToggleListener(Vm);
            }
            if (VmData != null) {
                // read Vm.data.isSelected
                VmDataGetIsSelected = VmData.isSelected();
                // read Vm.data.text
                VmDataGetText = VmData.getText();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                // The branch bits go only into the local copy of the flags, so they do not carry
                // over to the next pass.
                dirtyFlags |= VmDataGetIsSelected ? 0x8L : 0x4L;
            }

                // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
                // when the selection changes.
                VmDataIsSelectedICONVISIBLEICONINVISIBLE = VmDataGetIsSelected ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.icon.setVisibility(VmDataIsSelectedICONVISIBLEICONINVISIBLE);
            this.toggleButtonWork.setSelectedState(VmDataGetIsSelected);
            // The selected text and the normal text are the same string, so only the state changes
            // the look.
            this.toggleButtonWork.setSelectedText(VmDataGetText);
            this.toggleButtonWork.setToggleButtonClickListener(VmListener);
            this.toggleButtonWork.setText(VmDataGetText);
        }
    }

}
