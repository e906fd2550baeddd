/*
 * A constraint-layout snippet that inflates its layout in init and, on each setData call, binds
 * the title, subtitle, tag, rating, images and two kinds of subtitle rows. It hides the tag and
 * subtitle rows when their data is absent. Child views are found by id on every access. The last
 * bound data stays in currentData for the click listener, which passes it to the optional
 * interaction. The left image's leading offset ends up as a container margin through a posted
 * ImageContainerMarginRunnable.
 */
package snippets.imagetext.type14

import android.animation.AnimatorInflater
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.utils.appendVerticalSubtitlesDefault
import com.zomato.ui.lib.utils.buildSubtitleSpannableDefault
import com.zomato.ui.lib.utils.intDpToPixels
import com.zomato.ui.lib.utils.setImageAspectLayout
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setMarginsIfChangedDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.snippets.RatingSnippetItem
import app.rescard.data.HasHorizontalSubtitles
import app.rescard.data.HasVerticalSubtitles

class ImageTextType14Snippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Type14Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType14> {

    /**
     * Set at the start of setData and read at click time, so a click before any bind passes null.
     */
    var currentData: ImageTextSnippetDataType14? = null
    private val cornerRadius = 2.5f

    /**
     * Reused across binds; setData clears it before appending, so vertical subtitles from an
     * earlier bind do not pile up.
     */
    private val verticalSubtitleText = SpannableStringBuilder()

