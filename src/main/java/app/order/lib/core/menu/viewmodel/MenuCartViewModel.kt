package app.order.lib.core.menu.viewmodel

import app.menucart.models.ActivityResult
import menucart.customisation.CartFlowActions

/**
 * The menu-cart screen's view model: the cart flow its activity drives (as its presenter), which
 * reads the result of the Pro membership page under its own name.
 */
interface MenuCartViewModel : CartFlowActions {

    fun getProData(activityResult: ActivityResult)

    override fun setProData(activityResult: ActivityResult) = getProData(activityResult)
}
