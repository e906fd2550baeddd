package restaurant.listeners

import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.data.NavigationActions

/**
 * Wraps a call to the menu activity's onClick3 in a Runnable, so the call happens only when
 * whoever holds the Runnable runs it.
 */
class ResMenuDeferredRunnable(menuActivityRef: ResMenuCartActivity,
                              deferredActionData: NavigationActions) : Runnable {

    val menuActivityRef = menuActivityRef

    override fun run() {
        menuActivityRef.onClick3()
    }

}
