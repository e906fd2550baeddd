package com.application.zomato.npsreview.viewmodel

import androidx.databinding.BaseObservable
import belvonix.model.NpsRatingResponseModel
import belvonix.repository.BelvoNixRepository
import belvonix.viewmodel.BelvoNixPageItemsFragmentInteraction
import belvonix.viewmodel.NpsItemState
import com.application.zomato.R
import com.application.zomato.belvonix.model.NPSPageModel
import com.zomato.library.garsario.reviews.api.model.ReviewTagItemData

/**
 * View model of the NPS survey screen: loads the survey's pages one after another (a page's answers
 * or a skip are sent with it, the reply is the next page), shows each page, its title and the
 * progress, and closes the screen when no page follows. A failed load shows the retry state.
 */
class NpsReviewViewModel(private val view: NpsReviewView, surveyId: String?, pageNumber: Int) :
    BaseObservable(), BelvoNixRepository.BelvoNixListener {

    var surveyId: String = surveyId ?: "consumer"
    var pageNumber: Int = pageNumber
    var surveyAnswered: Boolean = false
    var itemStates: List<NpsItemState> = emptyList()
    private var loading = false
    private val repository = BelvoNixRepository(this)

    @JvmField
    var titleText: String? = null
    @JvmField
    var showShimmer: Boolean = false
    @JvmField
    var noContentVisible: Boolean = false
    @JvmField
    var noContentViewType: Int = 0

    init {
        load(null)
    }

    private fun load(responses: HashMap<String, ArrayList<ReviewTagItemData>>?) {
        loading = true
        noContentVisible = false
        notifyChange()
        view.showLoaderDelayed()
        repository.submitSurvey(pageNumber, surveyId, responses)
    }

    fun retry() {
        load(null)
    }

    fun onBottomLeftClicked() {
        if (!loading) load(null)
    }

    fun canGoBack(): Boolean = !loading

    fun submitTags(tagItemsMap: HashMap<String, ArrayList<ReviewTagItemData>>) {
        if (!loading) load(tagItemsMap)
    }

    fun updateItems(surveyItems: List<NpsItemState>, endScreen: Boolean) {
        itemStates = surveyItems
        if (endScreen) surveyAnswered = true
    }

    override fun onPageLoaded(page: NPSPageModel) {
        loading = false
        view.hideLoader()
        val items = page.items
        if (items.isNullOrEmpty()) {
            view.closeScreen()
            return
        }
        pageNumber = page.pageNumber
        page.surveyId?.let { surveyId = it }
        titleText = page.pageTitle
        notifyChange()
        view.updateProgress(page.pageNumber.toFloat(), page.totalPages)
        view.showPageItems(items, page.footerButton, surveyId, pageNumber, false)
    }

    override fun onRatingLoaded(response: NpsRatingResponseModel) {
    }

    override fun onError(error: Int) {
        loading = false
        view.hideLoader()
        noContentVisible = true
        notifyChange()
        view.showToast(R.string.error_try_again)
    }

    /**
     * The screen's side of a page's items: a page's tags submit it, a skip sends it without
     * answers, a posted rating marks the survey answered and goes on to the next page.
     */
    interface Listener : BelvoNixPageItemsFragmentInteraction {
        fun markSurveyAnswered()
        fun onBottomLeftClicked()
        fun onNoAction()
        fun canGoBack(): Boolean
        fun submitTags(tagItemsMap: HashMap<String, ArrayList<ReviewTagItemData>>)
        fun showToast(resId: Int)

        override fun showMessage(messageRes: Int) = showToast(messageRes)
        override fun onRetry() = onNoAction()
        override fun canContinue(): Boolean = canGoBack()
        override fun onDone() {
            markSurveyAnswered()
            submitTags(HashMap())
        }
        override fun onBack() = onNoAction()
        override fun clearSelections() {}
        override fun onTagsSelected(tags: HashMap<String, ArrayList<ReviewTagItemData>>) = submitTags(tags)
        override fun onSkip() = onBottomLeftClicked()
    }
}
