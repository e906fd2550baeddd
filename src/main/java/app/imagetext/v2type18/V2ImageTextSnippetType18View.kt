/*
 * Shows a type 18 image text snippet: a title, an optional title image and a markdown subtitle on
 * a perforated-edge card. The card reports clicks to a listener. setData stores the data it binds
 * in currentData. The click handler set in init reads currentData only when the user taps, so each
 * click reports the most recently bound data. A null argument to setData changes nothing, so the
 * previous content and currentData stay in place.
 */
package app.imagetext.v2type18

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import app.ui.tvswitch.PerforatedEdgeLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setMarkdownTextData
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView

/**
 * interaction is a required constructor argument with no default, so every caller must pass it
 * explicitly, even if it passes null. With null, taps are ignored.
 */
class V2ImageTextSnippetType18View @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    val interaction: V2ImageTextSnippetType18Listener?
) : PerforatedEdgeLayout(ctx, attrs, defStyleAttr), DataReceiver<V2ImageTextSnippetDataType18?> {

    /**
     * Stays null until the first non-null setData call; before that a click passes null to the
     * listener.
     */
    var currentData: V2ImageTextSnippetDataType18? = null

    /**
     * Lazy lookups run after init has inflated the layout, so the views exist by the time setData
     * first touches them.
     */
    private val title by lazy { findViewById<ZTextView>(R.id.title) }
    private val titleImage by lazy { findViewById<ZRoundedImageView>(R.id.titleImage) }
    private val subtitle1 by lazy { findViewById<ZTextView>(R.id.subtitle1) }

    init {
        inflate(context, R.layout.layout_image_text_v2_type_18, this)
        // Fills the parent's width and wraps its content height; a parent may later replace these
        // params.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        setRoundedBackground(this, ContextCompat.getColor(context, R.color.sushi_white),
            getPixelOffset(context,R.dimen.sushi_spacing_macro).toFloat())
        // Reads currentData at tap time rather than capturing a value here, because setData runs
        // after init.
        setOnClickListener {
            interaction?.onZV2ImageTextSnippetType18Clicked(currentData)
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType18?) {
        if (data != null) {
            currentData = data
            // The title is forced to black text regardless of the incoming data.
            title?.setZTextDataDefault(ZTextData.create(25, data.titleData,
                textColor = R.color.sushi_black))

            // Hides the image view when data.imageData gives nothing to show.
            titleImage.setImageDataOrHideDefault(data.imageData)

            // Falls back to white whenever the background color cannot be resolved
            if (data.bgColor != null) {
                // Each of the three elvis branches sets the same white colour. Whichever step
                // yields null (context, bgColor or the resolved colour), the view ends up white.
                // If it resolves, for example to a red value, that colour is used instead.
                context?.let {
                    data.bgColor?.let { bgData ->
                        getColorFromData(it, bgData)?.let {
                            setBackgroundColor(it)
                        } ?: setBackgroundColor (ContextCompat.getColor(getContext(), R.color.sushi_white))
                    } ?: setBackgroundColor (ContextCompat.getColor(getContext(), R.color.sushi_white))
                } ?: setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sushi_white))
            } else {
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sushi_white))
            }

            // The subtitle is rendered as markdown in grey 900, unlike the title, which uses plain
            // text setup.
            subtitle1?.setMarkdownTextData(ZTextData.create(11, data.subtitleData,
                textColor = R.color.sushi_grey_900
            ))
        }
    }
}
