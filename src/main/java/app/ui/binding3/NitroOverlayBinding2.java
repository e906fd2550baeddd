/*
 * Binds a CollectionPresenter to a list page with a sticky header. The presenter's header item
 * drives an included date-picker binding, its overlay data drives a NitroOverlay, and the
 * presenter attaches itself to the RecyclerView. Two values are observed, the presenter in slot 1
 * and its current header item in slot 0, and each kind of change sets its own dirty bit.
 * executeBindings clears the bits under the lock and reads only the presenter fields the bits call
 * for. It updates the matching views and then runs the included binding's pending work.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search.events.collection.CollectionPresenter;
import app.search.events.collection.DatePickerItemViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.sticky.StickyHeadContainer;
import com.application.zomato.R;

public class NitroOverlayBinding2 extends StickyHeadBinding {

    /**
     * Eight views in all. The include entry places layout_date_picker_item, as binding index 4,
     * inside the view at index 2, the sticky container.
     */
    public static final ViewDataBinding.IncludedLayouts sparseIdsFlag;
    public static final SparseIntArray sparseViewIds;

    static {
        ViewDataBinding.IncludedLayouts mIncludes = new ViewDataBinding.IncludedLayouts(8);
        sparseIdsFlag = mIncludes;
        mIncludes.setIncludes(2, new String[]{"layout_date_picker_item"}, new int[]{4}, new int[]{R.layout.layout_date_picker_item});
        // Id lookups cover indices 5 to 7; indices 0 to 3 are tagged views and index 4 comes from
        // the include.
        SparseIntArray sViewsWithIds = new SparseIntArray();
        sparseViewIds = sViewsWithIds;
        sViewsWithIds.put(R.id.app_bar_event_list, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.location_container, 7);
    }

    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * The constructor registers this included binding as a child. Invalidation, pending-work
     * checks and the lifecycle owner are all passed on to it.
     */
    public final DatePickerItemBinding datePickerItem;

    public final NitroOverlay overlay;

    /**
     * Bits: 0x1 the header item changed, 0x2 the presenter was set or wholly changed, 0x4
     * presenter property 441 changed, 0x8 full refresh. All ones until the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public NitroOverlayBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sparseIdsFlag, sparseViewIds));
    }

    private NitroOverlayBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 provides the two observer slots that updateRegistration uses.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[5]
                , (Toolbar) bindings[6]
                , (FrameLayout) bindings[7]
                , (RecyclerView) bindings[1]
                , (StickyHeadContainer) bindings[2]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.datePickerItem = (DatePickerItemBinding) bindings[4];
        setContainedBinding(this.datePickerItem);
        this.overlay = (NitroOverlay) bindings[3];
        this.overlay.setTag(null);
        this.recyclerView.setTag(null);
        this.stickyContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit, which belongs to all three masks tested in
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        datePickerItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (datePickerItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                DatePickerItemViewModel headerItem = (DatePickerItemViewModel) object;
                return onPrimaryFieldChanged(fieldId);
            case 1:
                CollectionPresenter presenter = (CollectionPresenter) object;
                return onSecondaryFieldChanged(fieldId);
        }
        return false;
    }

    public final boolean onPrimaryFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 0 marks the whole presenter as changed. Id 441 sets its own bit, and only the overlay
     * mask 0xe includes that bit.
     */
    public final boolean onSecondaryFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 441) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        datePickerItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CollectionPresenter pageData = this.pageData;
        DatePickerItemViewModel pageDataHeaderItem = null;
        NitroOverlayData pageDataOverlayData = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is 0x8|0x2|0x1, so the header item is reread on a full refresh, on a new or
            // changed presenter, or on a change inside the item itself.
            if ((dirtyFlags & 0xbL) != 0) {
                if (pageData != null) {
                    // read pageData.headerItem
                    pageDataHeaderItem = pageData.headerItem;
                }
                // Re-registers slot 0 on every such pass, so the observer follows the presenter's
                // current header item. With a null presenter or item the slot is unregistered and
                // the date picker receives null.
                updateRegistration(0, pageDataHeaderItem);
            }
            // 0xe is 0x8|0x4|0x2. Example: onSecondaryFieldChanged(441) leaves only 0x4 set, which
            // passes 0xe but fails 0xb and 0xa, so only the overlay is refreshed.
            if ((dirtyFlags & 0xeL) != 0 && pageData != null) {
                // read pageData.overlayData
                pageDataOverlayData = pageData.overlayData;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.datePickerItem.setViewModel(pageDataHeaderItem);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            int overlayType = NitroOverlay.DEFAULT_TYPE;
            this.overlay.setItem(pageDataOverlayData);
        }
        // 0xa is 0x8|0x2, so the presenter reattaches to the list only on a full refresh or a
        // presenter change, not on overlay or header-item changes.
        if ((dirtyFlags & 0xaL) != 0) {
            if (pageData != null) {
                pageData.attachTo(this.recyclerView);
            }
        }
        // Runs after setViewModel, so the date picker binds the item it was handed in this same
        // pass.
        executeBindingsOn(datePickerItem);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (822 == variableId) {
            setStickyData((CollectionPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStickyData(@Nullable CollectionPresenter stickyData) {
        // Slot 1 observes the presenter; the header-item slot is updated later, in
        // executeBindings.
        updateRegistration(1, stickyData);
        this.pageData = stickyData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }
}
