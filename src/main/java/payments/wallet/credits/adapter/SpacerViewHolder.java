/*
 * Wraps a spacer, empty or progress-footer view that the adapter builds in code and never binds;
 * the constructor only passes the view up.
 */
package payments.wallet.credits.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacerViewHolder extends RecyclerView.ViewHolder {
    public SpacerViewHolder(CreditsHistoryAdapter creditsHistoryAdapter, View view) {
        super(view);
    }

    public String toString() {
        return super.toString();
    }
}
