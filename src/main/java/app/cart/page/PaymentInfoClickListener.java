/*
 * Click handler that, while the presenter is attached, collects the cart's payment context into a
 * Bundle, records an add-payment-method tap event and passes the bundle to the cart activity's
 * payment callback. The bundle holds the restaurant id, subtotal, a delivery flag and, when
 * present, the voucher code and the current payment label.
 */
package app.cart.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.util2.CommonHelpers;

import com.library.zomato.ordering.nitro.cart.OrderCartActivity;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;

public final class PaymentInfoClickListener implements View.OnClickListener {

  public final OrderCartPresenter fragment;

  public PaymentInfoClickListener(OrderCartPresenter fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    if (fragment.isAttached) {
      Bundle bundle = new Bundle();
      bundle.putInt("res_id", MenuSingleton.instance.resId);
      bundle.putString("sub_total", fragment.getAmountString());
      // is_delivery is the inverse of the pickup flow, so a pickup order sends false.
      bundle.putBoolean("is_delivery", !MenuSingleton.instance.isPickupFlow());
      // The voucher code is added only when it exists and is non-empty, so whatever receives the
      // bundle must treat it as optional.
      if (MenuSingleton.instance != null && MenuSingleton.instance.voucher != null
          && !TextUtils.isEmpty(MenuSingleton.instance.voucher.getCode())) {
        bundle.putString("voucher_code", MenuSingleton.instance.voucher.getCode());
      }

      if (!TextUtils.isEmpty(fragment.paymentSelection.label)) {
        bundle.putString("payment_info_data", fragment.paymentSelection.label);
      }

      // Amounts become strings by appending them to an empty builder, to fit the string-typed
      // event variables.
      String payableAmount =
          CommonHelpers.createStringBuilder("").append(fragment.getPayableAmount()).toString();
      String paymentType = fragment.paymentSelection.paymentType;
      String walletBalance =
          CommonHelpers.createStringBuilder("").append(fragment.getWalletBalance()).toString();
      AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
      builder.eventName = "O2CartAddPaymentMethodTapped";
      builder.variable1 = payableAmount;
      builder.variable2 = paymentType;
      builder.variable3 = walletBalance;
      AnalyticsTracker.track(builder.build(), "");

      // The source extra is added after tracking and before the hand-off. The cast on the next
      // line requires cartView to be an OrderCartActivity.
      bundle.putString("source", "order_cart_page");
      ((OrderCartActivity) fragment.cartView).onPaymentCallback(bundle);
    }
  }
}
