/*
 * Binds the order status screen: a FrameLayout holding a SwipeRefreshLayout, a NitroOverlay and a
 * recycler view, driven by an OrderStatusViewModel. The view model is observed in slot 1 and three
 * of its LiveData in slots 0, 2 and 3. Each change ORs a bit into mDirtyFlags, and executeBindings
 * updates only the views whose masks match. The view model also serves as the swipe layout's
 * refresh listener.
 */
package app.orderrating.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.order.status.OrderStatusViewModel;
import com.library.tonguestun.faworderingsdk.R;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;

public class OrderStatusFragmentBinding extends OrderStatusBinding {
    /**
     * Only recycler_view is resolved by id, into slot 3. mapBindings fills slots 0 to 2 from the
     * layout's other bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 refreshing LiveData, 2 view model, 4 loading LiveData, 8 overlay LiveData, 16 full
     * invalidation.
     */
    public long mDirtyFlags = -1;
    public final FrameLayout listContainer;
    public final NitroOverlay overlayView;
    public final SwipeRefreshLayout refreshLayout;

    static {
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public OrderStatusFragmentBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private OrderStatusFragmentBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 4, (RecyclerView) bindings[3]);
        this.listContainer = (FrameLayout) bindings[0];
        this.listContainer.setTag(null);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        this.refreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setTag(null);
        NitroOverlay nitroOverlay = (NitroOverlay) bindings[2];
        this.overlayView = nitroOverlay;
        nitroOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // app.orderrating.ui.OrderStatusBinding
    public void setRefreshData(OrderStatusViewModel refreshData) {
        // Slot 1 observes the view model itself, and its field 0 change sets bit 2 through
        // onChangeRefreshFlag.
        updateRegistration(1, refreshData);
        this.listData = refreshData;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // 822 is the only id that setVariable routes here.
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRefreshLoading(fieldId);
            case 1:
                return onChangeRefreshFlag(fieldId);
            case 2:
                return onChangeRefreshEnabled(fieldId);
            case 3:
                return onChangeRefreshData(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeRefreshLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeRefreshFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeRefreshEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeRefreshData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderStatusViewModel listData = this.listData;
        boolean isRefreshing = false;
        boolean isEnabled = false;
        NitroOverlayData overlayDataValue = null;
        // 31 covers every bit. Each LiveData is read only when its own bit, bit 2 or bit 16 is
        // set.
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 19) != 0) {
                LiveData refreshingData = listData != null ? listData.isRefreshing() : null;
                // Registration follows the current view model. With no view model, null is
                // registered and safeUnbox turns the missing value into false.
                updateLiveDataRegistration(0, refreshingData);
                isRefreshing = ViewDataBinding.safeUnbox(refreshingData != null ? (Boolean) refreshingData.getValue() : null);
            }
            // 22 is 2|4|16. The isLoading LiveData supplies the value stored in isEnabled.
            if ((dirtyFlags & 22) != 0) {
                LiveData enabledData = listData != null ? listData.isLoading() : null;
                updateLiveDataRegistration(2, enabledData);
                isEnabled = ViewDataBinding.safeUnbox(enabledData != null ? (Boolean) enabledData.getValue() : null);
            }
            // 26 is 2|8|16. A null view model or LiveData leaves overlayDataValue null.
            if ((dirtyFlags & 26) != 0) {
                LiveData overlayData = listData != null ? listData.getOverlayData() : null;
                updateLiveDataRegistration(3, overlayData);
                if (overlayData != null) {
                    overlayDataValue = (NitroOverlayData) overlayData.getValue();
                }
            }
        }
        // Swipe refresh is enabled exactly when isLoading holds true. Example: if only
        // isRefreshing emits, bit 1 alone is set, so mask 19 matches but 22, 18 and 26 do not, and
        // only setRefreshing runs.
        if ((22 & dirtyFlags) != 0) {
            this.refreshLayout.setEnabled(isEnabled);
        }
        if ((18 & dirtyFlags) != 0) {
            // 18 is 2|16: the listener is replaced only when the view model changes or on
            // invalidation, so a null view model removes it.
            this.refreshLayout.setOnRefreshListener(listData);
        }
        if ((19 & dirtyFlags) != 0) {
            this.refreshLayout.setRefreshing(isRefreshing);
        }
        if ((dirtyFlags & 26) != 0) {
            this.overlayView.setItem(overlayDataValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 lies inside every mask, so the next pass sets everything.
            this.mDirtyFlags = 16;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        if (822 != variableId) {
            return false;
        }
        setRefreshData((OrderStatusViewModel) variable);
        return true;
    }
}
