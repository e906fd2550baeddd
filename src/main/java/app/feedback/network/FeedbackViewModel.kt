/*
 * Loads a feedback page and submits its answers, reporting each stage through LiveData. fetchData
 * writes the rating into starter.params, requests the page, and posts loading, success or error
 * together with one reused overlay object; after a failed load that overlay becomes a no-content
 * view with a refresh action. submitReviews walks the rendered snippet list in order, turning
 * rating rows, sections with the rows after them, and standalone rated items into
 * FeedbackParamBody entries, then posts them. The title stored on starter during the load and the
 * loaded resId are reused to upload photos once a submission returns a review id.
 */
package app.feedback.network

import androidx.lifecycle.MutableLiveData
import app.config.token.NetworkUtils
import app.di.ProviderRegistry
import app.feedback.review.FeedbackBodyBuilder
import app.network.BaseApiCallback
import app.snippet.style.SnippetStyle
import app.bridge.ReviewRouter
import com.library.zomato.ordering.feedback.FeedbackInitModel
import com.library.zomato.ordering.feedback.data.FeedbackPOItem
import com.library.zomato.ordering.feedback.data.FeedbackPOSubSection
import com.library.zomato.ordering.feedback.data.FeedbackRatingItem
import com.library.zomato.ordering.feedback.data.FeedbackResponse
import com.library.zomato.ordering.feedback.data.SubmitFeedbackResponse
import com.library.zomato.ordering.feedback.helpers.FeedbackParamBody
import com.library.zomato.ordering.feedback.snippets.data.FeedbackItemRateSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackMediaSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackPOSectionSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackRatingSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewInputSnippetData
import com.zomato.commons.network.Resource
import com.zomato.library.garsario.photos.photos.model.Photo
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import retrofit2.Call
import retrofit2.Response

class FeedbackViewModel(override val starter : FeedbackInitModel, private val service: FeedbackApi): FeedbackView {
    /**
     * Kept so that a new fetchData can cancel the request still in flight; the cancelled call's
     * failure callback then returns early.
     */
    private var feedbackCall: Call<FeedbackResponse>? = null
    /**
     * Same role for submitReviews.
     */
    private var submitCall: Call<SubmitFeedbackResponse>? = null

    /**
     * submitReviews clears its bodies list before each build.
     */
    private val bodyBuilder = FeedbackBodyBuilder()

    /**
     * Read from starter.params on every access, so it reflects later changes to that map; it is
     * null when no "source" key is present.
     */
    override val source : String? get() = starter.params["source"]


    override val overlayLiveData = MutableLiveData<NitroOverlayData>()
    override val feedbackLiveData = MutableLiveData<Resource<FeedbackResponse>>()
    override val submitLiveData = MutableLiveData<Resource<SubmitFeedbackResponse>>()

    /**
     * Every overlayLiveData post in this class sends this one instance, and each state change
     * mutates it before posting, so observers always receive the same object.
     */
    private val overlayData = NitroOverlayData()

    /**
     * Starts with the same values fetchData uses while loading, and wires the no-content refresh
     * action to reload the page.
     */
    init {
        overlayData.overlayType = 2
        overlayData.sizeType = 1
        overlayData.progressBarType = 1
        overlayData.setNcvRefreshClickListener { fetchData() }
    }

    /**
     * Switches the shared overlay to type 1 with a no-content view whose sortOrder records
     * connectivity: 1 when NetworkUtils reports a connection, 0 otherwise. Callers post
     * overlayData themselves after calling it.
     */
    private fun FeedbackViewModel.prepareNoContentOverlay(): NitroOverlayData {
        overlayData.overlayType = 1
        overlayData.sizeType = 1
        overlayData.progressBarType = 1
        overlayData.noContentViewData = SnippetStyle().apply {
            sortOrder = if (NetworkUtils.isConnected()) 1 else 0
        }
        return overlayData
    }

