/*
 * Abstract binding for the snippet_form_field layout. It keeps the FormFieldViewModel in formData
 * and leaves setFormData to a subclass. Its static inflate hands the inflater, root and attach
 * flag to DataBindingUtil, which returns the binding registered for that layout.
 */
package app.orderrating.ui;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.formfield.FormFieldViewModel;

public abstract class FormFieldBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public FormFieldViewModel formData;

    public FormFieldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFormData(FormFieldViewModel formFieldViewModel);

    /**
     * Inflates snippet_form_field, the layout this binding maps.
     */
    public static FormFieldBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.library.tonguestun.faworderingsdk.R.layout.snippet_form_field, root, attachToRoot);
    }
}
