/*
 * Handles the login details response in three independent steps. If the user has a non-empty last
 * unrated order id, it stores that id on the helper and fetches feedback tags, so that
 * FeedbackTagsCallback publishes the rating dialog data. Any user object is then saved under the
 * stored user id, and when app rating status is true the app rating details are written to
 * preferences on a separate thread.
 */
package app.orderrating

import android.text.TextUtils
import app.utils.BasePreferencesManager
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.library.tonguestun.faworderingsdk.orderrating.OrderRatingHelper
import com.library.tonguestun.faworderingsdk.user.models.FWLoginDetails
import app.network.Callback

internal class LoginDetailsCallback(private val helper: OrderRatingHelper) :
    Callback<Any?> {
    override fun onSuccess(result: Any?) {
        val loginDetails = result as FWLoginDetails
        if (!TextUtils.isEmpty(loginDetails.data?.user?.lastUnratedOrderId)) {
            helper.orderId = loginDetails.data?.user?.lastUnratedOrderId
            // The unrated counters value is passed on as the title that FeedbackTagsCallback puts
            // on the rating info.
            val title = loginDetails.data?.user?.lastUnratedCounters
            val ratingDetails = loginDetails.data?.user?.ratingDetails
            helper.orderRatingApiManager.fetchFeedbackTags(
                FeedbackTagsCallback(
                    title,
                    ratingDetails,
                    helper.orderId!!
                )
            )
        }
        val user = loginDetails.data?.user
        if (user != null) {
            // An empty string is used as the user id when none has been stored.
            PrivoLiaSDK.saveUserDetails(BasePreferencesManager.getString("fw_user_id", ""), user)
        }
        if (loginDetails.data?.user?.appRatingStatus == true) {
            val appRatingDetails = loginDetails.data?.user?.appRatingDetails
            val t = Thread(AppRatingDetailsSaver(appRatingDetails))
            t.start()
        }
    }

    override fun onFailure(t: Throwable?) {

    }
}
