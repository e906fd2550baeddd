/*
 * Handles endless-scroll paging for the wallet history list. While the activity is loading and
 * still alive, it appends one trailing type-5 row to the history adapter and asks the history
 * loader for the next page. Otherwise it clears loading and steps currentPage back by one, so the
 * same page can be asked for again.
 */
package app.wallet.recharge.bridge;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.scroll.EndlessRecyclerViewScrollListener;
import app.util.activity.ActivityAliveChecker;
import app.util.collection.ListUtils;
import app.wallet.recharge.history.WalletHistoryAdapter;
import wallet.history.loader.WalletHistoryLoader;
import payments.zomato.paymentkit.wallets.activity.WalletActivity;
import payments.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class WalletHistoryScrollListener extends EndlessRecyclerViewScrollListener {
    public final WalletActivity activity;

    public WalletHistoryScrollListener(WalletActivity walletActivity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = walletActivity;
    }

    @Override
    public void onLoadMore(int i, int i2, RecyclerView recyclerView) {
        if (this.activity.isLoading && ActivityAliveChecker.isAlive(this.activity)) {
            WalletActivity walletActivity = this.activity;
            if (walletActivity.historyModel != null && !ListUtils.isNullOrEmpty(walletActivity.historyModel.items)) {
                WalletHistoryAdapter walletHistoryAdapter2 = this.activity.historyModel;
                // Adds the type-5 row only when the last row is not already one, so repeated
                // triggers do not stack several of them. That type falls into the adapter's
                // bare-View branch.
                if (walletHistoryAdapter2.getItemViewType(walletHistoryAdapter2.getItemCount() - 1) != 5) {
                    WalletHistoryAdapter walletHistoryAdapter3 = this.activity.historyModel;
                    CustomRecyclerViewData spacerData = new CustomRecyclerViewData(5);
                    if (walletHistoryAdapter3.items == null) {
                        walletHistoryAdapter3.items = new ArrayList();
                    }
                    walletHistoryAdapter3.items.add(spacerData);
                    // The inserted index is the new last position; with 10 items it is 9.
                    walletHistoryAdapter3.notifyItemInserted(walletHistoryAdapter3.items.size() - 1);
                }
            }
            WalletHistoryLoader walletHistoryLoader = this.activity.historyPresenter;
            if (walletHistoryLoader != null) {
                // Requests the page after the one reported; i = 2 loads page 3. With no loader the
                // call ends without touching the paging state.
                walletHistoryLoader.page = i + 1;
                walletHistoryLoader.loadHistory();
                return;
            }
            return;
        }
        // Resets the scroll flag and rolls currentPage back so an ignored trigger does not count
        // as a consumed page.
        this.loading = false;
        int i3 = this.currentPage - 1;
        this.currentPage = i3;
    }
}
