package app.ordering.library.main.order.tour

import com.library.zomato.ordering.crystalrevolution.helpers.BackPressInterceptor

/**
 * A screen part that can show a guided tour; while the tour shows, the host's back press goes to
 * onTourBackPressed, which may use it up to end the tour instead of leaving the screen.
 */
interface TourCapable : BackPressInterceptor {
    fun onTourBackPressed(): Boolean

    override fun shouldInterceptBack(): Boolean = onTourBackPressed()
}
