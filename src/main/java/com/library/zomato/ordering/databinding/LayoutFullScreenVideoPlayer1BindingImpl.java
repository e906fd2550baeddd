/*
 * Keeps the full-screen video player views in step with one FullScreenVideoPlayer1VM. A long dirty
 * mask records what changed: setViewModelX and the onChange handlers set bits, and executeBindings
 * takes and clears the mask under the lock. It then rereads only the getters whose mask overlaps
 * the taken bits, pushes the results to the views, and finally runs the included base video
 * binding. The same model object is registered in three observation slots, typed as controls
 * model, base video model and full-screen model, and each slot maps property ids to its own bits.
 * Play and full-screen clicks reach the model through indexed click listeners.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.library.zomato.ordering.R;
import app.ui.click.IndexedClickListener;
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1VM;
import app.ui.binding.BaseVideoBinding;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar;

public class LayoutFullScreenVideoPlayer1BindingImpl
    extends LayoutFullScreenVideoPlayer1Binding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twenty binding slots: index 0 is the root, which also hosts the include stored at index
        // 9, and the id map below assigns indexes 10 to 19 to views found by resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(
            0,
            new String[] {"layout_video_base"},
            new int[] {9},
            new int[] {
                com.zomato.ui.lib.R.layout.layout_video_base
            });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topGradient, 10);
        sViewsWithIds.put(R.id.crossButton, 11);
        sViewsWithIds.put(R.id.shareButton, 12);
        sViewsWithIds.put(R.id.rewindIcon, 13);
        sViewsWithIds.put(R.id.forwardIcon, 14);
        sViewsWithIds.put(R.id.bottomGradient, 15);
        sViewsWithIds.put(R.id.videoTitleX, 16);
        sViewsWithIds.put(R.id.videoDescriptionX, 17);
        sViewsWithIds.put(R.id.browseButtonX, 18);
        sViewsWithIds.put(R.id.overlay, 19);
    }

    /**
     * Both listeners are created once in the constructor and attached only when bit 0x2000 is
     * dirty, which is the first pass or a pass after invalidateAll. They read mViewModelX at click
     * time, so a model change needs no reattaching.
     */
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback9;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2000.
     * Every mask tested in executeBindings contains that bit, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public LayoutFullScreenVideoPlayer1BindingImpl(
        @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private LayoutFullScreenVideoPlayer1BindingImpl(
        DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indexes follow the slot layout fixed in the static block, and 4 is the number
        // of observation slots that onFieldChange handles (0 to 3).
        super(
            bindingComponent,
            root,
            4,
            (View)
                    bindings[15],
            (ZButton)
                    bindings[18],
            (View)
                    bindings[1],
            (ConstraintLayout)
                    bindings[2],
            (ZIconFontTextView)
                    bindings[11],
            (ZIconFontTextView)
                    bindings[4],
            (ZIconFontTextView)
                    bindings[14],
            (ZIconFontTextView)
                    bindings[8],
            (BaseVideoBinding)
                    bindings[9],
            (NitroOverlay)
                    bindings[19],
            (View)
                    bindings[3],
            (ZIconFontTextView)
                    bindings[13],
            (ZExoSeekbar)
                    bindings[7],
            (ZTextView)
                    bindings[5],
            (ZIconFontTextView)
                    bindings[12],
            (View)
                    bindings[10],
            (ZTextView)
                    bindings[6],
            (ZTextView)
                    bindings[17],
            (ConstraintLayout)
                    bindings[0],
            (ZTextView)
                    bindings[16]);
        // The views found through binding tags (indexes 0 to 8) have those tags cleared once
        // captured; the include at index 9 is attached as a contained binding instead.
        this.controlsShowHideTouchView.setTag(null);
        this.controlsViewGroup.setTag(null);
        this.exoPlay.setTag(null);
        this.fullScreenButton.setTag(null);
        setContainedBinding(this.layoutVideoBaseIncludeId);
        this.pausePlayRewindForward.setTag(null);
        this.seekBar.setTag(null);
        this.seekbarTime.setTag(null);
        this.totalTime.setTag(null);
        this.videoSnippetParent.setTag(null);
        setRootTag(root);
        // The second argument is the sourceId that _internalCallbackOnClick switches on: 1 for
        // play/pause and 2 for full screen.
        mCallback8 = new IndexedClickListener(this, 1);
        mCallback9 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                {
                    NonContainerVideoAllControlsType1VM viewModel = mViewModelX;
                    boolean mViewModelJavaLangObjectNull = (viewModel != null);
                    if (mViewModelJavaLangObjectNull) {
                        viewModel.onPlayPauseClicked();
                    }
                    break;
                }
            case 2:
                {
                    NonContainerVideoAllControlsType1VM viewModel = mViewModelX;
                    boolean mViewModelJavaLangObjectNull = (viewModel != null);
                    if (mViewModelJavaLangObjectNull) {
                        viewModel.onFullScreenClick();
                    }
                    break;
                }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. Changes that arrive while the views are
        // being updated therefore set fresh bits and lead to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FullScreenVideoPlayer1VM viewModelX = mViewModelX;
        // These defaults apply when the model is null or its bits are clean: controls and buttons
        // stay visible, while texts, listeners and seek bar data are cleared.
        int seekbarVisibility = View.VISIBLE;
        VideoAllControlsType1VM controlsViewModel = null;
        String totalTimeText = null;
        int fullScreenButtonVisibility = View.VISIBLE;
        FullScreenVideoPlayer1VM baseVideoViewModel = null;
        View.OnTouchListener pausePlayTouchListener = null;
        int playButtonVisibility = View.VISIBLE;
        ZExoSeekbar.MarkerData markerData = null;
        int controlsVisibility = View.VISIBLE;
        String seekbarTimeText = null;
        ZExoSeekbar.SeekbarData seekbarData = null;
        View.OnTouchListener controlsTouchListener = null;

        // each mask holds the dirty bits that one bound value depends on
        if ((dirtyFlags & 16375) != 0) {
            // 10244 is 0x2000 | 0x800 | 0x4, so the seek bar visibility is reread after
            // invalidateAll, after a new model is set, or when property id 598 is reported on slot
            // 2.
            if ((dirtyFlags & 10244) != 0 && viewModelX != null) {
                seekbarVisibility = viewModelX.getSeekbarVisibility();
            }
            if ((dirtyFlags & 8693) != 0) {
                controlsViewModel = viewModelX;
                // Re-registering slot 0 with the current model moves the listener to a new model,
                // and passing null drops it.
                updateRegistration(0, controlsViewModel);
                // For example, property id 370 on slot 0 sets 0x40. Since 0x40 & 8261 is nonzero,
                // getMarkerData is reread; since 0x40 & 8229 is zero, the total time text is left
                // alone.
                if ((dirtyFlags & 8261) != 0 && controlsViewModel != null) {
                    markerData = controlsViewModel.getMarkerData();
                }
                if ((dirtyFlags & 8325) != 0 && controlsViewModel != null) {
                    seekbarData = controlsViewModel.getSeekbarState();
                }
                if ((dirtyFlags & 8229) != 0 && controlsViewModel != null) {
                    totalTimeText = controlsViewModel.getDurationTimeText();
                }
                if ((dirtyFlags & 8453) != 0 && controlsViewModel != null) {
                    fullScreenButtonVisibility = controlsViewModel.getFullscreenVisibility();
                }
                if ((dirtyFlags & 8213) != 0 && controlsViewModel != null) {
                    seekbarTimeText = controlsViewModel.getCurrentTimeText();
                }
            }
            if ((dirtyFlags & 8708) != 0 && viewModelX != null) {
                controlsVisibility = viewModelX.getControlsVisibility();
            }
            // Slot 1 observes the same object as a BaseVideoVM, and only a whole-object change
            // (bit 0x2) or a new model passes it on to the included layout.
            if ((dirtyFlags & 8198) != 0) {
                baseVideoViewModel = viewModelX;
                updateRegistration(1, baseVideoViewModel);
            }
            // The touch listeners have no property bits of their own (8196 is 0x2000 | 0x4), so
            // they are read only for a new model or after invalidateAll.
            if ((dirtyFlags & 8196) != 0 && viewModelX != null) {
                controlsTouchListener = viewModelX.getControlsTouchListener();
                pausePlayTouchListener = viewModelX.getTouchHandler();
            }
            if ((dirtyFlags & 9220) != 0 && viewModelX != null) {
                playButtonVisibility = viewModelX.getPlayControlsVisibility();
            }
        }
        if ((dirtyFlags & 8196) != 0) {
            this.controlsShowHideTouchView.setOnTouchListener(controlsTouchListener);
            this.pausePlayRewindForward.setOnTouchListener(pausePlayTouchListener);
        }
        if ((dirtyFlags & 8708) != 0) {
            this.controlsViewGroup.setVisibility(controlsVisibility);
        }
        if ((dirtyFlags & 8192) != 0) {
            this.exoPlay.setOnClickListener(mCallback8);
            this.fullScreenButton.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 9220) != 0) {
            this.exoPlay.setVisibility(playButtonVisibility);
        }
        if ((dirtyFlags & 8453) != 0) {
            this.fullScreenButton.setVisibility(fullScreenButtonVisibility);
        }
        if ((dirtyFlags & 8198) != 0) {
            // The model is handed to the include before executeBindingsOn at the end, so the
            // included layout binds the new model in this same pass.
            this.layoutVideoBaseIncludeId.setVideoViewModel(baseVideoViewModel);
        }
        if ((dirtyFlags & 10244) != 0) {
            this.seekBar.setVisibility(seekbarVisibility);
        }
        if ((dirtyFlags & 8261) != 0) {
            this.seekBar.setMarkerData(markerData);
        }
        // The seek bar gets the controls model itself as its scrub handler, refreshed for a new
        // model or a whole-object change on slot 0 (8197 is 0x2000 | 0x4 | 0x1).
        if ((dirtyFlags & 8197) != 0) {
            this.seekBar.setScrubInteraction(controlsViewModel);
        }
        if ((dirtyFlags & 8325) != 0) {
            this.seekBar.setSeekbarData(seekbarData);
        }
        if ((dirtyFlags & 8213) != 0) {
            TextViewBindingAdapter.setText(this.seekbarTime, seekbarTimeText);
        }
        if ((dirtyFlags & 8229) != 0) {
            TextViewBindingAdapter.setText(this.totalTime, totalTimeText);
        }
        executeBindingsOn(layoutVideoBaseIncludeId);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutVideoBaseIncludeId.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. The single 0x2000 bit is in every mask, so every value
            // is recomputed and the click listeners are reattached.
            mDirtyFlags = 8192;
        }
        // The include keeps its own dirty flags, so it is invalidated separately.
        layoutVideoBaseIncludeId.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVideoAllControlsType1VMViewModelX(
                    (VideoAllControlsType1VM) object, fieldId);
            case 1:
                return onChangeBaseVideoVMViewModelX((BaseVideoVM) object, fieldId);
            case 2:
                return onChangeViewModelX((FullScreenVideoPlayer1VM) object, fieldId);
            case 3:
                return onChangeLayoutVideoBaseIncludeId((BaseVideoBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Maps slot-0 property ids to bit 0x1 (whole object) or to bits 0x10 to 0x100; any other id
     * returns false, so nothing is scheduled.
     */
    private boolean onChangeVideoAllControlsType1VMViewModelX(
        VideoAllControlsType1VM viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 597) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 788) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 370) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 596) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 236) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBaseVideoVMViewModelX(BaseVideoVM viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Ids 136 and 190 share bit 0x200, so either one rereads getControlsVisibility alone (8708 is
     * 0x2000 | 0x200 | 0x4).
     */
    private boolean onChangeViewModelX(FullScreenVideoPlayer1VM viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 136) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 190) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 475) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 598) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutVideoBaseIncludeId(BaseVideoBinding viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes with the same lifecycle owner.
        layoutVideoBaseIncludeId.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (823 == variableId) {
            setViewModelX((FullScreenVideoPlayer1VM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModelX(@Nullable FullScreenVideoPlayer1VM ViewModelX) {
        // Registration happens before the field is written, so observation follows the new model.
        // Bit 0x4 is in every mask except the click-listener one, so the next pass refreshes every
        // model-driven view.
        updateRegistration(2, ViewModelX);
        this.mViewModelX = ViewModelX;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }
}
