/*
 * Handles taps on bill rows that have both a remove toggle and a popup link. Toggles go straight
 * to the cart view model. A popup tap on the credits row goes to the view model's showPopup. Any
 * other row's popup is turned into cart dialog data and posted to the view model's dialog stream,
 * where an observer can show it.
 */
package app.menucart.listeners

import app.analytics.cart.CartDialogTracker
import app.analytics5.ConsumableEvent
import app.cart.billing.holders.RemovableLinkBillItemViewHolder
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.views.CartFragment

class CartPopupListener2 (private val fragment: CartFragment): RemovableLinkBillItemViewHolder.RemovableLinkBillItemListener {
    override fun onLinkRemoveClick(content: String?, billItemType: String?, isChecked: Boolean) {
        // Nulls become empty strings before they reach the view model.
        fragment.cartViewModel?.onCreditsOrDonationToggled(content ?: "", billItemType ?: "", isChecked)
    }

    override fun onLinkPopupClick(billItemType: String?, popupObject: PopupObject?) {
        // A row without a popup shows nothing.
        popupObject ?: return
        fragment.cartViewModel?.apply {
            // Credits rows use the view model's own popup path and skip the generic dialog below.
            if (billItemType == "zomato_credits")
                showPopup(popupObject)
            else {
                // Only donation rows are tracked; other rows go straight to the dialog.
                if (billItemType == "donations") {
                    CartDialogTracker.trackEvent(
                        "O2CartChargesPopUpShown",
                        cartRepo.resId.toString(),
                        "",
                        billItemType,
                        isPickup = isPickupFlow(cartRepo))
                }
                val data =
                    CartDialogData(popupObject.title, popupObject.msg,"", popupObject.cancelBtnLabel, popupObject.btnLabel, true)

                // postValue can be called off the main thread, and observers receive the value on
                // the main thread.
                dialogData.postValue(ConsumableEvent(data))
            }

        }
    }
}
