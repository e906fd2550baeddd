/*
 * Wraps a plain view for spacer-style rows. Only the view reaches the base holder, and toString
 * adds nothing to the base version.
 */
package app.wallet.recharge.history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacerViewHolder extends RecyclerView.ViewHolder {
    public SpacerViewHolder(WalletHistoryAdapter walletHistoryAdapter, View view) {
        super(view);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
