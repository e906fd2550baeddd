/*
 * Turns a feedback tags response into a tag-to-sub-tags map and publishes it, with the rating
 * details and order id, as an event under the OrderRatingRepository key. Each tag and sub-tag
 * becomes an (id, name) pair, and tags keep the order in which the response lists them. When a
 * title is given, it replaces the rating info title before publishing. The result must be a
 * FeedbackTagsResponse, and the rating details must be non-null by the time the event is built.
 */
package app.orderrating

import android.text.TextUtils
import app.events.Event
import app.events.EventBusImpl
import app.network.Callback
import app.keys.OrderRatingRepository
import com.library.tonguestun.faworderingsdk.orderrating.models.FeedbackTagsResponse
import com.library.tonguestun.faworderingsdk.orderrating.models.FwOrderRatingDialogModel
import com.library.tonguestun.faworderingsdk.user.models.RatingDetails
import java.util.LinkedHashMap

internal class FeedbackTagsCallback(
    private val title: String?,
    private val ratingDetails: RatingDetails?,
    private val orderId: String
) :
    Callback<Any?> {
    override fun onSuccess(result: Any?) {
        val response = result as FeedbackTagsResponse
        val hashMap: LinkedHashMap<Pair<String?, String?>, MutableList<Pair<String?, String?>>> =
            LinkedHashMap<Pair<String?, String?>, MutableList<Pair<String?, String?>>>()
        val list = response.data
        if (list != null) {
            // A tag with no sub-tags still gets an entry with an empty list; a repeated (id, name)
            // pair replaces the earlier entry's list.
            list.forEach {
                val pair = Pair<String?, String?>(
                    it.id,
                    it.attributes?.name
                )
                val list2 = ArrayList<Pair<String?, String?>>()
                val data = it.attributes?.subTagsContainer?.data
                if (data != null) {
                    data.forEach {
                        list2.add(Pair<String?, String?>(it.id, it.attributes?.name))
                    }
                }
                hashMap[pair] = list2
            }
        }
        // An empty or null title leaves the rating info title as it came from the server.
        if (!TextUtils.isEmpty(title)) {
            val ratingInfoData = ratingDetails?.ratingInfo
            if (ratingInfoData != null) {
                ratingInfoData.title = title
            }
        }
        EventBusImpl.publish(
            Event(
                OrderRatingRepository,
                FwOrderRatingDialogModel(hashMap as LinkedHashMap<Pair<String, String>, List<Pair<String, String>>>, ratingDetails!!, orderId)
            )
        )
    }

    override fun onFailure(t: Throwable?) {

    }
}
