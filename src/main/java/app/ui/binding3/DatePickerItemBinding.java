/*
 * Holds the date chip's rounded text view as a final field and its date picker item model, which
 * the subclass stores through setViewModel.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZTextView;

import app.search.events.collection.DatePickerItemViewModel;

/**
 * The generated base of {@link DateRangeBinding}: the date chip's text view and its view model
 * variable.
 */
public abstract class DatePickerItemBinding extends ViewDataBinding {
    public final ZTextView roundedTextView;
    /**
     * Null until setViewModel runs; protected, so only this package and subclasses read it
     * directly.
     */
    protected DatePickerItemViewModel mViewModel;

    protected DatePickerItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    ZTextView roundedTextView) {
        super(bindingComponent, root, localFieldCount);
        this.roundedTextView = roundedTextView;
    }

    public abstract void setViewModel(DatePickerItemViewModel viewModel);
}
