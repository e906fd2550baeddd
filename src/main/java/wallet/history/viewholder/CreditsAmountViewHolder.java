/*
 * Holds the credits amount text view of one list row, looked up once when the holder is created.
 */
package wallet.history.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.paymentkit.R;

public class CreditsAmountViewHolder extends RecyclerView.ViewHolder {
    public PaymentsTextView amountView;

    public CreditsAmountViewHolder(View itemView) {
        super(itemView);
        amountView = itemView.findViewById(R.id.renamedcredits_amount);
    }
}
