/*
 * Binds a layout of a root frame, an overlay view and a recycler to a VerificationViewModel,
 * feeding the view model's overlay LiveData into the overlay view. Setting or changing the view
 * model sets bit 1, a new LiveData value sets bit 2 and invalidateAll sets bit 4. executeBindings
 * clears them under the lock and, since its mask 7 covers all three, refreshes the overlay on any
 * of them.
 */
package app.orderrating.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.overlay.OverlayViewModel;
import app.verification.ui.VerificationViewModel;
import com.library.tonguestun.faworderingsdk.R;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;

public class FwVerificationInfoFragmentBinding extends FrameRecyclerBinding {
    /**
     * Only recycler_view is found by id, stored in slot 2; slot 0 is the root FrameLayout and slot
     * 1 the NitroOverlay.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final NitroOverlay overlay;

    static {
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public FwVerificationInfoFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    // Views are mapped once and shared between the base binding and this one.
    private FwVerificationInfoFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Two observable slots: 0 for the view model and 1 for its overlay LiveData.
        super(bindingComponent, view, 2,
                (FrameLayout) objArr[0],
                (RecyclerView) objArr[2]);

        // Every bit set until invalidateAll narrows it to bit 4.
        mDirtyFlags = -1L;
        container.setTag(null);
        NitroOverlay nitroOverlay = (NitroOverlay) objArr[1];
        overlay = nitroOverlay;
        nitroOverlay.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    @Override
    public void setViewModel(VerificationViewModel verificationViewModel) {
        // Registers the view model in slot 0, so its property changes reach onFieldChange with id
        // 0.
        updateRegistration(0, verificationViewModel);
        this.viewModel = verificationViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    /**
     * Only id 0, a change of the whole view model, sets bit 1; other ids return false and request
     * no rebind.
     */
    public final boolean onChangeRecyclerViewModel(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Reached when the LiveData registered in slot 1 gets a new value.
     */
    public final boolean onChangeOverlayData(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OverlayViewModel overlayViewModel = this.viewModel;
        // Mask 7 is every bit this binding uses, so any of them refreshes the overlay. Example:
        // after only a LiveData update j is 2, j & 7 is 2, and the overlay gets the new value.
        long j2 = j & 7;
        LiveData<NitroOverlayData> liveData = null;
        NitroOverlayData nitroOverlayData = null;
        if (j2 != 0) {
            if (overlayViewModel != null) {
                liveData = overlayViewModel.getOverlayData();
            }
            // Re-registers slot 1 to the current LiveData; a null view model leaves a null
            // LiveData and a null overlay item.
            updateLiveDataRegistration(1, liveData);
            nitroOverlayData = liveData != null ? liveData.getValue() : null;
        }
        if (j2 != 0) {
            NitroOverlay overlay = this.overlay;
            overlay.setItem(nitroOverlayData);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough for mask 7, so the next pass does the full overlay work.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Id 0 is the view model and 1 the overlay LiveData; any other id returns false.
        if (i == 0) {
            VerificationViewModel verificationViewModel = (VerificationViewModel) obj;
            return onChangeRecyclerViewModel(i2);
        }
        if (i != 1) {
            return false;
        }
        androidx.lifecycle.MutableLiveData overlayData = (androidx.lifecycle.MutableLiveData) obj;
        return onChangeOverlayData(i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Only the view model id 151 is accepted; other ids return false.
        if (151 != i) {
            return false;
        }
        setViewModel((VerificationViewModel) obj);
        return true;
    }
}
