/*
 * Binds a VideoControlsViewModel to the second all-controls layout. It applies the pattern colour,
 * padding and alpha to the root container, sets touch listeners on the CTA container and the dim
 * overlay, shows or hides the skip, action and toggle icons and the bottom-left controls, and
 * routes three icon clicks to the model. setViewModel and property notifications only OR bits into
 * mDirtyFlags; executeBindings snapshots them, performs only the updates whose masks match, and
 * then executes the included base-video binding, which receives the same model.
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
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;

import app.snippet.types.ImageBindingAdapter;
import app.video.controls.VideoControlsViewModel;
import ui.callbacks.IndexedClickListener;

public class VideoAllControlsType2BindingImpl extends VideoControlsLayoutBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots; the base-video layout is included at slot 7 inside the root at
        // slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"layout_video_base"}, new int[] {7}, new int[] {R.layout.layout_video_base});
        // Slots 8 to 10 are found by view id instead of by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.showcase_logo_image, 8);
        sViewsWithIds.put(R.id.rewindIcon, 9);
        sViewsWithIds.put(R.id.forwardIcon, 10);
    }
    // variables
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;

    public VideoAllControlsType2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VideoAllControlsType2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the fields dispatched in onFieldChange: 0 for the base
        // model, 1 for the included layout and 2 for the view model.
        super(bindingComponent, root, 3
            , (View) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ZIconFontTextView) bindings[4]
            , (ZIconFontTextView) bindings[10]
            , (ZIconFontTextView) bindings[5]
            , (BaseVideoBinding) bindings[7]
            , (ZIconFontTextView) bindings[6]
            , (View) bindings[3]
            , (ZIconFontTextView) bindings[9]
            , (ZRoundedImageView) bindings[8]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the binding tags that mapBindings used to locate the tagged views.
        this.ctaContainer.setTag(null);
        this.leftBottomControlsContainer.setTag(null);
        this.skipIcon.setTag(null);
        this.actionIcon.setTag(null);
        // Routes the included binding's rebind requests through this binding.
        setContainedBinding(this.layoutVideoBase);
        this.toggleIcon.setTag(null);
        this.dimOverlay.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable VideoControlsViewModel viewModel) {
        // Here the view model is local field 2, unlike the other control layouts where it is field
        // 1, so the bit it sets is 0x4.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
                // Bit 0x4 is in every read mask, so a new model refreshes all values and the
                // nested layout.
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is in every mask, including the one that attaches the three click
                // listeners, so it alone forces a full pass.
                mDirtyFlags = 0x200L;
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
        // Pending work in the included binding also counts, so a rebind is reported as pending
        // until both are done.
        if (layoutVideoBase.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 822 is handled; any other id returns false and leaves the binding
        // unchanged.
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
        switch (localFieldId) {
            case 0 :
                return onChangeBaseViewModel(fieldId);
            case 1 :
                return onChangeIncludedLayout(fieldId);
            case 2 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    /**
     * A whole-object notification from the model, observed as base model, sets 0x1, which mask
     * 0x205 reads.
     */
    public final boolean onChangeBaseViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludedLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property notifications set one bit per view update. Ids 190 and 136 share 0x8 for controls
     * visibility, 475 sets 0x10 for the skip icon, 236 sets 0x20 for the action icon, 389 sets
     * 0x40 for the toggle text and 390 sets 0x80 for toggle visibility; unknown ids return false.
     */
    public final boolean onChangeViewModel(int fieldId) {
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
    public void executeBindings() {
        // Snapshot and clear under the lock, so notifications arriving during the pass mark bits
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values stay at these defaults when the model is null: 0 is View.VISIBLE for the
        // visibility setters, and pattern colour 0 gives a transparent ColorDrawable.
        int viewModelToggleIconVisibility = 0;
        int viewModelSkipIconVisibility = 0;
        int viewModelPatternBackground = 0;
        int viewModelPatternColor = 0;
        View.OnTouchListener viewModelOverlayTouchListener = null;
        float viewModelPatternAlpha = 0.0f;
        View.OnTouchListener viewModelPatternOnTouchListener = null;
        int viewModelControlsVisibility = 0;
        VideoControlsViewModel baseViewModel = null;
        int viewModelActionIconVisibility = 0;
        String viewModelToggleIconData = null;
        VideoControlsViewModel viewModel = this.viewModel;

        // Mask 0x3fd leaves out 0x2, so a change reported only by the included layout reads
        // nothing here.
        if ((dirtyFlags & 0x3fdL) != 0) {


            // Example: property 390 sets 0x80, and of the read masks only 0x284 contains it, so
            // only the toggle icon visibility is read and applied.
            if (((dirtyFlags & 0x284L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.toggleIconVisibility
                        viewModelToggleIconVisibility = viewModel.getToggleIconVisibility();
                    }
            }
            if (((dirtyFlags & 0x214L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.skipIconVisibility
                        viewModelSkipIconVisibility = viewModel.getSkipIconVisibility();
                    }
            }
            // The pattern group has no property bit of its own. Colour, padding, alpha and both
            // touch listeners are re-read only on a model change (0x4) or on full invalidation
            // (0x200).
            if (((dirtyFlags & 0x204L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.patternBackground
                        viewModelPatternBackground = viewModel.getPatternBackground();
                        // read viewModel.patternColor
                        viewModelPatternColor = viewModel.getPatternColor();
                        // read viewModel.overlayTouchListener
                        viewModelOverlayTouchListener = viewModel.overlayTouchListener;
                        // read viewModel.patternAlpha
                        viewModelPatternAlpha = viewModel.getPatternAlpha();
                        // read viewModel.patternOnTouchListener
                        viewModelPatternOnTouchListener = viewModel.getPatternOnTouchListener();
                    }
            }
            // Either property 190 or property 136 lands here through the shared bit 0x8.
            if (((dirtyFlags & 0x20cL) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.controlsVisibility
                        viewModelControlsVisibility = viewModel.getControlsVisibility();
                    }
            }
            if (((dirtyFlags & 0x205L) != 0)) {
                    // the view model itself is observed as the included layout's base view model
                    baseViewModel = viewModel;
                    // Observing the model as local field 0 as well makes its whole-object
                    // notifications set 0x1, which passes it to the included layout again.
                    updateRegistration(0, baseViewModel);
            }
            if (((dirtyFlags & 0x224L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.actionIconVisibility
                        viewModelActionIconVisibility = viewModel.getActionIconVisibility();
                    }
            }
            if (((dirtyFlags & 0x244L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.toggleIconData
                        viewModelToggleIconData = viewModel.getToggleIconData();
                    }
            }
        }
        // Listeners are set even when null, which removes any touch listener left from a previous
        // model.
        if ((dirtyFlags & 0x204L) != 0) {
            this.ctaContainer.setOnTouchListener(viewModelOverlayTouchListener);
            this.dimOverlay.setOnTouchListener(viewModelPatternOnTouchListener);
            // A new ColorDrawable is built each time the pattern group is dirty; the pattern
            // value (patternBackground) is the container's padding.
            this.rootContainer.setBackground(new ColorDrawable(viewModelPatternColor));
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.rootContainer, viewModelPatternBackground);
            ImageBindingAdapter.setAlpha(this.rootContainer, viewModelPatternAlpha);
        }
        if ((dirtyFlags & 0x20cL) != 0) {
            this.leftBottomControlsContainer.setVisibility(viewModelControlsVisibility);
        }
        // The click listeners never change, so they are attached only under the invalidation bit.
        if ((dirtyFlags & 0x200L) != 0) {
            this.skipIcon.setOnClickListener(mCallback1);
            this.actionIcon.setOnClickListener(mCallback2);
            this.toggleIcon.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x214L) != 0) {
            this.skipIcon.setVisibility(viewModelSkipIconVisibility);
        }
        if ((dirtyFlags & 0x224L) != 0) {
            this.actionIcon.setVisibility(viewModelActionIconVisibility);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            this.layoutVideoBase.setVideoViewModel(baseViewModel);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toggleIcon, viewModelToggleIconData);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            this.toggleIcon.setVisibility(viewModelToggleIconVisibility);
        }
        // Executes the included binding's pending updates after it has been given the model.
        ViewDataBinding.executeBindingsOn(layoutVideoBase);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        VideoAllControlsType1VM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNotNull = false;



        // The source id identifies which listener fired; with no model set, the click is dropped.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNotNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNotNull) {
                    viewModel.onSkipIconClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNotNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNotNull) {
                    viewModel.onActionIconClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNotNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNotNull) {
                    viewModel.onToggleIconClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
