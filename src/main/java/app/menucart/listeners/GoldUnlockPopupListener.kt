/*
 * Handles callbacks from a gold unlock popup shown over the menu. Cancelling reports the cancel
 * and dismisses the dialog. The success step reports the animation completion together with the
 * popup data's source.
 */
package app.menucart.listeners

import app.gold.listener.UnlockPopupHolder
import app.menu.curation.CartMessageHelper
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.views.MenuFragment

class GoldUnlockPopupListener(
    private val dialog: androidx.appcompat.app.AlertDialog?,
    private val fragment: MenuFragment,
    private val data: GoldUnlockPopupData
) : UnlockPopupHolder.UnlockPopupListener {
    override fun onCancelled() {
        fragment.menuViewModel?.onGoldUnlockCancelClicked(4)
        dialog?.dismiss()
    }

    override fun getSaveAmount(): String? {
        // The save amount is the cart's gold discount in its currency; a null view model passes null.
        return fragment.menuViewModel?.cartProvider?.let {
            CartMessageHelper.formatCurrencyAmount(it.goldDiscount, it.currency, it.currencySuffix)
        }
    }

    override fun onSuccessShown() {
        fragment.menuViewModel?.onGoldUnlockAnimationComplete(4, data.source)
    }

    override fun onDismissed() {
        // Unlike onCancelled, a dismissal reports nothing to the view model.
        dialog?.dismiss()
    }
}
