/*
 * List-row model that sets view type 7 on its base class and keeps neither of its constructor's
 * labels.
 */
package payments.zomato.paymentkit.wallets.model;

import payments.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class EarnCreditsData extends CustomRecyclerViewData {

    public EarnCreditsData(String labelOne, String labelTwo) {
        this.viewType = 7;
    }


}
