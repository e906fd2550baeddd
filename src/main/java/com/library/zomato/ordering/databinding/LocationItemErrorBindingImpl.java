/*
 * Implements the error-row binding. setData registers the ErrorItemViewModel for property
 * callbacks and marks it dirty, and executeBindings reads its errorItem to choose between two
 * states. When the item reports an error state, the Group is made visible and the query text view
 * hidden; otherwise the reverse, with the query shown as text. Dirty bits follow the
 * current-location binding's scheme: 1 for a new model or a field-0 change, 2 for field id 151,
 * and 4 for a full invalidation.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.location.search.recyclerview.data.ErrorItemData;
import com.zomato.ui.lib.atom.ZTextView;

import app.location.search.items.ErrorItemViewModel;
import app.ui.image.ImageBindings;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LocationItemErrorBindingImpl extends LocationItemErrorBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    private final ZTextView mboundView1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.no_location_image, 3);
        sViewsWithIds.put(R.id.no_location_title, 4);
        // The image, title and subtitle are found by id at slots 3 to 5. The root, the Group and
        // the query text at slots 0 to 2 are mapped without an id entry.
        sViewsWithIds.put(R.id.no_location_subtitle, 5);
    }

    public LocationItemErrorBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Six slots, from 0 (the root) to 5 (the subtitle).
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private LocationItemErrorBindingImpl(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // The Group at slot 2 and the query text at slot 1 are the only views executeBindings
        // writes. The image, title and subtitle are exposed but not updated here.
        super(bindingComponent, view, 1, (Group) boundViews[2], (ImageView) boundViews[3], (ZTextView) boundViews[5], (ZTextView) boundViews[4]);
        this.mDirtyFlags = -1L;
        this.group.setTag(null);
        this.mboundView0 = (ConstraintLayout) boundViews[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ZTextView) boundViews[1];
        this.mboundView1.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // com.library.zomato.ordering.databinding.LocationItemErrorBinding
    public void setData(ErrorItemViewModel errorItemViewModel) {
        updateRegistration(0, errorItemViewModel);
        this.mData = errorItemViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies field id 151, the same id that onChangeData maps to bit 2 and that setVariable
        // accepts.
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String query;
        boolean showErrorState;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ErrorItemViewModel errorItemViewModel = this.mData;
        boolean showQuery = false;
        // Every dirty bit leads to the same work, so no finer mask is checked.
        long dataFlags = dirtyFlags & 7;
        if (dataFlags != 0) {
            // A null model and a null errorItem both give a null query and showErrorState false.
            ErrorItemData data = errorItemViewModel != null ? errorItemViewModel.errorItem : null;
            if (data != null) {
                query = data.getQuery();
                showErrorState = data.getShowErrorState();
            } else {
                query = null;
                showErrorState = false;
            }
            // Example: with showErrorState true, the query text is hidden and the group shown.
            // With a null item, the group is hidden and the query view stays visible with null
            // text.
            showQuery = !showErrorState;
        } else {
            query = null;
            showErrorState = false;
        }
        if (dataFlags != 0) {
            ImageBindings.setVisible(this.group, showErrorState);
            TextViewBindingAdapter.setText(this.mboundView1, query);
            ImageBindings.setVisible(this.mboundView1, showQuery);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 4, which still satisfies the mask of 7 and rewrites all
            // three properties.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeData((ErrorItemViewModel) object, fieldId);
    }

    private boolean onChangeData(ErrorItemViewModel errorItemViewModel, int fieldId) {
        // Field 0 sets bit 1 and field 151 sets bit 2; both lead to the same full update, and
        // other ids report no change.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 151) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 151 is declined with false and leaves mData untouched.
        if (151 != variableId) {
            return false;
        }
        setData((ErrorItemViewModel) variable);
        return true;
    }
}
