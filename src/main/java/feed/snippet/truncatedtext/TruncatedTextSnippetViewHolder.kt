/*
 * Renders a review's text for a truncated text snippet and relays translation actions to a
 * listener. bind formats currentReviewText with RichTextFormatter. When the data is truncated,
 * text longer than 250 characters is cut and followed by a delimiter and a bold tail; otherwise
 * the full text is shown after applying titleData. The translation view is shown only when
 * translationData exists. Its retry, translate, feedback and message callbacks come back to this
 * holder, which re-binds or forwards them to Listener.
 */
package feed.snippet.truncatedtext

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.snippet.review.ClickableTextHelper
import app.snippet.review.ReviewTranslationActions
import app.snippet.review.ReviewTranslationCallback
import app.social.snippet.PostIdentifiable
import app.spans.RichTextFormatter
import app.utils.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.snippet.model.TruncatedTextSnippetData
import com.zomato.ui.android.snippets.V2ReviewTranslationView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setTextDataDefault

class TruncatedTextSnippetViewHolder : RecyclerView.ViewHolder, ReviewTranslationActions {

    /**
     * The review text view. Its visibility, text and padding are all set in bind.
     */
    private val textView: ZTextView = itemView.findViewById(R.id.itemTruncatedTextSnippetTitle)
    private val translationView: V2ReviewTranslationView = itemView.findViewById(R.id.translation_handler_view)

    /**
     * The last data passed to bind. onRetry and ViewMoreClickListener both read it.
     */
    var truncatedData: TruncatedTextSnippetData? = null
    /**
     * Limit measured in characters of the formatted text, not of the raw string.
     */
    private val maxLength: Int = 250
    var listener: Listener? = null

    /**
     * Routes the translation view's actions to this holder. LinkMovementMethod lets clickable
     * spans in the formatted text respond to taps.
     */
    constructor(itemView: View) : super(itemView) {
        translationView.setInteraction(this)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Only this constructor installs the text click handler. A holder built with just a view has
     * no view-more click.
     */
    constructor(itemView: View, listener: Listener?) : this(itemView) {
        this.listener = listener
        textView.setOnClickListener(ViewMoreClickListener(this))
    }

    fun bind(data: TruncatedTextSnippetData) {
        truncatedData = data

        // takeIf turns blank text into null, so null and blank text both hide the view.
        val currentReviewText = data.currentReviewText?.takeIf { it.isNotBlank() }
        if (currentReviewText == null) {
            textView.visibility = View.GONE
        } else {
            val reviewText = RichTextFormatter.format(currentReviewText, true, textView.context)
            if (data.isTruncated) {
                // The formatted result is checked again, since it alone decides whether anything
                // is shown.
                if (!TextUtils.isEmpty(reviewText) && !reviewText.isBlank()) {
                    textView.visibility = View.VISIBLE
                    ClickableTextHelper.enableDimOnTouch(textView)

                    // Example: text of exactly 250 characters is shown whole. Text of 400
                    // characters keeps characters 0 to 249, then the delimiter, then the tail
                    // string.
                    if (reviewText.length <= maxLength) {
                        textView.text = reviewText
                    } else {
                        // Cut the text at maxLength and append a bold "read more" tail
                        val readMore = ResourceUtils.getString(R.string.expandable_text_delimiter)
                        val readMoreString = ResourceUtils.getString(R.string.truncated_text_tail_placeholder)

                        val ssb = SpannableString(
                                TextUtils.concat(
                                        reviewText.subSequence(0, maxLength),
                                        readMore,
                                        readMoreString
                                )
                        )

                        // Only the tail is bolded. It starts at total length minus tail length, so
                        // the cut text and the delimiter stay regular.
                        ssb.setSpan(
                                StyleSpan(Typeface.BOLD),
                                ssb.length - readMoreString.length,
                                ssb.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        textView.text = ssb
                    }
                } else {
                    textView.visibility = View.GONE
                }
            } else {
                // titleData is applied first, and then the text is replaced by the formatted
                // review. The shown text is therefore always the review.
                textView.visibility = View.VISIBLE
                textView.setTextDataDefault(data.titleData)
                textView.text = reviewText
            }
        }

        // setData is called even when translationData is null; only visibility depends on the null
        // check.
        if (data.translationData != null) translationView.visibility = View.VISIBLE else translationView.visibility = View.GONE
        translationView.setData(data.translationData)

        // The padding goes on the text view, not on itemView.
        val padding = data.layoutConfigData
        textView.setPaddingRelative(
                getPixelOffset(textView.context, padding.paddingStart),
                getPixelOffset(textView.context, padding.paddingTop),
                getPixelOffset(textView.context, padding.paddingEnd),
                getPixelOffset(textView.context, padding.paddingBottom)
        )
    }

    /**
     * Re-binds with the last data. It does nothing before the first bind.
     */
    override fun onRetry() {
        truncatedData?.let { bind(it) }
    }

    /**
     * These overrides forward to the listener. With no listener, the call is dropped.
     */
    override fun translateReview(id: String, interaction: ReviewTranslationCallback?) {
        listener?.translateReview(id, interaction)
    }

    override fun onTranslationFeedbackButtonClick(
            id: String,
            feedbackType: Int,
            sourceLanguage: String,
            targetLanguage: String,
            provider: String,
            interaction: ReviewTranslationCallback?
    ) {
        listener?.onTranslationFeedbackButtonClick(id,
                feedbackType,
                sourceLanguage,
                targetLanguage,
                provider,
                interaction)
    }

    override fun showMessage(messageId: Int) {
        listener?.showMessage(messageId)
    }

    /**
     * The callbacks a host supplies for view-more taps, translation requests, translation feedback
     * and messages.
     */
    interface Listener {

        fun onTruncatedTextSnippetViewMoreClicked(postData: PostIdentifiable,
                                                  trackingList: List<TrackingData>?)

        fun translateReview(review_id: String?, callback: ReviewTranslationCallback?)

        fun onTranslationFeedbackButtonClick(
                reviewId: String?,
                feedbackType: Int,
                oldLangCode: String?,
                newLangCode: String?,
                translationProvider: String?,
                callback: ReviewTranslationCallback?
        )

        fun showMessage(messageId: Int)
    }
}
