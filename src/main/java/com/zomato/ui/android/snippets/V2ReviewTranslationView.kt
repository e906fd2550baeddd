/*
 * Hosts a data-bound feedback-buttons layout for review translations and pushes TranslationData
 * into the ReviewTranslationViewModel2 it owns. The view model is built with this view as its
 * TranslationInteraction, which lets it call showProviderImage. setInteraction gives it a weakly
 * held ReviewTranslationActions and triggers onRetry at once. setData copies each field into the
 * view model and raises change notifications, and review reads the translated review back from
 * that same view model.
 */
package com.zomato.ui.android.snippets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.utils.ResourceHelper
import app.ui.binding2.FeedbackButtonsBinding
import app.snippet.review.ReviewTranslationActions
import app.snippet.review.ReviewTranslationViewModel2
import app.snippet.review.TranslationInteraction
import com.zomato.ui.android.R
import com.zomato.ui.lib.utils.getAccentColor
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.TranslationData
import com.zomato.zimageloader.ZImageLoader
import java.lang.ref.WeakReference

class V2ReviewTranslationView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), TranslationInteraction {

    val binding: FeedbackButtonsBinding
    /**
     * Initialized before the init block runs, so binding.viewModel in init receives this instance.
     */
    val viewModel = ReviewTranslationViewModel2(this)

    val review: Review?
        get() = viewModel.translatedReview

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToParent false and added explicitly below, so the root's
        // layoutParams are generated for this LinearLayout and are non-null when widened to
        // MATCH_PARENT.
        binding = FeedbackButtonsBinding.inflate(inflater, this, false)
        binding.viewModel = viewModel
        addView(binding.root)

        binding.root.apply {
            layoutParams = layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        orientation = VERTICAL
        // Both buttons get a grey 200 fill and use the context's accent color for text, falling
        // back to red 400 when the context is null.
        binding.negativeButton.buttonColor = ResourceHelper.getColor(R.color.sushi_grey_200)
        binding.negativeButton.setTextColor(
            context?.getAccentColor() ?: ResourceHelper.getColor(R.color.sushi_red_400)
        )
        binding.positiveButton.buttonColor = ResourceHelper.getColor(R.color.sushi_grey_200)
        binding.positiveButton.setTextColor(
            context?.getAccentColor() ?: ResourceHelper.getColor(R.color.sushi_red_400)
        )
        binding.closeButton.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.sushi_textsize_400)
        )
    }

    override fun showProviderImage(url: String?) {
        // A null or empty URL skips the load, so the image view keeps whatever it showed before.
        if (!TextUtils.isEmpty(url)) ZImageLoader.loadImageInternal(
            binding.imageView,
            null,
            url,
            0,
            null,
            R.drawable.ic_bg,
            R.drawable.ic_bg,
            null
        )
    }

    /**
     * Null data only clears pendingRetry. Non-null data sets it and copies every field, then
     * recomputes displayText, calls notifyChange, and applies setFetchingTranslation last.
     */
    fun setData(data: TranslationData?): Unit = with(viewModel) {
        translationData = data
        data?.let { _ ->
            pendingRetry = true
            notifyPropertyChanged(679)
            translations = data.translations
            setShowTranslatedReview(data.showTranslatedReview)
            feedbackResponse = data.reviewTranslationFeedbackResponse
            setSendingFeedback(data.sendingFeedback)
            feedbackGiven = data.feedbackGiven
            setShowFeedbackButtons(data.showFeedbackButtons)
            setShowFeedbackResponse(data.showFeedbackResponse)
            // Computed only after all the fields above have been assigned from data.
            displayText = computeDisplayText()
            notifyChange()
            setFetchingTranslation(data.fetchingTranslation)
        } ?: apply {
            pendingRetry = false
            notifyPropertyChanged(679)
        }

    }


    fun setInteraction(interaction: ReviewTranslationActions) {
        // Held weakly, so the view model does not keep the actions object alive. onRetry fires
        // immediately when the reference is still reachable.
        viewModel.viewRef = WeakReference(interaction)
        viewModel.viewRef?.get()?.onRetry()
    }
}
