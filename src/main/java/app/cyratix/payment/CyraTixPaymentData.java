package app.cyratix.payment;

import com.application.zomato.data.User;
import com.zomato.library.payments.paymentdetails.BillInfo;

import app.payments.upi.BasePaymentSelection;

import java.util.List;

/**
 * State of a gold cart payment screen: the payment selection plus the cart's bills, the user,
 * the voucher code sent with each refresh, the credits switch and the landing page of a pending
 * purchase (purchaseKey).
 */
public class CyraTixPaymentData extends BasePaymentSelection {

    public User user;
    public List<BillInfo> bills;
    public double totalCost;
    public String voucherCode;
    public String purchaseKey;
    public boolean applyZomatoCredits;
    public boolean allowVoucherOnCod;

    public double getTotalCost() {
        return totalCost;
    }
}
