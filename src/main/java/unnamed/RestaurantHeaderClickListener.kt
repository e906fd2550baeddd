package unnamed

import android.view.View
import app.host.callbacks.RestaurantInteractor
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.view.RestaurantFragment
import com.library.zomato.ordering.data.BookmarkUserActionButtonData
import com.library.zomato.ordering.data.UserActionButton

/**
 * The restaurant page header's buttons, by their number in RestaurantFragment: 0 back, 1 the
 * search item (opens the restaurant's menu through the host's screen actions), 2 the share icon
 * (shares the restaurant), 3 the bookmark icon (adds the bookmark when there is none, else removes it).
 */
class RestaurantHeaderClickListener(private val button: Int, private val fragment: RestaurantFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = fragment.activity ?: return
        val host = activity as? RestaurantInteractor
        when (button) {
            0 -> activity.onBackPressed()
            1 -> RestaurantAdapterInteractionImpl(host).onMenuLoaded()
            2 -> host?.shareRestaurant(host.getViewState()?.sharedData?.restaurant?.metaData?.share)
            3 -> {
                val bookmark = host?.getViewState()?.sharedData
                    ?.getUserActionButton(UserActionButton.TYPE_BOOKMARK) as? BookmarkUserActionButtonData
                RestaurantAdapterInteractionImpl(host).toggleBookmark(bookmark?.bookmarked != true)
            }
        }
    }
}
