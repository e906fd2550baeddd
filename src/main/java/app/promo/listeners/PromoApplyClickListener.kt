/*
 * Applies the typed promo code when the apply view is clicked. It calls the fragment's listener
 * with the untrimmed text and isAutoApplied false, and only when the text is not blank and a
 * listener is set.
 */
package app.promo.listeners

import android.text.TextUtils
import android.view.View
import com.library.tonguestun.faworderingsdk.fawpromo.view.FawPromoFragment

class PromoApplyClickListener(val fragment: FawPromoFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val fragment = fragment
        if ((!TextUtils.isEmpty(fragment.binding?.promoEditText?.getText()) && (fragment.binding?.promoEditText?.getText()?.trim() ?: "").length > 0) && fragment.listener != null) {
            fragment.listener?.applyPromoCode(fragment.binding?.promoEditText?.getText()!!, false)
        }
    }
}
