/*
 * Binds the floating video controls layout to a VideoAllControlsType1VM. The constructor maps
 * twelve view slots, creates two indexed click listeners and invalidates everything. onFieldChange
 * turns observable changes into bits in mDirtyFlags under the instance lock. executeBindings then
 * takes and clears those bits, reads only the matching view-model values, and applies them to the
 * touch listeners, mute text, seekbar and the included base-video binding. Button clicks return
 * through _internalCallbackOnClick by index.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BaseVideoBinding;
import app.ui.click.IndexedClickListener;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Acts as the ClickCallback for both IndexedClickListener instances, which report index 1 or 2.
 */
public class LayoutFloatingVidoeBindingImpl extends LayoutFloatingVidoeBinding implements IndexedClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Index 2; attached to the mute button, and it calls toggleSound when clicked.
     */
    private final View.OnClickListener mCallback16;
    /**
     * Index 1; attached to the full-screen button, and it calls onFullScreenClick when clicked.
     */
    private final View.OnClickListener mCallback15;

    /**
     * Dirty bits guarded by synchronized(this): 0x1 is the included binding, 0x2 is the view model
     * as a whole, 0x4 is the BaseVideoVM registration, 0x8 to 0x80 are single properties, and
     * 0x100 is a full invalidation.
     */
    private long mDirtyFlags;

    static {
        // Twelve slots, 0 to 11; the layout_video_base include sits inside the view in slot 2, and
        // its binding goes to slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2, new String[]{"layout_video_base"}, new int[]{7}, new int[]{R.layout.layout_video_base});
        // Slots 8 to 11 hold views found by id; they are exposed as fields but never bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlayView, 8);
        sViewsWithIds.put(R.id.rewindIcon, 9);
        sViewsWithIds.put(R.id.forwardIcon, 10);
        sViewsWithIds.put(R.id.crossButton, 11);
    }

    public LayoutFloatingVidoeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 12-slot array in one pass over the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LayoutFloatingVidoeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 observed local fields: the included binding, the view model, and the view model
        // as BaseVideoVM.
        super(bindingComponent, root, 3, (View) bindings[3]
                , (ConstraintLayout) bindings[2]
                , (ZIconFontTextView) bindings[11]
                , (ZIconFontTextView) bindings[10]
                , (ZIconFontTextView) bindings[5]
                , (BaseVideoBinding) bindings[7]
                , (ZIconFontTextView) bindings[6]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[4]
                , (ZIconFontTextView) bindings[9]
                , (ZExoSeekbar) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        this.mDirtyFlags = -1;
        // Clears the binding tags on the bound views and registers the include as a child binding
        // before the root tag is set.
        this.controlsShowHideView.setTag(null);
        this.controlsViewGroup.setTag(null);
        this.fullScreenButton.setTag(null);
        setContainedBinding(this.layoutVideoBaseIncludeId);
        this.muteButton.setTag(null);
        this.pausePlayRewindForward.setTag(null);
        this.seekBar.setTag(null);
        this.videoSnippetParent.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback16 = new IndexedClickListener(this, 2);
        this.mCallback15 = new IndexedClickListener(this, 1);
        // Leaves the binding fully dirty, so the first pass attaches the click listeners and reads
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every mask in executeBindings, so this forces a full rebind of this
            // binding and, through the include's invalidateAll, of the included binding too.
            mDirtyFlags = 256L;
        }
        this.layoutVideoBaseIncludeId.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or the included one is dirty.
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
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner.
        layoutVideoBaseIncludeId.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local field id that was used in updateRegistration; false means no rebind
        // is needed.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutVideoBaseIncludeId((BaseVideoBinding) object, fieldId);
            case 1:
                return onChangeViewModel((com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM) object, fieldId);
            case 2:
                return onChangeBaseVideoVMViewModel((com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutVideoBaseIncludeId(BaseVideoBinding LayoutVideoBaseIncludeId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM ViewModel, int fieldId) {
        // Each property id maps to one bit. For example, id 596 sets 0x10: 0x10 & 0x112 is
        // nonzero, so the seekbar data is re-read and set, while 0x10 & 0x10a is zero, so the
        // marker data is left unchanged. Any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 370) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 596) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 135) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 453) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 389) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBaseVideoVMViewModel(com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM BaseVideoVMViewModel, int fieldId) {
        // Bit 0x4 matches mask 0x106, so the model is registered again and passed once more to the
        // included layout.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 822 is accepted; anything else returns false without side effects.
        if (822 == variableId) {
            setViewModel((com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM ViewModel) {
        // Moves the field-1 observation to the new model before storing it.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 appears in every per-property mask, so replacing the model refreshes all of its
            // values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and resets them under one lock, so a change made during binding is kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model every local stays null, and the dirty views are cleared.
        com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM viewModel = mViewModel;
        com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar.MarkerData markerData2 = null;
        android.view.View.OnTouchListener mTouchListener = null;
        java.lang.String viewModelMTextVal = null;
        com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar.SeekbarData seekbarData1 = null;
        android.view.View.OnTouchListener pausePlayForwardRewindTouchListener = null;

        // Skips all view-model reads when only bit 0x1, a change in the included binding, is
        // dirty.
        if ((dirtyFlags & 0x1feL) != 0) {


            if (((dirtyFlags & 0x122L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.controlsTouchListener
                    mTouchListener = viewModel.getControlsTouchListener();
                }
            }
            if (((dirtyFlags & 0x142L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getTouchHandler()
                    pausePlayForwardRewindTouchListener = viewModel.getTouchHandler();
                }
            }
            if (((dirtyFlags & 0x112L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getSeekbarState()
                    seekbarData1 = viewModel.getSeekbarState();
                }
            }
            if (((dirtyFlags & 0x10aL) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getMarkerData()
                    markerData2 = viewModel.getMarkerData();
                }
            }
            if (((dirtyFlags & 0x182L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getCurrentSoundText()
                    viewModelMTextVal = viewModel.getCurrentSoundText();
                }
            }
            if (((dirtyFlags & 0x106L) != 0)) {

                // the view model is also observed as the included layout's BaseVideoVM
                updateRegistration(2, viewModel);
            }
        }
        // Each write uses the same mask as its read, so views are written only when their value
        // was refreshed.
        if ((dirtyFlags & 0x122L) != 0) {

            this.controlsShowHideView.setOnTouchListener(mTouchListener);
        }
        // The listener objects never change, so they are attached only when 0x100 is set.
        if ((dirtyFlags & 0x100L) != 0) {

            this.fullScreenButton.setOnClickListener(mCallback15);
            this.muteButton.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x106L) != 0) {

            this.layoutVideoBaseIncludeId.setVideoViewModel(viewModel);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.muteButton, viewModelMTextVal);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            this.pausePlayRewindForward.setOnTouchListener(pausePlayForwardRewindTouchListener);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

            this.seekBar.setMarkerData(markerData2);
        }
        // Scrub interaction takes the view model itself, so it rebinds only when the model is
        // replaced or invalidated.
        if ((dirtyFlags & 0x102L) != 0) {

            this.seekBar.setScrubInteraction(viewModel);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            this.seekBar.setSeekbarData(seekbarData1);
        }
        // The included binding runs its own pending work last, after it has received the view
        // model.
        executeBindingsOn(layoutVideoBaseIncludeId);
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM viewModel = mViewModel;


        // The index comes from IndexedClickListener; the view model is read at click time, and
        // null skips the call.
        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFullScreenClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleSound();
                }
                break;
            }
        }
    }
}
