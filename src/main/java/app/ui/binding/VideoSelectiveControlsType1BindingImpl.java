/*
 * Binds the selective video controls and their included video layout to one
 * VideoControlsViewModel. The constructor casts the mapped views, wires the play and fullscreen
 * taps and marks the whole binding dirty. setViewModel, onFieldChange and invalidateAll set dirty
 * bits under the instance lock. executeBindings then clears them, hands the model to the included
 * video binding, sets the fullscreen button's visibility and runs the video binding's own pending
 * work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.R;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZRoundedImageView;

import app.video.controls.VideoControlsViewModel;

/**
 * Binding of layout_video_selective_controls_type1, the video with selective controls that the location video,
 * video review and rail snippets include: the controls' view model is the included video's view model too, the
 * fullscreen button shows as the model says, and play and fullscreen taps reach the model. Dirty bits: 1 the view
 * model replaced or changed, 2 a full rebind.
 */
public class VideoSelectiveControlsType1BindingImpl extends VideoControlsLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings finds views only through their tags and the include.
     */
    public static final SparseIntArray sViewsWithIds = null;

    static {
        // Slots 0 to 10 are the root and the tagged views; the frame at slot 1 holds the video, whose binding
        // fills slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[] {"layout_video_base"}, new int[] {11}, new int[] {R.layout.layout_video_base});
    }

    /**
     * With all bits set, the binding counts as pending until its first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public VideoSelectiveControlsType1BindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private VideoSelectiveControlsType1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (View) bindings[2],
                (ConstraintLayout) bindings[3],
                (ZIconFontTextView) bindings[5],
                (ZIconFontTextView) bindings[7],
                (ZIconFontTextView) bindings[6],
                (BaseVideoBinding) bindings[11],
                (ZIconFontTextView) bindings[4],
                (View) bindings[8],
                (ZIconFontTextView) bindings[9],
                (ZRoundedImageView) bindings[10],
                (ConstraintLayout) bindings[0]);
        // The tags served only to find the views while mapping, and they are cleared once the
        // views are held in fields.
        for (int i = 0; i <= 10; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // Makes this binding the video binding's container, so the video binding's rebind requests
        // go through this binding.
        setContainedBinding(this.videoBinding);
        setRootTag(root);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model is read at tap time, so a tap before any model is set does nothing.
                VideoControlsViewModel model = viewModel;
                if (model != null) {
                    model.playVideo();
                }
            }
        });
        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoControlsViewModel model = viewModel;
                if (model != null) {
                    model.onFullScreenClick();
                }
            }
        });
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable VideoControlsViewModel viewModel) {
        // Local field 0: the model's change notifications now arrive in onFieldChange, and a
        // previous model stops being observed.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (822 == variableId) {
            setViewModel((VideoControlsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough because executeBindings tests mask 3, which covers both bits;
            // the video binding is invalidated as well.
            mDirtyFlags = 2L;
        }
        videoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending when only the included video binding has work left.
        return videoBinding.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        videoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change the view model reports reads it again.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a change that arrives
            // during binding sets a fresh bit and waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoControlsViewModel model = this.viewModel;
        // Example: flags of 1 after setViewModel or 2 after invalidateAll both pass mask 3, while
        // flags of 0 skip the block.
        if ((dirtyFlags & 3L) != 0) {
            // Set only when the model differs, so the video binding is not given the same model
            // again.
            if (videoBinding.videoViewModel != model) {
                videoBinding.setVideoViewModel(model);
            }
            // With no model, the button is hidden.
            fullscreenButton.setVisibility(model != null ? model.getFullScreenButtonVisibility() : View.GONE);
        }
        // Runs on every pass, even when this binding's own bits were clear.
        ViewDataBinding.executeBindingsOn(videoBinding);
    }
}
