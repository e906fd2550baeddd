/*
 * Describes what the feedback screen observes and triggers: the page load, the submit result and
 * the overlay state each arrive through LiveData, while fetchData and submitReviews start the
 * matching requests.
 */
package app.feedback.network

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.feedback.FeedbackInitModel
import com.library.zomato.ordering.feedback.data.FeedbackResponse
import com.library.zomato.ordering.feedback.data.SubmitFeedbackResponse
import com.zomato.commons.network.Resource
import com.zomato.library.garsario.photos.photos.model.Photo
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Contract for FeedbackViewModel: observable state plus the
 * triggers used to load and submit data.
 */
interface FeedbackView {
    val source: String?

    val feedbackLiveData: LiveData<Resource<FeedbackResponse>>

    val submitLiveData: LiveData<Resource<SubmitFeedbackResponse>>

    val overlayLiveData: LiveData<NitroOverlayData>

    val starter: FeedbackInitModel

    fun fetchData()

    /**
     * In FeedbackViewModel the list must be in screen order, because a section reads the rows that
     * follow it; null or empty photos mean no upload is made.
     */
    fun submitReviews(list : List<UniversalRvData>, photos: ArrayList<Photo>?)
}
