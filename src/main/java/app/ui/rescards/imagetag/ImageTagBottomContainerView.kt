/*
 * Shows one tag of a restaurant card: either an image, or a row of icon, title and subtitle, over
 * an optional left-to-right gradient with a rounded outline. setData takes the image path when the
 * item has a non-empty image URL and the text path otherwise, then sets the corner radius,
 * background and outline in that order. Text is shortened only when shouldTrimText is on, so that
 * flag and maximumViewWidth must be set before setData, as addItemToLinearLayout does for each
 * view it builds.
 */
package app.ui.rescards.imagetag

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainerItem
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.Orientation
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.intDpToPixels
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setImageAspectLayout
import com.zomato.ui.lib.utils.setImageData
import com.zomato.ui.lib.utils.setMarginsFromResources
import com.zomato.ui.lib.utils.setRoundOutline
import com.zomato.ui.lib.utils.setZTextData
import com.zomato.ui.lib.utils.wrapTextToLines

class ImageTagBottomContainerView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr),
    DataReceiver<ImageTagBottomContainerItem?> {

    init {
        // Inflating with this view as the root attaches the layout's children here, so every
        // findViewById below finds them.
        inflate(context, R.layout.image_tag_bottom_container_view, this)
    }

    private fun getDrawable(
        data: ImageTagBottomContainerItem?
    ): Drawable? {
        val drawable = when {
            // A gradient is built only when the item has a non-null, non-empty colour list; null
            // data, a null gradient or an empty list all give no drawable.
            data?.gradientColorData?.colors?.isNullOrEmpty() == false -> {
                data.gradientColorData?.run {
                    cornerRadius = 0F
                }
                data.gradientColorData?.getLinearGradientColorDrawable(
                    context, orientation = GradientDrawable.Orientation.LEFT_RIGHT
                )
            }
            else -> null
        }
        return drawable
    }

    private var cornerRadius: Float = 0F

    private fun setupTextLayoutInfo(data: ImageTagBottomContainerItem?) {
        // The text path hides the image and shows the text layout, so a view that earlier showed
        // an image is switched back.
        findViewById<ImageView>(R.id.bottom_container_image).setVisibility(View.GONE)
        findViewById<ViewGroup>(R.id.bottom_container_text_layout).setVisibility(View.VISIBLE)
        findViewById<ZIconFontTextView>(R.id.bottom_container_icon).setIconViewData(
            data?.iconData, defaultColor = R.color.sushi_white
        )

        // When the data gives no icon size, the icon falls back to the text_size_75 dimension,
        // applied in pixels.
        if (data?.iconData?.size == null) {
            findViewById<ZIconFontTextView>(R.id.bottom_container_icon).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_75))
        }

        (findViewById<ZTextView>(R.id.bottom_container_title)).apply {
            // The title is shortened against maximumViewWidth before binding, and trimText changes
            // the TextData object it is given.
            setZTextData(
                data =
                ZTextData.create(type = 42, titleData = trimText(data?.iconData, data?.titleData, maximumViewWidth), defaultColor = R.color.sushi_white)
            )
            // A title with no icon code before it gets the smaller femto start margin; with an
            // icon it gets the between spacing.
            if (data?.iconData?.code.isNullOrEmpty())
                setMarginsFromResources(
                    startMargin = R.dimen.sushi_spacing_femto,
                )
            else setMarginsFromResources(
                startMargin = R.dimen.sushi_spacing_between,
            )
        }

        (findViewById<ZTextView>(R.id.bottom_container_subtitle))
            .setZTextData(
                data =
                ZTextData.create(type = 22, titleData = trimText(data?.iconData, data?.subtitleData, maximumViewWidth), defaultColor = R.color.sushi_white)
            )

    }

    /**
     * Off by default, so trimText returns its text unchanged unless a caller turns this on.
     */
    var shouldTrimText : Boolean = false

    private val imageAspectRatio: Float = 5 / 2F

    /**
     * Measures the text in okra_bold at sushi_textsize_200 and wraps it to the width less a
     * reserved space. If the text needs more than one line, it is replaced by its first line plus
     * "...". For example, a wrap into ["Free delivery on", "orders"] becomes "Free delivery
     * on...". Nothing changes when the text or width is null or trimming is off.
     */
    fun trimText(iconData: IconData?, titleTextData: TextData?, width: Float?): TextData? {
        val ellipsis = "..."

        if (titleTextData?.text != null && width != null && shouldTrimText) {
            val letterSpacing =
                if (iconData?.code.isNullOrEmpty()) context.resources.getDimensionPixelSize(R.dimen.size_20)
                else context.resources.getDimensionPixelSize(R.dimen.size24)

            // The reserved space is size_20 when there is no icon code and size24 when there is
            // one.
            val nonEmptyWidth = width - letterSpacing

            val okraBold = ResourcesCompat.getFont(context, R.font.okra_bold)
            val iTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                typeface = okraBold
                textSize = context.resources.getDimension(R.dimen.sushi_textsize_200)
            }
            val truncatedText = wrapTextToLines(titleTextData.text ?: "", nonEmptyWidth, iTextPaint)
            if (truncatedText.size > 1)
                titleTextData.text = truncatedText[0] + ellipsis
        }
        return titleTextData
    }

    /**
     * Read only by trimText; addItemToLinearLayout sets it from its pixel width argument.
     */
    var maximumViewWidth: Float? = 0F

    private fun setupImageInfo(data: ImageTagBottomContainerItem?) {
        if (data?.imageData?.url.isNullOrEmpty().not())
            findViewById<ViewGroup>(R.id.bottom_container_text_layout).setVisibility(View.GONE)

        findViewById<ZRoundedImageView>(R.id.bottom_container_image).also { imageView ->
            imageView.setImageAspectLayout(data?.imageData, imageAspectRatio, height = R.dimen.dimen_16)
            setImageData(imageView, data?.imageData)
        }
    }

    /**
     * A non-empty image URL selects the image path; a null item, a null image or an empty URL
     * selects the text path.
     */
    override fun setData(data: ImageTagBottomContainerItem?) {
         if (data?.imageData?.url.isNullOrEmpty().not()) {
            setupImageInfo(data = data)
        } else {
             setupTextLayoutInfo(data = data)
         }

        // The item's corner radius is given in dp and converted to pixels; without one, the
        // sushi_spacing_mini offset is used.
        cornerRadius = if (data?.cornerRadius != null) data.cornerRadius!!.intDpToPixels().toFloat()
        else context.getPixelOffset(R.dimen.sushi_spacing_mini).toFloat()

        // The background is replaced or cleared on every bind, so a reused view keeps no earlier
        // gradient.
        if (data?.gradientColorData?.colors.isNullOrEmpty().not()) {
            background = getDrawable(data)
        } else {
            background = null
        }
        // Only text tags get a rounded outline; image tags are given a zero radius.
        if (data?.imageData?.url.isNullOrEmpty()) {
            setRoundOutline(cornerRadius = cornerRadius)
        } else {
            setRoundOutline(cornerRadius = 0F)
        }
    }

    companion object {
        /**
         * Fills [linearLayout] with one tag view per item of [container], laid out in the
         * container's orientation (vertical when it gives none), each tag's text trimmed to
         * [maxViewWidth] pixels. The layout is hidden when there are no items.
         */
        fun addItemToLinearLayout(linearLayout: LinearLayout?, container: ImageTagBottomContainer?, maxViewWidth: Int) {
            linearLayout ?: return
            // Old tags are removed first, so repeated calls on the same layout do not stack views.
            linearLayout.removeAllViews()
            val items = container?.items.orEmpty()
            if (items.isEmpty()) {
                linearLayout.visibility = View.GONE
                return
            }
            linearLayout.visibility = View.VISIBLE
            // A null container or orientation counts as vertical.
            val horizontal = container?.orientation == Orientation.HORIZONTAL
            linearLayout.orientation = if (horizontal) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
            val spacing = linearLayout.context.getPixelOffset(R.dimen.sushi_spacing_micro)
            items.forEachIndexed { index, item ->
                val tagView = ImageTagBottomContainerView(linearLayout.context).apply {
                    // The trimming settings come before setData because setData trims the text
                    // when it binds.
                    shouldTrimText = true
                    maximumViewWidth = maxViewWidth.toFloat()
                    setData(item)
                }
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Tags after the first are spaced from the one before them.
                if (index > 0) {
                    // For three horizontal tags, the first has no margin, and the second and third
                    // get a marginStart equal to sushi_spacing_micro.
                    if (horizontal) params.marginStart = spacing else params.topMargin = spacing
                }
                linearLayout.addView(tagView, params)
            }
        }
    }
}
