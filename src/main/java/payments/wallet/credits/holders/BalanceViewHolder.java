/*
 * Looks up the balance text view once, at creation; the adapter sets its text or hides it on each
 * bind.
 */
package payments.wallet.credits.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.library.payments.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class BalanceViewHolder extends RecyclerView.ViewHolder {
    public NitroTextView amountText;

    public BalanceViewHolder(View view) {
        super(view);
        amountText = view.findViewById(R.id.credits_amount);
    }

}
