/*
 * Lets an earn-credits row reach back to its adapter: the click listener casts its callback to
 * this type and reads adapter.
 */
package payments.wallet.credits.adapter;

import payments.wallet.credits.holders.EarnCreditsViewHolder;

public class AdapterCallbackHolder implements EarnCreditsViewHolder.EarnCreditsCallback {
    public final CreditsHistoryAdapter adapter;

    public AdapterCallbackHolder(CreditsHistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
