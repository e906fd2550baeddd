/*
 * Binds one form field: a LinearLayout with a ZEditTextFinal input and a ZTextView for errors, fed
 * by a FormFieldViewModel and its SnippetFormFieldData. A change to the model or invalidateAll
 * sets a dirty bit. executeBindings then reads the label, value, input type, margin, error text,
 * watcher and listeners from the model and pushes them to the views in one pass. Missing data
 * falls back to defaults for the input type, margin and value.
 */
package app.orderrating.ui;

import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.formfield.FormFieldFocusChangeAdapter;
import app.ui.formfield.FormFieldViewModel;
import app.snippet.twotext.MarginData;
import app.payments.base.RatingBindingAdapters;
import app.ui.view2.ViewBindings;
import com.library.tonguestun.faworderingsdk.baseclasses.FwFormFieldType;
import com.library.tonguestun.faworderingsdk.viewrender.snippetformfield.SnippetFormFieldData;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.text.ZTextData;
import kotlin.jvm.internal.Intrinsics;

public class SnippetFormFieldBinding extends FormFieldBinding {
    /**
     * Bit 1 marks a model change and bit 2 a full invalidation; the starting -1 is replaced with 2
     * by invalidateAll.
     */
    public long mDirtyFlags = -1;
    public final ZTextView errorTextView;
    public final LinearLayout formContainer;
    public final ZEditTextFinal formEditText;

    public SnippetFormFieldBinding(androidx.databinding.DataBindingComponent component, View root) {
        // A local field count of 1 matches the single registration slot used by setFormData.
        super(component, root, 1);
        // Three slots: 0 container, 1 edit text, 2 error text.
        Object[] bindings = ViewDataBinding.mapBindings(component, root, 3, null, null);
        this.formContainer = (LinearLayout) bindings[0];
        this.formContainer.setTag(null);
        this.formEditText = (ZEditTextFinal) bindings[1];
        this.formEditText.setTag(null);
        this.errorTextView = (ZTextView) bindings[2];
        this.errorTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // app.orderrating.ui.FormFieldBinding
    public void setFormData(FormFieldViewModel formData) {
        updateRegistration(0, formData);
        this.formData = formData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeFormFieldData(fieldId);
    }

    public final boolean onChangeFormFieldData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int inputTypeValue = 0;
        FormFieldViewModel formData2 = this.formData;
        String hintValue = null;
        MarginData margin = null;
        long dirtyFlags2 = dirtyFlags & 3;
        View.OnClickListener onClick;
        String formValue;
        TextWatcher watcher;
        FormFieldFocusChangeAdapter focusChangeListener;
        ZTextData errorText;
        // 3 is 1|2. Values are read only when a bit is set and a model exists; otherwise
        // everything stays null or 0.
        if (dirtyFlags2 != 0 && formData2 != null) {
            // A new focus adapter wrapping the current model is created on each pass.
            focusChangeListener = new FormFieldFocusChangeAdapter(formData2);
            SnippetFormFieldData data = formData2.getData();
            errorText = data != null ? data.getErrorText() : null;
            onClick = formData2.getClickListener();
            SnippetFormFieldData data2 = formData2.getData();
            if (data2 != null) {
                hintValue = data2.getFieldLabel();
            }
            SnippetFormFieldData data3 = formData2.getData();
            String inputTypeStringType;
            // A missing data object or field type is treated as TEXT, so the null check below
            // always passes.
            if (data3 == null || (inputTypeStringType = data3.getFormFieldType()) == null) {
                inputTypeStringType = FwFormFieldType.TEXT.getType();
            }
            Intrinsics.checkNotNullParameter(inputTypeStringType, "inputType");
            // Maps the type string to the int given to setInputMode: EMAIL gives 8, NUMBER or
            // MOBILE 9, TEXT 12 and any other string 1. For example, a field with no data resolves
            // to TEXT and gets 12.
            if (Intrinsics.areEqual(inputTypeStringType, FwFormFieldType.EMAIL.getType())) {
                inputTypeValue = 8;
            } else if (Intrinsics.areEqual(inputTypeStringType, FwFormFieldType.NUMBER.getType()) || Intrinsics.areEqual(inputTypeStringType, FwFormFieldType.MOBILE.getType())) {
                inputTypeValue = 9;
            } else if (Intrinsics.areEqual(inputTypeStringType, FwFormFieldType.TEXT.getType())) {
                inputTypeValue = 12;
            } else {
                inputTypeValue = 1;
            }
            SnippetFormFieldData data4 = formData2.getData();
            // A missing margin becomes a MarginData of four nulls, so applyMargins always gets an
            // object when a model exists.
            if (data4 == null || (margin = data4.getMargin()) == null) {
                margin = new MarginData(null, null, null, null);
            }
            SnippetFormFieldData data5 = formData2.getData();
            // A missing value becomes an empty string.
            if (data5 == null || (formValue = data5.getFieldValue()) == null) {
                formValue = "";
            }
            watcher = formData2.getTextWatcher();
        } else {
            hintValue = null;
            onClick = null;
            focusChangeListener = null;
            errorText = null;
            watcher = null;
            formValue = null;
        }
        // With a dirty bit but no model, the margin, hint, watcher and error text are set to null
        // and the input mode to 0. The text and the cross-click and focus listeners are left
        // untouched because of their null checks.
        if (dirtyFlags2 != 0) {
            RatingBindingAdapters.applyMargins(this.formContainer, margin);
            this.formEditText.setHint(hintValue);
            ZEditTextFinal valueEditText = this.formEditText;
            // The text is rewritten only when areEqual finds it differs from the current text, so
            // a rebind carrying the text already shown leaves the field alone.
            if (valueEditText != null && formValue != null && !Intrinsics.areEqual(valueEditText.getText(), formValue)) {
                valueEditText.setTextWithSelection(formValue);
            }
            ZEditTextFinal inputModeEditText = this.formEditText;
            if (inputModeEditText != null) {
                inputModeEditText.setInputMode(inputTypeValue);
            }
            // The watcher is set on every pass, including a null one.
            this.formEditText.setTextWatcher(watcher);
            ZEditTextFinal crossEditText = this.formEditText;
            if (crossEditText != null && onClick != null) {
                crossEditText.setOnCrossClickListener(onClick);
            }
            ZEditTextFinal zEditTextFinal = this.formEditText;
            if (!(focusChangeListener == null || zEditTextFinal == null)) {
                zEditTextFinal.setOnFocusChangeListener(focusChangeListener);
            }
            ViewBindings.setTextData(this.errorTextView, errorText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside mask 3, so the next pass rebinds every view.
            this.mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, Object variable) {
        // Only id 151 is routed to setFormData; any other id returns false.
        if (151 != variableId) {
            return false;
        }
        setFormData((FormFieldViewModel) variable);
        return true;
    }
}
