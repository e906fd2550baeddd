/*
 * Binds a FavouritesViewModel to a LinearLayout that holds a NitroOverlay, a RecyclerView and a
 * menu button, and keeps the overlay's item in step with the view model's overlayData LiveData.
 * setViewModel observes the view model as local field 0 and sets a dirty bit. executeBindings
 * registers the overlay LiveData as field 1. onFieldChange turns later notices from either one
 * into more bits, and executeBindings consumes all bits on the next rebind pass. The bits are 0x1
 * for the view model, 0x2 for the overlay LiveData and 0x4 for a full invalidate.
 */
package app.orderrating.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.quickorder.FavouritesViewModel;
import app.overlay.OverlayViewModel;
import com.library.tonguestun.faworderingsdk.R;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;

public class FavouritesFragmentBinding2 extends FavouritesFragmentBinding {
    /**
     * Maps ids of views that have no binding expression to slots in the bindings array.
     * recycler_view goes to slot 2 and bt_menu to slot 3, which the private constructor casts and
     * hands to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.bt_menu, 3);
    }

    public final LinearLayout mboundView0;
    public final NitroOverlay mboundView1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any pass runs. Every read and write of it happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public FavouritesFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 4 slots. Slots 0 and 1 hold the root LinearLayout and the overlay,
        // and slots 2 and 3 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FavouritesFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: 0 for the view model and 1 for its overlay
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (com.library.tonguestun.faworderingsdk.cart.ui.MenuButton) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zomato.ui.android.overlay.NitroOverlay) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit, so the first executeBindings pushes an overlay value even
        // before a view model is set. In that case the overlay receives null.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
          // Only variable id 151 is accepted, and any other id returns false so the caller knows
          // nothing was stored. setViewModel announces the same id through notifyPropertyChanged.
          if (151 == variableId) {
            setViewModel((app.quickorder.FavouritesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FavouritesViewModel ViewModel) {
        // Registering under local field 0 drops the listener on any previous view model, so
        // notices from an old view model no longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        // The view model goes into the inherited field mData, which executeBindings reads.
        this.mData = ViewModel;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x7 mask in executeBindings, so the overlay LiveData is
            // looked up again on the new view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The local field id picks the handler and the cast. Swapping these cases would
                // set the wrong dirty bit.
                return onViewModelChanged((app.quickorder.FavouritesViewModel) object, fieldId);
            case 1 :
                return onViewModelChanged1((androidx.lifecycle.MutableLiveData<com.zomato.ui.android.overlay.NitroOverlayData>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(app.quickorder.FavouritesViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the binding dirty. A notice for any other field id returns
            // false and causes no rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged1(androidx.lifecycle.MutableLiveData<com.zomato.ui.android.overlay.NitroOverlayData> ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x2 records that the overlay LiveData's value changed, so
                    // executeBindings re-reads getValue() without needing a new view model.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock. A notice arriving mid-pass then sets a
            // fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.zomato.ui.android.overlay.NitroOverlayData viewModelOverlayDataGetValue = null;
        OverlayViewModel viewModel = mData;
        LiveData<NitroOverlayData> viewModelOverlayData = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.overlayData
                    viewModelOverlayData = viewModel.getOverlayData();
                }
            // Local field 1 is re-registered on each pass. With a null view model the LiveData is
            // null, and the earlier observer is dropped.
            updateLiveDataRegistration(1, viewModelOverlayData);

            if (viewModelOverlayData != null) {
                // read viewModel.overlayData.getValue()
                viewModelOverlayDataGetValue = viewModelOverlayData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any of the three bits reaches this line. For example, after invalidateAll the flags
            // are 0x4, 0x4 & 0x7 is 4, and the overlay receives the current value or null.
            this.mboundView1.setItem(viewModelOverlayDataGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any dirty bit is set, for example right after construction when the
            // flags are 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are replaced by 0x4. That bit still
                // meets the 0x7 mask in executeBindings, so nothing is skipped.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
