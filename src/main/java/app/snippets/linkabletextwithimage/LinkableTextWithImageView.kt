/*
 * Renders a horizontal, centred row holding a square image, a tappable title link and a one-line
 * subtitle, with base-spacing padding and a press-scale animator. The child views are created and
 * added once in the constructor, and setData then refills them for each item, so a recycled view
 * shows only the latest data. The bound item is kept in data so that LinkClickListener can hand it
 * to the interaction when the title is tapped. Because interaction is a var that is read only at
 * click time, it may be assigned after construction.
 */
package app.snippets.linkabletextwithimage

import android.animation.AnimatorInflater
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.viewrender.snippetLinkabletextwithimage.SnippetLinkableTextWithImageData
import com.zomato.ui.android.buttons.ZLinkButton
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class LinkableTextWithImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        var interaction: LinkableTextInteraction? = null
) : LinearLayout(context, attrs, defStyle),
    DataReceiver<SnippetLinkableTextWithImageData> {

    /**
     * Holds the last item passed to setData. It stays null until the first bind, so a tap before
     * any bind reports null.
     */
    internal var data: SnippetLinkableTextWithImageData? = null
    private val imageView: ZRoundedImageView = ZRoundedImageView(context)
    private val titleButton: ZLinkButton = ZLinkButton(context)
    private val subtitleView: ZTextView = ZTextView(context)
    private val padding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    private val layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    private var textBuilder = SpannableStringBuilder()

    init {
        getLayoutParams()
        setPadding(padding, padding, padding, padding)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        // Scales the whole row according to press states, using the scale animator resource.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        // Sizes the image as a square whose sides equal the loose spacing dimension, and aspect
        // ratio 1 keeps its height equal to its width.
        imageView.layoutParams = ViewGroup.MarginLayoutParams(
                imageView.context.getPixelOffset(R.dimen.sushi_spacing_loose),
                imageView.context.getPixelOffset(R.dimen.sushi_spacing_loose)
        )
        imageView.setMarginsFromResourcesDefault(R.dimen.sushi_spacing_mini, R.dimen.sushi_spacing_mini, R.dimen.sushi_spacing_mini, R.dimen.sushi_spacing_mini)
        imageView.aspectRatio = 1f
        addView(imageView)

        titleButton.setLinkColor(ContextCompat.getColor(titleButton.context, R.color.sushi_grey_500))
        // The listener reads data and interaction only when a tap happens, so neither needs a
        // value yet at this point.
        titleButton.setOnClickListener(LinkClickListener(this))
        addView(titleButton, layoutParams)

        subtitleView.setTextViewType(23)
        addView(subtitleView, layoutParams)
    }

    override fun setData(data: SnippetLinkableTextWithImageData) {
        if (data == null) return
        textBuilder.clear()
        this.data = data
        imageView.setImageDataDefault(data.imageData, 1f)
        val title = this.data?.titleData?.text
        // The title is shown only when titleData has text. Otherwise the button is set to GONE, so
        // it takes no space and leaves no stale text from an earlier bind on screen.
        if (this.data != null && this.data?.titleData != null && title != null) {
            titleButton.visibility = View.VISIBLE
            titleButton.setLinkText(title)
            // Falls back to grey 500 when the title's color data yields no color.
            titleButton.setLinkColor(getColorFromData(context, this.data?.titleData?.color) ?: ResourceHelper.getColor(R.color.sushi_grey_500))
            titleButton.setTextViewType(23)
        } else {
            titleButton.visibility = View.GONE
        }
        // The subtitle is rebuilt on every bind in black and is clipped to a single line.
        subtitleView.setZTextDataDefault(ZTextData.create(
            type = 11,
            textData = data.subtitleData,
            colorRes = R.color.sushi_black,
            maxLines = 1
        ))
    }
}
