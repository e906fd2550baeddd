/*
 * Copies each edit of the promo field into promoData.promoEnteredText without notifying anyone;
 * the before and after callbacks do nothing. A null sequence or null promoData leaves the stored
 * text unchanged.
 */
package app.gold.cart.view

import android.text.Editable
import android.text.TextWatcher
import com.application.zomato.gold.newgold.cart.models.CyraTixPromoVM

internal class PromoTextWatcher(val promoVm: CyraTixPromoVM) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // pass
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // pass
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s != null) {
            promoVm.promoData?.promoEnteredText = s.toString()
        }
    }
}
