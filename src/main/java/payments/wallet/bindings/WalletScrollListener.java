package payments.wallet.bindings;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.library.payments.wallets.activity.WalletActivity;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.sexyadapter.SexyAdapter;

import app.config.token.NetworkUtils;
import app.utils.CollectionUtils;

import app.web.ActionCallback;

/**
 * Scroll handler that shows a progress footer and asks the presenter for the next page.
 */
public class WalletScrollListener extends ActionCallback {

    public final WalletActivity activity;

    public WalletScrollListener(WalletActivity activity, LinearLayoutManager mLayoutManager) {
        super(mLayoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int currentPage, int visibleItemCount, RecyclerView view) {

        // Paging needs both more data and a network; otherwise the page counter is rolled back
        // (onLoadFailed) so the same page is asked for next time.
        if (activity.hasMore && NetworkUtils.isNetworkAvailable(activity)) {
            SexyAdapter adapter = activity.walletAdapter;
            // 5 is the view type of the progress footer
            if (adapter != null && !CollectionUtils.isNullOrEmpty(adapter.items) && adapter.getItemViewType(adapter.getItemCount() -1) != 5) {
                adapter.addItem(new CustomRecyclerViewData(5));
            }

            if (activity.walletPresenter != null) {
                // The page number is set before load() runs, so load() reads this value.
                activity.walletPresenter.pages = currentPage;
                activity.walletPresenter.load();
            }
        } else {
            onLoadFailed();
        }
    }


}
