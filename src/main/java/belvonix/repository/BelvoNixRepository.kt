/*
 * Sends survey pages and rating answers through NpsApi and reports each outcome to the one
 * listener given at construction. submitSurvey turns a map of question ids to chosen tags into
 * TAG_QUESTION entries before posting. Both requests are enqueued with
 * NetworkUtils.getVersionMap() as query parameters, and each finishes in a callback object shared
 * by all requests of its kind. A success with a body goes to onPageLoaded or onRatingLoaded. An
 * unsuccessful status, an empty body or a transport failure goes to onError, with INTERNAL_ERROR
 * for pages and API_ERROR for ratings.
 */
package belvonix.repository

import app.config.token.NetworkUtils
import com.application.zomato.belvonix.model.NPSPageModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.garsario.reviews.api.model.ReviewTagItemData
import belvonix.api.NpsApi
import belvonix.model.NpsRatingRequestModel
import belvonix.model.NpsRatingResponseModel
import belvonix.model.NpsRequestModel
import belvonix.model.NpsRequestModelObject
import belvonix.model.NpsTagRequestModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BelvoNixRepository(private val listener: BelvoNixListener) {

    private val api = RetrofitHelper.createService(NpsApi::class.java)

    companion object {
        // Error codes handed to onError; a code tells which kind of request failed, not why it
        // failed.
        const val INTERNAL_ERROR = 1001
        const val API_ERROR = 1002
    }

    fun submitSurvey(page: Int, surveyId: String, responses: HashMap<String, ArrayList<ReviewTagItemData>>?) {

        val responsesArray: ArrayList<NpsRequestModelObject>? = if (responses != null) {
            ArrayList<NpsRequestModelObject>().apply {
                for (questionId in responses.keys) {
                    // Keys must be numeric strings, because toInt throws on anything else; a key
                    // whose value is null is skipped. Example: {"12": [tag]} yields one entry with
                    // question_id 12.
                    val tagsModel = NpsTagRequestModel(questionId.toInt(), responses[questionId] ?: continue)
                    val nps = NpsRequestModelObject("TAG_QUESTION", tagsModel)
                    this.add(nps)
                }
            }
        } else {
            // With no map, the body carries a null responses list rather than an empty one.
            null
        }

        api.postSurvey(NpsRequestModel(page, surveyId, responsesArray), NetworkUtils.getVersionMap()).enqueue(pageCallback)
    }

    /**
     * Posts one rating answer; the reply arrives in ratingCallback.
     */
    fun submitRating(selectedId: Int, surveyId: String, questionId: Int) {
        api.postRating(NpsRatingRequestModel(selectedId, surveyId, questionId), NetworkUtils.getVersionMap()).enqueue(ratingCallback)
    }

    /**
     * One callback object is reused for every page post, so it keeps no per-request state.
     */
    private val pageCallback = object : Callback<NPSPageModel> {
        override fun onResponse(call: Call<NPSPageModel>, response: Response<NPSPageModel>) {
            if (response.isSuccessful) {
                val page = response.body()
                if (page != null) {
                    listener.onPageLoaded(page)
                } else {
                    listener.onError(INTERNAL_ERROR)
                }
            } else {
                listener.onError(INTERNAL_ERROR)
            }
        }

        override fun onFailure(call: Call<NPSPageModel>, t: Throwable) {
            listener.onError(INTERNAL_ERROR)
        }
    }

    private val ratingCallback = object : Callback<NpsRatingResponseModel> {
        override fun onResponse(call: Call<NpsRatingResponseModel>, response: Response<NpsRatingResponseModel>) {
            if (response.isSuccessful) {
                val rating = response.body()
                if (rating != null) {
                    listener.onRatingLoaded(rating)
                } else {
                    listener.onError(API_ERROR)
                }
            } else {
                listener.onError(API_ERROR)
            }
        }

        override fun onFailure(call: Call<NpsRatingResponseModel>, t: Throwable) {
            listener.onError(API_ERROR)
        }
    }

    interface BelvoNixListener {
        fun onPageLoaded(page: NPSPageModel)
        fun onRatingLoaded(response: NpsRatingResponseModel)
        fun onError(error: Int)
    }
}
