/*
 * Binds a single button to an ActionButtonViewModel: it builds the button's data, applies its
 * margins and forwards clicks to the model's listener with the snippet's button action.
 * mDirtyFlags uses 0x1 for a new or changed model and 0x2 for a full invalidation. executeBindings
 * takes and clears the bits; either one rebuilds the button and margins, while only 0x2 attaches
 * the click listener, which calls back into _internalCallbackOnClick.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.library.tonguestun.faworderingsdk.viewrender.snippetactionbutton.SnippetActionButtonData;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.data.button.ButtonData;

import app.payments.base.RatingBindingAdapters;
import app.payments.listeners.ClickListener;
import app.snippet.twotext.MarginData;
import app.ui.actionbutton.ActionButtonListener;
import app.ui.actionbutton.ActionButtonViewModel;
import app.ui.view2.ViewBindings;

public class SnippetActionButtonBinding extends ActionButtonBinding implements ClickListener.ClickCallback {

    @NonNull
    public final ZButton mboundView0;
    /**
     * Routes clicks with source id 1 back to _internalCallbackOnClick on this binding.
     */
    public final View.OnClickListener mCallback;

    public long mDirtyFlags = -1L;

    public SnippetActionButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares one observable slot, used for the model in setData.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.mboundView0 = (ZButton) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback = new ClickListener(this, 1);
        // Starts with bit 0x2 so the first pass both attaches the listener and binds the button.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (151 == variableId) {
            setData((ActionButtonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable ActionButtonViewModel Data) {
        // Observes the model in slot 0 so its whole-object changes reach onFieldChange.
        updateRegistration(0, Data);
        this.itemData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public final boolean updateFieldFlag(int fieldId) {
        // Only id 0 marks the model dirty; a change to any single property returns false and
        // triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateFieldFlag(fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionButtonViewModel itemData = this.itemData;
        ButtonData itemDataDataButtonData = null;
        long itemDataDirty = dirtyFlags & 0x3L;
        MarginData itemDataMarginMargin;

        // With a null model the button data and margin stay null and are still passed to the
        // setters below.
        if (itemDataDirty != 0 && itemData != null) {
            // read itemData.data
            SnippetActionButtonData itemDataData = itemData.getData();
            ButtonData buttonData;
            String itemDataDataButtonDataText;
            if (itemDataData != null && (buttonData = itemDataData.getButtonData()) != null) {
                // read itemData.data.buttonData.text
                itemDataDataButtonDataText = buttonData.getText();
            } else {
                itemDataDataButtonDataText = null;
            }
            // Non-empty text means the snippet already carries full ButtonData, which is used as
            // is.
            if (itemDataDataButtonDataText != null && itemDataDataButtonDataText.length() != 0) {
                itemDataData = itemData.getData();
                if (itemDataData != null) {
                    itemDataDataButtonData = itemDataData.getButtonData();
                }
            } else {
                // Without button text, the button is built from the snippet's plain fields
                itemDataDataButtonData = new ButtonData();
                itemDataData = itemData.getData();
                itemDataDataButtonData.setText(itemDataData != null ? itemDataData.getButtonText() : null);
                itemDataData = itemData.getData();
                itemDataDataButtonData.setType(itemDataData != null ? itemDataData.getButtonType() : null);
                itemDataDataButtonData.setSize("large");
                itemDataData = itemData.getData();
                // actionDisabled is 1 when the snippet is missing or not enabled, otherwise 0; for
                // example an enabled snippet with button text Rate yields text Rate, size large
                // and actionDisabled 0.
                itemDataDataButtonData.setActionDisabled(itemDataData == null || !itemDataData.getEnabled() ? 1 : 0);
            }
            itemDataData = itemData.getData();
            // A missing snippet or margin falls back to a new MarginData, so a present model
            // always gets a non-null margin.
            if (itemDataData == null || (itemDataMarginMargin = itemDataData.getMargin()) == null) {
                itemDataMarginMargin = new MarginData();
            }
        } else {
            itemDataMarginMargin = null;
        }
        // The listener is attached only on full invalidation. It reads itemData at click time, so
        // a new model needs no new listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback);
        }
        // Dirty bit 0x1 or 0x2 pushes the button data and margins together.
        if (itemDataDirty != 0) {
            ViewBindings.setButton(this.mboundView0, itemDataDataButtonData);
            RatingBindingAdapters.applyMargins(this.mboundView0, itemDataMarginMargin);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        ActionButtonViewModel itemData = this.itemData;
        if (itemData != null) {
            // itemData.listener
            ActionButtonListener itemDataListener = itemData.getListener();
            if (itemDataListener != null) {
                // read itemData.data
                SnippetActionButtonData itemDataData = itemData.getData();
                itemDataListener.onButtonAction(itemDataData != null ? itemDataData.getButtonAction() : null);
            }
        }
    }
}
