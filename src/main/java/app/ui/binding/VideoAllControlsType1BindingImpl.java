/*
 * Binds a video player control bar to a VideoAllControlsType1VM. The constructor maps the inflated
 * view tree into fourteen slots, including a nested BaseVideoBinding, and wires four indexed click
 * listeners that lead back into _internalCallbackOnClick. The view model is observed twice: under
 * local id 2 by setViewModel, whose property changes set bits through markViewModelDirty, and
 * under id 0 during executeBindings, whose changes go through markVideoDirty. Each change ORs a
 * bit into dirtyFlags, and executeBindings later reads the model only for the groups whose masks
 * overlap those bits, writes the matching views, then runs the nested binding.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zomato.ui.lib.R;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar;

import app.core.json.AppBridge;
import com.zomato.ui.lib.utils.ViewUtilsKt;
import app.core.state.AppBridgeHolder;
import app.snippet.types.ImageBindingAdapter;
import ui.callbacks.IndexedClickListener;

public class VideoAllControlsType1BindingImpl extends VideoAllControlsBinding implements IndexedClickListener.ClickCallback {

    /**
     * Describes the nested layout_video_base include: it hangs off slot 0, the root, and its
     * binding is stored in slot 11 of the 14-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Views found by id instead of binding tag: rewindIcon goes to slot 12 and forwardIcon to slot
     * 13, which the constructor hands over as iconSixth and iconThird.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Each click listener here is an IndexedClickListener whose index selects a case in
     * _internalCallbackOnClick: skip is 2, action is 4, next is 3 and primary is 1.
     */
    public final View.OnClickListener onSkipClickListener;

    public final View.OnClickListener onActionClickListener;

    public final View.OnClickListener onNextClickListener;

    public final View.OnClickListener onPrimaryClickListener;

    /**
     * Bit set of pending updates, guarded by synchronized(this). 0x1 comes from markVideoDirty,
     * 0x2 from markPlayerDirty, 0x4 from a new or wholly changed view model, 0x8 to 0x10000 from
     * single view-model properties, and 0x40000 from invalidateAll. The -1 start value is replaced
     * when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(0, new String[]{"layout_video_base"}, new int[]{11}, new int[]{R.layout.layout_video_base});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rewindIcon, 12);
        viewIdMap.put(R.id.forwardIcon, 13);
    }

    /**
     * Resolves the view tree once into a 14-slot array, then delegates so the private constructor
     * can cast each slot.
     */
    public VideoAllControlsType1BindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, includedLayouts, viewIdMap));
    }

    private VideoAllControlsType1BindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot order matters: each cast must match the view type found at that tag or id, and
        // bindings[0] is the root, passed as bottomBar. A local field count of 3 reserves observer
        // ids 0, 1 and 2, which onFieldChange dispatches on.
        super(component, root, 3,
                (ZIconFontTextView) bindings[5],
                (View) bindings[7],
                (View) bindings[1],
                (ConstraintLayout) bindings[2],
                (ZIconFontTextView) bindings[4],
                (ZIconFontTextView) bindings[13],
                (ZIconFontTextView) bindings[6],
                (BaseVideoBinding) bindings[11],
                (ZIconFontTextView) bindings[10],
                (View) bindings[3],
                (ZIconFontTextView) bindings[12],
                (ZExoSeekbar) bindings[9],
                (ZTextView) bindings[8],
                (ConstraintLayout) bindings[0]);

        // Tags are cleared only on views resolved by binding tag; iconThird and iconSixth came
        // from viewIdMap and are skipped.
        iconPrimary.setTag(null);
        controlsOverlay.setTag(null);
        touchArea.setTag(null);
        controlsRow.setTag(null);
        iconSecondary.setTag(null);
        iconFourth.setTag(null);

        // Registers the included base binding as a child of this binding.
        setContainedBinding(baseBinding);
        iconFifth.setTag(null);
        bottomDivider.setTag(null);
        seekbar.setTag(null);
        timeLabel.setTag(null);
        bottomBar.setTag(null);

        setRootTag(root);
        // The listeners exist before invalidateAll queues the first pass, whose 0x40000 bit
        // attaches them to the icons.
        onActionClickListener = new IndexedClickListener(this, 4);
        onSkipClickListener = new IndexedClickListener(this, 2);
        onNextClickListener = new IndexedClickListener(this, 3);
        onPrimaryClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40000L;
        }
        baseBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        if (baseBinding.hasPendingBindings())
            return true;

        return false;
    }

    @Override
    public boolean setVariable(int viewId, Object value) {
        boolean variableSet = true;
        if (822 == viewId) {
            setViewModel((VideoAllControlsType1VM) value);
        } else
            variableSet = false;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int bindingId, Object object, int fieldId) {

        switch (bindingId) {
            case 0:
                return markVideoDirty(fieldId);
            case 1:
                return markPlayerDirty(fieldId);
            case 2:
                return markViewModelDirty(fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (field 0) counts. It sets bit 0x1, which mask 0x40005 contains,
     * so the next pass registers the model again and passes it once more to the base binding.
     */
    public final boolean markVideoDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only field 0 counts and sets bit 0x2; any other field returns false.
     */
    public final boolean markPlayerDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // Maps a changed property id of the view model to its dirty bit.
    public final boolean markViewModelDirty(int fieldId) {
        // Field 0 means the whole object changed and sets 0x4, which every view-model mask
        // includes; each other id sets one bit, and ids 190 and 136 both set 0x10.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 135) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 190) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 136) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 453) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 475) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 236) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 598) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 597) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 370) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 596) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 388) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 387) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 389) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 390) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        // For an unlisted id no bit is set and false is returned.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each local below keeps its default (VISIBLE, 0 or null) when its mask is clear or the
        // model is null, and that default is still written when the group's mask is set; for
        // example, setViewModel(null) sets 0x4 and leaves every bound icon visible with null text
        // and no touch listeners.
        VideoAllControlsType1VM viewModel = this.viewModel;
        View.OnTouchListener touchAreaListener = null;
        int iconPrimaryVisibility = View.VISIBLE;
        int iconFifthVisibility = View.VISIBLE;
        Drawable iconFifthBackground = null;
        ZExoSeekbar.SeekbarData seekbarData = null;
        ZExoSeekbar.MarkerData markerData = null;
        VideoAllControlsType1VM registeredViewModel = null;
        String iconFifthText = null;
        float cornerRadius = 0.0F;
        int seekbarVisibility = View.VISIBLE;
        int iconSecondaryVisibility = View.VISIBLE;
        int bottomBarOffset = 0;
        int backgroundColor = 0;
        int controlsRowVisibility = View.VISIBLE;
        int iconFifthSpacing = 0;
        String timeText = null;
        int iconFourthVisibility = View.VISIBLE;
        View.OnTouchListener bottomDividerListener = null;
        // 0x7fffd is every bit from 0x1 to 0x40000 except 0x2.
        if ((dirtyFlags & 0x7fffdL) != 0L) {
            if ((dirtyFlags & 0x40084L) != 0L && viewModel != null) {
                iconPrimaryVisibility = viewModel.getFullscreenVisibility();
            }
            if ((dirtyFlags & 0x50004L) != 0L && viewModel != null) {
                iconFifthVisibility = viewModel.getMuteVisibility();
            }
            if ((dirtyFlags & 0x40204L) != 0L && viewModel != null) {
                seekbarVisibility = viewModel.getSeekbarVisibility();
            }
            if ((dirtyFlags & 0x40044L) != 0L && viewModel != null) {
                iconSecondaryVisibility = viewModel.getLoaderVisibility();
            }
            // Stroke width, stroke colour and corner radius share mask 0x40004, so they refresh
            // only on a full invalidation or a whole view-model change.
            if ((dirtyFlags & 0x40004L) != 0L && viewModel != null) {
                bottomBarOffset = viewModel.getStrokeWidth();
                backgroundColor = viewModel.getStrokeColor();
                cornerRadius = viewModel.getCornerRadius();
            }
            // Controls-row visibility reruns for property 190 or 136, since both set 0x10.
            if ((dirtyFlags & 0x40014L) != 0L && viewModel != null) {
                controlsRowVisibility = viewModel.getPlayControlsVisibility();
            }
            // The fifth icon only gets its own background while the seekbar is gone.
            if ((dirtyFlags & 0x44004L) != 0L && viewModel != null && viewModel.getSeekbarVisibility() == 8) {
                // The drawable comes from the app-wide bridge; if none is registered the
                // background stays null and the icon's background is cleared.
                AppBridge bridge = AppBridgeHolder.INSTANCE.getBridge();
                if (bridge != null) {
                    iconFifthBackground = bridge.getDrawable(R.drawable.bg_video_control_button);
                }
            }
            if ((dirtyFlags & 0x41004L) != 0L && viewModel != null) {
                seekbarData = viewModel.getSeekbarState();
            }
            // Re-registers the current model as observer 0 whenever 0x1, 0x4 or 0x40000 is set and
            // keeps it for the base binding; when none is set registeredViewModel stays null, but
            // the base-binding write below uses the same mask and is skipped.
            if ((dirtyFlags & 0x40005L) != 0L) {
                registeredViewModel = viewModel;
                updateRegistration(0, registeredViewModel);
            }
            // The touchArea listener refreshes on 0x8 (property 135), and the bottomDivider
            // listener below on 0x20 (property 453).
            if ((dirtyFlags & 0x4000cL) != 0L && viewModel != null) {
                touchAreaListener = viewModel.getControlsTouchListener();
            }
            if ((dirtyFlags & 0x40404L) != 0L && viewModel != null) {
                timeText = viewModel.getCurrentTimeText();
            }
            if ((dirtyFlags & 0x40104L) != 0L && viewModel != null) {
                iconFourthVisibility = viewModel.getExpandableVisibility();
            }
            if ((dirtyFlags & 0x40024L) != 0L && viewModel != null) {
                bottomDividerListener = viewModel.getTouchHandler();
            }
            // As with the background, spacing is looked up only when getSeekbarVisibility()
            // returns 8 (View.GONE); otherwise 0 is applied.
            if ((dirtyFlags & 0x42004L) != 0L && viewModel != null && viewModel.getSeekbarVisibility() == 8) {
                AppBridge bridge = AppBridgeHolder.INSTANCE.getBridge();
                if (bridge != null) {
                    iconFifthSpacing = bridge.getDimensionPx(R.dimen.sushi_spacing_macro);
                }
            }
            if ((dirtyFlags & 0x40804L) != 0L && viewModel != null) {
                markerData = viewModel.getMarkerData();
            }
            if ((dirtyFlags & 0x48004L) != 0L && viewModel != null) {
                iconFifthText = viewModel.getCurrentSoundText();
            }
        }
        // Click listeners are attached only on a full invalidation: iconPrimary gets index 2
        // (back-press listener), iconSecondary 1 (play), iconFourth 3 (full-screen click) and
        // iconFifth 4 (toggle sound).
        if ((dirtyFlags & 0x40000L) != 0L) {
            iconPrimary.setOnClickListener(onSkipClickListener);
            iconSecondary.setOnClickListener(onPrimaryClickListener);
            iconFourth.setOnClickListener(onNextClickListener);
            iconFifth.setOnClickListener(onActionClickListener);
        }
        if ((dirtyFlags & 0x40084L) != 0L) {
            iconPrimary.setVisibility(iconPrimaryVisibility);
        }
        // One seekbar visibility value drives the overlay, the seekbar and the time label
        // together.
        if ((dirtyFlags & 0x40204L) != 0L) {
            controlsOverlay.setVisibility(seekbarVisibility);
            seekbar.setVisibility(seekbarVisibility);
            timeLabel.setVisibility(seekbarVisibility);
        }
        if ((dirtyFlags & 0x4000cL) != 0L) {
            touchArea.setOnTouchListener(touchAreaListener);
        }
        if ((dirtyFlags & 0x40014L) != 0L) {
            controlsRow.setVisibility(controlsRowVisibility);
        }
        if ((dirtyFlags & 0x40044L) != 0L) {
            iconSecondary.setVisibility(iconSecondaryVisibility);
        }
        if ((dirtyFlags & 0x40104L) != 0L) {
            iconFourth.setVisibility(iconFourthVisibility);
        }
        // Passes this view model to the included base binding as its BaseVideoVM.
        if ((dirtyFlags & 0x40005L) != 0L) {
            baseBinding.setVideoViewModel(registeredViewModel);
        }
        if ((dirtyFlags & 0x42004L) != 0L) {
            ImageBindingAdapter.setSpacing(iconFifth, iconFifthSpacing);
        }
        if ((dirtyFlags & 0x44004L) != 0L) {
            iconFifth.setBackground(iconFifthBackground);
        }
        if ((dirtyFlags & 0x48004L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(iconFifth, iconFifthText);
        }
        if ((dirtyFlags & 0x50004L) != 0L) {
            iconFifth.setVisibility(iconFifthVisibility);
        }
        if ((dirtyFlags & 0x40024L) != 0L) {
            bottomDivider.setOnTouchListener(bottomDividerListener);
        }
        if ((dirtyFlags & 0x40804L) != 0L) {
            seekbar.setMarkerData(markerData);
        }
        // The scrub interaction receives the model itself, possibly null; the stroked background
        // gets a transparent colour, the corner radius, getStrokeColor() and getStrokeWidth() in
        // that order.
        if ((dirtyFlags & 0x40004L) != 0L) {
            seekbar.setScrubInteraction(viewModel);
            ViewUtilsKt.setStrokedBackground(bottomBar, android.graphics.Color.TRANSPARENT, cornerRadius, backgroundColor, bottomBarOffset, null, null);
            ImageBindingAdapter.setCornerRadius(bottomBar, cornerRadius);
        }
        if ((dirtyFlags & 0x41004L) != 0L) {
            seekbar.setSeekbarData(seekbarData);
        }
        if ((dirtyFlags & 0x40404L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(timeLabel, timeText);
        }
        // The nested binding runs after this one, so it sees the model just handed over through
        // setVideoViewModel.
        ViewDataBinding.executeBindingsOn(baseBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                VideoAllControlsType1VM viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.play();
                }
                break;
            }
            case 3: {
                VideoAllControlsType1VM viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFullScreenClick();
                }
                break;
            }
            case 2: {
                VideoAllControlsType1VM viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getBackPressListener().invoke();
                }
                break;
            }
            case 4: {
                VideoAllControlsType1VM viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleSound();
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(VideoAllControlsType1VM viewModel) {
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }
}
