/*
 * Implements the current-location row binding. A model set through setViewmodel is registered for
 * change callbacks, and each change is recorded as a bit in mDirtyFlags; executeBindings later
 * consumes those bits to update the title, subtitle, click listener and clickability. Bit 1 marks
 * a new or wholly changed model, bit 2 a change reported with field id 425, and bit 4 a full
 * invalidation. Every reader and writer of mDirtyFlags locks on this.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import app.location.search.items.CurrentLocationItemViewModel;
import app.utils.ResourceHelper;
import app.ui.view2.ViewBindings;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LocationItemCurrentLocationBindingImpl extends LocationItemCurrentLocationBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the icon is looked up by id, at slot 3. The root, title and subtitle at slots 0 to
        // 2 are mapped without an id entry and have their tags cleared in the constructor.
        sparseIntArray.put(R.id.location_icon, 3);
    }

    public LocationItemCurrentLocationBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Four slots: 0 is the root, 1 the title, 2 the subtitle and 3 the icon, matching the
        // casts in the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private LocationItemCurrentLocationBindingImpl(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        super(bindingComponent, view, 1, (ZIconFontTextView) boundViews[3], (ZTextView) boundViews[1], (ZTextView) boundViews[2]);
        // invalidateAll below replaces this with 4, so the first executeBindings sees only the
        // full-invalidation bit.
        this.mDirtyFlags = -1L;
        this.locationItem.setTag(null);
        this.locationSubtitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) boundViews[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // com.library.zomato.ordering.databinding.LocationItemCurrentLocationBinding
    public void setViewmodel(CurrentLocationItemViewModel currentLocationItemViewModel) {
        // Slot 0 ties this model's property callbacks to onFieldChange with localFieldId 0;
        // re-registering drops any previously observed model.
        updateRegistration(0, currentLocationItemViewModel);
        this.mViewmodel = currentLocationItemViewModel;
        synchronized (this) {
            // Bit 1 lies inside both masks in executeBindings, so a new model refreshes the text
            // as well as the click handling.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String subtitle;
        String title;
        View.OnClickListener onClickListener;
        long dirtyFlags;
        // Reading and clearing the flags under the lock means a flag raised while bindings run is
        // kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CurrentLocationItemViewModel currentLocationItemViewModel = this.mViewmodel;
        boolean clickable = false;
        long viewmodelFlags = dirtyFlags & 7;
        if (viewmodelFlags != 0) {
            // Text is recomputed only for bits 1 or 4. For example, dirtyFlags 2 (field 425 only)
            // leaves title and subtitle null here, and they are not written below.
            if ((dirtyFlags & 5) == 0 || currentLocationItemViewModel == null) {
                subtitle = null;
                title = null;
            } else {
                subtitle = currentLocationItemViewModel.currentLocationItem.getSubtitle();
                // The title is the detecting-location string while the item reports loading, and
                // the use-current-location string otherwise.
                title = ResourceHelper.getString2(currentLocationItemViewModel.currentLocationItem != null && currentLocationItemViewModel.currentLocationItem.getLoading() ? R.string.detecting_location : R.string.uikit_use_current_location);
            }
            if (currentLocationItemViewModel != null) {
                onClickListener = currentLocationItemViewModel.clickListener;
                // The row is clickable only when an item exists and is not loading. With a null
                // model, clickable stays false and the listener is cleared.
                clickable = currentLocationItemViewModel.currentLocationItem != null && !currentLocationItemViewModel.currentLocationItem.getLoading();
            } else {
                onClickListener = null;
            }
        } else {
            subtitle = null;
            title = null;
            onClickListener = null;
        }
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.locationItem, title);
            ViewBindings.setTextOrHide(this.locationSubtitle, subtitle, null);
        }
        if (viewmodelFlags != 0) {
            this.mboundView0.setOnClickListener(onClickListener);
            this.mboundView0.setClickable(clickable);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping pending bits 1 and 2. Bit 4 alone still refreshes
            // every view because it lies in both masks.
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
        // Only slot 0 is registered, so any other slot is ignored and reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewmodel((CurrentLocationItemViewModel) object, fieldId);
    }

    private boolean onChangeViewmodel(CurrentLocationItemViewModel currentLocationItemViewModel, int fieldId) {
        // Field id 0 counts as a change of the whole model and sets bit 1. Field 425 sets bit 2,
        // which refreshes click handling but not the text, and any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 425) {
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
        // Only variable id 825 is accepted and routed to setViewmodel; any other id returns false
        // and leaves mViewmodel untouched.
        if (825 != variableId) {
            return false;
        }
        setViewmodel((CurrentLocationItemViewModel) variable);
        return true;
    }
}
