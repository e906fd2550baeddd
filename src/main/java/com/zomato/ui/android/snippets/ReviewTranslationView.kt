/*
 * Hosts a review-translation layout whose binding is bound to a ReviewTranslationViewModel
 * presenter, and styles its cancel and action buttons. Setting review copies a TranslationReview's
 * translation and feedback state into the presenter and notifies the change. A listener registered
 * through setInteraction is held weakly and told about updates. The presenter calls back into this
 * view through TranslationInteraction to show the provider image.
 */
package com.zomato.ui.android.snippets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding2.ViewBindingBase as ReviewTranslationViewBinding
import app.snippet.review.ReviewTranslationViewModel
import app.snippet.review.TranslationInteraction
import app.snippet.review.ReviewTranslationView2 as TranslationUpdateListener
import app.core.commons.helpers.ResourceUtils
import com.zomato.ui.android.R
import com.zomato.ui.lib.utils.getAccentColor
import com.zomato.ui.lib.utils.getPlaceholderDrawableDefault
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.TranslationReview
import com.zomato.zimageloader.ZImageLoader
import java.lang.ref.WeakReference

class ReviewTranslationView : LinearLayout, TranslationInteraction {
    /**
     * Built with this view as its TranslationInteraction before binding exists; binding is
     * assigned in the constructor.
     */
    private val presenter = ReviewTranslationViewModel(this)
    private val binding: ReviewTranslationViewBinding

    constructor(context: Context?) : this(context, attrs =  null)

    constructor(context: Context?, attrs: AttributeSet? = null) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : super(context, attrs, defStyleAttr, defStyleRes) {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching, then added with addView; its width is forced to match parent
        // and its height to wrap content.
        binding = ReviewTranslationViewBinding.inflate(inflater, this@ReviewTranslationView, false)
        binding.setData(presenter)
        addView(binding.root)
        with(binding.root){
            layoutParams = layoutParams.apply {
                width = LinearLayout.LayoutParams.MATCH_PARENT
                height = LinearLayout.LayoutParams.WRAP_CONTENT
            }
        }
        orientation = VERTICAL

        binding.cancelButton.apply {
            setButtonColor(ResourceUtils.getColor(R.color.sushi_grey_200))
            // Uses the context's accent color when the context is non-null and getAccentColor
            // returns one; otherwise sushi_red_400.
            setTextColor(context?.getAccentColor() ?: ResourceUtils.getColor(
                R.color.sushi_red_400))
        }
        binding.actionButton.apply {
            setButtonColor(ResourceUtils.getColor(R.color.sushi_grey_200))
            setTextColor(context?.getAccentColor() ?: ResourceUtils.getColor(
                R.color.sushi_red_400))
        }
    }

    override fun showProviderImage(providerImage: String?) {
        // Null or empty URLs are skipped, leaving whatever image was loaded before.
        if (!TextUtils.isEmpty(providerImage)) {
            binding.imageView.apply {
                ZImageLoader.loadImageWithDrawable(this, null, providerImage, 0, getPlaceholderDrawableDefault(null, this))
            }
        }
    }

    fun setCanShowTranslationOptions(canShow: Boolean) {
        // Stores the flag and immediately recomputes the translate option's visibility.
        presenter.translateOnLoad = canShow
        presenter.updateTranslateVisibility()
    }

    var review: Review?
    get() = presenter.getActiveReview()
    set(value) {
        presenter.review = value
        // Only a TranslationReview carries translation and feedback state; for any other review,
        // or null, the presenter's copies of that state are left as they were.
        if (value is TranslationReview) {
            presenter.translationsByLanguage = value.translations
            presenter.setShowTranslatedReview2(value.showTranslatedReview)
            val response = value.reviewTranslationFeedbackResponse
            presenter.feedbackResponse = response
            (presenter.review as? TranslationReview)?.reviewTranslationFeedbackResponse = response
            presenter.setSendingFeedback2(value.sendingFeedback)
            val feedbackGiven = value.feedbackGiven
            presenter.feedbackGiven = feedbackGiven
            (presenter.review as? TranslationReview)?.feedbackGiven = feedbackGiven
            presenter.setShowFeedbackButtons2(value.showFeedbackButtons)
            presenter.setShowFeedbackResponse2(value.showFeedbackResponse)
            // Computed after the show-translated and feedback values above are set.
            presenter.translationButtonText = presenter.getTranslationButtonText()
            presenter.notifyChange()
        }
        // Runs for every assignment, including null and plain reviews, then refreshes the
        // translate option's visibility.
        presenter.viewRef?.get()?.onTranslationUpdated()
        presenter.updateTranslateVisibility()
    }

    fun setInteraction(interaction: TranslationUpdateListener) {
        // Held through a WeakReference, so this view does not keep the listener alive. The
        // listener is notified once straight away, so it learns the current state on registration.
        presenter.viewRef = WeakReference(interaction)
        presenter.viewRef?.get()?.onTranslationUpdated()
    }
}
