/*
 * Handles taps on clickable bill lines in the cart. The line's type decides which popup event is
 * posted on the cart view model and which analytics event is recorded. Cancellation penalty,
 * taxes-and-charges and subtotal lines post a bill item popup. Voucher discount posts a custom
 * popup, and "generic_items" builds dialog data through the view model's action handler. For every
 * type, the popupObj of the item returned by um.J1(list, 0), if present, then posts a confirmation
 * dialog. Nothing happens when the fragment has no view model.
 */
package app.menucart.listeners

import app.analytics.cart.CartDialogTracker
import app.analytics5.ConsumableEvent
import app.cart.billing.holders.BillSummaryViewHolder
import app.cart.billing.holders.ClickableBillItemViewHolder
import app.network.ResponseParser
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.commons.logging.ZCrashLogger
import f.j.b.f.h.a.um

class CartPopupListener3(private val fragment: CartFragment) :
    ClickableBillItemViewHolder.ClickableBillItemListener {

    override fun onBillItemClick(
        billTitle: String?,
        type: String?,
        popupData: ArrayList<OrderItem>?
    ) {
        // A line without its items has nothing to show.
        val list = popupData ?: return
        // A null title becomes "", so the popup data and the tracking always receive a string.
        val title = billTitle ?: ""
        fragment.cartViewModel?.let { cartViewModel ->
            val cartDialogTracker = CartDialogTracker

            when (type) {
                // Only this type passes the trailing true flag; the taxes and subtotal popup is
                // built without it.
                BillSummaryViewHolder.KEY_CANCELLATION_PENALTY -> {
                    cartViewModel.billItemPopupEvent.postValue(
                        ConsumableEvent(
                            CartBillItemPopupData(
                                title,
                                list,
                                true
                            )
                        )
                    )
                    cartDialogTracker.trackEvent(
                        "O2CartChargesPopUpShown",
                        var1 = cartViewModel.cartRepo.resId.toString(),
                        var2 = ResponseParser.toJson(list),
                        var3 = title,
                        isPickup = cartViewModel.isPickupFlow(cartViewModel.cartRepo)
                    )
                }

                // breaking and taxes both the same , so keeping them in the same case.
                BillSummaryViewHolder.KEY_TAXES_AND_CHARGES,
                BillSummaryViewHolder.KEY_SUBTOTAL_SUMMARY -> {
                    // A blank title such as "" or "  " is replaced by the taxes-and-charges string
                    // for display, while tracking still sends the raw title.
                    val showTitle = if (title.isBlank())
                        ResourceHelper.getString(R.string.order_taxes_and_charges)
                    else
                        title
                    cartViewModel.billItemPopupEvent.postValue(ConsumableEvent(
                        CartBillItemPopupData(showTitle, list)
                    )
                    )
                    cartDialogTracker.trackEvent(
                        "O2CartChargesPopUpShown",
                        var1 = cartViewModel.cartRepo.resId.toString(),
                        var2 = ResponseParser.toJson(list),
                        var3 = title,
                        isPickup = cartViewModel.isPickupFlow(cartViewModel.cartRepo)
                    )
                }

                BillSummaryViewHolder.KEY_VOUCHER_DISCOUNT -> {
                    // Index 0 is read directly, so this branch expects the list to hold at least
                    // one item.
                    val orderItemGot = list[0]
                    cartViewModel.customPopup.postValue(orderItemGot.customPopupObj)
                }

                "generic_items" -> {
                    // A null result returns from the whole handler, so the popupObj dialog below
                    // is skipped as well.
                    val orderItem = um.J1(list, 0) ?: return

                    // Only the nested item of each cybeNexItems entry is kept, and these are
                    // copied into an ArrayList for the mapper.
                    val orderItems = orderItem.cybeNexItems.map { it.item }.toList()

                    cartViewModel.cybeNex.postValue(
                        cartViewModel.actionHandler.mapDataToCybeNex(
                            title,
                            orderItem.cybeNexConfig,
                            ArrayList(orderItems)
                        )
                    )

                    // Any exception from serialising or tracking is logged and swallowed; the
                    // dialog data was already posted above, so it is unaffected.
                    try {
                        if (orderItems.isNotEmpty()) {
                            // Unlike the other branches, this event sends the item's
                            // popupTrackingType as var3 instead of the title.
                            cartDialogTracker.trackEvent(
                                "O2CartChargesPopUpShown",
                                var1 = cartViewModel.cartRepo.resId.toString(),
                                var2 = ResponseParser.toJson(orderItems),
                                var3 = orderItem.popupTrackingType,
                                isPickup = cartViewModel.isPickupFlow(cartViewModel.cartRepo)
                            )
                        }
                    } catch (e: Exception) {
                        ZCrashLogger.logException(e)
                    }
                }
            }
            // This runs for every type, including types the when does not match, so one tap can
            // post both a type-specific popup and this dialog.
            um.J1(list, 0)?.popupObj?.let { popupObject ->
                cartViewModel.dialogData.postValue(
                    ConsumableEvent(
                        CartDialogData(
                            title,
                            popupObject.msg,
                            "",
                            popupObject.cancelBtnLabel,
                            popupObject.btnLabel,
                            true
                        )
                    )
                )
            }
        }
    }
}
