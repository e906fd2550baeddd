package com.application.zomato.npsreview.viewmodel

import com.zomato.library.garsario.reviews.api.model.ReviewSectionItem
import com.zomato.ui.lib.data.button.ButtonData

/**
 * The NPS screen as its view model drives it: the loader, the current page, the progress bar and
 * the end of the survey.
 */
interface NpsReviewView {
    fun showLoaderDelayed()
    fun hideLoader()
    fun showPageItems(items: List<ReviewSectionItem>, footerButton: ButtonData?, surveyId: String, pageNumber: Int, footerButtonEnabled: Boolean)
    fun updateProgress(progressRatio: Float, pageCount: Int)
    fun closeScreen()
    fun showToast(resId: Int)
}
