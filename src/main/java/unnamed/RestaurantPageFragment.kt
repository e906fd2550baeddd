package unnamed

import androidx.lifecycle.Observer
import app.common.ActivityUtils
import com.library.zomato.ordering.postorder.PostOrderActivity
import crystal.tracking.CrystalAnalytics
import f.j.b.f.h.a.um

/**
 * The post-order page's single-value streams, by index: 0 the identifier of the page the server
 * sent (tracked as the page viewed), 1 a deep link to open, 2 a number to dial. A null or empty
 * value does nothing.
 */
class RestaurantPageFragment(private val type: Int, private val activity: PostOrderActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val text = (value as String?)?.takeIf { it.isNotEmpty() } ?: return
        when (type) {
            0 -> CrystalAnalytics.dispatch("PostOrderPageViewed", activity.starter?.tabId, text)
            1 -> ActivityUtils.openDeepLink(activity, text, null)
            2 -> um.g3(activity, text)
        }
    }
}
