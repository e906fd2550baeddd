/*
 * Plain row model for one transaction entry: id, date, status text, message, an integer amount and
 * a success flag, all set once by the constructor, with view type 3's neighbour slot 4 set on the
 * base class.
 */
package payments.zomato.paymentkit.wallets.model;

import payments.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class TransactionData extends CustomRecyclerViewData {

    public String transactionId;
    public String date;
    public String status;
    public String message;
    public int amount;
    public boolean success;

    public TransactionData(String transactionId, String date, String status, String message, int amount, boolean success) {
        this.transactionId = transactionId;
        this.date = date;
        this.status = status;
        this.success = success;
        this.message = message;
        this.amount = amount;
        this.viewType = 4;
    }

}
