/*
 * Concrete binding for the add-address location item. It observes the bound
 * AddAddressItemViewModel as local field 0, and on a rebind it copies the view model's
 * clickListener onto the root LinearLayout. setViewmodel registers and stores the view model and
 * sets dirty bit 0x1, and a whole-object change notice from the view model sets the same bit.
 * executeBindings then takes the flags and applies the listener when bit 0x1 or 0x2 is set.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.location.search.items.AddAddressItemViewModel;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZTextView;

public class LocationItemAddAddressBindingImpl extends LocationItemAddAddressBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 is the text view found by id; slot 0 is the root LinearLayout, found by its binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.location_item, 1);
    }
    private final LinearLayout linearLayout;

    public LocationItemAddAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LocationItemAddAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot used to observe the view model.
        super(bindingComponent, root, 1, (ZTextView) bindings[1]);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the all-views bit; the 0x3 mask in executeBindings includes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((AddAddressItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(AddAddressItemViewModel Viewmodel, int fieldId) {
        // Only fieldId 0 marks the item dirty; notices for single properties return false and
        // schedule no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewmodel.clickListener
        View.OnClickListener viewmodelClickListener = null;
        // viewmodel
        AddAddressItemViewModel viewmodel = mViewmodel;

        // Mask 0x3 covers both a view model change and a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.clickListener
                    viewmodelClickListener = viewmodel.clickListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model bound the listener is null, which clears any earlier listener on
            // the root.
            this.linearLayout.setOnClickListener(viewmodelClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 825 is the only variable id handled; any other id returns false.
        if (825 == variableId) {
            setViewmodel((AddAddressItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(AddAddressItemViewModel Viewmodel) {
        // Registration comes first, so the new view model is observed as local field 0 and any
        // earlier one is unregistered before the field is replaced.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    // dirty flags: 0x1 viewmodel, 0x2 everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
