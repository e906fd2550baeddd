package belvonix.viewmodel

import androidx.databinding.BaseObservable
import belvonix.model.NpsRatingResponseModel
import belvonix.repository.BelvoNixRepository
import com.application.zomato.R
import com.application.zomato.belvonix.model.NPSPageModel
import com.zomato.library.garsario.reviews.api.model.ReviewSectionItem

/**
 * View model of one NPS page's items: the footer button is enabled once the page may go on, the
 * skip button and the footer button report to the listener, and a chosen rating is posted at once
 * (done on success; on failure a message and the selections are cleared).
 */
class BelvoNixViewModel2(
    val surveyId: String,
    val pageNum: Int,
    footerButtonEnabled: Boolean,
    val listener: BelvoNixPageItemsFragmentInteraction
) : BaseObservable(), BelvoNixRepository.BelvoNixListener {

    @JvmField
    var enabled: Boolean = footerButtonEnabled
    var pageItems: List<ReviewSectionItem> = emptyList()
    var states: List<NpsItemState> = emptyList()
    val itemsManager = ItemsManager()
    private val repository by lazy { BelvoNixRepository(this) }

    /** The skip button (first) and the footer button (second). */
    @JvmField
    val actionListener: ActionListener = object : ActionListener {
        override fun onFirstClick() {
            listener.onSkip()
        }

        override fun onSecondClick(data: Any?) {
            listener.onTagsSelected(HashMap())
        }
    }

    fun setCanProceed(canProceed: Boolean) {
        enabled = canProceed
        notifyChange()
    }

    fun onItemSelected(id: Int, extraData: Any?) {
        val questionId = extraData as? Int ?: return
        if (listener.canContinue()) {
            repository.submitRating(id, surveyId, questionId)
        }
    }

    override fun onPageLoaded(page: NPSPageModel) {
    }

    override fun onRatingLoaded(response: NpsRatingResponseModel) {
        listener.onDone()
    }

    override fun onError(error: Int) {
        listener.showMessage(R.string.error_try_again)
        listener.clearSelections()
    }

    interface ActionListener {
        fun onFirstClick()
        fun onSecondClick(data: Any?)
    }

    /**
     * Hands the page's item states on, and tells whether the page may be skipped: a page of only
     * optional tag questions (no rating scale) may.
     */
    inner class ItemsManager {
        fun updateItems(items: List<NpsItemState>, listener: BelvoNixPageItemsFragmentInteraction) {
            listener.updateItems(items, false)
        }

        fun isSkipAllowed(): Boolean = pageItems.isNotEmpty() && pageItems.none { it.type == "RATING_SCALE" }
    }
}
