/*
 * Binds the home screen layout to a HomeViewModel. The constructor maps ten views from the
 * inflated layout, and setViewModel stores the model and marks it dirty. executeBindings then
 * pushes the model's overlay data into the NitroOverlay and its loading state into the
 * SwipeRefreshLayout. The two LiveData values are observed as local fields 0 and 1, and the model
 * itself as field 2. Each change sets one bit in mDirtyFlags (1 overlay, 2 loading, 4 model, 8
 * full refresh), and executeBindings updates only the views whose masks hit those bits. Every read
 * and write of the flags happens inside a block synchronized on the binding.
 */
package app.orderrating.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.library.tonguestun.faworderingsdk.R;
import com.library.tonguestun.faworderingsdk.home.HomeViewModel;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.lib.molecules.VSearchBar;

public class FwHomeFragmentBinding extends HomeBaseBinding {

    /**
     * Maps layout ids to binding slots 3 to 9. mapBindings fills slots 0 to 2 without this table.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fw_home_content_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.fw_home_overlay_content_layout, 5);
        sViewsWithIds.put(R.id.search_container, 6);
        sViewsWithIds.put(R.id.search_bar, 7);
        sViewsWithIds.put(R.id.search_overlay, 8);
        sViewsWithIds.put(R.id.location_popup_container, 9);
    }

    public long mDirtyFlags;

    public final SwipeRefreshLayout swipeRefresh;
    public final FrameLayout searchContainer;
    public final VSearchBar searchBar;
    public final View searchOverlay;
    public final FrameLayout locationPopupContainer;

    /** The food counter id that the page was opened for; empty for the whole cafeteria. */
    private String fcId;

    public FwHomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the slot count, one more than the highest index used, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FwHomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching cases 0 to 2 in onFieldChange. Slots
        // 3, 5, 2, 4 and 0 become the base class's views.
        super(bindingComponent, root, 3, (FrameLayout) bindings[3],
                (FrameLayout) bindings[5],
                (NitroOverlay) bindings[2],
                (RecyclerView) bindings[4],
                (ConstraintLayout) bindings[0]);
        // -1 marks every bit dirty until invalidateAll narrows it to the full-refresh bit below.
        this.mDirtyFlags = -1L;

        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        this.searchContainer = (FrameLayout) bindings[6];
        this.searchBar = (VSearchBar) bindings[7];
        this.searchOverlay = (View) bindings[8];
        this.locationPopupContainer = (FrameLayout) bindings[9];
        // Clears the layout tags that mapBindings used to locate these views.
        this.swipeRefresh.setTag(null);
        this.overlay.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone forces a full refresh, because every mask in executeBindings (15, 13, 14
            // and 12) includes 8.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    public String getFcId() {
        return fcId;
    }

    public void setFcId(String fcId) {
        this.fcId = fcId;
    }

    @Override
    public void setViewModel(HomeViewModel viewModel) {
        // Observes the model as local field 2, so its own change notifications arrive through
        // onFieldChange case 2.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // 151 is the same id that setVariable accepts for this variable.
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public boolean setVariable(int sequence, Object object) {
        boolean result = true;
        // Any other id returns false, which tells the caller this binding has no such variable.
        if (151 == sequence) {
            setViewModel((HomeViewModel) object);
        } else {
            result=false;
        }
        return result;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                androidx.lifecycle.MutableLiveData overlayData = (androidx.lifecycle.MutableLiveData) object;
                return onOverlayDataChanged(fieldId);
            case 1:
                androidx.lifecycle.MutableLiveData refreshing = (androidx.lifecycle.MutableLiveData) object;
                return onRefreshingChanged(fieldId);
            case 2:
                HomeViewModel model = (HomeViewModel) object;
                return onViewModelChanged(fieldId);
        }
        return false;
    }

    public final boolean onViewModelChanged(int localFieldId) {
        // Only fieldId 0, the whole-object change, marks the model dirty. Notifications for a
        // single property return false and cause no rebind. The overlay and refreshing handlers
        // below follow the same rule.
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onOverlayDataChanged(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onRefreshingChanged(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags in one step. A change that arrives during binding then
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HomeViewModel viewModel = this.viewModel;

        NitroOverlayData overlayDataValue = null;
        boolean refreshingValue = false;

        if ((dirtyFlags & 15L) != 0) {
            // 13 = 8|4|1: the overlay is re-read when its LiveData, the model or everything
            // changed. Re-registering field 0 here keeps the observer on whichever LiveData the
            // current model returns.
            if ((dirtyFlags & 13L) != 0) {
                LiveData<NitroOverlayData> overlayDataLiveData = viewModel != null ? viewModel.getOverlayData() : null;
                updateLiveDataRegistration(0, overlayDataLiveData); // viewModel.overlayDataLiveData
                overlayDataValue = overlayDataLiveData == null ? null : overlayDataLiveData.getValue();
            }
            if ((dirtyFlags & 14L) != 0) {
                LiveData<Boolean> loadingStateLiveData = viewModel != null ? viewModel.getLoadingState() : null;
                updateLiveDataRegistration(1, loadingStateLiveData); // viewModel.loadingState
                // safeUnbox turns a null value into false, so with no model or no value the
                // refresh indicator is turned off.
                refreshingValue = safeUnbox(loadingStateLiveData == null ? null : loadingStateLiveData.getValue());
            }
        }
        // 12 = 8|4: the listener is reset only when the model itself changes, not on a
        // loading-state update. With a null model the listener becomes null.
        if ((dirtyFlags & 12L) != 0) {

            this.swipeRefresh.setOnRefreshListener(viewModel);
        }
        // Example: a loading-state change sets dirtyFlags to 2. 2&14 is nonzero, so setRefreshing
        // runs, while 2&13 and 2&12 are zero, so the overlay and the listener are left alone.
        if ((dirtyFlags & 14L) != 0) {

            this.swipeRefresh.setRefreshing(refreshingValue);
        }
        if ((dirtyFlags & 13L) != 0) {

            this.overlay.setItem(overlayDataValue);
        }
    }

}
