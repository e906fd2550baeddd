package app.cart.checkout.payment;

import com.zomato.library.payments.promos.VoucherPopUp;

/**
 * What a cart row calls to show a voucher or credits pop-up.
 */
public interface VoucherPopUpCallback {
    void onVoucherPopUp(VoucherPopUp popUp);
}