    /**
     * Fetches the feedback page, cancelling any call still in progress.
     */
    override fun fetchData() {
        // Loading is published before the request is built, so observers see it before the call
        // starts.
        feedbackLiveData.value = Resource.loading()

        // Cancel any previous feedback fetch request
        feedbackCall?.cancel()

        // Put the rating into the request params, empty when unset
        val ratingString = starter.rating?.toString() ?: ""
        // Writes into starter.params itself, so the rating key stays in the map sent with later
        // fetches and in the data attached to rating bodies at submit time; a null rating sends an
        // empty string.
        starter.params["rating"] = ratingString

        // Initiate a new feedback page request
        feedbackCall = service.fetchFeedbackPage(starter.params)
        // Resets the overlay to type 2, which undoes a no-content state left by an earlier failed
        // load before the retry.
        overlayData.overlayType = 2
        overlayLiveData.value = overlayData

        // Assigning LiveData.value requires the main thread, so both callbacks must run there.
        feedbackCall?.enqueue(object : BaseApiCallback<FeedbackResponse>() {
            /**
             * Invoked when the network responds.
             *
             * The response may still contain a logical failure (body == null,
             * status == "failed"), which is treated as an error here.
             */
            override fun onResponseImpl(
                call: Call<FeedbackResponse>?,
                response: Response<FeedbackResponse>?
            ) {
                // Success needs a non-null body whose status is not "failed"; a null response, a
                // null body or a failed status all take the error branch, and the error message is
                // null when the body is missing.
                response?.body()?.takeIf { it.status != "failed" }?.let {
                    // Stored on starter because submitReviews later passes it as the photo upload
                    // title; it is empty when the page has no title text.
                    starter.title = it.pageTitle?.text ?: ""
                    feedbackLiveData.value = Resource.success(it)

                    overlayData.overlayType = 2
                    overlayLiveData.value = overlayData

                } ?: kotlin.run {
                    feedbackLiveData.value = Resource.error(response?.body()?.message)

                    prepareNoContentOverlay()
                    overlayLiveData.value = overlayData
                }
            }

            /**
             * Invoked when the request fails; cancelled calls are ignored.
             */
            override fun onFailureImpl(call: Call<FeedbackResponse>?, t: Throwable?) {
                // A call cancelled by a newer fetchData is dropped here, so it cannot overwrite
                // the newer request's state with an error.
                if (call?.isCanceled == true) {
                    return
                }
                feedbackLiveData.value = Resource.error()

                prepareNoContentOverlay()
                overlayLiveData.value = overlayData
            }

        })
    }

