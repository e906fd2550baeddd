/*
 * Screen that lists banks in a recycler view, taking them from the payment repository held by the
 * SavedPaymentMethodsPresenter singleton. The serialized "subtype" extra picks the source: a
 * subtype of type "bank_transfer" gives the banks inside the bank-transfer options, and any other
 * subtype, including null, gives the saved banks. bankSource records which list was used. Without
 * a "subtype" extra no list is loaded and the views are left as the base activity set them.
 */
package com.zomato.library.payments.banks;

import android.os.Bundle;
import android.view.View;

import app.payments.banks.ui.BankSelectionListenerImpl;
import app.payments.banks.ui.adapter.BankSelectionAdapter;
import app.payments.methods.network.SavedPaymentMethodsPresenter;
import app.ui.backpress.RecyclerViewActivity;
import app.utils.CollectionUtils;

import com.zomato.commons.common.RepositoryNeverInitializedException;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import com.zomato.ui.android.helpers.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class BankSelectionActivity extends RecyclerViewActivity {
    public static final int INITIAL_INDEX = 0;
    public List<ZBank> banks;
    public String bankSource = null;
    /**
     * Read from the "remove_promo" extra, default false; it stays false when there are no extras.
     */
    public boolean removePromo = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        try {
            if (extras != null && extras.containsKey("subtype")) {
                Subtype subtype = (Subtype) extras.getSerializable("subtype");
                // A null subtype takes the saved-bank branch, the same as any type other than
                // "bank_transfer".
                if (subtype == null || !"bank_transfer".equals(subtype.getType())) {
                    this.banks = SavedPaymentMethodsPresenter.getInstance().paymentRepository.getResponse().getPaymentMethods().getBanks();
                    this.bankSource = "saved_bank";
                } else {
                    SavedPaymentMethodsPresenter presenter = SavedPaymentMethodsPresenter.getInstance();
                    ArrayList<ZBank> transferBanks = new ArrayList<>();
                    List<BankTransferOptionContainer> options = presenter.paymentRepository.getResponse().getPaymentMethods().getBankTransferOptions();
                    // Null options leave banks null, so no adapter is attached below. Options
                    // whose containers all lack a bank give an empty list and the no-content view;
                    // for example, three containers with one null bank give a list of two.
                    if (options == null) {
                        transferBanks = null;
                    } else {
                        for (BankTransferOptionContainer container : options) {
                            if (container.getBank() != null) {
                                transferBanks.add(container.getBank());
                            }
                        }
                    }
                    this.banks = transferBanks;
                    this.bankSource = "bank_transfer";
                }
            }
            if (extras != null) {
                this.removePromo = extras.getBoolean("remove_promo", false);
            }
        } catch (RepositoryNeverInitializedException e) {
            e.printStackTrace();
            finish();
        }
        if (this.banks != null) {
            BankSelectionAdapter adapter = new BankSelectionAdapter(this.banks, new BankSelectionListenerImpl(this));
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
            this.recyclerView.setLayoutManager(layoutManager);
            this.recyclerView.setAdapter(adapter);
            // An empty list still gets its adapter, but the no-content view (type 2) is shown with
            // the progress view hidden, and the method returns early.
            if (CollectionUtils.isNullOrEmpty(this.banks)) {
                this.recyclerView.setVisibility(View.VISIBLE);
                this.progressView.setVisibility(View.GONE);
                this.noContentView.setNoContentViewType(2);
                this.noContentView.setVisibility(View.VISIBLE);
                return;
            }
            this.recyclerView.setVisibility(View.VISIBLE);
            this.progressView.setVisibility(View.GONE);
            this.noContentView.setVisibility(View.GONE);
        }
    }
}
