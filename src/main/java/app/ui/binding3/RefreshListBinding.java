/*
 * Binds a FeedListFragmentViewModel to a SwipeRefreshLayout that holds a RecyclerView, plus a
 * NitroOverlay. setViewModel observes the model in slot 0, and onChangeViewModel turns its
 * property changes into dirty bits. executeBindings reads the model once per pass. It then pushes
 * refresh enablement, the refresh listener, the refreshing state and the overlay data, and
 * attaches the model to the RecyclerView, each only when its bits are dirty.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.user.profile.viewModel.FeedListFragmentViewModel;
import com.library.zomato.ordering.views.SwipeRefreshLayout;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;

public class RefreshListBinding extends FeedListBinding {
    /**
     * Bits: 0 whole model; 1 to 4 fields 520, 734, 521 and 441 in that order; 5 full invalidation.
     */
    public long mDirtyFlags = -1;

    public final SwipeRefreshLayout refreshLayout;
    public final NitroOverlay overlay;

    public RefreshListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings runs once here, so the private constructor can hand the RecyclerView at
        // index 1 to the base constructor before it reads the other views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (RecyclerView) bindings[1]);
        recyclerView.setTag(null);
        refreshLayout = (SwipeRefreshLayout) bindings[0];
        refreshLayout.setTag(null);
        this.overlay = (NitroOverlay) bindings[2];
        this.overlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object localFieldObject, int fieldId) {
        switch (i) {
            case 0:
                return onChangeViewModel(fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(FeedListFragmentViewModel viewModel) {
        // Observation in slot 0 moves to the new model; 825 is the id that setVariable maps to
        // this setter.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    /**
     * Example: a change to field 734 sets bit 2 (value 4), which only mask 0x25 shares besides the
     * outer 0x3f, so only the refresh listener is set again. fieldId 0 sets bit 0, which every
     * mask includes.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 520) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 734) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 521) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 441) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (825 == variableId) {
            setViewModel((FeedListFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 5 alone; every mask in executeBindings includes it, so a full pass follows.
            mDirtyFlags = 32;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults pushed when the model or its fragment is null: refresh disabled, no listener,
        // no overlay data, not refreshing.
        boolean isRefreshEnabled = false;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener onRefreshListener = null;
        NitroOverlayData overlayData = null;
        boolean isRefreshing = false;

        FeedListFragmentViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {


                if (viewModel != null) {
                    // the view model itself handles refresh requests
                    onRefreshListener = viewModel;
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {


                // Enablement is asked of the model's fragment; with a null fragment it stays
                // false.
                if (viewModel != null) {
                    FeedListFragmentViewModel.FeedListView viewFragment = viewModel.fragment;
                    if (viewFragment != null) {
                        isRefreshEnabled = viewFragment.isRefreshEnabled();
                    }
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.overlayData
                    overlayData = viewModel.overlayData;
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {


                if (viewModel != null) {
                    // read viewModel.clearPending
                    isRefreshing = viewModel.clearPending;
                }
            }
        }
        // 0x21 is bits 0 and 5, so the model is attached to the RecyclerView only for a new model
        // or a full pass, not for single-field changes.
        if ((dirtyFlags & 0x21L) != 0) {
            if (viewModel != null) {
                viewModel.attachTo(recyclerView);
            }
        }
        // Each write uses the same mask as its read above, so a change to one field touches only
        // one view property.
        if ((dirtyFlags & 0x23L) != 0) {
            refreshLayout.setEnabled(isRefreshEnabled);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            refreshLayout.setOnRefreshListener(onRefreshListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            refreshLayout.setRefreshing(isRefreshing);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            overlay.setItem(overlayData);
        }
    }

}
