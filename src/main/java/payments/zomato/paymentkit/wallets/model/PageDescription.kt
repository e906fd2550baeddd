/*
 * Recycler item holding a description string, tagged with view type 1.
 */
package payments.zomato.paymentkit.wallets.model

import payments.zomato.ui.android.sexyadapter.CustomRecyclerViewData

class PageDescription(val description: String) : CustomRecyclerViewData() {
    init {
        viewType = 1
    }
}
