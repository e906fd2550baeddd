/*
 * Keeps the date, description, amount and separator views of one history row, found once at
 * creation, and shows or collapses a text view depending on its text.
 */
package payments.wallet.credits.holders;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.library.payments.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.nitro.textViewNew.ZBaseTextView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;

public class TransactionViewHolder extends RecyclerView.ViewHolder {

    public TextView dateText;
    public TextView descriptionText;
    public TextView amountText;
    public NitroZSeparator separator;


    public TransactionViewHolder(View view) {
        super(view);
        // These casts require the layout to supply these view classes, or construction throws.
        dateText = (NitroTextView) view.findViewById(R.id.date_textview);
        descriptionText = (NitroTextView) view.findViewById(R.id.description);
        amountText = (ZBaseTextView) view.findViewById(R.id.amount);
        separator = view.findViewById(R.id.wallet_history_separator);
    }

    /**
     * Null or empty text sets GONE so the view takes no space. Otherwise both the text and VISIBLE
     * are set, which undoes an earlier hide on a reused holder.
     */
    public final void setTextOrHide(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }
}
