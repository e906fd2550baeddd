/*
 * Binds a TextButtonViewModel to a row holding a title text and an action button. The view model
 * is observed as field 0, and a change it reports sets dirty bit 1. executeBindings then re-reads
 * the title and button text from the view model's data. Only the button is clickable, and a click
 * hands the data key to the view model's listener.
 */
package app.orderrating.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.payments.listeners.ClickListener;
import app.ui.textbutton.TextButtonViewModel;
import com.library.tonguestun.faworderingsdk.viewrender.snippetextbutton.SnippetTextButtonData;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

public class SnippetTextButtonBinding extends SnippetTextButtonBindingBase implements ClickListener.ClickCallback {

    public final View.OnClickListener mCallback6;

    public final LinearLayout mboundView0;
    public final ZTextView titleText;
    public final ZButton actionButton;
    /**
     * Bit 1 marks a view model change and bit 2 a full refresh. They are read and cleared under
     * this object's lock.
     */
    public long mDirtyFlags;

    public SnippetTextButtonBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Three slots, all found by binding tag: the root layout, the title text and the action
        // button.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private SnippetTextButtonBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // One observed field, the view model. These views are kept in this class rather than
        // passed to the base constructor.
        super(component, root, 1);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (ZTextView) bindings[1];
        this.titleText.setTag(null);
        this.actionButton = (com.zomato.ui.lib.atom.ZButton) bindings[2];
        this.actionButton.setTag(null);
        setRootTag(root);
        this.mCallback6 = new ClickListener(this, 1);
        invalidateAll();
    }

    public final boolean onViewModelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        TextButtonViewModel viewModel = this.viewModel;
        // The click is dropped without a view model or listener. Missing data still calls
        // onButtonClick, with a null key.
        if ((viewModel != null ? 1 : 0) != 0) {
            TextButtonViewModel.TextButtonClickListener textButtonClickListener = viewModel.getListener();
            if (textButtonClickListener != null) {
                SnippetTextButtonData snippetTextButtonData = viewModel.getData();
                Object key = snippetTextButtonData != null ? snippetTextButtonData.getKey() : null;
                textButtonClickListener.onButtonClick(key);
            }
        }
    }

    @Override
    public void executeBindings() {
        java.lang.String buttonText;
        long dirtyFlags;
        java.lang.String titleString;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TextButtonViewModel viewModel = this.viewModel;
        // If a bit is set but the view model is null, both texts are set to null below.
        if (((dirtyFlags & 3) == 0 || viewModel == null)) {
            buttonText = null;
            titleString = null;
        } else {
            SnippetTextButtonData titleData = viewModel.getData();
            String title = titleData != null ? titleData.getTitle() : null;
            SnippetTextButtonData buttonData = viewModel.getData();
            buttonText = buttonData != null ? buttonData.getButtonText() : null;
            titleString = title;
        }
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, buttonText);
        }
        // The button listener is attached only on a full refresh, so replacing the view model
        // leaves it in place. It reads this.viewModel at click time.
        if ((dirtyFlags & 2) != 0) {
            this.actionButton.setOnClickListener(this.mCallback6);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2, which both masks contain, so the next pass re-applies the texts and the
            // listener.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // the cast only verifies the type of the changed object
        TextButtonViewModel changedViewModel = (TextButtonViewModel) object;
        return onViewModelChanged(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (151 == variableId) {
            setViewModel((TextButtonViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TextButtonViewModel viewModel) {
        // Registering under field 0 makes the view model's change events reach onFieldChange and
        // set bit 1, which rebinds both texts.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
}
