/*
 * On click, reports the promo's entered text and current state to its listener, using "" and 100
 * when missing.
 */
package app.gold.cart.view

import android.view.View
import com.application.zomato.gold.newgold.cart.models.CyraTixPromoVM

internal class PromoClickListener(val promoVm: CyraTixPromoVM) : View.OnClickListener {
    override fun onClick(v: View?) {
        promoVm.listener.onPromoStateChanged(promoVm.promoData?.promoEnteredText ?: "",
                promoVm.promoData?.currentState ?: 100)
    }
}
