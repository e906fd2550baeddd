/*
 * Binds a layout of a root frame, an overlay view, a recycler and a container holding two included
 * snippet layouts to an OverlayViewModel, feeding the view model's overlay LiveData into the
 * overlay. Setting the view model, a change the view model reports, or a new value in the overlay
 * LiveData each sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock and pushes the LiveData's current value into the overlay. The
 * two included bindings are invalidated, given the lifecycle owner and executed along with this
 * one, so pending work in either also counts as pending here.
 */
package app.orderrating.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.overlay.OverlayViewModel;
import com.library.tonguestun.faworderingsdk.R;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;

public class FragmentCapturePersonalInfoBinding extends CaptureBinding {
    /**
     * Tells mapBindings that the view in slot 2 holds the snippet_two_text and
     * snippet_action_button layouts, whose bindings land in slots 3 and 4 of the mapped array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by tag; only recycler_view, stored in slot 5.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a change in the included two-text binding, 2 in the action-button binding, 4 in
     * the view model, 8 in the overlay LiveData, and 16 a full invalidation.
     */
    public long mDirtyFlags;
    public final NitroOverlay overlay;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(2, new String[]{"snippet_two_text", "snippet_action_button"}, new int[]{3, 4},
                new int[]{R.layout.snippet_two_text, R.layout.snippet_action_button});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.recycler_view, 5);
    }

    public FragmentCapturePersonalInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The array has 6 slots: 0 the root FrameLayout, 1 the NitroOverlay, 2 the LinearLayout
        // with the includes, 3 and 4 the included bindings, 5 the RecyclerView.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    // Views are mapped once and shared between the base binding and this one.
    private FragmentCapturePersonalInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 4 is the count of observable slots this binding tracks, matching listener ids 0 to 3
        // in onFieldChange.
        super(bindingComponent, view, 4,
                (SnippetActionButtonBinding) objArr[4],
                (LinearLayout) objArr[2],
                (SnippetTwoTextBinding) objArr[3],
                (FrameLayout) objArr[0],
                (RecyclerView) objArr[5]);

        // Every bit set until invalidateAll below narrows it to bit 16.
        mDirtyFlags = -1L;
        // Links each included binding to this one so it is driven as part of this binding.
        setContainedBinding(header);
        footer.setTag(null);
        setContainedBinding(emptyState);
        overlayContainer.setTag(null);
        NitroOverlay nitroOverlay = (NitroOverlay) objArr[1];
        overlay = nitroOverlay;
        nitroOverlay.setTag(null);
        setRootTag(view);

        // Schedules the first pass, which sets the overlay from whatever view model is present.
        invalidateAll();
    }

    @Override
    public void setViewModel(OverlayViewModel overlayViewModel) {
        // Registers the view model in slot 2, so its property changes reach onFieldChange with id
        // 2.
        updateRegistration(2, overlayViewModel);
        this.viewModel = overlayViewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        // Uses the same id that setVariable accepts for the view model.
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * Id 0 means the included binding changed as a whole; other ids return false, so no rebind is
     * requested.
     */
    public final boolean onChangeSnippetActionButtonBinding(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean onChangeSnippetTwoTextBinding(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    public final boolean onChangeViewModel(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Reached when the overlay LiveData registered in slot 3 gets a new value.
     */
    public final boolean onChangeOverlayData(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits for the next one.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OverlayViewModel overlayViewModel = this.viewModel;
        // Mask 28 is bits 4, 8 and 16, so bits 1 and 2 are cleared without touching the overlay.
        // Example: after only a LiveData update j is 8, j & 28 is 8, and the overlay gets the new
        // value.
        long j2 = j & 28;
        LiveData<NitroOverlayData> liveData = null;
        NitroOverlayData nitroOverlayData = null;
        if (j2 != 0) {
            if (overlayViewModel != null) {
                liveData = overlayViewModel.getOverlayData();
            }
            // Re-registers slot 3 to the current LiveData so its later updates come back as bit 8.
            updateLiveDataRegistration(3, liveData);
            // With no view model the LiveData is null and the overlay is set to a null item.
            nitroOverlayData = liveData != null ? liveData.getValue() : null;
        }
        if (j2 != 0) {
            NitroOverlay overlay = this.overlay;
            overlay.setItem(nitroOverlayData);
        }
        // The included bindings are executed on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(this.emptyState);
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        // Own bits are checked first; then either included binding with pending work makes this
        // one pending.
        return header.hasPendingBindings();
    }

    @Override// androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than or-ed, but bit 16 alone passes mask 28, so a full pass still
            // runs.
            this.mDirtyFlags = 16L;
        }
        // Included bindings are invalidated too, so they redo all their own work.
        this.emptyState.invalidateAll();
        this.header.invalidateAll();
        requestRebind();
    }

    @Override// androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Ids 0 and 1 carry the two included bindings, 2 the view model and 3 the overlay
        // LiveData; any other id returns false.
        if (i == 0) {
            SnippetTwoTextBinding snippetTwoTextBinding = (SnippetTwoTextBinding) obj;
            return onChangeSnippetTwoTextBinding(i2);
        }
        if (i == 1) {
            SnippetActionButtonBinding snippetActionButtonBinding = (SnippetActionButtonBinding) obj;
            return onChangeSnippetActionButtonBinding(i2);
        }
        if (i != 2) {
            if (i != 3) {
                return false;
            }
            androidx.lifecycle.MutableLiveData overlayData = (androidx.lifecycle.MutableLiveData) obj;
            return onChangeOverlayData(i2);
        }
        OverlayViewModel overlayViewModel = (OverlayViewModel) obj;
        return onChangeViewModel(i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner so their LiveData observation follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Only the view model id 822 is accepted; false tells the caller this layout has no such
        // variable.
        if (822 != i) {
            return false;
        }
        setViewModel((OverlayViewModel) obj);
        return true;
    }
}
