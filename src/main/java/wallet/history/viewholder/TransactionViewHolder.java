/*
 * Caches the date, description, amount and separator views of one wallet transaction row, looked
 * up once in the constructor, and offers a helper that shows a text view only when its text is
 * non-empty.
 */
package wallet.history.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.paymentkit.R;
import payments.zomato.ui.android.separatorNew.RenamedNitroZSeparator;

public class TransactionViewHolder extends RecyclerView.ViewHolder {

    public PaymentsTextView dateView;
    public PaymentsTextView descriptionView;
    public PaymentsTextView amountView;
    public RenamedNitroZSeparator separatorView;
    public TransactionViewHolder(View itemView) {
        super(itemView);
        dateView=itemView.findViewById(R.id.renameddate_textview);
        descriptionView=itemView.findViewById(R.id.renameddescription);
        amountView=itemView.findViewById(R.id.renamedamount);
        separatorView=itemView.findViewById(R.id.renamedwallet_history_separator);
    }

    public final void setTextOrHide(TextView tv, final String text) {
        // Null and "" both hide the view; setting VISIBLE in the other branch restores a view that
        // an earlier bind of a recycled holder hid.
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(text);
            tv.setVisibility(View.VISIBLE);
        }
    }
}
