/*
 * Holds the action view of an earn-credits row and the callback the adapter passes in, which
 * EarnCreditsClickListener reads to find its way back to the activity.
 */
package payments.wallet.credits.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.library.payments.R;
import com.zomato.ui.android.nitro.actionviews.ZActionView;

public class EarnCreditsViewHolder extends RecyclerView.ViewHolder {

    public final ZActionView actionView;
    public EarnCreditsCallback callback;

    public EarnCreditsViewHolder(View view, EarnCreditsCallback callback) {
        super(view);

        this.actionView = view.findViewById(R.id.zlist_view);

        this.callback = callback;
    }


    public interface EarnCreditsCallback {
    }
}
