/*
 * View contract for the cart payment screen, combining payment-method callbacks and cart actions
 * with one method that renders the checkout summary.
 */
package app.cyratix.payment;

import com.application.zomato.data.User;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.GoldPurchaseTncRvData;
import com.zomato.library.payments.paymentdetails.BillInfo;
import com.zomato.library.payments.promos.ZVoucher;
import com.zomato.library.payments.wallets.ZWallet;

import app.ordercart.listener.CartActionListener;
import app.payments.upi.PaymentMethodCallback;

import java.util.List;

public interface CartPaymentView extends PaymentMethodCallback, CartActionListener {
    /**
     * Receives bills, wallet, offer, coupon, voucher and user, with flags for promo, points and
     * add-payment rows, a subtitle and a terms row.
     */
    void showCheckoutDetails(List<BillInfo> bills, ZWallet wallet, Object offer, String couponCode, ZVoucher voucher, boolean showApplyPromo, boolean showPoints, User user, boolean addPaymentMethod, String subTitle, GoldPurchaseTncRvData purchaseTncRvData);
}
