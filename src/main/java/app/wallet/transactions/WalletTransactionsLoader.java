/*
 * Loads one page of wallet transactions on a thread-pool ZWalletTask and pushes the result into
 * the WalletActivity reached through host, which must be a WalletActivityBinder. loadOffset is
 * sent as the task's cityId and pages as its page, and a successful reply overwrites pages with
 * the count it reports. On success the loader picks the wallet, updates the activity's views and
 * adapter, and logs a screen-loaded event. On failure it shows the no-content view and tells the
 * scroll listener.
 */
package app.wallet.transactions;

import android.os.AsyncTask;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.config.token.NetworkUtils;
import app.utils.CollectionUtils;
import payments.wallet.credits.adapter.CreditsHistoryAdapter;
import payments.wallet.bindings.WalletActivityBinder;
import payments.wallet.bindings.WalletActivityHolder;
import app.wallet.task.ZWalletTask;

import com.zomato.library.payments.wallets.ZTransaction;
import com.zomato.library.payments.wallets.ZWallet;
import com.zomato.library.payments.wallets.ZWalletWrapper;
import com.zomato.library.payments.wallets.activity.WalletActivity;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.web.ActionCallback;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class WalletTransactionsLoader {
    public WalletHost host;
    /**
     * Sent unchanged as cityId on every load.
     */
    public int loadOffset;
    /**
     * Page sent with the next request. It starts at 1 and is replaced by getPages() from each
     * successful reply.
     */
    public int pages = 1;

    public interface WalletHost {
    }

    public WalletTransactionsLoader(WalletHost host, int loadOffset) {
        this.host = host;
        this.loadOffset = loadOffset;
    }

    public void load() {
        ZWalletTask walletTask = new ZWalletTask() {
            @Override
            public void onSuccess(ZWalletWrapper walletWrapper) {
                // has_more must be non-null; only the value "1" sets hasMore.
                String moreAvailable = walletWrapper.getHas_more();
                WalletTransactionsLoader.this.pages = walletWrapper.getPages();
                List<ZWallet.Container> containers = walletWrapper.getWalletContainers();
                Iterator<ZWallet.Container> it = containers.iterator();
                ZWallet currentWallet = null;
                // Pick the first wallet of the expected type, or null when there is none
                while (true) {
                    if (!it.hasNext()) {
                        currentWallet = null;
                        break;
                    }
                    ZWallet.Container current = it.next();
                    currentWallet = current.getWallet();
                    // Example: containers holding a null wallet, then another type, then
                    // zomato_wallet yield the third wallet; an empty list yields null.
                    if (currentWallet != null && currentWallet.getmWalletType().equals("zomato_wallet")) {
                        break;
                    }
                }
                List<ZTransaction> transactions = walletWrapper.getZWalletTransactionList();
                WalletHost walletHost = WalletTransactionsLoader.this.host;
                boolean moreLoading = moreAvailable.equals("1");
                int mPageCount = WalletTransactionsLoader.this.pages;
                boolean canApplyReferralPromo = walletWrapper.getCanApplyReferralPromo();
                WalletActivityBinder walletActivityBinder = (WalletActivityBinder) walletHost;
                WalletActivity walletActivity = walletActivityBinder.activity;
                walletActivity.hasMore = moreLoading;
                // When the reply reports one page, the progress and no-content views are hidden
                // and the history list is shown.
                if (mPageCount == 1) {
                    walletActivity.progressView.setVisibility(View.GONE);
                    walletActivityBinder.activity.noContentView.setVisibility(View.GONE);
                    walletActivityBinder.activity.historyRecycler.setVisibility(View.VISIBLE);
                }
                CreditsHistoryAdapter creditsHistoryAdapter = walletActivityBinder.activity.walletAdapter;
                if (creditsHistoryAdapter != null && !CollectionUtils.isNullOrEmpty(creditsHistoryAdapter.items)) {
                    List<CustomRecyclerViewData> list = creditsHistoryAdapter.items;
                    // A trailing item of type 5 is removed before new data arrives.
                    // notifyItemRemoved gets the new size, which equals the old last index: with
                    // 11 items, index 10 is removed and the size becomes 10.
                    if (list.get(list.size() - 1).getType() == 5) {
                        List<CustomRecyclerViewData> list2 = creditsHistoryAdapter.items;
                        list2.remove(list2.size() - 1);
                        creditsHistoryAdapter.notifyItemRemoved(creditsHistoryAdapter.items.size());
                    }
                }
                WalletActivity walletActivity2 = walletActivityBinder.activity;
                CreditsHistoryAdapter creditsHistoryAdapter2 = walletActivity2.walletAdapter;
                // The first successful load creates the adapter with the wallet and the referral
                // flag. Later loads append to its transactions and rebuild its items, and skip the
                // append when that list is null.
                if (creditsHistoryAdapter2 == null) {
                    CreditsHistoryAdapter newAdapter = walletActivity2.walletAdapter = new CreditsHistoryAdapter(walletActivity2,
                            transactions, moreLoading, new WalletActivityHolder(walletActivity2), currentWallet,
                            canApplyReferralPromo);
                    walletActivity2.historyRecycler.setAdapter(newAdapter);
                } else {
                    List<ZTransaction> list3 = creditsHistoryAdapter2.transactions;
                    if (list3 != null) {
                        list3.addAll(transactions);
                        creditsHistoryAdapter2.setItems(creditsHistoryAdapter2.buildItems());
                    }
                }
                String source = walletActivityBinder.activity.source;
                AnalyticsEvent.Builder eventBuilder = AnalyticsEvent.builder();
                // The event fires on every successful load and carries the activity's source.
                eventBuilder.eventName = "O2ZomatoCreditsScreenLoaded";
                eventBuilder.variable1 = source;
                AnalyticsTracker.track(eventBuilder.build(), "");
            }

            @Override
            public void onFailure() {
                WalletActivityBinder walletActivityBinder = (WalletActivityBinder) WalletTransactionsLoader.this.host;
                WalletActivity walletActivity = walletActivityBinder.activity;
                // The no-content type is 1 when a network is available and 0 when it is not.
                if (NetworkUtils.isNetworkAvailable(walletActivity)) {
                    walletActivity.noContentView.setNoContentViewType(1);
                } else {
                    walletActivity.noContentView.setNoContentViewType(0);
                }
                walletActivity.noContentView.setVisibility(View.VISIBLE);
                walletActivity.progressView.setVisibility(View.GONE);
                // The scroll listener is told the load failed, so it rolls its page back and can ask
                // for the same page again.
                ActionCallback actionCallback = walletActivityBinder.activity.scrollListener;
                if (actionCallback != null) {
                    actionCallback.onLoadFailed();
                }
            }

            @Override
            public void onStart() {
                // Throws when host is null, and the cast throws when host is not a
                // WalletActivityBinder, before any request is made.
                Objects.requireNonNull((WalletActivityBinder) WalletTransactionsLoader.this.host);
            }
        };
        // Both values are read at call time, so setting pages before load() chooses which page is
        // fetched.
        int cityId = this.loadOffset;
        int page = this.pages;
        walletTask.cityId = cityId;
        walletTask.page = page;
        walletTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
