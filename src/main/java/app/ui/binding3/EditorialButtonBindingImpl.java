/*
 * Binds an EditorialButtonItem to one button, setting its gradient colour and title from the
 * item's data. A tap goes through a PositionClickListener back to _internalCallbackOnClick, which
 * hands the button type to the item's listener. Pending work is tracked in mDirtyFlags: bit 0x1
 * means a new or changed model and bit 0x2 a full invalidation. Setters and field callbacks set
 * bits and request a rebind; executeBindings takes and clears the bits under the lock and touches
 * only the views they gate.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.restaurant.pager.EditorialButtonItem;
import app.widget.PositionClickListener;
import com.application.zomato.newRestaurant.evdaVan.model.EditorialButtonData;
import com.zomato.ui.android.buttons.ZUKButton;

public class EditorialButtonBindingImpl extends EditorialButtonBinding implements PositionClickListener.ClickCallback {

    /**
     * Starts at -1, but the constructor's invalidateAll call replaces it with 0x2 before any
     * binding runs.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout rootFrame;
    public final ZUKButton actionButton;
    public final View.OnClickListener clickListener;

    public EditorialButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent2, View view) {
        super(bindingComponent2, view, 1);
        // mapBindings finds the layout's two bound views: index 0 is the root frame and index 1
        // the button.
        Object ignore[] = ViewDataBinding.mapBindings(bindingComponent2, view, 2, null, null);
        this.rootFrame = (FrameLayout) ignore[0];
        this.rootFrame.setTag(null);
        this.actionButton = (ZUKButton) ignore[1];
        this.actionButton.setTag(null);
        setRootTag(view);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        // invalidate
        this.invalidateAll();
    }

    @Override
    public void setViewModel(EditorialButtonItem viewModel) {
        // Observes the item in slot 0, so its property changes arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(825);
        requestRebind();
    }

    /**
     * Field id 0 sets the same bit as a new model. Any other id is ignored and returns false, so
     * no rebind follows.
     */
    public final boolean onViewModelChanged(int index) {
        switch (index) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the current model at tap time; nothing happens if the model, its data or its
        // listener is null.
        EditorialButtonItem viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            EditorialButtonItem.ButtonClickListener listener = viewModel.getListener();
            EditorialButtonData editorialButtonData = viewModel.getData();

            if (editorialButtonData != null && listener != null)
                listener.onButtonTypeClicked(editorialButtonData.getButtonType());

        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorId = 0;
        String actionTitle = null;
        EditorialButtonItem viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Runs for either bit. Example: type REJECT gives colorId 2, ACCEPT leaves it at 0, and
        // any other type or missing data gives 5; a null text becomes an empty title.
        if ((dirtyFlags & 0x3L) != 0 && viewModelJavaLangObjectNull) {


            EditorialButtonData editorialButtonData = viewModel.getData();
            EditorialButtonData.EditorialButtonType buttonType = editorialButtonData != null ? editorialButtonData.getButtonType() : null;
            if (buttonType != EditorialButtonData.EditorialButtonType.ACCEPT) {
                colorId = (buttonType == EditorialButtonData.EditorialButtonType.REJECT) ? 2 : 5;
            }
            actionTitle = (editorialButtonData == null || editorialButtonData.getText() == null) ? "" : editorialButtonData.getText();
        }

        // The click listener is final, so it is attached only on a full invalidation; a new model
        // alone does not reattach it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
        // With a null model both locals keep their defaults, so the button gets colour 0 and a
        // null title.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setGradientColor(colorId);
            this.actionButton.setTitle(actionTitle);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                EditorialButtonItem changedViewModel = (EditorialButtonItem) object;
                return onViewModelChanged(fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 825 :
                setViewModel((app.restaurant.pager.EditorialButtonItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
