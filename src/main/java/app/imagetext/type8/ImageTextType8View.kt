/*
 * Shows a vertical image-text card with a 1.15-ratio image, single-line title, subtitle and
 * optional text, an optional left tag, a rating row and a background color. The init block
 * inflates the layout and sets up the press animation. setData looks each child up by id on every
 * bind, then fills it or hides it. A click listener is attached only when the data has a click
 * action. That listener reads the stored data field, which setData writes as its final step.
 */
package app.imagetext.type8

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.TextSizeData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.snippets.RatingSnippetItem
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.getTextSizeFromData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class ImageTextType8View
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType8Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType8?> {

    // Holds the last non-null data passed to setData and is read by the click listener.
    private var data: ImageTextSnippetDataType8? = null

    init {
        orientation = VERTICAL
        inflate(context, R.layout.layout_image_text_snippet_type_8, this)
        findViewById<ZRoundedImageView>(R.id.imageContainer).aspectRatio = 1.15f
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // Lets children draw past this view's bounds, so the tag layout, which setData shifts
        // left, is not clipped at the left edge.
        clipChildren = false
    }

    override fun setData(data: ImageTextSnippetDataType8?) {
        // A null bind returns early and leaves the views and stored data unchanged.
        if (data == null) return

        // A missing start or end margin resolves to dimen_0. A null layoutConfigData leaves the
        // current margins as they are.
        data.layoutConfigData?.run {
            setMarginsFromResourcesDefault(
                start = marginStart ?: R.dimen.dimen_0,
                end = marginEnd ?: R.dimen.dimen_0
            )
        }

        // View.foreground is only settable on API 23 and above, so older devices never get the
        // gradient overlay. It is shown when ratingData is present and cleared otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (data.ratingData != null) {
                findViewById<ZRoundedImageView>(R.id.imageContainer).foreground =
                    context.getDrawable(R.drawable.gradient_bottom_right_drawable)
            } else {
                findViewById<ZRoundedImageView>(R.id.imageContainer).foreground = null
            }
        }

        findViewById<ZRoundedImageView>(R.id.imageContainer).setImageDataDefault(data = data.imageData)

        findViewById<ZTextView>(R.id.titleTextView).apply {
            setZTextDataDefault(
                ZTextData.Companion.create(
                    newFont = 35, textData = data.titleData, maxLines = 1
                )
            )

            // A missing font falls back to a fixed TextSizeData before resolving, so font is never
            // null here.
            val font = (data.titleData?.font ?: TextSizeData("semibold", "500")).getTextSizeFromData()
            // Font size 15 falls back to the default title text size
            val customFontSize = font.takeIf { it != 15 }

            // This runs after setZTextDataDefault and overrides its size. A resolved size of 15
            // uses sushi_textsize_050, and any other value uses that size's resource.
            if (customFontSize != null) {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this@ImageTextType8View.context.getPixelOffset(ZTextView.getTextSizeResource(customFontSize)).toFloat()
                )
            } else {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this@ImageTextType8View.context.getPixelOffset(R.dimen.sushi_textsize_050).toFloat()
                )
            }
            // The spacing defaults to 0 here, not the 0.2 the type 22 title uses.
            letterSpacing = data.titleData?.letterSpacing ?: 0f

            // A null or empty alignment string both give START. Any other string is mapped by
            // getGravityFromAlignment.
            gravity = when (val alignment = data.titleData?.alignment?.takeIf { it.isNotEmpty() }) {
                null -> Gravity.START
                else -> alignment.getGravityFromAlignment()
            }
        }

        findViewById<ZTextView>(R.id.subtitleTextView).setZTextDataDefault(
            ZTextData.Companion.create(
                newFont = 22,
                textData = data.subtitleData,
                maxLines = 1,
                attribute = android.R.attr.textColorSecondary
            )
        )

        findViewById<ZTextView>(R.id.optionalTextView).setZTextDataDefault(
            ZTextData.Companion.create(
                newFont = 22,
                textData = data.optionalTextData,
                maxLines = 1,
                attribute = android.R.attr.textColorSecondary
            )
        )

        val leftTagData = data.leftTagData
        // The tag shows only when its text is non-null and non-empty. An empty string hides it
        // just as a missing tag does.
        if (leftTagData != null && !leftTagData.text.isNullOrEmpty()) {

            // Shifts the tag left by sushi_spacing_mini. The else branch resets the shift to 0, so
            // a rebound view does not keep an old offset.
            findViewById<LinearLayout>(R.id.tag_layout).translationX =
                -resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat()

            findViewById<LinearLayout>(R.id.tag_layout)?.visibility = VISIBLE
            findViewById<ZTextView>(R.id.image_tag_text)?.text =
                leftTagData.text
        } else {
            findViewById<LinearLayout>(R.id.tag_layout).translationX = 0f
            findViewById<LinearLayout>(R.id.tag_layout)?.visibility = GONE
        }

        val ratingData = data.ratingBottomData
        // The rating row follows ratingBottomData, while the image gradient above follows
        // ratingData.
        if (ratingData != null) {
            findViewById<RatingSnippetItem>(R.id.ratingSnippet)?.visibility = VISIBLE
            findViewById<RatingSnippetItem>(R.id.ratingSnippet)?.bindRatingData(ratingData, null)
        } else {
            findViewById<RatingSnippetItem>(R.id.ratingSnippet)?.visibility = GONE
        }

        // The background is transparent when bgColor is null, and also when getColorFromData
        // returns null for it.
        if (data.bgColor != null) {
            setBackgroundColor(
                findViewById<ZRoundedImageView>(R.id.imageContainer).context.getColorFromData(data.bgColor)
                    ?: ContextCompat.getColor(findViewById<ZRoundedImageView>(R.id.imageContainer).context, R.color.color_transparent)
            )
        } else {
            setBackgroundColor(
                ContextCompat.getColor(
                    findViewById<ZRoundedImageView>(R.id.imageContainer).context,
                    R.color.color_transparent
                )
            )
        }

        // Without a click action the view is only marked non-clickable. Any listener attached by
        // an earlier bind remains set.
        if (data.clickAction != null) {
            setOnClickListener {
                interaction?.onImageTextType8Click(this@ImageTextType8View.data)
            }
        } else {
            isClickable = false
        }

        // Stored last, so the click listener reports the fully applied data.
        this.data = data
    }

    companion object
}
