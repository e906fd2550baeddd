package app.ui.refund;

import android.app.Activity;

import app.ui.call.RestaurantCallHandler;

/**
 * The order summary's call to the restaurant about an order (its refund or its state): dials the
 * given number, masked or not, from the summary screen. resId is the code the call goes out with.
 */
public class RefundSheet extends RestaurantCallHandler {

    public RefundSheet(Activity activity, String phoneNumber, int resId) {
        super(activity, phoneNumber, resId);
    }

    /** Starts the call, as execute does. */
    public void show(Object params) {
        execute(params);
    }
}
