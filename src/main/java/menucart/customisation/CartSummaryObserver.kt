/*
 * Observes a LiveData of consumable events and, when an event carries true, recomputes a value and
 * writes it into another LiveData. type picks what is recomputed: 0 rebuilds header list rows and
 * 1 rebuilds checkout button data. target must be the matching MediatorLiveData, and owner must be
 * a ComboCustomisationViewModel. Other type values throw.
 */
package menucart.customisation

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.analytics5.ConsumableEvent
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.j.b.f.h.a.um

class CartSummaryObserver<T>(
        val type: Int,
        val target: Any,
        val owner: Any
) : Observer<T?> {

    override fun onChanged(t: T?) {
        // type 0 refreshes the header rv items, type 1 refreshes the checkout button
        when (type) {
            0 -> {
                // A null event, or content that is not true, leaves target unchanged.
                val consumableEvent = t as ConsumableEvent<Boolean>?

                if (consumableEvent?.content == true) {
                    val liveData = target as MediatorLiveData<List<UniversalRvData>>
                    val viewModel = owner as ComboCustomisationViewModel
                    val menuData = viewModel.initData?.getMenuDataProvider()
                    val cartSlots = viewModel.initData?.cartSlots

                    // If menu data, the item builder or the cart slots are missing, an empty list
                    // is written instead of keeping old rows. Null slots are dropped before the
                    // header rows are built.
                    liveData.value = if (menuData == null || viewModel.itemBuilder == null || cartSlots == null) {
                        emptyList()
                    } else {
                        viewModel.itemBuilder!!.getHeaderRvData(menuData, cartSlots.filterNotNull(), viewModel.getComboDetails()?.reviewScreenDetails?.savingsText)
                    }
                }
            }
            1 -> {
                val consumableEvent = t as ConsumableEvent<Boolean>?

                if (consumableEvent?.content == true) {
                    val liveData = target as MediatorLiveData<MenuCheckoutButtonData?>
                    val viewModel = owner as ComboCustomisationViewModel

                    // If init data or its menu data is null, the button value becomes null.
                    liveData.value =
                            viewModel.initData?.getMenuDataProvider()?.data?.let { menuInfo ->
                                val subtotalWithoutPlanItem = viewModel.initData!!.subtotalWithoutPlanItem
                                val totalAmount = viewModel.initData!!.getLocalSubtotal()
                                val itemCount = viewModel.getGroupCount()
                                // The button is enabled only when there is at least one group and
                                // the subtotal without the plan item is positive. For example, 2
                                // groups with a subtotal of 0 stay disabled.
                                val enabled = itemCount > 0 && subtotalWithoutPlanItem > 0
                                val amountText = viewModel.formatPrice(subtotalWithoutPlanItem, menuInfo)
                                // If the local subtotal is 250 and the subtotal without the plan
                                // item is 200, this is the formatted 250. Equal values give an
                                // empty string.
                                val originalAmountText = if (totalAmount != subtotalWithoutPlanItem) {
                                    viewModel.formatPrice(totalAmount, menuInfo)
                                } else {
                                    ""
                                }
                                val restaurantDelivering = viewModel.initData!!.isRestaurantDelivering
                                val taxDisplayString = menuInfo.taxDisplayString

                                // taxDisplayString fills two of the argument slots.
                                MenuCheckoutButtonData(amountText, originalAmountText, itemCount, taxDisplayString, "",
                                    taxDisplayString, enabled, restaurantDelivering, false, "")
                            }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
