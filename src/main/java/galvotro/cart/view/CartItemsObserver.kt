/*
 * Renders the list state of the cart sheet. An error shows an error overlay, loading empties the
 * list and shows a loader, and success puts in the new items.
 */
package galvotro.cart.view

import androidx.lifecycle.Observer
import com.application.zomato.galvotro.cartpaymentsdk.views.BottomSheetGalvotroPaymentCart
import com.zomato.commons.network.Resource

class CartItemsObserver<T>(val cartSheet: BottomSheetGalvotroPaymentCart) : Observer<T> {
    override fun onChanged(t: T) {
        @Suppress("UNCHECKED_CAST")
        val resource = t as Resource<List<Nothing>>? ?: return
        when (resource.status) {
            Resource.Status.ERROR -> cartSheet.showErrorOverlay(resource.message)
            Resource.Status.LOADING -> {
                cartSheet.adapter.clear()
                cartSheet.showLoaderOverlay()
            }
            Resource.Status.SUCCESS -> {
                // A success must carry data, because a null list throws here.
                val items = resource.data!!
                cartSheet.adapter.replaceItems(items)
            }
        }
    }
}
