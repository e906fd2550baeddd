/*
 * Binds layout_location_header to an AddressFormContract: the delivery area text follows the
 * location LiveData, the serviceability icon shows only while the empty state LiveData holds true,
 * and taps reach the view model. Changes set bits in mDirtyFlags (1 location, 2 empty state, 4 new
 * view model, 8 full refresh). executeBindings clears them under the lock and updates only the
 * views whose masks match. Clicks go through IndexedClickListener objects, which call
 * _internalCallbackOnClick with index 1 for the root and 2 for the right action button.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.address.tag.viewmodel.AddressFormContract;
import app.ui.click.IndexedClickListener;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import androidx.databinding.DataBindingComponent;

public class LayoutLocationHeaderBindingImpl extends LayoutLocationHeaderBinding implements IndexedClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    /**
     * Attached only on a full refresh; they need no re-attaching for a new view model because the
     * callback reads mViewmodel at click time.
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.start_guideline, 4);
        sViewsWithIds.put(R.id.end_guideline, 5);
        sViewsWithIds.put(R.id.text_view_delivery_title, 6);
        sViewsWithIds.put(R.id.separator, 7);
    }

    public LayoutLocationHeaderBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private LayoutLocationHeaderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 0 is the root, 1 to 3 the bound views, and 4 to 7 the views listed in
        // sViewsWithIds.
        super(bindingComponent, view, 2, (Guideline) objArr[5], (NitroZSeparator) objArr[7], (ZIconFontTextView) objArr[1], (Guideline) objArr[4], (ZButton) objArr[3], (ZTextView) objArr[2], (ZTextView) objArr[6]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.serviceabilityIcon.setTag(null);
        this.textButtonRightAction.setTag(null);
        this.textViewDeliveryArea.setTag(null);
        setRootTag(view);
        this.mCallback5 = new IndexedClickListener(this, 1);
        this.mCallback6 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AddressFormContract addressFormContract = this.mViewmodel;
        int tickVisibility = View.VISIBLE;
        String location = null;
        // 15 covers every bit; 13 (8|4|1) re-reads the location and 14 (8|4|2) the empty state.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                LiveData<String> locationData = addressFormContract != null ? addressFormContract.getLocation() : null;
                updateLiveDataRegistration(0, locationData);
                if (locationData != null) {
                    location = locationData.getValue();
                }
            }
            long tickFlags = dirtyFlags & 14;
            if (tickFlags != 0) {
                LiveData<Boolean> emptyState = addressFormContract != null ? addressFormContract.getEmptyState() : null;
                updateLiveDataRegistration(1, emptyState);
                // A missing view model, LiveData or value unboxes to false, so the icon is then
                // gone; true leaves it visible.
                boolean showTick = ViewDataBinding.safeUnbox(emptyState != null ? emptyState.getValue() : null);
                if (tickFlags != 0) {
                    dirtyFlags |= showTick ? 32 : 16;
                }
                if (!showTick) {
                    tickVisibility = View.GONE;
                }
            }
        }
        // Bit 8 is set only by invalidateAll, so listeners are attached after construction or an
        // explicit invalidate.
        if ((dirtyFlags & 8) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback5);
            this.textButtonRightAction.setOnClickListener(this.mCallback6);
        }
        if ((dirtyFlags & 14) != 0) {
            this.serviceabilityIcon.setVisibility(tickVisibility);
        }
        if ((dirtyFlags & 13) != 0) {
            // A missing view model or LiveData passes null here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDeliveryArea, location);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        // Slot 0 is the location LiveData, 1 the empty state; any other slot is ignored.
        if (i == 0) {
            return onChangeViewmodelLocation((LiveData) obj, fieldId);
        }
        if (i != 1) {
            return false;
        }
        return onChangeViewmodelShowTick((LiveData) obj, fieldId);
    }

    private boolean onChangeViewmodelLocation(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewmodelShowTick(LiveData<Boolean> liveData, int i) {
        // Only field id 0 marks the binding dirty; true makes ViewDataBinding schedule a rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 825 is the only variable id handled; any other id sets nothing and returns false.
        if (825 != i) {
            return false;
        }
        setViewmodel((AddressFormContract) obj);
        return true;
    }

    @Override
    public void setViewmodel(AddressFormContract addressFormContract) {
        this.mViewmodel = addressFormContract;
        synchronized (this) {
            // Bit 4 matches masks 13 and 14 but not 8, so a new view model re-reads both LiveData
            // without re-attaching listeners.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Index 1 is the root and 2 the right action button; each calls onLocationSearchRequested,
        // and a tap does nothing while no view model is set.
        if (i == 1) {
            AddressFormContract addressFormContract = this.mViewmodel;
            if (addressFormContract != null) {
                addressFormContract.onLocationSearchRequested();
            }
        } else if (i == 2) {
            AddressFormContract rightActionViewmodel = this.mViewmodel;
            if (rightActionViewmodel != null) {
                rightActionViewmodel.onLocationSearchRequested();
            }
        }
    }
}
