/*
 * Binds the landscape full-screen video layout, which has no back button or sticky include, to a
 * FullScreenVideoPlayer0ViewModel. It drives only the overlay item and runs the included video
 * controls binding. mDirtyFlags bits are 1 video snippet include, 2 sticky include, 4 overlay
 * LiveData, 8 new view model and 16 full invalidation. executeBindings takes and clears them and
 * pushes the overlay item when any of 4, 8 or 16 is set.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.binding.VideoAllControlsBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class FragmentFullScreenVideoBindingLandImpl extends FragmentFullScreenVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bitmask guarded by the instance lock; bit meanings follow the onChange methods,
     * setViewModel and invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentFullScreenVideoBindingLandImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Nine slots: 0 root, 1 overlay, 2 the included video controls, and 3 to 8 from
        // sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private FragmentFullScreenVideoBindingLandImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Three observed local fields (ids 0 to 2); the back button and sticky include slots are
        // null in this layout.
        super(bindingComponent, view, 3, (AppBarLayout) bindings[4], null, (CoordinatorLayout) bindings[3], (ZButton) bindings[8], (ZTextView) bindings[7], (NitroOverlay) bindings[1], (Container) bindings[5], (ConstraintLayout) bindings[6], null, (VideoAllControlsBinding) bindings[2]);
        // Replaced by 16 when invalidateAll runs below.
        this.mDirtyFlags = -1;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nitroOverlay.setTag(null);
        setContainedBinding(this.videoSnippet);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Field id 0 (whole object changed) sets bit 2; other ids return false.
     */
    private boolean onChangeStickyInclude(LayoutStickyCtaBinding layoutStickyCtaBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 1 when the included controls binding changes as a whole.
     */
    private boolean onChangeVideoSnippet(VideoAllControlsBinding videoAllControlsBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 4 when the observed overlay LiveData emits.
     */
    private boolean onChangeViewModelOverlayData(LiveData<NitroOverlayData> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        NitroOverlayData nitroOverlayData;
        long j;
        // Snapshot and clear under the lock so changes arriving mid-pass are kept for the next
        // pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FullScreenVideoPlayer0ViewModel fullScreenVideoPlayer0ViewModel = this.mViewModel;
        // 28 is 4|8|16. For example, a new view model (8) re-reads the LiveData, and so does an
        // overlay emission (4).
        if ((j & 28) != 0) {
            LiveData<NitroOverlayData> liveData = fullScreenVideoPlayer0ViewModel != null ? fullScreenVideoPlayer0ViewModel.getOverlayLiveData() : null;
            // Moves the slot 2 observation to the current LiveData, or drops it when the view
            // model or LiveData is null.
            updateLiveDataRegistration(2, liveData);
            nitroOverlayData = liveData != null ? liveData.getValue() : null;
        } else {
            nitroOverlayData = null;
        }
        if ((28 & j) != 0) {
            NitroOverlay nitroOverlay = this.nitroOverlay;
            int i = NitroOverlay.dummyBottomSpace;
            // Pushes a null item when no view model, LiveData or value is available.
            nitroOverlay.setItem(nitroOverlayData);
        }
        // Only the video controls include is rebound; this layout has no sticky include.
        ViewDataBinding.executeBindingsOn(this.videoSnippet);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending while the included controls binding has work.
        return this.videoSnippet.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 16, which hits mask 28 and forces the overlay to be rebound.
            this.mDirtyFlags = 16;
        }
        this.videoSnippet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        // Maps local field ids to the matching onChange handler; unknown ids cause no rebind.
        switch (i) {
            case 0:
                return onChangeVideoSnippet((VideoAllControlsBinding) obj, fieldId);
            case 1:
                return onChangeStickyInclude((LayoutStickyCtaBinding) obj, fieldId);
            case 2:
                return onChangeViewModelOverlayData((LiveData<NitroOverlayData>) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included controls binding gets the same lifecycle owner so its LiveData follows this
        // screen.
        this.videoSnippet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // 822 is the id of the viewModel variable
        if (822 != i) {
            // Other variable ids are not handled here.
            return false;
        }
        setViewModel((FullScreenVideoPlayer0ViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable FullScreenVideoPlayer0ViewModel fullScreenVideoPlayer0ViewModel) {
        // The field is set before bit 8 so the next pass reads the new model.
        this.mViewModel = fullScreenVideoPlayer0ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The root (index 0) contains layout_video_all_controls_type1, bound into slot 2.
        sIncludes.setIncludes(0, new String[]{"layout_video_all_controls_type1" }, new int[] { 2}, new int[] { R.layout.layout_video_all_controls_type1});
        sViewsWithIds = new SparseIntArray();
        // Id-only views in slots 3 to 8, including the sticky container, CTA title and CTA button.
        sViewsWithIds.put(R.id.coordinatorLayout, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.sticky_container, 6);
        sViewsWithIds.put(R.id.ctaTitle, 7);
        sViewsWithIds.put(R.id.ctaButton, 8);
    }
}
