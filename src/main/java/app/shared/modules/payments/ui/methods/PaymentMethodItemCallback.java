package app.shared.modules.payments.ui.methods;

import androidx.recyclerview.widget.RecyclerView;

import app.payments.methods.form.PaymentMethodViewModel;

/**
 * Carries the adapter and the item's holder, whose adapter position is read when the item is tapped.
 */
public class PaymentMethodItemCallback implements PaymentMethodViewModel.PaymentMethodCallback {
    public final PaymentMethodsAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public PaymentMethodItemCallback(PaymentMethodsAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
