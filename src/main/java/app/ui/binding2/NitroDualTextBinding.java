/*
 * Shows two included nitro text items, left and right, inside a LinearLayout whose background
 * colour comes from the action's data. A DualTextViewModel action is observed in slot 2. On each
 * rebind, its data's first and second text payloads are copied into the left and right text
 * states, which are observed in slots 1 and 0 and handed to the two child bindings. The child
 * bindings are invalidated, checked for pending work, given the lifecycle owner and executed
 * together with this one.
 */
package app.ui.binding2;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.cart.viewmodel.DualTextViewModel;
import app.ui.nitrotext.NitroTextItemModel;
import app.utils.ResourceHelper;
import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.item_nitrotextview.NitroTextViewRvData;
import com.zomato.ui.android.recyclerViews.universalRV.models.IDualTextRvData;

public class NitroDualTextBinding extends BaseActionBinding2 {
    /**
     * Three binding slots: the root at 0 and two includes of item_nitrotextview at 1 and 2,
     * registered in the static block.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    public final android.widget.LinearLayout mboundView0;
    // Bits: 1 right text state, 2 left text state, 4 action, 8 background colour, 16 everything
    public long mDirtyFlags = -1L;
    public final app.ui.binding2.ItemBinding mboundView1;
    public final app.ui.binding2.ItemBinding mboundView2;

    static {
        String[] layouts = new String[]{"item_nitrotextview", "item_nitrotextview"};
        int[] indexes = new int[]{1, 2};
        int[] layoutIds = new int[]{R.layout.item_nitrotextview, R.layout.item_nitrotextview};
        sIncludes.setIncludes(0, layouts, indexes, layoutIds);
    }

    public NitroDualTextBinding(DataBindingComponent bindingComponent, View view) {
        // Slot count 3: 0 is the right text state, 1 the left text state and 2 the action.
        super(bindingComponent, view, 3);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, null);
        this.mboundView1 = (ItemBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ItemBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setAction(DualTextViewModel dualTextViewModel) {
        updateRegistration(2, dualTextViewModel);
        this.action = dualTextViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    /**
     * Maps action property ids to dirty bits: 0 (whole action) marks bit 4, which feeds all three
     * outputs; 31 marks the background; 152 the left text and 153 the right text.
     */
    public final boolean onDataFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 152) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 153) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * The left and right state handlers react only to whole-object changes (id 0).
     */
    public final boolean onLeftTextStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onRightTextStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        int backgroundColor;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        backgroundColor = 0;
        DualTextViewModel actionViewModel = this.action;
        NitroTextItemModel leftTextState = null;
        NitroTextItemModel rightTextState = null;
        // Masks: 21 = 16|4|1 for the right item, 22 = 16|4|2 for the left item and 28 = 16|8|4 for
        // the background. Example: action id 31 sets bit 8, and only 28 & 8 is nonzero, so just
        // the background is rebuilt.
        long changed = dirtyFlags & 0x1F;
        if (changed != 0L) {
            if ((dirtyFlags & 21L) != 0L) {
                if (actionViewModel != null) {
                    // Copies the second payload into the right state only when the reference
                    // differs, so notifyChange fires once per new payload. If the state is already
                    // observed in slot 0, that notification marks bit 1, and the next pass finds
                    // the same reference and stops there.
                    rightTextState = actionViewModel.rightTextState;
                    IDualTextRvData data = actionViewModel.data;
                    NitroTextViewRvData textData = null;
                    if (data != null) {
                        textData = data.getData2();
                    }
                    if (rightTextState.data != textData) {
                        rightTextState.data = textData;
                        rightTextState.notifyChange();
                    }
                    rightTextState = actionViewModel.rightTextState;
                }
                // Re-points slot 0 at the right state the action now holds.
                updateRegistration(0, rightTextState);
            }
            if ((dirtyFlags & 22L) != 0L) {
                if (actionViewModel != null) {
                    // Same as the right side, but with the first payload and slot 1.
                    leftTextState = actionViewModel.getLeftTextState();
                    IDualTextRvData data = actionViewModel.data;
                    NitroTextViewRvData textData = null;
                    if (data != null) {
                        textData = data.getData1();
                    }
                    if (leftTextState.data != textData) {
                        leftTextState.data = textData;
                        leftTextState.notifyChange();
                    }
                    leftTextState = actionViewModel.getLeftTextState();
                }
                updateRegistration(1, leftTextState);
            }
            if ((28L & dirtyFlags) != 0L) {
                if (actionViewModel != null) {
                    IDualTextRvData data = actionViewModel.data;
                    // With data present, its item background colour is resolved; with data null,
                    // the transparent colour resource is used. With no action the colour is 0,
                    // which ColorDrawable draws fully transparent.
                    backgroundColor = ResourceHelper.getColor3(data != null ? data.getItemBackgroundColor() : R.color.color_transparent);
                } else {
                    backgroundColor = 0;
                }
            } else {
                backgroundColor = 0;
            }
        }
        if ((dirtyFlags & 22L) != 0L) {
            this.mboundView1.setItem(leftTextState);
        }
        if ((28L & dirtyFlags) != 0L) {
            this.mboundView0.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 21L) != 0L) {
            this.mboundView2.setItem(rightTextState);
        }
        // Child bindings run in this same pass, after their items are set, so the new items are
        // applied now.
        ViewDataBinding.executeBindingsOn(this.mboundView1);
        ViewDataBinding.executeBindingsOn(this.mboundView2);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either child also counts as pending here.
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        } else if (this.mboundView2.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        // Invalidating the children as well makes the next pass refresh both included items along
        // with this layout.
        this.mboundView1.invalidateAll();
        this.mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 falls through to the right-state handler after the switch, and unknown slots
        // return false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                return this.onDataFieldChanged(fieldId);
            }
            case 1: {
                return this.onLeftTextStateChanged(fieldId);
            }
            case 0: {
            }
        }
        return this.onRightTextStateChanged(fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to both child bindings.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        // Only id 825 is accepted, and the object is cast to DualTextViewModel.
        if (825 == variableId) {
            setAction((DualTextViewModel) object);
        } else {
            handled = false;
        }
        return handled;
    }
}
