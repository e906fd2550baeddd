package app.shared.modules.payments.ui.methods;

import app.payments.methods.form.PaymentMethodViewModel;

/**
 * Carries the adapter and the item's adapter position, which is captured when the item is bound.
 */
public class PaymentMethodItemCallback implements PaymentMethodViewModel.PaymentMethodCallback {
    public final PaymentMethodsAdapter adapter;
    public final int position;

    public PaymentMethodItemCallback(PaymentMethodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
