package app.cart.checkout.payment;

import android.os.Bundle;

/**
 * The payment page's own view, beside its PaymentMethodCallback: the texts of its two buttons
 * (proceed and pay) and whether proceed shows. A page that has a login step, a checkout button or
 * pull-to-refresh takes those calls too.
 */
public interface PaymentView {
    void setButtonTexts(String proceedText, String payText);

    void setProceedVisible(boolean isVisible);

    default void openLogin(Bundle bundle) {
    }

    default void setCheckoutEnabled(boolean isEnabled) {
    }

    default void setRefreshing(boolean isRefreshing) {
    }
}
