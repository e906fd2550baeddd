/*
 * Fetches one page of wallet transaction history and renders it on the WalletActivity held by the
 * listener, which must be a WalletNavigatorImpl because both callbacks cast it. loadHistory posts
 * the city id, the current page and type "history", then asynchronously merges the returned
 * transactions into the activity's history adapter. On a failed HTTP status, a missing body or a
 * network error, it shows the no-content view instead. The page field is shared between request
 * and response: each successful response overwrites it with the server's pages value, which the
 * next call then sends.
 */
package wallet.history.loader;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import payments.zomato.paymentkit.wallets.ZTransaction;
import payments.zomato.paymentkit.wallets.ZWallet;
import payments.zomato.paymentkit.wallets.ZWalletWrapper;
import payments.zomato.paymentkit.wallets.activity.WalletActivity;
import payments.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.network.ApiCallback;
import app.network.request.FormBodyExtensionsKt;
import app.util3.PaymentsSdkState;
import app.wallet.recharge.history.WalletHistoryAdapter;
import app.wallet.recharge.bridge.WalletNavigatorImpl;
import app.ui.scroll.EndlessRecyclerViewScrollListener;
import app.util.collection.ListUtils;
import app.util.activity.ActivityAliveChecker;
import common.base.analytics.tracking.CoroutineUtils;

public class WalletHistoryLoader {

    public int page = 1;

    public interface LoadListener {
    }

    public LoadListener listener;

    public int cityId;

    public WalletHistoryLoader(LoadListener _listener, int _cityId) {
        listener = _listener;
        cityId = _cityId;
    }

    public void loadHistory() {
        FormBody.Builder builder = new FormBody.Builder();
        FormBodyExtensionsKt.addFormFieldIfPresent(builder, "city_id", String.valueOf(cityId));
        FormBodyExtensionsKt.addFormFieldIfPresent(builder, "page", String.valueOf(page));
        FormBodyExtensionsKt.addFormFieldIfPresent(builder, "type", "history");
        PaymentsSdkState.getGlobalService().fetchZomatoWallet(builder.build()).enqueue(new ApiCallback<ZWalletWrapper.Container>() {
            @Override
            public void onResponse(retrofit2.Call<ZWalletWrapper.Container> call, retrofit2.Response<ZWalletWrapper.Container> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    // Bad HTTP statuses and empty bodies go through the same failure handling as a
                    // network error, with a null Throwable.
                    onFailure(call, null);
                    return;
                }
                ZWalletWrapper walletWrapper = response.body().getWalletWrapper();
                String has_more = walletWrapper.getHas_more();
                page = walletWrapper.getPages();
                ZWallet zWallet = null;
                for (ZWallet.Container i : walletWrapper.getWalletContainers()) {
                    if (i.getWallet() != null && i.getWallet().getmWalletType().equals("zomato_wallet")) {
                        zWallet = i.getWallet();
                        break;
                    }
                }

                List<ZTransaction.Container> containerList = walletWrapper.getZWalletTransactionContainerList();
                List<ZTransaction> transactionList = new ArrayList<>(5);
                for (ZTransaction.Container _container : containerList) {
                    transactionList.add(_container.getTransaction());
                }
                // Only the exact string "1" means more pages remain; any other value, such as "0",
                // ends paging.
                boolean hasMore = has_more.equals("1");
                boolean canApplyReferralPromo = walletWrapper.getCanApplyReferralPromo();

                // show the loaded page on the wallet screen
                WalletActivity activity = ((WalletNavigatorImpl) listener).activity;
                activity.isLoading = hasMore;
                // Tests the page value just taken from the response, not the one that was
                // requested; only then are the progress and empty views swapped for the list.
                if (page == 1) {
                    activity.progressView.setVisibility(View.GONE);
                    activity.noContentView.setVisibility(View.GONE);
                    activity.walletHistoryRecyclerView.setVisibility(View.VISIBLE);
                }
                WalletHistoryAdapter adapter = activity.historyModel;
                if (adapter != null && !ListUtils.isNullOrEmpty(adapter.items)) {
                    List<CustomRecyclerViewData> items = adapter.items;
                    // A trailing item of view type 5 is removed before new data is added. After
                    // removal the list size equals the removed index: with 10 items, index 9 is
                    // removed, the size becomes 9, and notifyItemRemoved(9) is sent.
                    if (items.get(items.size() - 1).viewType == 5) {
                        items.remove(items.size() - 1);
                        adapter.notifyItemRemoved(adapter.items.size());
                    }
                }
                // Re-read after the removal step. The first response creates and attaches the
                // adapter; later ones append to its transactions and rebuild its items.
                adapter = activity.historyModel;
                if (adapter == null) {
                    activity.historyModel = new WalletHistoryAdapter(activity, transactionList, hasMore, zWallet, canApplyReferralPromo);
                    activity.walletHistoryRecyclerView.setAdapter(activity.historyModel);
                } else {
                    List<ZTransaction> transactions = adapter.transactions;
                    // If the adapter holds no transaction list, the new page is dropped and the
                    // items are not rebuilt.
                    if (transactions != null) {
                        transactions.addAll(transactionList);
                        adapter.setItems(adapter.buildItems());
                    }
                }
                CoroutineUtils.trackEvent("SDKZomatoCreditsScreenLoaded");

            }

            @Override
            public void onFailure(retrofit2.Call<ZWalletWrapper.Container> call, Throwable t) {
                WalletNavigatorImpl loadListener = (WalletNavigatorImpl) listener;
                WalletActivity activity = loadListener.activity;
                // Uses no-content view type 1 while the activity is alive and type 0 otherwise;
                // either way the view is shown and the progress view hidden.
                if (ActivityAliveChecker.isAlive(activity)) {
                    activity.noContentView.setNoContentViewType(1);
                } else {
                    activity.noContentView.setNoContentViewType(0);
                }
                activity.noContentView.setVisibility(View.VISIBLE);
                activity.progressView.setVisibility(View.GONE);
                EndlessRecyclerViewScrollListener scrollListener = loadListener.activity.scrollListener;
                // Clears the scroll listener's loading flag and decrements its currentPage;
                // nothing happens here if the activity has no scroll listener.
                if (scrollListener != null) {
                    scrollListener.loading = false;
                    scrollListener.currentPage--;
                }
            }
        });
    }

}
