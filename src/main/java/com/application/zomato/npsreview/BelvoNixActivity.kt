/*
 * Hosts a paged survey screen. An NpsReviewViewModel, built from the survey id and page number in
 * the launching intent, drives it through the NpsReviewView callbacks this activity implements:
 * these swap in one fragment per page, animate a progress bar, show or hide a delayed loader and
 * close the screen. Taps from the page fragments come back through the Listener methods and are
 * forwarded to the view model. Each tap is logged with NpsTracker, using the view model's current
 * survey id and page number.
 */
package com.application.zomato.npsreview

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.application.zomato.R
import app.ui.binding3.BelvoNixBinding
import belvonix.tracking.NpsTracker
import com.application.zomato.belvonix.view.BelvoNixPageItemsFragment
import com.application.zomato.belvonix.view.QuitDialog
import com.application.zomato.belvonix.view.QuitDialog.QuitDialogListener
import belvonix.viewmodel.NpsItemState
import com.application.zomato.npsreview.viewmodel.NpsReviewView
import com.application.zomato.npsreview.viewmodel.NpsReviewViewModel
import app.utils.ResourceHelper
import com.zomato.library.garsario.reviews.api.model.ReviewSectionItem
import com.zomato.library.garsario.reviews.api.model.ReviewTagItemData
import com.zomato.ui.android.zalvorix.ZalvoRixData
import app.zalvorix.ZalvoRixDefaultListener
import app.zalvorix.ZalvoRixManager
import app.ui.base.ToolbarActivity
import com.zomato.ui.lib.data.button.ButtonData
import java.util.ArrayList
import java.util.HashMap

