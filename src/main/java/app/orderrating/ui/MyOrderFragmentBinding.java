/*
 * Binds a MyOrdersViewModel to an orders list screen made of a swipe-to-refresh wrapper, an
 * overlay view and the recycler held by RecyclerBaseBinding. The view model and two of its
 * LiveData values are watched, and each change sets one bit in dirtyFlags. executeBindings later
 * reads and clears those bits and updates only the views that depend on them. Bit 1 is the loading
 * flag, bit 2 the view model, bit 4 the overlay data and bit 8 a full rebind from invalidateAll.
 */
package app.orderrating.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.myorders.MyOrdersViewModel;
import com.library.tonguestun.faworderingsdk.R;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;

public class MyOrderFragmentBinding extends RecyclerBaseBinding {

    /**
     * Maps the recycler_view id to slot 3 of the array that mapBindings fills; the other slots are
     * filled from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final NitroOverlay nitroOverlay;
    public final FrameLayout rootLayout;
    public long dirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.recycler_view, 3);
    }

    public MyOrderFragmentBinding(final DataBindingComponent component, final View view) {
        // Four slots are mapped: root frame at 0, refresh layout at 1, overlay at 2 and recycler
        // at 3.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private MyOrderFragmentBinding(final DataBindingComponent component, final View view, final Object[] objects1) {
        // Three observable slots are reserved: 0 for isLoading, 1 for the view model and 2 for the
        // overlay data.
        super(component, view, 3, (RecyclerView) objects1[3]);
        // All bits stay set only until invalidateAll below narrows dirtyFlags to the full-rebind
        // bit.
        dirtyFlags = -1L;

        final FrameLayout rootLayout = (FrameLayout) objects1[0];
        this.rootLayout = rootLayout;
        // Clears the binding tag now that the view has been resolved into its field.
        rootLayout.setTag(null);

        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) objects1[1];
        this.swipeRefreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setTag(null);

        final NitroOverlay nitroOverlay = (NitroOverlay) objects1[2];
        this.nitroOverlay = nitroOverlay;
        nitroOverlay.setTag(null);

        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(final MyOrdersViewModel variable) {
        // Registering slot 1 routes later change notifications from the view model through
        // onFieldChange to onViewModelChanged.
        this.updateRegistration(1, variable);
        mViewModel = variable;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // Uses variable id 822, the same id that setVariable accepts.
        this.notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object obj) {
        if (822 == variableId) {
            this.setViewModel((MyOrdersViewModel) obj);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
        // Dispatches by registration slot. Each handler reacts only to fieldId 0, which signals
        // that the whole object changed; any other fieldId returns false, so no rebind is
        // scheduled.
        switch (localFieldId) {
            case 0: {
                final MutableLiveData<?> isLoading = (MutableLiveData<?>) obj;
                return this.onRefreshingChanged(fieldId);
            }
            case 1: {
                final MyOrdersViewModel viewModel = (MyOrdersViewModel) obj;
                return this.onViewModelChanged(fieldId);
            }
            case 2: {
                final MutableLiveData<?> overlayData = (MutableLiveData<?>) obj;
                return this.onOverlayDataChanged(fieldId);
            }
        }
        return false;
    }

    public final boolean onViewModelChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean onOverlayDataChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    public final boolean onRefreshingChanged(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        final long flags;
        // Takes a snapshot of the flags and clears them under the lock, so a change that arrives
        // during this pass sets fresh bits and triggers another rebind instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final MyOrdersViewModel viewModel = this.mViewModel;
        boolean refreshing = false;
        NitroOverlayData overlayData = null;
        if ((flags & 15L) != 0L) {
            // Mask 11 (bits 1, 2 and 8) matches a new loading value, a new view model or a full
            // rebind. Slot 0 is re-registered on the current isLoading LiveData so its later
            // changes set bit 1, and a null model or null value unboxes to false.
            if ((flags & 11L) != 0x0L) {
                LiveData<Boolean> isLoading;
                if (viewModel != null) {
                    isLoading = viewModel.isLoading();
                } else {
                    isLoading = null;
                }
                this.updateLiveDataRegistration(0, isLoading);
                refreshing = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
            }
            // Mask 14 (bits 2, 4 and 8) follows the same pattern for the overlay data in slot 2;
            // overlayData stays null when there is no view model or no LiveData.
            if ((flags & 14L) != 0x0L) {
                LiveData<NitroOverlayData> cancelBookingResult;
                if (viewModel != null) {
                    cancelBookingResult = viewModel.getOverlayData();
                } else {
                    cancelBookingResult = null;
                }
                this.updateLiveDataRegistration(2, cancelBookingResult);
                if (cancelBookingResult != null) {
                    overlayData = cancelBookingResult.getValue();
                }
            }
        }
        // Mask 10 (bits 2 and 8): the refresh listener changes only with the view model, so
        // loading or overlay updates skip it, and a null view model sets a null listener.
        if ((flags & 10L) != 0x0L) {
            this.swipeRefreshLayout.setOnRefreshListener(viewModel);
        }
        if ((flags & 11L) != 0x0L) {
            this.swipeRefreshLayout.setRefreshing(refreshing);
        }
        if ((flags & 14L) != 0x0L) {
            final NitroOverlay overlay = this.nitroOverlay;
            // Example: an overlay update alone sets flags to 4, which matches only mask 14, so
            // only the overlay is rendered again.
            overlay.setItem(overlayData);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask above contains bit 8, so this forces every view to be bound again.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }
}
