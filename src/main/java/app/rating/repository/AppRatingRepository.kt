/*
 * Contract for submitting a rating, where the result arrives later through the callback rather
 * than as a return value.
 */
package app.rating.repository

import app.network.Callback
import com.library.tonguestun.faworderingsdk.apprating.models.AppRatingRequestBody

interface AppRatingRepository {

    fun submitRating(userId: String,
                     requestBody: AppRatingRequestBody,
                     callback: Callback<Any?>)

}
