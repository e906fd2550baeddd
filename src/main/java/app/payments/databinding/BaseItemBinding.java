/*
 * Abstract data-binding base for one payment method row: a subclass receives a
 * PaymentMethodViewModel through setItem, keeps it in the public item field and pushes its values
 * into the row's views, and inflate returns the subclass instance created for the inflated layout.
 */
package app.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.library.payments.R;

import app.payments.methods.form.PaymentMethodViewModel;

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

    /**
     * Implementations store the item, mark it dirty and request a rebind; a null item is accepted.
     */
    public abstract void setItem(@Nullable PaymentMethodViewModel item);

    /** Inflates a payment method row (payment_method_layout), bound through the payments mapper. */
    public static BaseItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.payment_method_layout, parent, attachToParent, null);
    }
}
