/*
 * When a tapped image-text snippet carries dessert super add-on data, stores that data on the cart
 * repository and asks the cart's communicator to refresh. Snippet clicks with any other action
 * data are ignored.
 */
package app.menucart.listeners

import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.ui.lib.data.action.DessertSuperAddOnData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import app.ui.snippet.v2imagetext29.V2ImageTextInteraction

class DessertAddOnClickListener(private val fragment: CartFragment) : V2ImageTextInteraction {
    override fun onSnippetClick(type: V2ImageTextSnippetDataType29?) {
        if (type?.clickAction?.actionData is DessertSuperAddOnData) {
            fragment.cartViewModel?.let { cartViewModel ->
                cartViewModel.cartRepo.dessertSuperAddOnData = type.clickAction?.actionData
                        as? DessertSuperAddOnData
            }
            // The refresh is requested even without a view model; in that case nothing was stored.
            CartFragment.requireCommunicator(fragment).onRefreshRequested()
        }
    }

}
