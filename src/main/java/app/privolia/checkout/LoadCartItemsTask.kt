/*
 * Reads the local cart on whichever thread runs it and posts the result into the view model's
 * cartItems, using postValue so that thread need not be the main one.
 */
package app.privolia.checkout

import app.faw.zalvorix.CartInteractor
import app.utils.CollectionUtils
import com.zomato.commons.network.Resource

class LoadCartItemsTask(val viewModel: CheckoutViewModel) : Runnable {

    override fun run() {
        val cartItems = CartInteractor.instance!!.cartItems
        val filteredCart = cartItems.filterTo(ArrayList()) {! CollectionUtils.isNullOrEmpty(it.items)}
        // When no section has items, an error is posted instead of an empty list.
        if (CollectionUtils.isNullOrEmpty(filteredCart)) {
            viewModel.cartItems.postValue(Resource.error())
        } else {
            // Counter ids of the non-empty sections; collected but not used further
            val set: MutableList<String> = ArrayList(filteredCart.size)
            for ((index, loyaltyProgramSection) in filteredCart.withIndex()) {
                set.add(index, loyaltyProgramSection.counter?.id ?: "")
            }
            viewModel.cartItems.postValue(Resource.success(filteredCart))
        }
    }
}
