/*
 * Binds a profile page with three inputs: an overlay driven by LiveData, the pull-to-refresh state
 * driven by a second LiveData, and a header view model passed into the included header binding.
 * mDirtyFlags bits record what changed: 1 is overlay data, 2 is refreshing data, 4 is the page
 * model and 8 is a full invalidation. Setters and change callbacks set bits and request a rebind.
 * executeBindings clears the bits, updates only the views whose masks match, then runs the header
 * binding. That child binding also receives invalidation, pending checks and the lifecycle owner,
 * so the two behave as one.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.library.zomato.ordering.views.SwipeRefreshLayout;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout;

import app.user.profile.feed.UserHeaderViewModel;
import com.application.zomato.R;

public class ProfileBinding extends ProfileBindingBase {
    /**
     * There are seven binding slots; the header layout is included into the view at index 2 and
     * its binding is stored at index 4.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(7);
    public static final SparseIntArray sparseViewIds;
    public final FrameLayout mboundView0;
    public final CoordinatorLayout mboundView1;
    public final EvdaVanItemBindingBase mboundView41;
    public long mDirtyFlags = -1L;

    static {
        includes.setIncludes(2, new String[]{"user_profile_header"}, new int[]{4}, new int[]{R.layout.user_profile_header});
        sparseViewIds = new SparseIntArray();
        // The tab layout and view pager are found by id only, at indexes 5 and 6, and carry no
        // bound expressions.
        sparseViewIds.put(R.id.tab_layout, 5);
        sparseViewIds.put(R.id.view_pager, 6);
    }

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sparseViewIds));
    }

    // Receives the views already resolved by mapBindings
    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed objects, one for each of slots 0, 1 and 2 used by the
        // setters. Index 1 is the refresh layout and index 3 is the overlay.
        super(bindingComponent, root, 3, (NitroOverlay) bindings[3], (SwipeRefreshLayout) bindings[1], (ZTabsLayout) bindings[5], (NoSwipeViewPager) bindings[6]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CoordinatorLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView41 = (EvdaVanItemBindingBase) bindings[4];
        // Registers the header binding as a child of this one.
        setContainedBinding(this.mboundView41);
        this.nitroOverlay.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        LiveData<Boolean> refreshingDataData;
        long dirtyFlags;

        NitroOverlay nitroOverlay;
        int i;
        synchronized (this) {
            long dirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            dirtyFlags = dirtyFlags2;
        }
        LiveData<NitroOverlayData> overlayDataData = this.overlayData;
        refreshingDataData = this.refreshingData;
        boolean swipeRefreshLayoutRefreshingRefreshingDataTrue = false;
        UserHeaderViewModel pageModel = this.pageModel;
        NitroOverlayData nitroOverlayData = null;
        // Mask 9 means overlay data changed or a full invalidation; a null LiveData leaves the
        // overlay item null.
        if ((9 & dirtyFlags) != 0 && overlayDataData != null) {
            nitroOverlayData = overlayDataData.getValue();
        }

        if ((10 & dirtyFlags) != 0) {
            // safeUnbox turns a null LiveData or a null value into false, so the refresh indicator
            // is turned off.
            swipeRefreshLayoutRefreshingRefreshingDataTrue = ViewDataBinding.safeUnbox(refreshingDataData != null ? refreshingDataData.getValue() : null);
        }
        // Mask 12 means the page model bit or a full invalidation; the model is handed on even
        // when null, and the header binding binds it itself.
        if ((dirtyFlags & 12) != 0) {
            this.mboundView41.setViewModel(pageModel);
        }
        if ((9 & dirtyFlags) != 0) {
            nitroOverlay = this.nitroOverlay;
            i = NitroOverlay.dummyBottomSpace;
            nitroOverlay.setItem(nitroOverlayData);
        }
        if ((dirtyFlags & 10) != 0) {
            this.swipeRefreshLayout.setRefreshing(swipeRefreshLayoutRefreshingRefreshingDataTrue);
        }
        // Runs the header binding's own pending work after this binding's views are set.
        ViewDataBinding.executeBindingsOn(this.mboundView41);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // Invalidating the child as well makes a full rebind redraw the header, not only this
        // layout.
        this.mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header binding counts as pending here.
        if (this.mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids 407, 733 and 266 map to the three setters; any other id returns false.
        if (407 == variableId) {
            setOverlayData((androidx.lifecycle.MutableLiveData) variable);
        } else if (733 == variableId) {
            setRefreshingData((androidx.lifecycle.MutableLiveData) variable);
        } else if (266 != variableId) {
            return false;
        } else {
            setPageModel((UserHeaderViewModel) variable);
        }
        return true;
    }

    @Override
    public void setOverlayData(androidx.lifecycle.MutableLiveData<NitroOverlayData> overlayData) {
        // LiveData in slot 0 is observed only while a lifecycle owner is set, so value changes
        // rebind the overlay only after setLifecycleOwner is called.
        updateLiveDataRegistration(0, overlayData);
        this.overlayData = overlayData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(407);
        super.requestRebind();
    }

    @Override
    public void setRefreshingData(androidx.lifecycle.MutableLiveData<Boolean> refreshingData) {
        updateLiveDataRegistration(1, refreshingData);
        this.refreshingData = refreshingData;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(733);
        super.requestRebind();
    }

    @Override
    public void setPageModel(UserHeaderViewModel pageModel) {
        updateRegistration(2, pageModel);
        this.pageModel = pageModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header binding so LiveData bound there is observed too.
        this.mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 is overlay data, 1 is refreshing data
        // and 2 is the page model.
        if (localFieldId == 0) {
            return onOverlayDataChange(fieldId);
        }
        if (localFieldId == 1) {
            return onRefreshingChange(fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onPageModelChange(fieldId);
    }

    public final boolean onPageModelChange(int fieldId) {
        // Only field id 0 sets the page model bit; reports for other fields of the model are
        // ignored here.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onOverlayDataChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onRefreshingChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
}