    private val root_container: View? get() = findViewById(R.id.root_container)
    val imageContainer: View get() = findViewById(R.id.imageContainer)
    private val image_view: ZRoundedImageView? get() = findViewById(R.id.image_view)
    private val left_image: ZRoundedImageView get() = findViewById(R.id.left_image)
    private val title: ZTextView? get() = findViewById(R.id.title)
    private val subtitle: ZTextView get() = findViewById(R.id.subtitle)
    private val horizontalSubtitles: ZTextView? get() = findViewById(R.id.horizontalSubtitles)
    private val horizontalSubtitles1: ZTextView? get() = findViewById(R.id.horizontalSubtitles1)
    private val vertical_subtitle: ZTextView? get() = findViewById(R.id.vertical_subtitle)
    private val topTag: ZTag? get() = findViewById(R.id.topTag)
    private val ratingSnippet: RatingSnippetItem? get() = findViewById(R.id.ratingSnippet)

    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_14, this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        root_container?.setOnClickListener(Type14ClickListener(this))
    }

    /**
     * Splits horizontal subtitles across two rows, hiding both when the data does not implement
     * HasHorizontalSubtitles or its list is null or empty.
     */
    private fun setHorizontalSubtitlesData(data: ImageTextSnippetDataType14) {
        val subtitles = (data as? HasHorizontalSubtitles)?.horizontalSubtitles
        if (subtitles.isNullOrEmpty()) {
            horizontalSubtitles?.visibility = View.GONE
            horizontalSubtitles1?.visibility = View.GONE
        } else {
            val isMultiline = data.isHorizontalSubtitlesInMultiLine
            val isFirstSnippetMultiline = data.isFirstHorizontalSubtitleMultiline
            // With three or more multiline subtitles, the first two go to line one and the second line starts at index 2
            val (firstLineSubtitles, secondLineSubtitles) = when {
                // Single-line mode puts every subtitle on the first row and hides the second.
                !isMultiline -> {
                    subtitles to null
                }
                // With the first-subtitle flag set or fewer than three items, everything goes to
                // the second row; two items, for example, leave the first row hidden.
                isFirstSnippetMultiline || subtitles.size < 3 -> {
                    null to subtitles
                }
                else -> {
                    // For five items, indices 0 and 1 fill the first row and 2 to 4 the second;
                    // subList returns views backed by the original list.
                    subtitles.subList(0, 2) to subtitles.subList(2, subtitles.size)
                }
            }
            // A null or empty slice hides its row; otherwise the row shows the slice, built with a
            // two-space separator.
            firstLineSubtitles?.takeIf { it.isNotEmpty() }?.run {
                horizontalSubtitles?.visibility = View.VISIBLE
                horizontalSubtitles?.text = buildSubtitleSpannableDefault(context, this, separator = "  ")
            } ?: run {
                horizontalSubtitles?.visibility = View.GONE
            }

            secondLineSubtitles?.takeIf { it.isNotEmpty() }?.run {
                horizontalSubtitles1?.visibility = View.VISIBLE
                horizontalSubtitles1?.text = buildSubtitleSpannableDefault(context, this, separator = "  ")
            } ?: run {
                horizontalSubtitles1?.visibility = View.GONE
            }
        }
    }

    private fun setSubtitleData(data: ImageTextSnippetDataType14) {
        subtitle.setZTextDataDefault(
            ZTextData.create(
                data = data.subtitle,
                textSizeType = 22
            )
        )
    }

    private fun setTagData(data: ImageTextSnippetDataType14?) {
        // The tag is hidden when the data, tag, tag text or its text is null or empty.
        if (data?.tag?.tagText?.text.isNullOrEmpty()) {
            topTag?.visibility = View.GONE
        } else {
            topTag?.visibility = View.VISIBLE
            topTag?.setZTagDataWithVisibility(
                ZTagData.fromTagData(
                    data = data?.tag,
                    textColor = R.color.sushi_black
                )
            )
            // Alpha is one minus the tag's transparency, so 0.2 gives 0.8; with no transparency
            // the 0.5 default gives 0.5.
            topTag?.alpha = 1f - (data?.tag?.transparency?.toFloat() ?: 0.5f)
        }
    }

    override fun setData(data: ImageTextSnippetDataType14) {
        currentData = data ?: return

        title?.setZTextDataDefault(
            ZTextData.create(
                data = currentData?.title,
                textSizeType = 44
            )
        )

        setSubtitleData(data)

        (currentData as? ZResCardBaseData)?.ratingSnippetItemData?.let {
            ratingSnippet?.bindRatingData(it, null)
        }

        setTagData(data)
        image_view?.setImageDataOrHideDefault(currentData?.imageData)
        left_image?.setImageDataOrHideDefault(currentData?.leftImageData)
        setHorizontalSubtitlesData(data)
        verticalSubtitleText.clear()

        val verticalSubtitleList = (currentData as? HasVerticalSubtitles)?.verticalSubtitles
        // The vertical row is shown only when the list is non-empty and the text view has a
        // context; if either is missing, the row is hidden.
        if (!verticalSubtitleList.isNullOrEmpty()) {
            vertical_subtitle?.let { subtitleTextView ->
                subtitleTextView.context?.let {
                    subtitleTextView.visibility = View.VISIBLE
                    appendVerticalSubtitlesDefault(
                        builder = verticalSubtitleText,
                        context = it,
                        verticalSubtitles = verticalSubtitleList)
                    subtitleTextView.text = verticalSubtitleText
                } ?: run {
                    vertical_subtitle?.visibility = View.GONE
                }
            }
        } else {
            vertical_subtitle?.visibility = View.GONE
        }

        // Sizes the left image with a 2.5 corner radius and the dimen_17 resource.
        left_image.setImageAspectLayout(currentData?.leftImageData, cornerRadius, R.dimen.dimen_17)

        left_image.setMarginsFromResourcesDefault(end = R.dimen.sushi_spacing_macro)

        // A negative leading offset becomes a positive start margin on the image container
        var leftMarginOffset = 0
        // Zero, positive or missing offsets leave the margin at 0; a value of -12 from
        // intDpToPixels gives 12.
        currentData?.leftImageData?.imageLeadingOffset?.let { it.intDpToPixels() }?.let {
            if (it < 0) leftMarginOffset = -1.times(it)
        }
        // Resets the image's own start margin, so the offset is applied to the container instead.
        left_image.setMarginsIfChangedDefault(start = 0)
        left_image.setImageDataOrHideDefault(currentData?.leftImageData)
        // Posting defers the margin change to a later main-thread message, after this bind has
        // returned.
        imageContainer.post(
            ImageContainerMarginRunnable(this@ImageTextType14Snippet, leftMarginOffset)
        )
    }

    /**
     * Forwards currentData to the interaction; with no interaction set, clicks do nothing.
     */
    class Type14ClickListener(private val snippet: ImageTextType14Snippet) : OnClickListener {
        override fun onClick(view: View?) {
            snippet.interaction?.onType14ItemClicked(snippet.currentData)
        }
    }

    interface Type14Interaction {
        fun onType14ItemClicked(data: Any?)
    }
}
