/*
 * Binds a pair of buttons inside a horizontal container to a view model whose left button, right
 * button and padding are each held in LiveData, and sends taps on either button back to the
 * model's listener. Setters and observers only OR bits into dirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and touches only the views
 * whose inputs changed. Bit 1 marks the left LiveData, 2 the right, 4 the model itself, 8 the
 * padding LiveData and 16 a full invalidation. Both click listeners call back into this object
 * with position 1 or 2, and the model is read at tap time rather than at bind time.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.faw.buttons.FawHomeButtonsListener;
import app.faw.buttons.FawHomeButtonsViewModel;
import app.widget.PositionClickListener;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.ui.lib.data.button.ButtonData;
import com.application.zomato.R;

public class DualButtonBinding2 extends ButtonPairBinding implements PositionClickListener.ClickCallback {
    /**
     * Guarded by this object's monitor: every read-and-clear or OR-update happens inside
     * synchronized (this), so a bit set from another thread is not lost between executeBindings
     * taking its snapshot and zeroing the field.
     */
    public long dirtyFlags;
    public final LinearLayout container;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;

    public DualButtonBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // mapBindings looks up the 3 tagged views under root; index 0 is the container and indexes
        // 1 and 2 are the primary and secondary buttons, matching the casts in the private
        // constructor.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, null, null));
    }

    private DualButtonBinding2(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 4, (ZButton) bindings[1], (ZButton) bindings[2]);
        // Starts with every bit set, but invalidateAll at the end of the constructor replaces this
        // with 16, so the first executeBindings sees only the full-invalidation bit.
        this.dirtyFlags = -1;
        // Clears the lookup tags now that the views are held in fields.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Position ids 1 and 2 are what _internalCallbackOnClick switches on to tell a left tap
        // from a right one; the listeners are created once here and attached only when bit 16 is
        // bound.
        this.firstClickListener = new PositionClickListener(this, 1);
        this.secondClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override // app.ui.binding3.ButtonPairBinding
    public void setActionData(@Nullable FawHomeButtonsViewModel vm) {
        // Registers the model as observed slot 2, so its own change notifications arrive in
        // onFieldChange with localFieldId 2 and set bit 4 again.
        updateRegistration(2, vm);
        this.model = vm;
        synchronized (this) {
            // Bit 4 is part of masks 21, 22 and 28, so a new model makes executeBindings re-read
            // and re-register all three LiveData fields; click listeners and corner radii are not
            // reapplied because bit 16 stays clear.
            this.dirtyFlags |= 4;
        }
        // 151 is the same variable id that setVariable accepts.
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Snapshot and clear happen in one locked step; bits set after this point schedule
            // another pass instead of being wiped.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FawHomeButtonsViewModel localModel = this.model;
        ButtonData rightButtonData;
        int paddingValue;
        ButtonData leftButtonData;
        // 31 is the union of all five bits; when none is set the three values fall back to null,
        // null and 0 and none of the later blocks run.
        if ((31 & dirtyFlags2) != 0) {
            // 21 is 16 | 4 | 1: the left button is re-read on full invalidation, a new model, or a
            // left LiveData change. Example: only the right LiveData fired, flags 2, so this block
            // is skipped and leftButtonData stays null, but the same mask guards its use below, so
            // it is not applied.
            if ((dirtyFlags2 & 21) != 0) {
                LiveData leftButton;
                if (localModel != null) {
                    leftButton = localModel.leftButton;
                } else {
                    leftButton = null;
                }
                // Registering on every pass moves the observer from the old model's LiveData to
                // the new one; passing null when there is no model drops the old observation.
                updateLiveDataRegistration(0, leftButton);
                if (leftButton != null) {
                    leftButtonData = (ButtonData) leftButton.getValue();
                } else {
                    leftButtonData = null;
                }
            } else {
                leftButtonData = null;
            }
            // 22 is 16 | 4 | 2, the right-button counterpart of mask 21.
            if ((dirtyFlags2 & 22) != 0) {
                LiveData rightButton;
                if (localModel != null) {
                    rightButton = localModel.rightButton;
                } else {
                    rightButton = null;
                }
                updateLiveDataRegistration(1, rightButton);
                if (rightButton != null) {
                    rightButtonData = (ButtonData) rightButton.getValue();
                } else {
                    rightButtonData = null;
                }
            } else {
                rightButtonData = null;
            }
            // 28 is 16 | 8 | 4; padding is tracked under registration slot 3 and dirty bit 8.
            if ((dirtyFlags2 & 28) != 0) {
                LiveData padding;
                if (localModel != null) {
                    padding = localModel.padding;
                } else {
                    padding = null;
                }
                updateLiveDataRegistration(3, padding);
                // safeUnbox turns a missing model, missing LiveData or null value into 0 padding.
                paddingValue = ViewDataBinding.safeUnbox(padding != null ? (Integer) padding.getValue() : null);
            } else {
                paddingValue = 0;
            }
        } else {
            paddingValue = 0;
            rightButtonData = null;
            leftButtonData = null;
        }
        // Bit 16 is set only by invalidateAll, so the listeners and the sushi_spacing_macro corner
        // radius are applied once per full invalidation, not on each data change.
        if ((dirtyFlags2 & 16) != 0) {
            this.primaryButton.setOnClickListener(this.firstClickListener);
            ZButton primaryButton2 = this.primaryButton;
            // getDimension returns pixels as a float; the int cast drops the fraction, so 4.5
            // becomes 4.
            float dimension = primaryButton2.getResources().getDimension(R.dimen.sushi_spacing_macro);
            primaryButton2.setCornerRadius((int) dimension);
            this.secondaryButton.setOnClickListener(this.secondClickListener);
            ZButton secondaryButton2 = this.secondaryButton;
            float dimension2 = secondaryButton2.getResources().getDimension(R.dimen.sushi_spacing_macro);
            secondaryButton2.setCornerRadius((int) dimension2);
        }
        if ((dirtyFlags2 & 21) != 0) {
            ZButton primaryButton3 = this.primaryButton;
            // A null ButtonData skips the call, so the button keeps whatever content its previous
            // binding gave it.
            if (leftButtonData != null) {
                primaryButton3.setDataWithDefaults(leftButtonData);
            }
        }
        if ((dirtyFlags2 & 22) != 0) {
            ZButton secondaryButton3 = this.secondaryButton;
            if (rightButtonData != null) {
                secondaryButton3.setDataWithDefaults(rightButtonData);
            }
        }
        if ((dirtyFlags2 & 28) != 0) {
            LinearLayout container2 = this.container;
            float padding = paddingValue;
            // The same value goes to right padding and start padding; left and end padding are not
            // touched here.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(container2, padding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.container, padding);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces any pending bits with bit 16 alone; every mask in executeBindings includes 16, so
     * the next pass rebinds everything anyway.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    /**
     * Maps registration slots to dirty bits: slot 0, left LiveData, to 1; slot 1, right LiveData,
     * to 2; slot 2, the model, to 4; slot 3, padding LiveData, to 8. Any other slot returns false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            androidx.lifecycle.MutableLiveData firstButtonData = (androidx.lifecycle.MutableLiveData) object;
            return onChangeFirstButtonData(fieldId);
        }
        if (localFieldId == 1) {
            androidx.lifecycle.MutableLiveData secondButtonData = (androidx.lifecycle.MutableLiveData) object;
            return onChangeSecondButtonData(fieldId);
        }
        if (localFieldId == 2) {
            FawHomeButtonsViewModel viewModel = (FawHomeButtonsViewModel) object;
            return onChangeViewModel(fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        androidx.lifecycle.MutableLiveData countData = (androidx.lifecycle.MutableLiveData) object;
        return onChangeCountData(fieldId);
    }

    /**
     * Only variable id 151 is handled; any other id returns false so the caller knows it was not
     * consumed, and a value of the wrong type for 151 throws ClassCastException.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (151 != variableId) {
            return false;
        }
        setActionData((FawHomeButtonsViewModel) variable);
        return true;
    }

    /**
     * Only field id 0, the whole-object change, marks the model dirty; returning false for other
     * ids tells the framework no rebind is needed.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeCountData(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeFirstButtonData(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeSecondButtonData(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Position 1 calls onLeftClick and 2 calls onRightClick; any other position does nothing.
     * Nothing happens when the model or its listener is null, but a null LiveData value still
     * calls the listener, with a null action.
     */
    @Override // app.widget.PositionClickListener.ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ButtonData buttonData;
        ButtonData buttonData2;
        ActionItemData actionItemData = null;
        if (sourceId != 1) {
            if (sourceId == 2) {
                FawHomeButtonsViewModel fawHomeButtonsViewModel = this.model;
                if (fawHomeButtonsViewModel != null) {
                    FawHomeButtonsListener fawHomeButtonsListener = fawHomeButtonsViewModel.listener;
                    if (fawHomeButtonsListener != null) {
                        // Reads the LiveData value at tap time, so the action comes from the
                        // latest button data even if a rebind has not run yet.
                        buttonData2 = fawHomeButtonsViewModel.rightButton.getValue();
                        if (buttonData2 != null) {
                            actionItemData = buttonData2.getClickAction();
                        }
                        fawHomeButtonsListener.onRightClick(actionItemData);
                    }
                }
            }
        } else {
            FawHomeButtonsViewModel fawHomeButtonsViewModel2 = this.model;
            if (fawHomeButtonsViewModel2 != null) {
                FawHomeButtonsListener fawHomeButtonsListener2 = fawHomeButtonsViewModel2.listener;
                if (fawHomeButtonsListener2 != null) {
                    buttonData = fawHomeButtonsViewModel2.leftButton.getValue();
                    if (buttonData != null) {
                        actionItemData = buttonData.getClickAction();
                    }
                    fawHomeButtonsListener2.onLeftClick(actionItemData);
                }
            }
        }
    }
}
