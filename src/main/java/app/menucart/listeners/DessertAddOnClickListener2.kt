/*
 * When a type-28 image-text snippet is tapped and its click action carries DessertSuperAddOnData,
 * stores that data on the cart repository and asks the communicator to refresh.
 */
package app.menucart.listeners

import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.ui.lib.data.action.DessertSuperAddOnData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import snippet.imagetext.v2type28.V2ImageTextType28Listener

class DessertAddOnClickListener2(private val cartFragment: CartFragment) : V2ImageTextType28Listener {
    override fun onV2ImageTextType28Click(item: V2ImageTextSnippetDataType28?) {
        item?.let {
            if (it.clickAction?.actionData is DessertSuperAddOnData) {
                cartFragment.cartViewModel?.apply {
                    cartRepo.dessertSuperAddOnData = it.clickAction?.actionData as? DessertSuperAddOnData
                }
                // The refresh is requested even when the view model is null and nothing was
                // stored, while taps with other action data do nothing.
                cartFragment.requireCommunicator().onRefreshRequested()
            }
        }
    }
}
