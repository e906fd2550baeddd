/*
 * Abstract data-binding holder for a layout whose single bound view is a ZEditTextFinal. It
 * carries a nullable checkbox group model that subclasses apply through setItem, and bind attaches
 * it to an already inflated view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import ui.checkboxgroup.CheckboxGroupViewModel;

public abstract class SelectionFieldBindingBase extends ViewDataBinding {

    @NonNull
    public final ZEditTextFinal editText;
    @Nullable
    public CheckboxGroupViewModel viewModel;
    public static final int sDefaultId = 0;

    public SelectionFieldBindingBase(Object obj, View view, int fieldCount, @NonNull ZEditTextFinal zEditTextFinal) {
        super(obj, view, fieldCount);
        editText = zEditTextFinal;
    }

    public abstract void setItem(@Nullable CheckboxGroupViewModel checkboxGroupViewModel);

    /** The binding of an already inflated item_response view. */
    public static SelectionFieldBindingBase bind(@NonNull View view) {
        // The cast throws ClassCastException if the binding created for this view is not a
        // subclass of this type.
        return (SelectionFieldBindingBase) ViewDataBinding.bind(null, view, com.zomato.ui.android.R.layout.item_response);
    }
}
