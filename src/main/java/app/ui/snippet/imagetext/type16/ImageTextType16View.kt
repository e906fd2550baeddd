/*
 * Shows an elevated card with rounded corners. It holds an image at a fixed 1.45 aspect ratio, a
 * title, a subtitle with an optional leading image, a tag row and a coloured bottom container.
 * Taps on the card go to the optional Type16TapListener with the last bound data, which is null
 * until setData receives non-null data. setData fills each child and then calls
 * setDataToBottomContainer for the bottom strip.
 */
package app.ui.snippet.imagetext.type16

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.snippets.ZMultiTagView
import com.zomato.ui.lib.utils.setIconFontViewDataDefault
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class ImageTextType16View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Type16TapListener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<ZV2ImageTextSnippetDataType16?> {

    private val aspectRatio = 1.45f
    private var data: ZV2ImageTextSnippetDataType16? = null
    private val multiTagView: ZMultiTagView
    /**
     * Radius used by the outline provider to round the card's corners.
     */
    private val cornerRadius: Float

    init {
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_16, this)
        multiTagView = findViewById(R.id.multitag_view)
        cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
        resources.getDimensionPixelOffset(R.dimen.corner_radius_nano)
        elevation = resources.getDimensionPixelOffset(R.dimen.elevation_micro).toFloat()

        findViewById<ZRoundedImageView>(R.id.image).aspectRatio = aspectRatio

        setOnClickListener {
            interaction?.handleV2ImageTextSnippetType16Tap(data)
        }

        // Clips the card to a rounded rectangle matching its current size, so the children are cut
        // at cornerRadius. clipToOutline is switched on from inside getOutline itself.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                view?.let {
                    outline?.setRoundRect(
                        0,
                        0,
                        it.width,
                        it.height,
                        cornerRadius
                    )
                    it.clipToOutline = true
                }
            }
        }
    }

    override fun setData(newData: ZV2ImageTextSnippetDataType16?) {
        // Null input is ignored, keeping the previous content and the data passed on tap.
        newData?.let {
            data = it
            setZImageDataOrHideDefault(findViewById<ZRoundedImageView>(R.id.image), it.imageData)
            setZTextDataDefault(findViewById<ZTextView>(R.id.title), it.titleData)
            setZTextDataDefault(findViewById<ZTextView>(R.id.subtitle), it.subtitleData)
            setDataToBottomContainer(it)
            multiTagView.setMultiTagDataWithVisibility(it.multiTagData)
            setZImageDataOrHideDefault(
                findViewById(R.id.subtitle_image),
                it.subtitleImageData,
            )
            // The subtitle is indented by micro spacing only when a subtitle image is present.
            // Otherwise its start margin is reset to 0 so an earlier indent does not persist. The
            // safe cast leaves params null when the parent is not a LinearLayout, and then the
            // margin is skipped.
            val subtitleTV = findViewById<ZTextView>(R.id.subtitle)
            val params = subtitleTV.layoutParams as? LinearLayout.LayoutParams
            params?.marginStart = if (it.subtitleImageData != null) {
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            } else {
                0
            }
            subtitleTV.layoutParams = params
        }
    }

    private fun setDataToBottomContainer(type: ZV2ImageTextSnippetDataType16) {
        val title: ZTextView = findViewById(R.id.bottomContainerTitle)
        val bottomContainerData = type.bottomContainer
        setZTextDataDefault(title, bottomContainerData?.titleData)

        val icon: ZIconFontTextView = findViewById(R.id.bottomContainerIcon)
        setIconFontViewDataDefault(icon, bottomContainerData?.icon)

        // The container takes the resolved colour when one is given. If bgColor is absent or
        // resolves to null, the background is removed rather than left at an earlier colour.
        bottomContainerData?.bgColor?.getColor(context)?.let { bgColor ->
            findViewById<LinearLayout>(R.id.bottomContainer).setBackgroundColor(bgColor)
        }
            ?: run {
                findViewById<LinearLayout>(R.id.bottomContainer).background = null
            }
    }

    /**
     * Receives taps on the whole card. The data is null if the card is tapped before any non-null
     * data has been bound.
     */
    interface Type16TapListener {
        fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?)
    }
}
