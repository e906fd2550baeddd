package app.dine.ordering.core.cart.domain.state

import androidx.lifecycle.LiveData
import app.dine.state.DineCartState
import app.dine.state.DineSubOrderState
import app.dine.state.DineViewState
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageModel
import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerData

/**
 * The checkout cart page's state: the page model and header that the page shows, changed by the
 * results, errors and sub-order requests that the view model hands on.
 */
interface DineCheckoutCartRepository {
    val pageModel: LiveData<DineCheckoutCartPageModel>
    val pageHeaderData: LiveData<ZDineGradientBannerData>

    /** The query parameters of the deep link that opened the cart, sent with each cart request. */
    fun getDeeplinkQueryMap(): Map<String, String>?

    fun handleActionError(error: DineViewState)

    fun handleActionRequest(request: DineSubOrderState)

    fun handleActionResult(result: DineCartState)
}
