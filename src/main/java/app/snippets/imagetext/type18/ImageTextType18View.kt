/*
 * Shows an image above a title and a subtitle in a vertical card that scales when pressed, and
 * builds all of its child views in code. The init block creates the children once. setData then
 * fills them for each bound item and keeps that item, so a tap on the whole view can report it
 * through the listener. The same listener is told of an impression the first time an item is
 * bound.
 */
package app.snippets.imagetext.type18

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.utils.getColorFromAttr
import com.zomato.ui.lib.utils.setZImageDataWithPlaceholder
import com.zomato.ui.lib.utils.setZTextData

class ImageTextType18View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ImageTextType18Listener? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataReceiver<ImageTextSnippetDataType18> {

    private val imageView: ZRoundedImageView
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val spacing: Int
    /**
     * Last item passed to setData. It stays null until the first bind, so a tap before that
     * reports null.
     */
    private var snippetData: ImageTextSnippetDataType18? = null

    companion object {}

    init {
        orientation = VERTICAL
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // The lambda reads snippetData at tap time, not at setup, so it always reports the most
        // recently bound item.
        setOnClickListener { interaction?.onImageTextType18Click(snippetData) }
        val imageWrapper = FrameLayout(context)
        val imageViewParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        val spacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        imageViewParams.marginStart = spacing
        imageViewParams.marginEnd = spacing
        imageView = ZRoundedImageView(context)
        val imageLayoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        imageView.aspectRatio = 0.75f
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.cornerRadius = imageView.resources.getDimension(R.dimen.corner_radius_base)
        imageWrapper.elevation = imageWrapper.resources.getDimension(R.dimen.elevation_medium)
        imageWrapper.addView(imageView, imageLayoutParams)
        addView(imageWrapper)
        titleView = ZTextView(context)
        val titleLayoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // Text types 14 and 12 match the ones passed to ZTextData.create in setData, so an unbound
        // view and a bound one share the same text style.
        titleView.setTextViewType(14)
        titleView.setTextColor(context.getColorFromAttr(android.R.attr.textColorPrimary))
        // Top padding on the title and bottom padding on the subtitle put a mini-spacing gap below
        // the image and at the bottom of the card.
        titleView.setPadding(0, spacing, 0, 0)
        addView(titleView, titleLayoutParams)
        subtitleView = ZTextView(context)
        val subtitleLayoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        subtitleView.setTextColor(context.getColorFromAttr(android.R.attr.textColorSecondary))
        subtitleView.setTextViewType(12)
        subtitleView.setPadding(0, 0, 0, spacing)
        addView(subtitleView, subtitleLayoutParams)
        this.spacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
    }

    override fun setData(data: ImageTextSnippetDataType18) {
        // Report the impression only once per data item
        if (data != null && !data.isTracked) {
            // The flag is set on the data object before the callback. Rebinding the same instance
            // after the view is recycled reports nothing more, while a new instance whose
            // isTracked is false reports again.
            data.isTracked = true
            interaction?.onImageTextType18Impression(data)
        }
        setZImageDataWithPlaceholder(imageView,
            ZImageData.fromImageData(data?.imageData, android.R.attr.colorBackground)
        )
        titleView.setZTextData(ZTextData.create(14, data?.titleData, textColorAttr = android.R.attr.textColorPrimary))
        subtitleView.setZTextData(ZTextData.create(12, data?.subtitleData, textColorAttr = android.R.attr.textColorSecondary))
        snippetData = data
    }
}
