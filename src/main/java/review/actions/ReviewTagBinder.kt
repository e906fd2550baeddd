/*
 * Binds a review's tags onto a list snippet and sends the review delete, translation and
 * translation-feedback requests. bindTags turns at most two tags into TagPillViewModel pills, plus
 * a counter pill wired to TagClickHandler. Each request method builds a Retrofit service, enqueues
 * the call through ResponseCallbackAdapter and hands the body to one of the private ApiCallback
 * classes. Those classes pass the outcome to a ReviewTranslationCallback or to ReviewNotifier.
 * Results arrive asynchronously, after the sending method has returned.
 */
package review.actions

import app.config.token.NetworkUtils
import app.snippet.review.ReviewTranslationCallback
import f.b.b.b.social.network.ReviewDeleteApi
import f.b.b.b.social.network.ReviewTranslationApi
import app.review.observable.ContentObservable
import app.review.observable.LabeledEvent
import app.review.observable.ReviewNotifier
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.mediakit.R
import com.zomato.library.garsario.reviews.display.model.TagPill
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList
import com.zomato.ui.android.snippets.network.observable.ObservableSourceType
import com.zomato.zdatakit.restaurantModals.ClickActionData
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ReviewTag
import com.zomato.zdatakit.userModals.ReviewDeleteResponse
import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse
import com.zomato.zdatakit.userModals.ReviewTranslationResponse
import garsario.text.ApiCallback
import review.callbacks.ResponseCallbackAdapter
import review.callbacks.ReviewDeleteCallback
import review.callbacks.ReviewServiceProvider
import review.listeners.ReviewCategoryListener
import review.viewmodels.TagPillViewModel

class ReviewTagBinder {

