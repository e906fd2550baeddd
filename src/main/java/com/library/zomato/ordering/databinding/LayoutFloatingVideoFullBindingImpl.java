/*
 * Binds a video player's control overlay to a VideoAllControlsType1VM. The constructor maps the
 * inflated views into typed fields, creates two indexed click listeners and marks every binding
 * dirty. Change callbacks arrive through onFieldChange, which sets bits in mDirtyFlags under the
 * instance lock. executeBindings later takes a snapshot of those bits, clears them, reads only the
 * view-model values whose bits are set, and pushes them into the touch listeners, mute text,
 * seekbar and the included base-video binding. Clicks on the full-screen and mute buttons come
 * back through _internalCallbackOnClick, keyed by listener index.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.BaseVideoBinding;
import app.ui.click.IndexedClickListener;

import com.library.zomato.ordering.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements ClickCallback so that both IndexedClickListener instances built in the constructor
 * call back into this object with their index, 1 or 2.
 */
public class LayoutFloatingVideoFullBindingImpl extends LayoutFloatingVideoFullBinding implements IndexedClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Created once with index 1 and attached to the full-screen button; index 1 in
     * _internalCallbackOnClick calls onFullScreenClick.
     */
    private final View.OnClickListener mCallback17;
    /**
     * Created once with index 2 and attached to the mute button; index 2 in
     * _internalCallbackOnClick calls toggleSound.
     */
    private final View.OnClickListener mCallback18;

    /**
     * Pending-rebind bitmask, guarded by synchronized(this): 0x1 is the included binding, 0x2 is
     * the view model being replaced or wholly changed, 0x4 is the view model seen as BaseVideoVM,
     * 0x8 to 0x80 are single view-model properties, and 0x100 is a full invalidation.
     */
    private long mDirtyFlags;

    static {
        // Thirteen binding slots, 0 to 12; the view in slot 2 holds the layout_video_base include,
        // whose binding is placed in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, new String[]{"layout_video_base"}, new int[]{7}, new int[]{R.layout.layout_video_base});
        // Views matched by resource id rather than a binding tag get slots 8 to 12;
        // executeBindings stores them but never binds them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlayView, 8);
        sViewsWithIds.put(R.id.rewindIcon, 9);
        sViewsWithIds.put(R.id.forwardIcon, 10);
        sViewsWithIds.put(R.id.crossButton, 11);
        sViewsWithIds.put(R.id.bottomButton, 12);
    }

    public LayoutFloatingVideoFullBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view once and fills the 13-slot array, which the private
        // constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LayoutFloatingVideoFullBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three observed objects: 0 is the included
        // binding, 1 is the view model, and 2 is the view model observed as BaseVideoVM.
        super(bindingComponent, root, 3, (com.zomato.ui.lib.atom.ZButton) bindings[12]
                , (android.view.View) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.zomato.ui.lib.atom.ZIconFontTextView) bindings[11]
                , (com.zomato.ui.lib.atom.ZIconFontTextView) bindings[10]
                , (com.zomato.ui.lib.atom.ZIconFontTextView) bindings[5]
                , (BaseVideoBinding) bindings[7]
                , (com.zomato.ui.lib.atom.ZIconFontTextView) bindings[6]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[4]
                , (com.zomato.ui.lib.atom.ZIconFontTextView) bindings[9]
                , (com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.mDirtyFlags = -1;
        // Clears the tags left on the bound views; setContainedBinding makes the included binding
        // a child, so its rebinds follow this binding's.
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
        this.mCallback17 = new IndexedClickListener(this, 1);
        this.mCallback18 = new IndexedClickListener(this, 2);
        // Sets bit 0x100 through invalidateAll, so the first executeBindings binds every view,
        // including the click listeners, which are attached only on that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every mask that executeBindings tests, so a full invalidation re-reads
            // every view-model value and reattaches the click listeners; the included binding is
            // invalidated as well so that it rebinds in the same pass.
            mDirtyFlags = 256L;
        }
        this.layoutVideoBaseIncludeId.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or the included one counts as pending.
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
        // Forwarded so that the included binding uses the same lifecycle owner as this one.
        layoutVideoBaseIncludeId.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id given to updateRegistration; true asks the framework
        // for a rebind, and false means the change is ignored.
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
        // Each property id sets one bit, and that bit gates one read in executeBindings. For
        // example, id 389 sets 0x80: 0x80 & 0x182 is nonzero, so the mute text is re-read and set,
        // while 0x80 & 0x122 is zero, so the controls touch listener is left alone. Unknown ids
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 370) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 596) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 453) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 389) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseVideoVMViewModel(com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM BaseVideoVMViewModel, int fieldId) {
        // Bit 0x4 lies inside mask 0x106, so a change at this level re-registers the view model
        // and hands it to the included layout again.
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
        // 822 is the only variable id this binding accepts; any other id leaves the state
        // unchanged and returns false.
        if (822 == variableId) {
            setViewModel((com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM ViewModel) {
        // Replaces any earlier registration at local field 1 with the new model before the field
        // is stored.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is in every per-property mask, so a new model makes the next executeBindings
            // re-read all of its values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so changes that arrive during binding
        // set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals default to null, so a null view model clears the listener, text, marker and
        // seekbar values on each view whose bit is dirty.
        com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM viewModel = mViewModel;
        com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar.MarkerData markerData2 = null;
        java.lang.String viewModelMTextVal = null;
        android.view.View.OnTouchListener pausePlayForwardRewindTouchListener = null;
        com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar.SeekbarData seekbarData1 = null;
        android.view.View.OnTouchListener mTouchListener = null;

        // 0x1fe covers bits 0x2 through 0x100; when only bit 0x1 is set, no view-model value is
        // read.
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
        // Each view is written under the same mask as its read, so a view is touched only when its
        // source value was refreshed.
        if ((dirtyFlags & 0x122L) != 0) {

            this.controlsShowHideView.setOnTouchListener(mTouchListener);
        }
        // The click listeners are fixed objects, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x100L) != 0) {

            this.fullScreenButton.setOnClickListener(mCallback17);
            this.muteButton.setOnClickListener(mCallback18);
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
        // Scrub interaction depends only on which view model is bound (mask 0x102), not on any
        // single property.
        if ((dirtyFlags & 0x102L) != 0) {

            this.seekBar.setScrubInteraction(viewModel);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            this.seekBar.setSeekbarData(seekbarData1);
        }
        // Runs the included binding's pending work in the same pass, after it has been given the
        // current view model.
        executeBindingsOn(layoutVideoBaseIncludeId);
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM viewModel = mViewModel;



        // sourceId is the index passed to IndexedClickListener; the view model is read at click
        // time, and a null model makes the click do nothing.
        switch(sourceId) {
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