class BelvoNixActivity : ToolbarActivity(), NpsReviewViewModel.Listener, NpsReviewView,
    QuitDialogListener {
    /**
     * Set in onCreate; every callback that touches views, loaderRunnable included, relies on
     * onCreate having run first.
     */
    private lateinit var binding: BelvoNixBinding
    private lateinit var viewModel: NpsReviewViewModel
    /**
     * Built on the thread that constructs the activity, the main thread, so loaderRunnable runs
     * where views may be changed.
     */
    private val handler: Handler = Handler()
    /**
     * The title container doubles as the loader. It only appears if hideLoader has not removed
     * this runnable within the 400 ms delay, so a fast load never flashes it.
     */
    private val loaderRunnable: Runnable = object : Runnable {
        override fun run() {
            binding.titleContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Back goes through the same close path as the cross icon, so it closes the screen instead of
     * stepping back a page.
     */
    public override fun onBackPressed() {
        onCloseClicked()
    }

    /**
     * The pending callback is removed first so that a late runnable cannot show the loader again
     * after it was hidden.
     */
    override fun hideLoader() {
        handler.removeCallbacks(loaderRunnable)
        binding.titleContainer.visibility = View.GONE
    }

    override fun markSurveyAnswered() {
        viewModel.surveyAnswered = true
    }

    override fun onBottomLeftClicked() {
        viewModel.onBottomLeftClicked()
        NpsTracker.trackEvent(
            "NpsBottomLeftButtonTapped",
            viewModel.surveyId,
            viewModel.pageNumber.toString()
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = DataBindingUtil.setContentView<BelvoNixBinding>(this, R.layout.activity_nps_review)
        // The page number arrives as a string extra. A missing extra gives page 0, while a
        // non-numeric string makes toInt throw.
        viewModel = NpsReviewViewModel(
            this,
            intent.getStringExtra(ARG_SURVEY_ID),
            (intent.getStringExtra(ARG_PAGE_NUMBER)?.toInt() ?: 0)
        )
        binding.setViewModel(viewModel)
        binding.iconView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onCloseClicked()
            }
        })
    }

    /**
     * Passing null makes onQuitConfirmed skip its dialog branch, so only the page-closed event is
     * logged before the screen finishes.
     */
    fun onCloseClicked() {
        NpsTracker.trackEvent(
            "NpsCrossTapped",
            viewModel.surveyId,
            viewModel.pageNumber.toString()
        )
        // Closes the screen directly, without a confirmation dialog
        onQuitConfirmed(null)
    }

    /**
     * A null dialog is ignored; only a real dialog is dismissed and logged.
     */
    override fun onQuitCancelled(dialog: QuitDialog?) {
        if (dialog != null) {
            dialog.dismiss()
            NpsTracker.trackEvent(
                "NpsCntFdbkTapd",
                viewModel.surveyId,
                viewModel.pageNumber.toString()
            )
        }
    }

    override fun onQuitConfirmed(dialog: QuitDialog?) {
        NpsTracker.trackEvent(
            "NpsPageClosed",
            viewModel.surveyId,
            viewModel.pageNumber.toString()
        )
        // With a dialog, the quit is also logged and a thank-you notice is pushed to
        // ZalvoRixManager before finishing.
        if (dialog != null) {
            dialog.dismiss()
            NpsTracker.trackEvent(
                "NpsQuitTapd",
                viewModel.surveyId,
                viewModel.pageNumber.toString()
            )
            val zalvoRixData: ZalvoRixData = ZalvoRixData(6)
            zalvoRixData.title = ResourceHelper.getString(com.zomato.ui.android.R.string.thank_you)
            zalvoRixData.subtitle = ResourceHelper.getString(com.zomato.ui.android.R.string.received_ur_feedback)
            zalvoRixData.isShowProgress = false
            zalvoRixData.id = "42378"
            zalvoRixData.setShowRightIconAction(true)
            zalvoRixData.imageResourceId = R.drawable.ic_tick_icon_positive
            zalvoRixData.setShowLeftIconAction(false)
            zalvoRixData.rightActionText = ResourceHelper.getString(com.zomato.ui.android.R.string.iconfont_new_cross)
            zalvoRixData.zalvoRixClickListener = ZalvoRixDefaultListener()
            ZalvoRixManager.sInstance.push(
                zalvoRixData, false
            )
        }
        // Runs on both branches, so this path always closes the screen.
        finish()
    }

    override fun onNoAction() {
    }

    override fun showLoaderDelayed() {
        handler.postDelayed(loaderRunnable, 400L)
    }

    override fun showPageItems(
        items: List<ReviewSectionItem>,
        footerButton: ButtonData?,
        surveyId: String,
        pageNumber: Int,
        footerButtonEnabled: Boolean
    ) {
        // Replaces the current page without adding it to the back stack, so the fragment manager
        // keeps no earlier page to return to.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_from_bottom,
                R.anim.slide_to_top
            )
            .replace(
                R.id.fragment_container_view,
                BelvoNixPageItemsFragment.createInstance(
                    items, footerButton,
                    surveyId, pageNumber, footerButtonEnabled
                ), null
            ).commit()
    }

    /**
     * The view model alone decides whether an earlier page exists.
     */
    override fun canGoBack(): Boolean {
        return viewModel.canGoBack()
    }

    override fun closeScreen() {
        finish()
    }

    override fun showToast(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }

    override fun submitTags(tagItemsMap: HashMap<String, ArrayList<ReviewTagItemData>>) {
        viewModel.submitTags(tagItemsMap)
        NpsTracker.trackEvent(
            "NpsBottomRightButtonTapped",
            viewModel.surveyId,
            viewModel.pageNumber.toString()
        )
    }

    override fun updateItems(surveyItems: List<NpsItemState>, endScreen: Boolean) {
        viewModel.updateItems(surveyItems, endScreen)
    }

    override fun updateProgress(progressRatio: Float, pageCount: Int) {
        // The max and the progress are both scaled by 100. For example, pageCount 4 and
        // progressRatio 1.5 give max 400 and progress 150, so the bar is 37.5% full. A ratio equal
        // to pageCount fills the bar.
        binding.progressBar.max = pageCount * 100
        // toInt truncates, so a ratio of 0.999 becomes 99.
        val newProgress: Int = (progressRatio * 100).toInt()
        val oldProgress: Int = binding.progressBar.progress
        // Starts from the bar's current value, so a smaller ratio animates the bar downward.
        val animation: ObjectAnimator = ObjectAnimator.ofInt(binding.progressBar, "progress", *intArrayOf(oldProgress, newProgress))
        animation.duration = 500L
        animation.start()
        // The listener is added after start but still receives the end callback, which sets the
        // exact target value.
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                binding.progressBar.progress = newProgress
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    companion object {
        /**
         * Intent extra keys read in onCreate; the page value must be a numeric string.
         */
        const val ARG_SURVEY_ID: String = "survey_id"
        const val ARG_PAGE_NUMBER: String = "page"
    }
}
