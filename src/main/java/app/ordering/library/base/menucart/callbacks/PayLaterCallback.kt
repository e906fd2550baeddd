package app.ordering.library.base.menucart.callbacks

import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import core.app.lib.ordering.cart.CartLoadListener

/**
 * Places the order once the cart has been recalculated with the pay-later payment data that the
 * payment failure view offered.
 */
class PayLaterCallback(private val viewModel: CartFragmentViewModel) : CartLoadListener {

    override fun onComplete() {
        viewModel.handleNextAction(NextActionType.PLACE_ORDER)
    }
}
