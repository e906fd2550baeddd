/*
 * Handles the clear-cart bottom sheet's buttons, choosing by the action type string. "deeplink"
 * opens a URL. "open_time_slot_selector" shows a schedule picker whose confirm button triggers a
 * menu-cart refresh. "clear_complete_cart" removes every selected item from the cart repository,
 * while "clear_partial_cart" removes only the items passed in. The deeplink and clear branches
 * also pass a button's tracking data to um.X3, together with the passed items serialized to JSON
 * under "var4".
 */
package app.menucart.listeners

import app.menu.curation.CartUtils
import app.location.RefreshDispatcher
import app.common.ActivityUtils
import app.network.ResponseParser
import f.b.b.a.tracking.TrackingHolder
import app.uikit.TrackingHelper
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.orderscheduling.data.UnavailableItemsBottomSheetData
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import f.j.b.f.h.a.um

class ClearCartListener(
    private val clearCartSheet: ClearCartBottomSheet,
    private val menuCartActivity: MenuCartActivity,
    data: ClearCartBottomSheet.ClearCartBottomsheetData,
    private val unavailableItemsData: UnavailableItemsBottomSheetData?,
    private val selectedCartItems: ArrayList<OrderItem>
) : ClearCartBottomSheet.Listener {
    override fun onDismiss() {}

    override fun onButtonClicked(data: ActionItemData?) {
        // A null or unknown action type falls through and does nothing.
        when (data?.actionType) {
            "deeplink" -> {
                (data?.actionData as DeeplinkActionData).url?.takeIf { !it.isBlank() }?.let { url ->
                    clearCartSheet.getContext()?.let {
                        ActivityUtils.openDeeplink(it, url, null)
                    }
                }
                (unavailableItemsData?.bottomButton as? TrackingHolder)?.let {
                    // This branch tracks the bottom button, while both clear branches track the
                    // top button. A button that is not a TrackingHolder is not tracked.
                    um.X3(
                        TrackingHelper,
                        it,
                        hashMapOf("var4" to ResponseParser.gson.toJson(selectedCartItems))
                    )
                }
            }
            "open_time_slot_selector" -> {
                // The safe cast gives null for any other action data, and the picker still opens
                // with null.
                val actionData: ApiCallActionData? =
                    data?.actionData as? ApiCallActionData

                val orderSchedulingInitModel = OrderScheduleSelectorFragment.InitModel(
                    OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_CLEAR_CART, actionData)
                val orderScheduleFrag =
                    OrderScheduleSelectorFragment.newInstance(orderSchedulingInitModel)

                // The listener is set before show, so the picker's first button tap already
                // reaches it.
                orderScheduleFrag.setButtonClickListener(object : OrderScheduleSelectorFragment.ButtonClickListener {
                    override fun onButtonClicked(actionData: ActionItemData) {
                        // The action of the chosen slot is dispatched, and the activity is
                        // refreshed through MenuCartRefreshListener.
                        RefreshDispatcher.dispatchRefresh(
                            actionData,
                            MenuCartRefreshListener(menuCartActivity))
                    }
                })

                orderScheduleFrag.show(menuCartActivity.supportFragmentManager,"OrderSchedulingSelectorFragment")

            }
            "clear_complete_cart" -> {
                menuCartActivity.presenter?.getCartRepo()?.selectedItems?.let {
                    // flattenCart turns the repository's selected items into single items. Each is
                    // removed with its full quantity, so an item with quantity 3 drops by 3 and
                    // leaves the cart.
                    for (item in CartUtils.flattenCart(
                        it
                    )) {
                        // The repository is looked up again on every pass. A null presenter or
                        // repository removes nothing.
                        menuCartActivity.presenter?.getCartRepo()?.removeItemInCart(item, item.quantity)
                    }
                }
                (unavailableItemsData?.topButton as? TrackingHolder)?.let {
                    um.X3(
                        TrackingHelper,
                        it,
                        hashMapOf("var4" to ResponseParser.gson.toJson(selectedCartItems))
                    )
                }
            }
            "clear_partial_cart" -> {
                // Only the passed items are removed, each by its own quantity, and the rest of the
                // cart stays.
                for (item in selectedCartItems) {
                    menuCartActivity.presenter
                        ?.getCartRepo()
                        ?.removeItemInCart(item, item.quantity)
                }
                (unavailableItemsData?.topButton as? TrackingHolder)?.let {
                    um.X3(
                        TrackingHelper,
                        it,
                        hashMapOf("var4" to ResponseParser.gson.toJson(selectedCartItems))
                    )
                }
            }
        }
    }
}
