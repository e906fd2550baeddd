/*
 * Android screen that lists wallet history in a RecyclerView with endless scrolling and switches
 * between a progress view, the list and an empty-state view. onCreate reads an optional city id,
 * wires the list, its scroll listener and the empty-state refresh delegate, then starts the first
 * load. loadWalletHistory builds a WalletHistoryLoader from a navigator over this activity and the
 * city id.
 */
package payments.zomato.paymentkit.wallets.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import payments.zomato.paymentkit.R;
import payments.zomato.ui.android.emptyStates.RenamedNoContentView;
import payments.zomato.ui.android.progressView.RenamedZProgressView;

import payments.zomato.paymentkit.base.PaymentBaseActivity;
import app.wallet.recharge.history.WalletHistoryAdapter;
import wallet.history.loader.WalletHistoryLoader;
import app.wallet.recharge.bridge.WalletActivityDelegate;
import app.wallet.recharge.bridge.WalletHistoryScrollListener;
import app.wallet.recharge.bridge.WalletNavigatorImpl;
import app.ui.scroll.EndlessRecyclerViewScrollListener;

public class WalletActivity extends PaymentBaseActivity {

    public static final int INITIAL_PAGE = 0;
    public int cityId;

    public WalletHistoryAdapter historyModel;
    public EndlessRecyclerViewScrollListener scrollListener;

    public RecyclerView walletHistoryRecyclerView;
    public RenamedZProgressView progressView;
    public RenamedNoContentView noContentView;
    public WalletHistoryLoader historyPresenter;

    public boolean isLoading;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below can find their views.
        setContentView(R.layout.renamedactivity_wallet_renamed);

        setToolbarTitle(getResources().getString(R.string.renamedpayment_zomato_credits_only));

        Bundle bundle = getIntent().getExtras();
        // Without the "city_id" extra, cityId keeps its default 0, and that value goes to the
        // loader.
        if (bundle != null && bundle.containsKey("city_id")) {
            cityId = bundle.getInt("city_id");
        }

        walletHistoryRecyclerView = findViewById(R.id.renamedwallet_history_recyclerview);

        // Setting the linear layout manager for recycler view
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        walletHistoryRecyclerView.setLayoutManager(layoutManager);

        // Adding the scroll listener for RecyclerView
        this.scrollListener = new WalletHistoryScrollListener(this, layoutManager);
        walletHistoryRecyclerView.addOnScrollListener(scrollListener);

        progressView = findViewById(R.id.renamedwallet_progressview);
        noContentView = findViewById(R.id.renamedwallet_nocontent);

        noContentView.setOnRefreshClickListener(new WalletActivityDelegate(this));

        loadWalletHistory();
    }

    public final void loadWalletHistory() {
        // A new loader is built on each call, replacing historyPresenter and taking the current
        // cityId.
        historyPresenter = new WalletHistoryLoader(new WalletNavigatorImpl(this), cityId);

        // Only the progress view shows while the request starts; the list and empty state are
        // hidden first.
        progressView.setVisibility(View.VISIBLE);
        walletHistoryRecyclerView.setVisibility(View.GONE);
        noContentView.setVisibility(View.GONE);
        historyPresenter.loadHistory();
    }
}
