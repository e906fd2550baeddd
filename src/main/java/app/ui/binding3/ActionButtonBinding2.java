/*
 * Binds a DeepLinkButtonViewModel to a single ZButton: the button shows the model's deep-link
 * text, and a click passes the click action's URL to the model's listener. setVariable and
 * onFieldChange record what changed as bits in mDirtyFlags. executeBindings later reads and clears
 * those bits to decide which view setters to run. The click path reads the current view model at
 * click time, not at bind time.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.ui.lib.data.action.DeeplinkActionData;

import app.restaurant.detail.DeepLinkButtonViewModel;
import app.restaurant.detail.DeepLinkListener;
import app.widget.PositionClickListener;
import kotlin.jvm.internal.Intrinsics;

public class ActionButtonBinding2 extends ButtonBinding implements PositionClickListener.ClickCallback {

    /**
     * Created once in the constructor with this binding as the callback. It is attached to the
     * button only when bit 4 is dirty.
     */
    public final View.OnClickListener mCallback4;
    /**
     * Bit 1 marks a new or wholly changed view model, bit 2 a change to field 760, and bit 4 a
     * full invalidate. The initial -1 has every bit set until the constructor's invalidateAll
     * replaces it with 4.
     */
    public long mDirtyFlags = -1;

    public ActionButtonBinding2(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        // The 1 passed to the superclass gives one observed-object slot, which
        // updateRegistration(0, ...) fills with the view model. mapBindings yields one view, the
        // button, at slot 0.
        super(dataBindingComponent, root, 1, (ZButton) ViewDataBinding.mapBindings(dataBindingComponent, root, 1, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null)[0]);
        this.actionButton.setTag((Object) null);
        setRootTag(root);
        this.mCallback4 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 151 is accepted; returning false tells the caller that any other id
        // does not belong to this layout.
        if (151 != variableId) {
            return false;
        }
        DeepLinkButtonViewModel deepLinkButtonViewModel = (DeepLinkButtonViewModel) variable;
        // Registers the model in slot 0, so its property changes come back through onFieldChange
        // with index 0.
        updateRegistration(0, deepLinkButtonViewModel);
        this.viewModel = deepLinkButtonViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        if (index != 0) {
            return false;
        }
        DeepLinkButtonViewModel deepLinkButtonViewModel = (DeepLinkButtonViewModel) localFieldObject;
        return onChangeViewModel(fieldId);
    }

    public final boolean onChangeViewModel(int fieldId) {
        // Field id 0 means every property may have changed, so it sets the same bit 1 as a newly
        // set model.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        if (fieldId != 760) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String text;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DeepLinkButtonViewModel deepLinkButtonViewModel = this.viewModel;
        // Mask 7 is bits 1, 2 and 4, so any recorded change recomputes the text. With no model
        // bound, the button's text is set to null.
        if ((dirtyFlags & 7) == 0 || deepLinkButtonViewModel == null) {
            text = null;
        } else {
            text = deepLinkButtonViewModel.getDeepLinkData().getText();
        }
        // The click handler reads the model only when the button is clicked. So the listener needs
        // attaching only on a full invalidate, not each time the model changes.
        if ((dirtyFlags & 4) != 0) {
            this.actionButton.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        DeeplinkActionData deeplinkActionData;
        // Nothing happens when no model is bound or when the click action's type is not exactly
        // "deeplink". areEqual also accepts a null type without failing.
        DeepLinkButtonViewModel viewModel = this.viewModel;
        String str = null;
        boolean z = viewModel != null;
        if (z) {
            ActionItemData clickAction = viewModel.getDeepLinkData().getClickAction();
            String actionType = clickAction != null ? clickAction.getActionType() : null;
            if (Intrinsics.areEqual(actionType, "deeplink")) {
                DeepLinkListener deepLinkListener = viewModel.getListener();
                ActionItemData clickAction2 = viewModel.getDeepLinkData().getClickAction();
                Object actionData = clickAction2 != null ? clickAction2.getActionData() : null;
                // If the action data is not a DeeplinkActionData, the listener is still called,
                // with a null URL.
                if (actionData instanceof DeeplinkActionData) {
                    deeplinkActionData = (DeeplinkActionData) actionData;
                } else {
                    deeplinkActionData = null;
                }
                if (deeplinkActionData != null) {
                    str = deeplinkActionData.getUrl();
                }
                deepLinkListener.onDeepLinkClicked(str);
            }
        }
    }
}
