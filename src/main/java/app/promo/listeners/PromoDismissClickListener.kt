/*
 * Closes the offer details fragment when the view it is attached to is clicked.
 */
package app.promo.listeners

import android.view.View
import com.library.tonguestun.faworderingsdk.fawpromo.view.FawPromoOfferDetailsFragment

class PromoDismissClickListener(val fragment: FawPromoOfferDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        this.fragment.dismiss()
    }
}