    companion object {

        /**
         * Shows pills for the first two tags met while walking the lists in the map's iteration
         * order, plus a "+N" pill for the rest. Example: lists of sizes 3 and 1 give two pills
         * from the first list, fullSize 4 and a counter reading "+2".
         */
        @JvmStatic
        fun bindTags(
                snippet: ReviewTextSnippetForList,
                review: Review?,
                categoryId: String,
                listener: ReviewCategoryListener?
        ) {
            val tags = review?.reviewTags
            // A null review, a null map or an empty map clears the tags with a null list and
            // layout 0. A map holding only empty lists passes this check and ends with an empty
            // pill list and the pill layout.
            if (tags == null || tags.isEmpty()) {
                snippet.showTags(null, 0)
                return
            }
            val outputTags = ArrayList<ReviewTag>()
            for (tagList in tags.values) {
                for (reviewTag in tagList) {
                    outputTags.add(reviewTag)
                    if (outputTags.size >= 2) {
                        break
                    }
                }
                // The inner break only leaves the current list, so this check is needed to stop
                // the outer loop as well.
                if (outputTags.size >= 2) {
                    break
                }
            }
            // Counts the tags in every list, not just the kept ones, so the counter covers the
            // hidden remainder.
            val fullSize = tags.values.fold(0) { acc, arrayList -> acc + arrayList.size }
            val tagsViewModels = ArrayList<TagPillViewModel>()
            for (reviewTag in outputTags) {
                val tag = TagPill()
                tag.text = reviewTag.text
                tag.tagId = reviewTag.tagId
                tag.postKey = reviewTag.postKey
                tagsViewModels.add(TagPillViewModel(tag, listener))
            }
            // Exactly two tags show both pills and no counter.
            if (fullSize > 2) {
                val counterTag = TagPill()
                counterTag.clickAction = ClickActionData()
                counterTag.clickAction?.type = "CUSTOM"
                counterTag.text = "+${(fullSize - 2)}"
                // A tap on the counter reports the review and categoryId through the listener, not
                // the tapped tag.
                tagsViewModels.add(TagPillViewModel(counterTag, TagClickHandler(listener, review = review, categoryId = categoryId)))
            }
            snippet.showTags(tagsViewModels, R.layout.review_tag_pill)
        }


        /**
         * Accepts letters and digits of any script, plus space, hyphen and underscore, and rejects
         * every other character, tabs included.
         */
        fun isValidTagChar(aChar: Char): Boolean {
            return aChar.isLetterOrDigit() || aChar == ' ' || aChar == '-' || aChar == '_'
        }

        fun deleteReview(reviewId: Int) {
            // Callback for response
            val callback = DeleteReviewCallback(reviewId)
            // The event is published before the request is enqueued, so observers hear of it
            // before any server answer.
            val postObj = LabeledEvent(102, reviewId, "", null)
            ContentObservable.instance.publishLabeledEvent(postObj)

            ReviewServiceProvider.getService()
            // If deleteReview returns null, the ?. call skips enqueue and no callback ever runs.
            RetrofitHelper.createService(ReviewDeleteApi::class.java)
                    .deleteReview("${reviewId}?")
                    ?.enqueue(ResponseCallbackAdapter(ReviewDeleteCallback(callback, reviewId)))
        }

        fun translateReview(
                reviewId: String,
                interaction: ReviewTranslationCallback
        ) {
            val callback = TranslateReviewCallback(interaction)
            ReviewServiceProvider.getService()
            // The version map from NetworkUtils goes with the request, and a null call again means
            // interaction is never called.
            RetrofitHelper.createService(ReviewTranslationApi::class.java)
                    .translateReview(
                            reviewId,
                            NetworkUtils.getVersionMap()
                    )
                    ?.enqueue(ResponseCallbackAdapter(callback))
        }

        fun submitTranslationFeedback(
                reviewId: String,
                sourceLanguage: String,
                targetLanguage: String,
                provider: String,
                feedbackType: Int,
                interaction: ReviewTranslationCallback
        ) {
            val callback = TranslationFeedbackCallback(interaction)
            ReviewServiceProvider.getService()
            RetrofitHelper.createService(ReviewTranslationApi::class.java)
                    .submitFeedback(
                            reviewId,
                            "review",
                            sourceLanguage,
                            targetLanguage,
                            provider,
                            feedbackType,
                            NetworkUtils.getVersionMap()
                    )
                    ?.enqueue(ResponseCallbackAdapter(callback))
        }

        private class TranslateReviewCallback(private val interaction: ReviewTranslationCallback) :
                ApiCallback<ReviewTranslationResponse?> {
            override fun onFailure(throwable: Throwable) {
                // A failed translation request is reported through onTranslationError.
                interaction.onTranslationError()
            }

            override fun onSuccess(response: ReviewTranslationResponse?) {
                // A cancelled or non-2xx response arrives here as null through
                // ResponseCallbackAdapter, so onTranslationSuccess can receive null.
                interaction.onTranslationSuccess(response)
            }
        }

        private class TranslationFeedbackCallback(private val interaction: ReviewTranslationCallback) :
                ApiCallback<ReviewTranslationFeedbackResponse?> {

            override fun onSuccess(response: ReviewTranslationFeedbackResponse?) {
                // Only an exact, case-sensitive "success" counts, and a null response goes to
                // onFeedbackError.
                if (response?.status == "success")
                    interaction.onFeedbackSubmitted(response)
                else
                    interaction.onFeedbackError()
            }

            override fun onFailure(throwable: Throwable) {
                interaction.onFeedbackError()
            }
        }

        private class DeleteReviewCallback internal constructor(val reviewId: Int) : ApiCallback<ReviewDeleteResponse.Container?> {
            override fun onSuccess(response: ReviewDeleteResponse.Container?) {
                // A missing container, inner response or review returns here without notifying
                // ReviewNotifier.
                if (response == null || response.response == null
                        || response.response.review == null) {
                    return
                }

                val status = response.response.status
                val message = response.response.message
                val reviewIdResponse = response.response.review.reviewId

                // Both checks ignore case. On a match, the id taken from the response is reported
                // under REVIEW_DETAILS.
                if (status.equals("success", true) && message.equals("Review deleted", true)) {
                    ReviewNotifier.getInstance().notifyStatus(reviewIdResponse,
                            status.equals("success", true),
                            ObservableSourceType.REVIEW_DETAILS)
                } else {
                    // Otherwise the request's reviewId is reported under FAILURE, with the flag
                    // still taken from status. A "success" status with another message therefore
                    // passes true.
                    ReviewNotifier.getInstance().notifyStatus(reviewId,
                            status.equals("success", true),
                            ObservableSourceType.FAILURE)
                }
            }

            override fun onFailure(throwable: Throwable) {
                ReviewNotifier.getInstance().notifyStatus(reviewId, false, ObservableSourceType.FAILURE)
            }

        }
    }
}
