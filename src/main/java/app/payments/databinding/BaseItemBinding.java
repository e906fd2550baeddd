package app.payments.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.payments.methods.form.PaymentMethodViewModel;

/**
 * Common base for list item bindings. It holds the bound PaymentMethodViewModel that subclasses
 * read in executeBindings.
 */
public abstract class BaseItemBinding extends ViewDataBinding {
    public static final int layoutId;
    // variables
    public PaymentMethodViewModel item;

    static {
        layoutId = 0;
    }

    public BaseItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable PaymentMethodViewModel item);
}
