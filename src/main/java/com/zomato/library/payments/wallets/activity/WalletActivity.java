/*
 * Shows a wallet's credit history in a RecyclerView. onCreate reads the "city_id" and "source"
 * extras and wires the list, the scroll listener and the empty-state refresh listener. It then
 * calls loadWalletHistory, which builds a WalletTransactionsLoader over a WalletActivityBinder
 * wrapping this activity and starts it. The helpers receive the activity itself, and its state is
 * held in public fields.
 */
package com.zomato.library.payments.wallets.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.library.payments.R;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.progressView.ZProgressView;

import payments.wallet.credits.adapter.CreditsHistoryAdapter;
import app.wallet.transactions.WalletTransactionsLoader;
import payments.wallet.bindings.WalletActivityBinder;
import payments.wallet.bindings.WalletRefreshListener;
import payments.wallet.bindings.WalletScrollListener;
import app.ui.base.ToolbarActivity;
import app.web.ActionCallback;

public class WalletActivity extends ToolbarActivity {

    public String source;
    public static final int DEFAULT_VALUE = 0;
    public int cityId;

    public WalletTransactionsLoader walletPresenter;

    public RecyclerView historyRecycler;
    public CreditsHistoryAdapter walletAdapter;
    public NoContentView noContentView;
    public ZProgressView progressView;

    public boolean hasMore = false;

    public ActionCallback scrollListener;

    /**
     * Each call replaces walletPresenter with a new loader for the current cityId. The spinner is
     * shown and both the list and the empty view are hidden before load() starts, so only progress
     * is visible while loading.
     */
    public final void loadWalletHistory() {
        walletPresenter = new WalletTransactionsLoader(new WalletActivityBinder(this), cityId);
        progressView.setVisibility(View.VISIBLE);
        historyRecycler.setVisibility(View.GONE);
        noContentView.setVisibility(View.GONE);
        walletPresenter.load();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        setupToolbar("", true, DEFAULT_VALUE, null);

        Bundle args = getIntent().getExtras();
        // Without a "city_id" extra, cityId keeps its default of 0, and that 0 is what the loader
        // receives.
        if(args != null && args.containsKey("city_id")) {
            cityId = args.getInt("city_id");
        }

        // When the key is missing, source becomes "". When there are no extras at all, source
        // stays null.
        if(args != null){
            source = args.getString("source", "");
        }
        historyRecycler = (RecyclerView) findViewById(R.id.wallet_history_recyclerview);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        historyRecycler.setLayoutManager(linearLayoutManager);
        // The same LinearLayoutManager goes to both the RecyclerView and the scroll listener, so
        // the listener reads the positions of the list it watches.
        scrollListener = new WalletScrollListener(this, linearLayoutManager);
        // scrollListener is declared as ActionCallback, so this cast works only because
        // WalletScrollListener is also a RecyclerView.OnScrollListener. Otherwise it would throw
        // ClassCastException.
        historyRecycler.addOnScrollListener((RecyclerView.OnScrollListener) scrollListener);

        progressView = (ZProgressView) findViewById(R.id.wallet_progressview);
        noContentView = (NoContentView) findViewById(R.id.wallet_nocontent);
        noContentView.setOnRefreshClickListener(new WalletRefreshListener(this));

        // This call must come last: loadWalletHistory uses progressView, historyRecycler and
        // noContentView, which are null until the findViewById calls above.
        loadWalletHistory();
    }

}
