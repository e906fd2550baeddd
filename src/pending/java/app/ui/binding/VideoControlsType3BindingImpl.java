/*
 * Binds a VideoControlsViewModel to the third video-controls layout. Pattern colour, padding and
 * alpha go to the root container, touch listeners to the overlay and dim overlay, visibility to
 * the controls container, text and visibility to the toggle icon, and toggle clicks to
 * onToggleIconClicked. setViewModel and property notifications OR bits into mDirtyFlags, and
 * executeBindings snapshots them and runs only the updates whose masks match. The included
 * base-video binding receives the same model and is executed in the same pass.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.R;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;

import app.snippet.types.ImageBindingAdapter;
import app.video.controls.VideoControlsViewModel;
import ui.callbacks.IndexedClickListener;

public class VideoControlsType3BindingImpl extends VideoControlsType3Binding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots; the base-video layout is included at slot 5 inside the root at slot
        // 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"layout_video_base"}, new int[] {5}, new int[] {R.layout.layout_video_base});
        // Slots 6 to 9 are located by view id rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rewindIcon, 6);
        sViewsWithIds.put(R.id.forwardIcon, 7);
        sViewsWithIds.put(R.id.videoSubtitle, 8);
        sViewsWithIds.put(R.id.shareButton, 9);
    }
    // variables
    public final View.OnClickListener mCallback;

    public VideoControlsType3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VideoControlsType3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 matches local fields 0 (included layout), 1 (view model) and 2 (the view
        // model observed as base model). Slot 4 is the toggle icon and slot 3 the dim overlay.
        super(bindingComponent, root, 3
            , (View) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ZIconFontTextView) bindings[7]
            , (BaseVideoBinding) bindings[5]
            , (ZIconFontTextView) bindings[4]
            , (View) bindings[3]
            , (ZIconFontTextView) bindings[6]
            , (ZIconFontTextView) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (ZTextView) bindings[8]
            );
        this.overlayView.setTag(null);
        this.controlsContainer.setTag(null);
        // Routes rebind requests from the included binding through this one.
        setContainedBinding(this.layoutVideoBase);
        this.toggleIcon.setTag(null);
        this.dimOverlay.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new IndexedClickListener(this, 1);
        // Forces the first pass to bind every view and attach the toggle listener.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable VideoControlsViewModel viewModel) {
        // Moves the observer for local field 1 onto the new model, so a replaced model no longer
        // triggers rebinds.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 sits in every mask, so assigning it alone forces a full pass, including
                // attaching the click listener.
                mDirtyFlags = 0x80L;
        }
        layoutVideoBase.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutVideoBase.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (822 == variableId) {
            setViewModel((VideoControlsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutVideoBase.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field: 0 is the included layout, 1 the view model, and 2 the same model
        // observed as base model.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout(fieldId);
            case 1 :
                return onChangeViewModel(fieldId);
            case 2 :
                return onChangeBaseViewModel(fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludedLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits per notification: a whole-object change (0) sets 0x2 and refreshes everything, 190 and
     * 136 share 0x8 for controls visibility, 389 sets 0x10 for the toggle text and 390 sets 0x20
     * for toggle visibility; other ids return false.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        else if (fieldId == 389) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 390) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBaseViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock as the setters keeps bits that are set during this pass
            // for the next one.
            mDirtyFlags = 0;
        }
        // With a null model these defaults apply: visibility 0 is View.VISIBLE, colour 0 is
        // transparent, and the listeners and text are null.
        float viewModelPatternAlpha = 0.0f;
        VideoControlsViewModel viewModel = this.viewModel;
        int viewModelControlsVisibility = 0;
        View.OnTouchListener viewModelOverlayTouchListener = null;
        int viewModelPatternColor = 0;
        int viewModelPatternBackground = 0;
        int viewModelToggleIconVisibility = 0;
        String viewModelToggleIconData = null;
        View.OnTouchListener viewModelPatternOnTouchListener = null;
        VideoControlsViewModel baseViewModel = null;

        // Mask 0xfe excludes 0x1, so an included-layout change alone is handled only by
        // executeBindingsOn.
        if ((dirtyFlags & 0xfeL) != 0) {


            // The pattern group has no property bit. Colour, alpha, padding and both touch
            // listeners are re-read only on a model change (0x2) or on full invalidation (0x80).
            if (((dirtyFlags & 0x82L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.patternColor
                        viewModelPatternColor = viewModel.getPatternColor();
                        // read viewModel.overlayTouchListener
                        viewModelOverlayTouchListener = viewModel.overlayTouchListener;
                        // read viewModel.patternAlpha
                        viewModelPatternAlpha = viewModel.getPatternAlpha();
                        // read viewModel.patternOnTouchListener
                        viewModelPatternOnTouchListener = viewModel.getPatternOnTouchListener();
                        // read viewModel.patternBackground
                        viewModelPatternBackground = viewModel.getPatternBackground();
                    }
            }
            // Example: property 390 sets 0x20, and among the reads only mask 0xa2 contains it, so
            // only the toggle visibility is refreshed.
            if (((dirtyFlags & 0xa2L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.toggleIconVisibility
                        viewModelToggleIconVisibility = viewModel.getToggleIconVisibility();
                    }
            }
            // Either property 190 or property 136 reaches this read through bit 0x8.
            if (((dirtyFlags & 0x8aL) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.controlsVisibility
                        viewModelControlsVisibility = viewModel.getControlsVisibility();
                    }
            }
            if (((dirtyFlags & 0x92L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.toggleIconData
                        viewModelToggleIconData = viewModel.getToggleIconData();
                    }
            }
            if (((dirtyFlags & 0x86L) != 0)) {
                    // the view model itself is observed as the included layout's base view model
                    baseViewModel = viewModel;
                    // Observing the model as local field 2 too makes its whole-object
                    // notifications set 0x4, which passes it to the included layout again.
                    updateRegistration(2, baseViewModel);
            }
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // Null listeners are applied too, removing those of a previous model.
            this.overlayView.setOnTouchListener(viewModelOverlayTouchListener);
            this.dimOverlay.setOnTouchListener(viewModelPatternOnTouchListener);
            // A ColorDrawable is applied for the pattern colour, and the pattern value
            // (patternBackground) sets the container's padding, as in the other control layouts.
            this.rootContainer.setBackground(new ColorDrawable(viewModelPatternColor));
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.rootContainer, viewModelPatternBackground);
            ImageBindingAdapter.setAlpha(this.rootContainer, viewModelPatternAlpha);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            this.controlsContainer.setVisibility(viewModelControlsVisibility);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            this.layoutVideoBase.setVideoViewModel(baseViewModel);
        }
        // The click listener is final, so it is attached only under the invalidation bit.
        if ((dirtyFlags & 0x80L) != 0) {
            this.toggleIcon.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toggleIcon, viewModelToggleIconData);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.toggleIcon.setVisibility(viewModelToggleIconVisibility);
        }
        // Executes the included binding after it has received the current model.
        ViewDataBinding.executeBindingsOn(layoutVideoBase);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        VideoAllControlsType1VM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNotNull = false;



        // Only one listener exists, so the source id is not checked; without a model the click is
        // ignored.
        viewModelJavaLangObjectNotNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNotNull) {
            viewModel.onToggleIconClicked();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
