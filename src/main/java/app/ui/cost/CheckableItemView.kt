/*
 * Extends TextCheckBoxView with a frame that holds a 48-size rounded primary image and a small
 * secondary icon, and places that frame before or after the checkbox according to the constructor
 * flags. applyTextState sets the colors and enabled state for the whole row. It then builds one
 * styled string from the primary text, an extra text and a subtitle, and puts it on either the
 * primary text view or the compound button. setPrimaryTextTopMargin changes only vertical
 * alignment and the primary text margin.
 */
package app.ui.cost

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.switcher.TextCheckBoxView
import app.utils.ResourceHelper
import com.makeramen.roundedimageview.RoundedImageView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault

class CheckableItemView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    extraStyle: Int = 0,
    addAtStart: Boolean = false,
    private val layoutMode: Int = 0
) : TextCheckBoxView(ctx, attrs, defStyleAttr, defStyleRes, extraStyle, addAtStart, layoutMode) {
    /**
     * Set once in init and added to this view there; assigning a different frame later does not
     * attach it to the layout.
     */
    var frameLayout: FrameLayout? = null

    var secondaryImageView: ZRoundedImageView? = null

    var primaryImageView: com.makeramen.roundedimageview.RoundedImageView? = null

    /**
     * A ColorStateList whose only state set is empty matches every state, so the tint stays at
     * color whether the button is checked, unchecked or disabled.
     */
    private fun setDisabledStateColorForCompoundButton(color: Int) {
        getCompoundButton()?.buttonTintList =
            ColorStateList(arrayOf(IntArray(0)), intArrayOf(color))
    }

    init {

        primaryImageView = RoundedImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ResourceHelper.getDimensionPixelSize(R.dimen.size_48),
                ResourceHelper.getDimensionPixelSize(R.dimen.size_48)
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
            cornerRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_mini)
            borderWidth = ResourceHelper.getDimension(R.dimen.border_stroke_width)
        }

        secondaryImageView = ZRoundedImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ResourceHelper.getDimensionPixelSize(R.dimen.veg_non_veg_icon_dimen),
                ResourceHelper.getDimensionPixelSize(R.dimen.veg_non_veg_icon_dimen)
            ).apply {
                gravity = Gravity.START
            }
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }

        frameLayout = FrameLayout(context).apply {
            layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )

            // With clipping turned off, the two images can draw past the frame's own bounds and
            // padding.
            clipChildren = false
            clipToPadding = false
            addView(primaryImageView)

            addView(secondaryImageView)
        }

        // layout mode 1 puts the image frame before the checkbox
        if (layoutMode == 1) {
            addView(frameLayout, 0)
        } else if (addAtStart)
            addView(frameLayout, 0)
        else
            addView(frameLayout)
    }

    override fun applyTextState(
        enable: Boolean,
        extraText: String,
        subtitle: String
    ) {
        val color: Int
        val boldColor: Int
        val greyColor: Int
        // Only the text color, control color and enabled flags differ between the two states;
        // boldColor and greyColor resolve to the same resources in both branches.
        if (enable) {
            color = ResourceHelper.getColor(R.color.sushi_black)
            boldColor = ResourceHelper.getColor(R.color.sushi_red_600)
            greyColor = ResourceHelper.getColor(R.color.sushi_grey_500)

            setControlColor(ResourceHelper.getColor(R.color.sushi_red_500))
            getPrimaryTextView()?.setTextColor(color)
            getSecondaryTextView()?.setTextColor(color)
            getCompoundButton()?.isEnabled = true
            isEnabled = true
        } else {
            color = ResourceHelper.getColor(R.color.sushi_grey_500)
            boldColor = ResourceHelper.getColor(R.color.sushi_red_600)
            greyColor = ResourceHelper.getColor(R.color.sushi_grey_500)

            setControlColor(color)
            getPrimaryTextView()?.setTextColor(color)
            getSecondaryTextView()?.setTextColor(color)
            getCompoundButton()?.isEnabled = false
            // Runs after setControlColor, so this fixed grey tint is the last tint set on the
            // disabled button.
            setDisabledStateColorForCompoundButton(ContextCompat.getColor(context, R.color.sushi_grey_300))
            isEnabled = false
        }
        val primaryText: String = getPrimaryText() ?: ""

        // A primary text of 25 or more characters moves a non-empty extra text onto its own line.
        // Both separators are one character long, so the span offsets below hold either way.
        val separator = if (primaryText.length >= 25 && extraText.isNotEmpty()) "\n" else " "
        val text =
            primaryText + separator + extraText + "\n" + subtitle

        val spannable = SpannableString(text)

        // The offsets assume a one-character separator. With primary "Paneer" (6) and extra "Rs
        // 40" (5), the red span covers indices 7 to 12.
        spannable.setSpan(
            ForegroundColorSpan(boldColor),
            primaryText.length + 1,
            primaryText.length + 1 + extraText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            RelativeSizeSpan(0.75f),
            primaryText.length + 1,
            primaryText.length + 1 + extraText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The subtitle is the tail of the string. Continuing the example with subtitle "Serves 2"
        // (8), the text has length 21 and the grey span covers 13 to 21.
        spannable.setSpan(
            ForegroundColorSpan(greyColor),
            text.length - subtitle.length,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            RelativeSizeSpan(0.75f),
            text.length - subtitle.length,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Stores the plain primary text; the styled spannable is set on a view below.
        setPrimaryText(primaryText)
        // In reverse layout the styled text goes on the primary text view, with bottom padding
        // only when there is a subtitle. Otherwise it becomes the compound button's own label.
        if (reverseLayout) {
            getPrimaryTextView()?.apply {
                this.text = spannable
                setPadding(
                    0,
                    0,
                    0,
                    if (subtitle.isNotEmpty()) context.resources.getDimensionPixelSize(R.dimen.dimen_10) else 0
                )
            }
        } else {
            getCompoundButton()?.text = spannable
        }
        requestLayout()
    }

    /**
     * Centers children vertically, then sets only the top margin of the primary text view, using
     * marginResId as a dimension resource id.
     */
    fun setPrimaryTextTopMargin(marginResId: Int) {
        setGravity(Gravity.CENTER_VERTICAL)
        getPrimaryTextView()?.setMarginsFromResourcesDefault(
            top = marginResId
        )
    }
}
