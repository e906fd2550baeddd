/*
 * Shows a title, an image, a tag button and a ticket-shaped background from
 * ImageTextSnippetDataType11, and reports taps on the whole view to an optional interaction. The
 * constructor inflates the layout into this view, sets the click listener and adds a press scale
 * animation. setData fills each child view and stores the data only at the end. The click listener
 * reads that stored field when tapped, so a tap before the first bind sends null.
 */
package app.snippets.imagetext.type11

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTicketBackground
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.zimageloader.ZImageLoader

class ImageTextSnippetType11View: FrameLayout, DataReceiver<ImageTextSnippetDataType11> {
    private var data: ImageTextSnippetDataType11? = null
    val interaction: ImageTextSnippetType11Interaction?

    @JvmOverloads
    constructor(context: Context,
                attrs: AttributeSet? = null,
                defStyleAttr: Int = 0,
                interaction: ImageTextSnippetType11Interaction?) : super(context, attrs, defStyleAttr) {
        this.interaction = interaction
        inflate(context, R.layout.layout_image_text_snippet_type_11, this)
        // The lambda reads the data property at click time instead of capturing a value, so it
        // sends whatever the latest setData stored.
        setOnClickListener {
            interaction?.onImageTextSnippetType11Click(data)
        }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun setData(data: ImageTextSnippetDataType11) {
        data?: return
        findViewById<ZTextView>(R.id.title).setZTextDataDefault(ZTextData.create(24, data.title))
        ZImageLoader.loadImageWithPlaceholder(findViewById<ZRoundedImageView>(R.id.image), null, data.imageData.url, 0)

        findViewById<ZTextView>(R.id.button).setZTextDataDefault(ZTextData.create(34,
                data.tagButton.tagText))
        // The tag colour must resolve for anything here to apply. If it does not, the border is
        // skipped too, so a border colour without a tag colour has no effect.
        getColorFromData(context, data.tagButton.tagColorData)?.let { tagColor ->
            findViewById<ZTextView>(R.id.button).setBackgroundColor(tagColor)

            val borderColor = getColorFromData(context, data.tagButton.borderColor)
            if (borderColor != null) {
                val cornerRadius = resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
                val mDrawable = GradientDrawable()
                mDrawable.shape = GradientDrawable.RECTANGLE
                mDrawable.setColor(tagColor)
                if(cornerRadius > 0)
                    mDrawable.cornerRadius = cornerRadius
                // With four arguments, setStroke draws a dashed outline: pico width, micro dash
                // length and nano gap between dashes.
                mDrawable.setStroke(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico), borderColor,
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano).toFloat())
                findViewById<ZTextView>(R.id.button).background = mDrawable
            }
        }

        // Falls back to white when the promo colour is missing or does not resolve.
        findViewById<ZTicketBackground>(R.id.ticketView).setTicketBackgroundColor(getColorFromData(context, data.promoBackgroundColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white))
        this.data = data
    }
}
