/*
 * Binds a RetryOverlayViewModel's overlay data into a NitroOverlay view inside a frame.
 * setVariable stores and observes the view model, while change notifications and invalidateAll set
 * dirty bits. executeBindings hands the current overlay data to the overlay's setItem, passing
 * null when there is no view model. Bit 1 means the view model was set or fully changed, bit 2
 * that property 441 changed, and bit 4 comes from invalidateAll; any one of them causes the
 * update.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.overlay.RetryOverlayViewModel;

import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.application.zomato.R;

public class NitroOverlayBinding extends NitroOverlayBindingBase {
    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final FrameLayout mboundView0;

    static {
        // The RecyclerView with id rv goes to index 2 of the bindings array; the tagged root and
        // overlay take indices 0 and 1.
        sViewsWithIds.put(R.id.rv, 2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public NitroOverlayBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    private NitroOverlayBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Three views and one observed local field for the view model; the overlay and the list go
        // to the base class fields.
        super(dataBindingComponent, view, 1, (NitroOverlay) bindings[1], (RecyclerView) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.overlayView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onDataChanged(fieldId);
    }

    public final boolean onDataChanged(int fieldId) {
        // Field id 0 sets bit 1 and property id 441 sets bit 2; any other property id returns
        // false and leaves the overlay alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 441) {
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
        // Only variable id 151 is accepted; the view model is registered as local field 0 so its
        // notifications reach onFieldChange.
        if (151 != variableId) {
            return false;
        }
        RetryOverlayViewModel retryOverlayViewModel = (RetryOverlayViewModel) variable;
        updateRegistration(0, retryOverlayViewModel);
        this.viewModel = retryOverlayViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RetryOverlayViewModel retryOverlayViewModel = this.viewModel;
        NitroOverlayData nitroOverlayData = null;
        // Mask 7 covers all three bits, so any recorded change refetches getOverlayData and pushes
        // it, including null when no view model is set.
        if ((dirtyFlags & 7) != 0 && retryOverlayViewModel != null) {
            nitroOverlayData = retryOverlayViewModel.getOverlayData();
        }
        if ((dirtyFlags & 7) != 0) {
            this.overlayView.setItem(nitroOverlayData);
        }
    }
}
