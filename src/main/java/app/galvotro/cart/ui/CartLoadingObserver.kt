/*
 * Maps a resource's status onto the cart's setLoading flags. ERROR passes true for both flags and
 * LOADING passes false for both, while SUCCESS and a null resource leave the cart unchanged.
 */
package app.galvotro.cart.ui

import com.application.zomato.galvotro.v2.cart.BottomSheetGalvotroCart
import com.zomato.commons.network.Resource
import androidx.lifecycle.Observer

class CartLoadingObserver<T: Any>(val cart: BottomSheetGalvotroCart) : Observer<Resource<T>> {
    override fun onChanged(resource: Resource<T>?) {
        if (resource == null) return
        val status = resource.status
        when (status) {
            Resource.Status.ERROR -> cart.setLoading(true, true)
            Resource.Status.LOADING -> cart.setLoading(false, false)
            else -> {}
        }
    }
}
