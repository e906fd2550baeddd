/*
 * Plain list-row model that holds one label and sets view type 3 on the CustomRecyclerViewData
 * base.
 */
package payments.zomato.paymentkit.wallets.model;

import payments.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class BalanceData extends CustomRecyclerViewData {

    public String label;

    public BalanceData(String label) {
        this.viewType = 3;
        this.label=label;
    }
}
