/*
 * Binds a single NitroTextView to the TextItemModel held by a TextItemViewModel, setting its text,
 * text type and color type together. setButtonModel or a change on the observed model marks dirty
 * bits and requests a rebind. executeBindings then applies all three values at once whenever any
 * bit is set.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.text.model.TextItemModel;
import app.ui.text.view.TextItemViewModel;

import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class TextViewBinding extends ButtonBinding2 {
    public long mDirtyFlags = -1;
    /**
     * Slot 0 is the root view itself, the only view in this layout.
     */
    public final NitroTextView mboundView0;

    public TextViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private TextViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (NitroTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Only variable id 151 is accepted; other ids return false.
        if (151 != variableId) {
            z = false;
        } else {
            setButtonModel((TextItemViewModel) variable);
        }
        return z;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the all bit; mask 7 joins it with the two field bits.
            this.mDirtyFlags = 4;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                TextItemViewModel changedModel = (TextItemViewModel) object;
                return handleFieldChange(fieldId);
            default:
                return false;
        }
    }

    /**
     * Id 0 (whole object) sets bit 1 and id 151 sets bit 2; any other id returns false.
     */
    public final boolean handleFieldChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 151) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public void setButtonModel(TextItemViewModel ButtonModel) {
        // Registers the model in observed slot 0 so its changes reach onFieldChange.
        updateRegistration(0, ButtonModel);
        this.mButtonModel = ButtonModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TextItemViewModel textItemViewModel = this.mButtonModel;
        int textViewTextViewType = 0;
        String query = null;
        int textColorTextColorType = 0;
        // 7 is 1|2|4, so any dirty bit reads all three values; a null model or null item leaves
        // type 0, color 0 and query null.
        if ((j & 7) != 0) {
            TextItemModel textItemModel = textItemViewModel != null ? textItemViewModel.item : null;
            if (textItemModel != null) {
                query = textItemModel.getQuery();
                textColorTextColorType = textItemModel.getTextColor();
                textViewTextViewType = textItemModel.getTextType();
            }
        }
        // All three setters run together, so a null item resets the view to type 0, color 0 and no
        // text.
        if ((j & 7) != 0) {
            this.mboundView0.setNitroTextViewType(textViewTextViewType);
            TextViewBindingAdapter.setText(this.mboundView0, query);
            this.mboundView0.setTextColorType(textColorTextColorType);
        }
    }
}
