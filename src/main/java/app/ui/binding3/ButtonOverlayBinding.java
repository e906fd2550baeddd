/*
 * Binds a GoldPlanPageViewModel to a sticky footer of three WideButtons, two frames, an overlay
 * and a video container. Model swaps and property notifications set bits in dirtyFlags under the
 * object's lock. Each rebind pass in executeBindings snapshots and clears those bits, then updates
 * only the views whose masks match. Taps on the three buttons come back through
 * PositionClickListener instances into _internalCallbackOnClick, keyed by ids 1 to 3.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.buttons.WideButton;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.sticky.StickyHeadContainer;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

import app.R;
import app.plan.activation.model.PlanExtras;
import app.plan.page.GoldPlanPageViewModel;
import app.widget.PositionClickListener;

public class ButtonOverlayBinding extends ButtonStickyBinding implements PositionClickListener.ClickCallback {

    /**
     * Views with no binding expression are found by id: footer_container_1 fills slot 8 and
     * footer_container_2 fills slot 9 of the mapped array.
     */
    public static final SparseIntArray bindingIds;
    /**
     * Bit 1 marks a new model or a change to all of its properties, bits 2, 4 and 8 mark model
     * fields 60, 220 and 441, and bit 16 marks invalidateAll; the field is read and written only
     * under synchronized (this).
     */
    public long dirtyFlags;

    public final NitroOverlay overlay;
    public final FrameLayout footerContainer2;
    public final FrameLayout loadingContainer;

    public final View.OnClickListener primaryClickListener;
    public final View.OnClickListener secondaryClickListener;
    public final View.OnClickListener actionClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        bindingIds = sparseIntArray;
        sparseIntArray.put(R.id.footer_container_1, 8);
        bindingIds.put(R.id.footer_container_2, 9);
    }

    public ButtonOverlayBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 10-slot array once, and the private constructor splits it between
        // the superclass fields and this class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, bindingIds));
    }

    // Receives the views mapped once from the layout so they can be handed to the superclass
    private ButtonOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (WideButton) bindings[4], (StickyHeadContainer) bindings[9], (StickyHeadContainer) bindings[8], (FrameLayout) bindings[0], (Container) bindings[1], (WideButton) bindings[7], (WideButton) bindings[3]);
        this.dirtyFlags = -1;

        // The ids passed here are the sourceId values that _internalCallbackOnClick switches on.
        this.actionClickListener = new PositionClickListener( this, 3);
        this.primaryClickListener = new PositionClickListener( this, 1);
        this.secondaryClickListener = new PositionClickListener( this, 2);

        this.primaryButton.setTag(null);
        this.frame.setTag(null);
        this.loadingContainer = (FrameLayout) bindings[2];
        this.loadingContainer.setTag(null);
        this.overlay = (NitroOverlay) bindings[5];
        this.overlay.setTag(null);
        this.footerContainer2 = (FrameLayout) bindings[6];
        this.footerContainer2.setTag(null);
        this.videoContainer.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 rather than OR-ing is enough, because every mask tested in
            // executeBindings (17, 19, 21, 25) includes 16, so the next pass rebinds everything.
            this.dirtyFlags = 16;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        switch (variableId) {
            // Only variable id 822 is accepted and routed to setModel; any other id returns false
            // to report that the variable was not applied.
            case 822:
                setModel((GoldPlanPageViewModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setModel(GoldPlanPageViewModel variable) {
        // Registering the model in slot 0 routes its property notifications to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, variable);
        this.model = variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateDirtyFlag(fieldId);
            default:
                return false;
        }
    }

    /**
     * Returns true after setting the bit for a known field so a rebind is scheduled, and false for
     * any other id. Example: field 220 sets bit 4, which matches only mask 21, so just the button
     * data is rebound; field 0 sets bit 1, the same bit as a new model.
     */
    public final boolean updateDirtyFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 60) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 220) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 441) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // All three ids call onStickyCheckoutClicked on the current model, which is read at tap
        // time; with no model the tap is ignored.
        GoldPlanPageViewModel buttonData;
        switch (sourceId) {
            case 1:
                buttonData = this.model;
                if (buttonData != null) {
                    buttonData.onStickyCheckoutClicked();
                    return;
                }
                return;
            case 2:
                buttonData = this.model;
                if (buttonData != null) {
                    buttonData.onStickyCheckoutClicked();
                    return;
                }
                return;
            case 3:
                buttonData = this.model;
                if (buttonData != null) {
                    buttonData.onStickyCheckoutClicked();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change reported during this pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GoldPlanPageViewModel model = this.model;
        int visibility = View.VISIBLE;
        WideButton.WideButtonData planButtonData = null;
        NitroOverlayData overlayData;
        if ((31 & dirtyFlags) != 0) {
            if ((19 & dirtyFlags) != 0 && model != null) {
                PlanExtras pageParams = model.pageParams;
                // The footer views are hidden unless pageParams exists, startForResult is true and
                // planButtonData is set; with a null model they keep VISIBLE.
                if (pageParams == null || !pageParams.startForResult || model.planButtonData == null) {
                    visibility = View.GONE;
                }
            }
            if ((21 & dirtyFlags) != 0 && model != null) {
                planButtonData = model.planButtonData;
            }
            if ((25 & dirtyFlags) != 0 && model != null) {
                overlayData = model.overlayData;
            } else {
                overlayData = null;
            }
        } else {
            overlayData = null;
        }
        // Listeners are attached only on a full invalidate, because they look up this.model when
        // tapped; primaryButton reports id 2, leftButton id 3 and rightButton id 1.
        if ((dirtyFlags & 16) != 0) {
            this.primaryButton.setOnClickListener(this.secondaryClickListener);
            this.leftButton.setOnClickListener(this.actionClickListener);
            this.rightButton.setOnClickListener(this.primaryClickListener);
        }
        if ((21 & dirtyFlags) != 0) {
            this.primaryButton.setData(planButtonData);
            this.leftButton.setData(planButtonData);
            this.rightButton.setData(planButtonData);
        }
        if ((19 & dirtyFlags) != 0) {
            this.primaryButton.setVisibility(visibility);
            this.loadingContainer.setVisibility(visibility);
            this.footerContainer2.setVisibility(visibility);
        }
        if ((25 & dirtyFlags) != 0) {
            int dimens = NitroOverlay.dummyBottomSpace;
            this.overlay.setItem(overlayData);
        }
        // Mask 17 means a new model or a full invalidate, so field bits 2, 4 and 8 on their own
        // never re-run attachTo.
        if ((dirtyFlags & 17) != 0) {
            Container containerView = this.videoContainer;
            if (model != null) {
                model.attachTo(containerView);
            }
        }
    }
}