    /**
     * Builds the FeedbackParamBody list from the rendered snippets, submits it,
     * and uploads the photos once the response carries a review id.
     */
    override fun submitReviews(list : List<UniversalRvData>, photos: ArrayList<Photo>?) {
        submitLiveData.value = Resource.loading()

        // Cancel any previous feedback submit request
        submitCall?.cancel()

        if (submitLiveData.value == null) {
            return
        }

        //Prepare data
        bodyBuilder.bodies.clear()
        val dataMap = HashMap<String, Any>()

        // Index just past the last row consumed by a rating row or a section;
        // FeedbackItemRateSnippetData rows below it were already folded into a section and are
        // skipped at top level.
        var filled = 0
        list.forEachIndexed { index, item ->
            when (item) {
                is FeedbackRatingSnippetData -> {
                    val body = FeedbackParamBody()
                    // A rating row whose extraData is not a FeedbackRatingItem still adds an empty
                    // body; otherwise its data is the whole starter.params map, including the
                    // rating written by fetchData.
                    val data =item.extraData as? FeedbackRatingItem
                    data?.let {
                        body.postId = it.postId
                        body.data = starter.params
                    }
                    // Bodies go into the shared bodyBuilder list, which is cleared at the start of
                    // each submitReviews call.
                    bodyBuilder.bodies.add(body)
                    filled = index + 1
                }

                is FeedbackPOSectionSnippetData -> {
                    // Section body; the loop below then consumes the following rows through i
                    // until a row of another kind ends the section.
                    val body = bodyBuilder.toParamBody(item.extraData)

                    val itemList = mutableListOf<FeedbackParamBody>()
                    var i = index + 1
                    var nextData = list.getOrNull(i)

                    // Example: for [section 0, sub-section 1, item 2, item 3, review input 4,
                    // rating 5], sub-section 1 gathers items 2 and 3, and the inner loop stops at
                    // 4 and hands that row back. The review input is then added, the outer loop
                    // stops at rating 5, and filled becomes 6, so rows 1 to 3 are skipped
                    // afterwards while rating 5 is still handled.
                    while (true) {
                        when (nextData) {
                            is FeedbackReviewInputSnippetData -> {
                                val subBody = bodyBuilder.toParamBody(nextData.extraData)
                                // Blank or null text leaves data null, so keeping this body then
                                // depends on its items or postKey.
                                if (nextData.text?.isNotBlank() == true) {
                                    subBody.data = nextData.text
                                }
                                bodyBuilder.addIfNotEmpty(subBody, itemList)
                            }

                            is FeedbackItemRateSnippetData -> {
                                // A rated row that is not a sub-section falls through to the
                                // shared i += 1 below and is passed over without a body.
                                if (nextData.extraData is FeedbackPOSubSection) {
                                    val subBody = bodyBuilder.toParamBody(nextData.extraData)

                                    val list2 = mutableListOf<FeedbackParamBody>()
                                    i += 1  // Move to next item
                                    var nextData2 = list.getOrNull(i)

                                    // Collects consecutive FeedbackPOItem rows under this
                                    // sub-section; the first row of any other kind stops it, and i
                                    // is left pointing at that row.
                                    while (true) {
                                        when (nextData2) {
                                            is FeedbackItemRateSnippetData -> {
                                                if (nextData2.extraData is FeedbackPOItem) {
                                                    val subBody2 = bodyBuilder.toParamBody(nextData2.extraData)
                                                    bodyBuilder.addIfNotEmpty(subBody2, list2)
                                                } else {
                                                    break
                                                }
                                            }
                                            else -> {
                                                break
                                            }
                                        }
                                        i += 1  // Move to next item
                                        nextData2 = list.getOrNull(i)
                                    }

                                    if (list2.isNotEmpty()) {
                                        subBody.items = list2
                                    }
                                    bodyBuilder.addIfNotEmpty(subBody, itemList)

                                    nextData = nextData2
                                    // continue skips the outer i += 1, because i already points at
                                    // the row that stopped the inner loop, and the outer when must
                                    // still examine that row.
                                    continue
                                }
                            }

                            is FeedbackMediaSnippetData -> {
                                // media snippets are skipped
                            }

                            else -> {
                                // Any other row ends the section, and i stays on it.
                                break
                            }
                        }

                        i += 1  // Move to next item
                        nextData = list.getOrNull(i)
                    }

                    if (itemList.isNotEmpty()) {
                        body.items = itemList
                    }

                    bodyBuilder.addIfNotEmpty(body, bodyBuilder.bodies)
                    // i points at the row that ended the section, or past the end of the list, so
                    // filled covers that row too. Only FeedbackItemRateSnippetData rows check
                    // filled, and such a row never ends the outer loop, so no row that still needs
                    // processing is skipped.
                    filled = i + 1
                }

                is FeedbackItemRateSnippetData -> {
                    // Only rows not already consumed by a preceding section become standalone
                    // bodies.
                    if (index >= filled) {
                        val body = bodyBuilder.toParamBody(item.extraData)
                        bodyBuilder.addIfNotEmpty(body, bodyBuilder.bodies)
                        filled = index + 1

                    }
                }
            }
        }

        // The request body holds only this "items" entry.
        dataMap["items"] = bodyBuilder.bodies

        submitCall = service.submitFeedback(dataMap)
        submitCall?.enqueue(object : BaseApiCallback<SubmitFeedbackResponse>() {
            override fun onResponseImpl(
                call: Call<SubmitFeedbackResponse>?,
                response: Response<SubmitFeedbackResponse>?,
            ) {
                // Same success test as the page load: a non-null body whose status is not
                // "failed".
                response?.body()?.takeIf { it.status != "failed" }?.let {
                    submitLiveData.value = Resource.success(it)

                    //upload photos
                    if (!photos.isNullOrEmpty()) {
                        it.reviewId?.let { it2 ->
                            (ProviderRegistry.provider as ReviewRouter)
                                .uploadPhotos(
                                    photos,
                                    feedbackLiveData.value?.data?.resId?:0,
                                    starter.title,
                                    it2.toInt(),
                                    "post_order_review"
                                )
                        }
                    }
                } ?: kotlin.run {
                    submitLiveData.value = Resource.error()
                }
            }

            override fun onFailureImpl(call: Call<SubmitFeedbackResponse>?, t: Throwable?) {
                // Cancellation is ignored so that a superseded submit does not publish an error.
                if (call?.isCanceled == true) {
                    return
                }

                submitLiveData.value = Resource.error()
            }
        })

    }
}
