/*
 * Binds an AddressTagGroupItem to the location tag layout by copying the title of its tag field
 * into the delivery title text. setViewmodel, field-change callbacks and invalidateAll only set
 * bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits,
 * then updates the view. The RecyclerView is held only as a view reference and receives no data
 * from this binding.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.address.v2.models.AddressTagField;
import com.zomato.ui.lib.atom.ZTextView;

import app.address.tag.viewmodel.AddressTagGroupItem;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutLocationTagBindingImpl extends LayoutLocationTagBinding {
    /**
     * Bit 0x1 marks a viewmodel change and 0x2 a full invalidation. Starting at -1 sets every bit
     * until the constructor's invalidateAll resets it to 2.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has a view id and is mapped by id to index 2. Index 0 is the root and
        // index 1 is the title, both found through their binding tags.
        sViewsWithIds.put(R.id.tags_recycler_view, 2);
    }

    public LayoutLocationTagBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private LayoutLocationTagBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , (RecyclerView) bindings[2]
                , (ZTextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewDeliveryTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 825 is the same id that setViewmodel reports through notifyPropertyChanged; any other id
        // is ignored and false is returned.
        if (825 == variableId) {
            setViewmodel((AddressTagGroupItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(AddressTagGroupItem Viewmodel) {
        // Observes the new viewmodel under local field 0, so its property changes come back
        // through onFieldChange case 0.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewmodel((AddressTagGroupItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodel(AddressTagGroupItem Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        AddressTagField tagGroupField = null;
        String addressTagField = null;

        synchronized (this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressTagGroupItem Viewmodel = this.mViewmodel;

        // Mask 0x3 covers both bits. For example, after setViewmodel the flags are 0x1 and the
        // title is read; with a null viewmodel or tag field, the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Viewmodel != null) {
                    // read viewmodel.tagField
                    tagGroupField = Viewmodel.getTagField();
                }


            if (tagGroupField != null) {
                // read viewmodel.tagField.title
                addressTagField = tagGroupField.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textViewDeliveryTitle, addressTagField);
        }
    }
}
