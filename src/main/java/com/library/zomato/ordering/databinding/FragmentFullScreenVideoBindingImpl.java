/*
 * Binds the portrait full-screen video layout to a FullScreenVideoPlayer0ViewModel, driving the
 * back button's visibility and click and the overlay item, and hosting two included layouts.
 * Changes are recorded as bits in mDirtyFlags: 1 video snippet include, 2 sticky include, 4
 * overlay LiveData, 8 video snippet view model, 16 new view model, and 32 full invalidation.
 * Observers, setViewModel and invalidateAll only set bits and request a rebind. executeBindings
 * later takes and clears the bits and updates only the views whose mask they hit, then runs the
 * included bindings. Back button clicks go through an IndexedClickListener with id 1 to
 * _internalCallbackOnClick.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.click.IndexedClickListener;
import app.ui.binding.VideoAllControlsBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel;
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoSnippetVM;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class FragmentFullScreenVideoBindingImpl extends FragmentFullScreenVideoBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback22;
    /**
     * Bitmask of pending work, read and written only under the instance lock; the bit meanings
     * match the onChange methods, setViewModel and invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final CollapsingToolbarLayout mboundView1;

    public FragmentFullScreenVideoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Maps the inflated tree into 9 slots: 0 and 1 are the root and collapsing toolbar, 2 and
        // 3 are tagged views with bindings, 4 and 5 are the included layouts, and 6 to 8 come from
        // sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private FragmentFullScreenVideoBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 is the count of locally observed fields, ids 0 to 3 in onFieldChange; the null
        // arguments are view slots this layout lacks, which FragmentFullScreenVideoBindingLandImpl
        // fills with a ZButton, ZTextView and ConstraintLayout.
        super(bindingComponent, view, 4, (AppBarLayout) bindings[7], (ZIconFontTextView) bindings[2], (CoordinatorLayout) bindings[6], null, null, (NitroOverlay) bindings[3], (Container) bindings[8], null, (LayoutStickyCtaBinding) bindings[5], (VideoAllControlsBinding) bindings[4]);
        // All bits start set, but invalidateAll below overwrites them with 32.
        this.mDirtyFlags = -1;
        this.backButton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CollapsingToolbarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nitroOverlay.setTag(null);
        // Links each included binding to this one so it is rebound as part of this binding's pass.
        setContainedBinding(this.stickyInclude);
        setContainedBinding(this.videoSnippet);
        setRootTag(view);
        // Built once and attached in executeBindings; it reads mViewModel at click time, so a
        // later view model needs no new listener.
        this.mCallback22 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Field id 0 means the whole object changed and sets bit 2; any other id is ignored and
     * returns false, so no rebind is scheduled.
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
     * Same pattern as the sticky include, but sets bit 1.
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
     * Fires when the observed overlay LiveData emits; sets bit 4 so only the overlay is rebound.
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

    /**
     * Sets bit 8 so the back button visibility is recomputed from the snippet view model.
     */
    private boolean onChangeViewModelVideoSnippetVM(FullScreenVideoSnippetVM fullScreenVideoSnippetVM, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        FullScreenVideoPlayer0ViewModel fullScreenVideoPlayer0ViewModel = this.mViewModel;
        // With no view model set, a click does nothing; with no video view model, it also returns
        // early.
        if ((fullScreenVideoPlayer0ViewModel != null ? 1 : 0) != 0) {
            VideoAllControlsType1VM videoAllControlsType1VM = fullScreenVideoPlayer0ViewModel.getVideoVM();
            if (!(videoAllControlsType1VM != null)) {
                return;
            }
            videoAllControlsType1VM.getBackPressListener().invoke();
        }
    }

    @Override
    public void executeBindings() {
        int visibility;
        NitroOverlayData nitroOverlayData;
        long flags;
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FullScreenVideoPlayer0ViewModel fullScreenVideoPlayer0ViewModel = this.mViewModel;
        int snippetVisibility = View.VISIBLE;
        // 60 is 4|8|16|32, the bits that need the view model. For example, setViewModel alone
        // gives 16, which hits both the overlay mask 52 and the visibility mask 56 but not 32.
        if ((60 & dirtyFlags) != 0) {
            long overlayFlags = dirtyFlags & 52;
            if (overlayFlags != 0) {
                LiveData<NitroOverlayData> liveData = fullScreenVideoPlayer0ViewModel != null ? fullScreenVideoPlayer0ViewModel.getOverlayLiveData() : null;
                // Moves the observation in slot 2 to the current LiveData, or drops it when null,
                // so emissions from a replaced view model stop arriving.
                updateLiveDataRegistration(2, liveData);
                nitroOverlayData = liveData != null ? liveData.getValue() : null;
            } else {
                nitroOverlayData = null;
            }
            if ((dirtyFlags & 56) != 0) {
                FullScreenVideoSnippetVM fullScreenVideoSnippetVM = fullScreenVideoPlayer0ViewModel != null ? fullScreenVideoPlayer0ViewModel.getVideoVM() : null;
                // Observes the snippet view model in slot 3 so its changes reach
                // onChangeViewModelVideoSnippetVM.
                updateRegistration(3, fullScreenVideoSnippetVM);
                if (fullScreenVideoSnippetVM != null) {
                    // Without a snippet view model the button stays View.VISIBLE.
                    snippetVisibility = fullScreenVideoSnippetVM.getBackButtonVisibility();
                }
            }
            visibility = snippetVisibility;
            flags = dirtyFlags;
        } else {
            nitroOverlayData = null;
            flags = dirtyFlags;
            visibility = View.VISIBLE;
        }
        // Only a full invalidation (32) attaches the listener, so this happens in the
        // constructor's first pass and not on each view model change.
        if ((flags & 32) != 0) {
            this.backButton.setOnClickListener(this.mCallback22);
        }
        if ((flags & 56) != 0) {
            this.backButton.setVisibility(visibility);
        }
        if ((flags & 52) != 0) {
            NitroOverlay nitroOverlay = this.nitroOverlay;
            int bottomSpace = NitroOverlay.dummyBottomSpace;
            // A null item is passed through when there is no view model or LiveData, or the
            // LiveData holds no value.
            nitroOverlay.setItem(nitroOverlayData);
        }
        // Included bindings run after this one's views, each checking its own dirty state.
        ViewDataBinding.executeBindingsOn(this.videoSnippet);
        ViewDataBinding.executeBindingsOn(this.stickyInclude);
    }

    /**
     * Pending if this binding or either included binding still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.videoSnippet.hasPendingBindings()) return true;
        return this.stickyInclude.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 32 rather than OR-ing, which hits the listener, visibility and overlay masks
            // at once.
            this.mDirtyFlags = 32;
        }
        this.videoSnippet.invalidateAll();
        this.stickyInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        switch (i) {
            case 0:
                return onChangeVideoSnippet((VideoAllControlsBinding) obj, fieldId);
            case 1:
                return onChangeStickyInclude((LayoutStickyCtaBinding) obj, fieldId);
            case 2:
                return onChangeViewModelOverlayData((LiveData<NitroOverlayData>) obj, fieldId);
            case 3:
                return onChangeViewModelVideoSnippetVM((FullScreenVideoSnippetVM) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed to both included bindings as well, so their LiveData observation follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.videoSnippet.setLifecycleOwner(lifecycleOwner);
        this.stickyInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // 822 is the id of the viewModel variable
        if (822 != i) {
            // Any other variable id is rejected.
            return false;
        }
        setViewModel((FullScreenVideoPlayer0ViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable FullScreenVideoPlayer0ViewModel fullScreenVideoPlayer0ViewModel) {
        // Stored before the dirty bit is set, so the pass that handles bit 16 reads the new model.
        this.mViewModel = fullScreenVideoPlayer0ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        // Notifies listeners of this binding's viewModel property, then schedules executeBindings.
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    static {
        // Index 0 (root FrameLayout) contains layout_sticky_cta in slot 5, and index 1 (collapsing
        // toolbar) contains layout_video_all_controls_type1 in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"layout_sticky_cta" }, new int[] { 5}, new int[] { R.layout.layout_sticky_cta });
        sIncludes.setIncludes(1, new String[]{"layout_video_all_controls_type1" }, new int[] { 4}, new int[] { R.layout.layout_video_all_controls_type1});
        // Views that have ids but no binding expressions, placed in slots 6 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 6);
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
}
