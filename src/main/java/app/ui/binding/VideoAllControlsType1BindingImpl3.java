/*
 * Binds a VideoAllControlsType1VM to the all-controls layout. It writes the model's current-time
 * text into the title view, its sound text and mute visibility into the toggle icon, and its touch
 * handler onto the overlay, hands the same model to the included base-video binding, and routes
 * toggle-icon clicks to toggleSound. setViewModel and property notifications only set bits in
 * mDirtyFlags and request a rebind; executeBindings later snapshots those bits and runs just the
 * updates whose masks match. The nested binding is invalidated, checked for pending work and
 * executed together with this one, so both stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.R;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;

import ui.callbacks.IndexedClickListener;

public class VideoAllControlsType1BindingImpl3 extends VideoAllControlsType1Binding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots; the base-video layout is included at slot 4 inside the root at slot
        // 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_video_base"}, new int[] {4}, new int[] {R.layout.layout_video_base});
        // Slots 5 and 6 are located by view id rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftBottomControlsContainer, 5);
        sViewsWithIds.put(R.id.exo_play, 6);
    }
    // variables
    public final View.OnClickListener mCallback;

    public VideoAllControlsType1BindingImpl3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VideoAllControlsType1BindingImpl3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 covers the local fields dispatched in onFieldChange: 0 for the included
        // layout, 1 for the view model and 2 for the same model observed as base model. Slot 6 is
        // the play button found by id, and slot 3 is the toggle icon.
        super(bindingComponent, root, 3
            , (ZIconFontTextView) bindings[6]
            , (BaseVideoBinding) bindings[4]
            , (LinearLayout) bindings[5]
            , (ZIconFontTextView) bindings[3]
            , (View) bindings[1]
            , (ZTextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.layoutVideoBase);
        // Clears the binding tags that mapBindings used to find these views.
        this.toggleIcon.setTag(null);
        this.overlayView.setTag(null);
        this.titleText.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new IndexedClickListener(this, 1);
        // Marks everything dirty, so the first pass binds every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because bit 0x80 is part of every mask in
                // executeBindings and alone forces a full pass.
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
            setViewModel((VideoAllControlsType1VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoAllControlsType1VM viewModel) {
        // Moves the observer for local field 1 onto the new model, so notifications from a
        // replaced model no longer reach onFieldChange.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
                // Bit 0x2 belongs to every read mask, so a new model re-reads all four values and
                // is passed to the nested layout again.
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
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
     * Maps view-model notifications to bits. A whole-object change (0) sets 0x2 and re-reads
     * everything, property 453 sets 0x8 for the touch handler, 597 sets 0x10 for the title text,
     * 389 sets 0x20 for the toggle-icon text and 390 sets 0x40 for its visibility; any other id
     * returns false.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 453) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 597) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 389) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 390) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
            // Snapshot and clear under the lock, so a notification arriving mid-bind sets fresh
            // bits for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model is null: the toggle icon stays visible, and the text
        // and touch handler become null.
        int viewModelToggleIconVisibility = View.VISIBLE;
        VideoAllControlsType1VM viewModel = this.viewModel;
        View.OnTouchListener viewModelPatternOnTouchListener = null;
        String viewModelTitleData = null;
        String viewModelToggleIconData = null;
        VideoAllControlsType1VM baseViewModel = null;

        // Mask 0xfe skips bit 0x1, so a change reported only by the included layout reads nothing
        // here and is handled by executeBindingsOn at the end.
        if ((dirtyFlags & 0xfeL) != 0) {


            // Example: property 390 sets 0x40, and among the read masks only 0xc2 contains it, so
            // only the mute visibility is re-read and applied.
            if (((dirtyFlags & 0xc2L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.muteVisibility
                        viewModelToggleIconVisibility = viewModel.getMuteVisibility();
                    }
            }
            if (((dirtyFlags & 0x92L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.currentTimeText
                        viewModelTitleData = viewModel.getCurrentTimeText();
                    }
            }
            if (((dirtyFlags & 0x8aL) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.touchHandler
                        viewModelPatternOnTouchListener = viewModel.getTouchHandler();
                    }
            }
            if (((dirtyFlags & 0xa2L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.currentSoundText
                        viewModelToggleIconData = viewModel.getCurrentSoundText();
                    }
            }
            if (((dirtyFlags & 0x86L) != 0)) {
                    // the view model itself is observed as the included layout's base view model
                    baseViewModel = viewModel;
                    // Registering the model again as local field 2 means its whole-object
                    // notifications also set 0x4, which passes it to the included layout again.
                    updateRegistration(2, baseViewModel);
            }
        }
        if ((dirtyFlags & 0x86L) != 0) {
            this.layoutVideoBase.setVideoViewModel(baseViewModel);
        }
        // The click listener is final, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            this.toggleIcon.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toggleIcon, viewModelToggleIconData);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.toggleIcon.setVisibility(viewModelToggleIconVisibility);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            this.overlayView.setOnTouchListener(viewModelPatternOnTouchListener);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleData);
        }
        // Runs the included binding's pending updates in the same pass, after it has received the
        // view model.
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
            viewModel.toggleSound();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
