package app.cart.gold;

import android.view.View;

import app.cart.checkout.payment.CartAdapter;
import app.cart.checkout.payment.CartAdapter.CartAdapterPaymentMarker;
import app.cart.checkout.payment.PaymentMarker;

import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PromoRvData;

/**
 * Resets the promo code in both the holder and, when a marker is present, the cart adapter.
 */
public final class PromoClearClickListener implements View.OnClickListener {
    public final PromoViewHolder host;
    public final PaymentMarker paymentMarker;

    public PromoClearClickListener(PromoViewHolder promoViewHolder, PaymentMarker paymentMarker) {
        this.host = promoViewHolder;
        this.paymentMarker = paymentMarker;
    }

    // Clears the entered promo code and resets the cart's promo state.
    @Override
    public final void onClick(View view) {
        PromoViewHolder promoViewHolder = this.host;
        PaymentMarker marker = this.paymentMarker;
        // The text is set before the field is cleared so that any text watcher run by
        // the field runs also sees the empty value.
        promoViewHolder.promoEditText.setText("");
        promoViewHolder.promoCode = "";
        if (marker != null) {
            // The marker must be a CartAdapterPaymentMarker, otherwise the cast throws.
            CartAdapterPaymentMarker adapterMarker = (CartAdapterPaymentMarker) marker;
            CartAdapter adapter = adapterMarker.adapter;
            adapter.promoErrorMessage = "";
            adapter.voucher = null;
            adapter.promoCodeEntered = "";
            PromoRvData promoRvData = adapter.promoData;
            // The row data may be absent; the adapter state is still cleared and refreshed.
            if (promoRvData != null) {
                promoRvData.setErrorMessage("");
                adapterMarker.adapter.promoData.setzVoucher(null);
                CartAdapter adapter2 = adapterMarker.adapter;
                adapter2.promoData.setPromoCodeEntered(adapter2.promoCodeEntered);
            }
            // Refresh runs after all state is reset, so the reload sees no promo.
            adapterMarker.adapter.cartActions.refreshCart();
        }
    }
}
