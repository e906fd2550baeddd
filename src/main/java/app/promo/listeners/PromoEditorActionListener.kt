/*
 * Applies the typed promo code when the keyboard's done action fires. Other actions and blank text
 * return false, so the event is not consumed. With a listener set, the untrimmed text goes out
 * with isAutoApplied false. Done on non-blank text returns true even when there is no listener.
 */
package app.promo.listeners

import android.text.TextUtils
import android.view.KeyEvent
import android.widget.TextView
import com.library.tonguestun.faworderingsdk.fawpromo.view.FawPromoFragment

class PromoEditorActionListener(val fragment: FawPromoFragment) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val fragment = fragment
        // 6 is the IME "done" action
        if (actionId != 6 || TextUtils.isEmpty(fragment.binding?.promoEditText?.getText()) || (fragment.binding?.promoEditText?.getText()?.trim() ?: "").length <= 0) {
            return false
        }
        if (fragment.listener != null) {
            val promoCodeListener = fragment.listener
            val text = fragment.binding?.promoEditText?.getText()
            promoCodeListener!!.applyPromoCode(text!!, false)
        }
        return true
    }
}
