/*
 * Turns the Retrofit outcome of a reviews request into exactly one call on the presenter's
 * listener.
 */
package app.review.search.presenter

import com.library.zomato.ordering.data.ReviewApiResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReviewsResponseCallback(private val presenter: ReviewsPresenter) : Callback<ReviewApiResponseModel?> {
    override fun onFailure(call: Call<ReviewApiResponseModel?>, t: Throwable) {
        presenter.listener.onError()
    }

    override fun onResponse(call: Call<ReviewApiResponseModel?>, response: Response<ReviewApiResponseModel?>) {
        val responseBody = response.body()
        // An HTTP error and a successful response with no body, such as an empty 200, both count
        // as errors.
        if (!response.isSuccessful || responseBody == null) {
            presenter.listener.onError()
        } else {
            presenter.listener.onReviewsLoaded(responseBody)
        }
    }
}
