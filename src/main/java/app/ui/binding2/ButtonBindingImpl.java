/*
 * Binds a ZButtonViewModel's item to one ZButton inside a FrameLayout root, setting its text,
 * enabled state, visibility and a click handler. setItem sets bit 0x1 and invalidateAll sets bit
 * 0x2, and each then requests a rebind. executeBindings takes and clears the bits and, when either
 * is set, rewrites all four button properties together.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.zbutton.ZButtonClickHandler;
import app.ui.zbutton.ZButtonViewData;
import app.ui.zbutton.ZButtonViewModel;
import com.zomato.ui.lib.data.text.TextData;
import com.zomato.ui.lib.data.zbutton.ZButtonItemData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a single ZButton to a ZButtonViewModel; no properties are observed, so only setItem
 * or invalidateAll cause a rebind.
 */
public class ButtonBindingImpl extends ButtonBindingBase  {

    public long mDirtyFlags = -1L;
    // views
    public final FrameLayout mboundView0;

    public ButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: bindings[0] is the root FrameLayout and bindings[1] is the button
        // handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches setItem not calling updateRegistration and
        // onFieldChange returning false for every call.
        super(bindingComponent, root, 0
                , (com.zomato.ui.lib.atom.ZButton) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(ZButtonViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 822 is accepted; any other id returns false.
        if (822 == variableId) {
            setItem((ZButtonViewModel) variable);
            return true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning is enough, because 0x2 alone passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a setItem made during binding leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ZButtonViewModel viewModel = this.viewModel;
        String buttonText = null;
        boolean buttonEnabled;
        ZButtonClickHandler clickHandler;
        int buttonVisibility;

        // With a null model the else branch binds null text, no click listener, a disabled button
        // and VISIBLE.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            ZButtonViewData viewModelItem = viewModel.getItem();
            ZButtonItemData itemData;
            TextData text;
            // empty text when any part of item.getButtonData().getText().getText() is missing
            if (viewModelItem == null || (itemData = viewModelItem.getButtonData()) == null
                    || (text = itemData.getText()) == null || (buttonText = text.getText()) == null) {
                buttonText = "";
            }
            ZButtonViewData item = viewModel.getItem();
            // A missing item gives 0, which is the value of View.VISIBLE.
            buttonVisibility = item != null ? item.getVisibility() : 0;
            // A new handler wrapping the current view model is made on every rebind.
            clickHandler = new ZButtonClickHandler(viewModel);
            ZButtonItemData buttonItemData;
            Boolean enabled;
            // enabled unless the item data says otherwise
            if (item != null && (buttonItemData = item.getButtonData()) != null && (enabled = buttonItemData.isEnabled()) != null) {
                buttonEnabled = enabled.booleanValue();
            } else {
                buttonEnabled = true;
            }
        } else {
            clickHandler = null;
            buttonVisibility = View.VISIBLE;
            buttonEnabled = false;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.button, buttonText);
            this.button.setOnClickListener(clickHandler);
            this.button.setEnabled(buttonEnabled);
            this.button.setVisibility(buttonVisibility);
        }
    }
}
