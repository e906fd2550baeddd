/*
 * Handles the buttons of the confirmation dialog shown before a saved UPI option is used. Both
 * buttons dismiss the dialog and log the popup action with payment type, subtotal and voucher
 * code; only the positive button hands the UPI back to the activity.
 */
package app.payments.saved.callbacks;

import com.zomato.library.payments.paymentmethods.model.data.ZUpi;
import com.zomato.library.payments.paymentmethods.view.SelectAllPaymentActivity;
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity;

import dialog.listeners.ZCustomDialog;

public class AddUpiDialogListener implements ZCustomDialog.ButtonListener {

    public final SelectSavedPaymentMethodsActivity activity;
    public final ZUpi upi;

    public AddUpiDialogListener(SelectSavedPaymentMethodsActivity activity, ZUpi upi) {
        this.activity = activity;
        this.upi = upi;
    }

    @Override
    public void onPositiveClicked(ZCustomDialog zCustomDialog) {
        zCustomDialog.dismiss();
        activity.returnUpiResult(upi, true);
        // The final argument is 0 for the positive button; onNegativeClicked logs the same event
        // with 1.
        SelectAllPaymentActivity.logPopupActionClicked(upi.getPaymentType(), String.valueOf(activity.subTotalAmount), activity.voucherCode, 0);
    }

    @Override
    public void onNegativeClicked(ZCustomDialog zCustomDialog) {
        zCustomDialog.dismiss();
        SelectAllPaymentActivity.logPopupActionClicked(upi.getPaymentType(), String.valueOf(activity.subTotalAmount), activity.voucherCode, 1);
    }
}
