/*
 * Binds one check-label row to a TimeFilterItem, with a LinearLayout root holding a single
 * ZCheckLabel. setVm or setVariable stores the item, sets a dirty bit and asks for a rebind.
 * executeBindings later reads and clears the dirty bits under the lock and pushes the item and a
 * new listener into the label. When the observed item reports a change, onFieldChange sets the
 * same dirty bit, which leads to the next rebind.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.filter.items.FilterCheckLabelListener;
import app.filter.items.TimeFilterItem;

public class FragmentFilterListDialogFilterInnerCuisineItemBindingImpl extends FragmentFilterListDialogFilterInnerCuisineItemBinding  {

    /**
     * There are no included layouts and no id-only views, so mapBindings only collects the tagged
     * views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout rootLayout;
    private final com.zomato.ui.android.buttonsNew.ZCheckLabel checkLabel;

    /**
     * Starts with every bit set, so a binding checked before the constructor runs counts as having
     * pending work.
     */
    private long dirtyFlags = -1L;
    public FragmentFilterListDialogFilterInnerCuisineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of views mapped: index 0 is the root and index 1 is the check label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentFilterListDialogFilterInnerCuisineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observed local field, slot 0, which holds the
        // vm.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views, so the tags do not
        // stay on them.
        this.rootLayout.setTag(null);
        this.checkLabel = (com.zomato.ui.android.buttonsNew.ZCheckLabel) bindings[1];
        this.checkLabel.setTag(null);
        setRootTag(root);
        // Forces a first full bind, even though no vm is set yet.
        invalidateAll();
    }

    /**
     * Invalidates all binding fields.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means everything is stale, and bit 0x1 means the vm changed. Both fall
            // inside the 0x3 mask in executeBindings.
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
     * Only field id 0 marks the vm dirty. Any other field id returns false, so no rebind is queued
     * for it.
     */
    private boolean onChangeVm(TimeFilterItem Vm, int fieldId) {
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
                return onChangeVm((TimeFilterItem) object, fieldId);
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
        // 828 is the only variable id this binding accepts. Any other id leaves the binding
        // unchanged and returns false.
        if (828 == variableId) {
            setVm((TimeFilterItem) variable);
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
    public void setVm(TimeFilterItem vm)
    {
        // Registers the new item as observed local field 0 and replaces any item registered before
        // it, so its changes reach onFieldChange.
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
        // Takes a copy of the flags and clears them under the lock, so a change that arrives
        // during the bind queues another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        TimeFilterItem vm = mVm;
        FilterCheckLabelListener vmListener = null;

        // Example: after setVm the flags are 0x1, and 0x1 & 0x3 is nonzero, so the label is
        // rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                // With a null vm the label gets a null item and a null listener.
                vmListener = new FilterCheckLabelListener(vm);
            }

        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.checkLabel.setT(vm);
            this.checkLabel.setOnCheckChangeListener(vmListener);
        }
    }

}
