/*
 * Binds a video controls layout, with an included base video layout, to a VideoControlsViewModel.
 * The view model is registered in slot 2 and is also handed to the included BaseVideoBinding and
 * registered in slot 0, so one object drives both layouts. Invalidation, pending checks and the
 * lifecycle owner are forwarded to the included binding. executeBindings turns the cleared dirty
 * bits into visibility, padding, background, touch-listener and text updates, and then runs the
 * included binding's pending work. Play, forward and rewind clicks come back through
 * IndexedClickListener as source ids 1, 2 and 3.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import ui.callbacks.IndexedClickListener;
import app.video.controls.VideoControlsViewModel;
import com.zomato.ui.lib.R;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;

public class VideoAllControlsType1BindingImpl2 extends VideoControlsBinding implements IndexedClickListener.ClickCallback {

    /**
     * Thirteen slots. Slot 7 is filled by the layout_video_base include placed inside the root
     * view at index 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0
            , new String[] {"layout_video_base"}
            , new int[] {7}
            , new int[] {R.layout.layout_video_base});
        // Plain id lookups fill slots 8 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlayView, 8);
        sViewsWithIds.put(R.id.showcase_logo_image, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.rewindIcon, 11);
        sViewsWithIds.put(R.id.forwardIcon, 12);
    }
    /**
     * The field names don't follow the source ids: mCallback22 carries id 1 (play/pause),
     * mCallback21 id 2 (forward) and mCallback23 id 3 (rewind).
     */
    public final View.OnClickListener mCallback21;
    public final View.OnClickListener mCallback23;
    public final View.OnClickListener mCallback22;

    public VideoAllControlsType1BindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private VideoAllControlsType1BindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable slots that onFieldChange routes: 0 for the video view
        // model, 1 for the included binding and 2 for the controls view model.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.zomato.ui.lib.atom.ZIconFontTextView) bindings[4]
            , (com.zomato.ui.lib.atom.ZIconFontTextView) bindings[12]
            , (com.zomato.ui.lib.atom.ZIconFontTextView) bindings[5]
            , (app.ui.binding.BaseVideoBinding) bindings[7]
            , (com.zomato.ui.lib.atom.ZIconFontTextView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[3]
            , (com.zomato.ui.lib.atom.ZIconFontTextView) bindings[11]
            , (com.zomato.ui.lib.atom.ZRoundedImageView) bindings[9]
            , (com.zomato.ui.lib.atom.ZTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.overlay.setTag(null);
        this.controlsContainer.setTag(null);
        this.playButton.setTag(null);
        this.forwardButton.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.videoBinding);
        this.rewindButton.setTag(null);
        this.touchOverlay.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        mCallback21 = new IndexedClickListener(this, 2);
        mCallback23 = new IndexedClickListener(this, 3);
        mCallback22 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 9 alone forces every branch, because every mask in executeBindings includes
                // 0x200.
                mDirtyFlags = 0x200L;
        }
        // The included binding is invalidated as well, so its views are rebuilt along with this
        // layout's.
        videoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding also counts as pending here.
        if (videoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        this.videoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 822 is accepted. Any other id returns false.
        if (822 == variableId) {
            setViewModel((VideoControlsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(VideoControlsViewModel VideoControlsVm) {
        // Registers in slot 2. Bit 2 is part of every per-property mask, so every controls value
        // is recomputed, and mask 0x205 also hands the view model to the included binding again.
        updateRegistration(2, VideoControlsVm);
        this.videoControlsVm = VideoControlsVm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches a slot number given to updateRegistration, and any other slot returns
        // false.
        switch (localFieldId) {
            case 0 : {
                BaseVideoVM videoVm = (BaseVideoVM) object;
                return onChangeVideoVm(fieldId);
            }
            case 1 : {
                BaseVideoBinding includedBinding = (BaseVideoBinding) object;
                return onChangeVideoBinding(fieldId);
            }
            case 2 : {
                VideoControlsViewModel controlsVm = (VideoControlsViewModel) object;
                return onChangeControlsVm(fieldId);
            }
        }
        return false;
    }
    /**
     * Only a whole-object change (field 0) of the slot-0 object counts. It sets bit 0, which makes
     * executeBindings pass the view model to the included binding again.
     */
    public final boolean onChangeVideoVm(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVideoBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Properties 190 and 136 share bit 3, so either one refreshes the controls visibility. 475,
     * 236, 389 and 390 map to bits 4 to 7.
     */
    public final boolean onChangeControlsVm(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 190) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 475) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 236) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 389) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 390) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the field once and skips the call when no view model is set.
        switch(sourceId) {
            case 1: {
                VideoAllControlsType1VM videoControlsVm = this.videoControlsVm;
                boolean videoControlsVmJavaLangObjectNull = false;

                videoControlsVmJavaLangObjectNull = (videoControlsVm) != (null);
                if (videoControlsVmJavaLangObjectNull) {
                    videoControlsVm.onPlayPauseButtonClick();
                }
                break;
            }
            case 2: {
                VideoAllControlsType1VM videoControlsVm = this.videoControlsVm;
                boolean videoControlsVmJavaLangObjectNull = false;

                videoControlsVmJavaLangObjectNull = (videoControlsVm) != (null);
                if (videoControlsVmJavaLangObjectNull) {
                    videoControlsVm.onForwardButtonClick();
                }
                break;
            }
            case 3: {
                VideoAllControlsType1VM videoControlsVm = this.videoControlsVm;
                boolean videoControlsVmJavaLangObjectNull = false;

                videoControlsVmJavaLangObjectNull = (videoControlsVm) != (null);
                if (videoControlsVmJavaLangObjectNull) {
                    videoControlsVm.onRewindButtonClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes during the pass are kept
            // for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults apply when the view model is null: 0, which is View.VISIBLE, for
        // visibilities and padding, a 0 color giving a transparent background, null listeners and
        // null text.
        int videoControlsVmControlsVisibility = 0;
        VideoControlsViewModel videoControlsVm = this.videoControlsVm;
        VideoControlsViewModel videoControlsVmVideoVm = null;
        int videoControlsVmForwardVisibility = 0;
        int videoControlsVmRootPadding = 0;
        android.view.View.OnTouchListener videoControlsVmOverlayTouchListener = null;
        int videoControlsVmRootBackgroundColor = 0;
        int videoControlsVmRewindVisibility = 0;
        android.view.View.OnTouchListener videoControlsVmTouchOverlayListener = null;
        int videoControlsVmPlayVisibility = 0;
        java.lang.String videoControlsVmRewindText = null;

        // Example: a change to property 475 sets 0x10, which passes 0x3fd and only the inner mask
        // 0x214, so only the play visibility is read and applied.
        if ((dirtyFlags & 0x3fdL) != 0) {
            if ((dirtyFlags & 0x284L) != 0) {

                    if (videoControlsVm != null) {
                        videoControlsVmRewindVisibility = videoControlsVm.getRewindVisibility();
                    }
            }
            if ((dirtyFlags & 0x214L) != 0) {

                    if (videoControlsVm != null) {
                        videoControlsVmPlayVisibility = videoControlsVm.getPlayVisibility();
                    }
            }
            // Padding, background and both touch listeners are refreshed only when the view model
            // is set or on a full rebind.
            if ((dirtyFlags & 0x204L) != 0) {

                    if (videoControlsVm != null) {
                        videoControlsVmRootPadding = videoControlsVm.getRootPadding();
                        videoControlsVmRootBackgroundColor = videoControlsVm.getRootBackgroundColor();
                        videoControlsVmOverlayTouchListener = videoControlsVm.overlayTouchListener;
                        videoControlsVmTouchOverlayListener = videoControlsVm.getTouchOverlayListener();
                    }
            }
            // Bit 3, set by property 190 or 136.
            if ((dirtyFlags & 0x20cL) != 0) {

                    if (videoControlsVm != null) {
                        videoControlsVmControlsVisibility = videoControlsVm.getControlsVisibility();
                    }
            }
            if ((dirtyFlags & 0x205L) != 0) {
                // the controls view model also drives the included video layout
                videoControlsVmVideoVm = videoControlsVm;
                // The same object is registered in slot 0 as well, so its whole-object change sets
                // bit 0 as well as bit 2. Null clears the slot.
                updateRegistration(0, videoControlsVmVideoVm);
            }
            if ((dirtyFlags & 0x224L) != 0) {
                if (videoControlsVm != null) {
                    videoControlsVmForwardVisibility = videoControlsVm.getForwardVisibility();
                }
            }
            if ((dirtyFlags & 0x244L) != 0) {
                if (videoControlsVm != null) {
                    videoControlsVmRewindText = videoControlsVm.getRewindText();
                }
            }
        }
        if ((dirtyFlags & 0x204L) != 0) {

            // With a null view model these calls remove both touch listeners.
            this.overlay.setOnTouchListener(videoControlsVmOverlayTouchListener);
            this.touchOverlay.setOnTouchListener(videoControlsVmTouchOverlayListener);
            this.rootLayout.setBackground(new ColorDrawable(videoControlsVmRootBackgroundColor));
            // ViewBindingAdapter.setPadding applies the one value to all four sides.
            ViewBindingAdapter.setPadding(this.rootLayout, videoControlsVmRootPadding);
        }
        if ((dirtyFlags & 0x20cL) != 0) {

            this.controlsContainer.setVisibility(videoControlsVmControlsVisibility);
        }
        if ((dirtyFlags & 0x224L) != 0) {

            this.forwardButton.setVisibility(videoControlsVmForwardVisibility);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // Goes through the included binding's setter, which registers the view model there and
            // requests that binding's rebind.
            videoBinding.setVideoViewModel(videoControlsVmVideoVm);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The click listeners never change, so they are set only on a full rebind.
            this.playButton.setOnClickListener(mCallback22);
            this.forwardButton.setOnClickListener(mCallback21);
            this.rewindButton.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            TextViewBindingAdapter.setText(this.rewindButton, videoControlsVmRewindText);
        }
        if ((dirtyFlags & 0x214L) != 0) {

            this.playButton.setVisibility(videoControlsVmPlayVisibility);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            this.rewindButton.setVisibility(videoControlsVmRewindVisibility);
        }
        // Runs the included binding's pending work now, after its view model was set above, so
        // both layouts update in the same pass.
        executeBindingsOn(videoBinding);
    }
    // bit 0: video view model, bit 1: included binding, bit 2: controls view model,
    // bits 3-7: its observed properties, bit 9: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
