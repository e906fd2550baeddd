/*
 * Binds a screen made of a recycler view and an overlay view, pushing the overlay data held in the
 * view model's LiveData into the overlay. Dirty bits in mDirtyFlags record what changed: 0x1 for a
 * new or changed view model, 0x2 for a new LiveData value, 0x4 for a full invalidation. Setters
 * and change callbacks set bits and request a rebind; executeBindings later takes and clears the
 * bits and, if any of the three is set, rereads the LiveData and re-registers its observer.
 */
package app.orderrating.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.library.tonguestun.faworderingsdk.R;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;

import app.orderstatus.vm.OrderStatusViewModel;
import app.overlay.OverlayViewModel;

public class FragmentOrderDetailBinding extends RecyclerOverlayBinding {

    /**
     * Views that carry an id but no binding expression; mapBindings places the recycler view in
     * binding slot 2 from this table.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public final com.zomato.ui.android.overlay.NitroOverlay mboundView0;
    public long mDirtyFlags = -1L;

    public FragmentOrderDetailBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the layout into three slots: 0 the frame container, 1 the overlay
        // view, 2 the recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentOrderDetailBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 2, (RecyclerView) bindings[2],
                (FrameLayout) bindings[0]);
        this.mboundView0 = (NitroOverlay) bindings[1];
        this.mboundView0.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the single full-invalidation bit 0x4 and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a bit set by another thread during
        // this pass for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OverlayViewModel viewModel = this.mViewModel;
        NitroOverlayData overlayData = null;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData viewModelOverlayData = null;
            if (viewModel != null) {
                // read viewModel.overlayData
                viewModelOverlayData = viewModel.getOverlayData();
            }
            // Runs even when the model is null, so slot 1 follows the current model's LiveData;
            // its value changes come back through onFieldChange case 1.
            updateLiveDataRegistration(1, viewModelOverlayData);

            if (viewModelOverlayData != null) {
                // read overlayData.getValue()
                overlayData = (NitroOverlayData) viewModelOverlayData.getValue();
            }
        }
        // With no model or no LiveData value, the overlay receives null.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setItem(overlayData);
        }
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
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (822 == variableId) {
            setViewModel((OrderStatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final OrderStatusViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public final boolean updateFieldFlag(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean updateLiveDataFlag(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateFieldFlag(fieldId);
            case 1:
                return updateLiveDataFlag(fieldId);
        }
        return false;
    }
}
