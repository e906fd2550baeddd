/*
 * Binds a V2ImageTextSnippetDataType20 model to an inflated card that has a white rounded
 * background and an elevation, and routes taps to a V2SnippetInteraction. A card tap passes this
 * view and the stored model, and an icon tap passes only the model. setData stores the model
 * before anything else, then fills the title, subtitle and image. It then shows or hides the
 * bottom copy row, the overlay image and the overlay text based on the parts the model holds.
 */
package app.ui.snippet.imagetext.v2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setMarkdownTextData
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setZTextData

class V2ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V2SnippetInteraction?
) : FrameLayout(ctx, attrs, defStyleAttr), DataReceiver<V2ImageTextSnippetDataType20?> {

    private val icon: com.zomato.ui.lib.atom.ZIconFontTextView get() = findViewById(R.id.icon)
    private val scratchviewcontainer: android.widget.FrameLayout get() = findViewById(R.id.scratchviewcontainer)
    private val title: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.title)
    private val subtitle1: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle1)
    private val image: com.zomato.ui.lib.atom.ZRoundedImageView get() = findViewById(R.id.image)
    private val bottomContainerLL: android.widget.LinearLayout get() = findViewById(R.id.bottomContainerLL)
    private val subtitle2: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle2)
    private val overlay_container: android.widget.FrameLayout get() = findViewById(R.id.overlay_container)
    private val overlay_image: com.zomato.ui.lib.atom.ZRoundedImageView get() = findViewById(R.id.overlay_image)
    private val overlay_text: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.overlay_text)

    /**
     * Public, and assigned at the start of every setData call, including with null, so both click
     * handlers read whatever was passed in last.
     */
    var currentData: V2ImageTextSnippetDataType20? = null

    init {
        inflate(context,  R.layout.layout_image_text_v2_type20, this)
        setRoundedBackground(ContextCompat.getColor(context, R.color.sushi_white),
            resources.getDimension(R.dimen.sushi_spacing_extra))
        this@V2ImageTextSnippetView.elevation = resources.getDimension(R.dimen.sushi_spacing_micro)
        setOnClickListener {
            interaction?.onZV2ImageTextSnippetType20Clicked(this,currentData)
        }
        icon?.setOnClickListener {
            interaction?.onZV2ImageTextSnippetType20CopyIconClicked(currentData)
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType20?) {
        // Assigned before the null check, so a null model clears currentData while the views keep
        // their last content.
        currentData  = data
        if(currentData == null || data == null) return

        // The transition name is built from the model id; for example, id 7 gives
        // "overlay_card_7". Cards whose ids match get the same name.
        scratchviewcontainer.transitionName = "overlay_card_${data.id}"

        title?.setZTextData(
            data = ZTextData.create(24, data.titleData, defaultTextColor = R.color.sushi_black)
        )

        subtitle1?.setZTextData(
            data = ZTextData.create(11, data.subtitleData, defaultTextColor = R.color.sushi_red_500)
        )

        image?.setImageDataDefault(data.imageData)
        // Set only when the copy row is filled; if it stays false, the row turns INVISIBLE, which
        // keeps its height in the layout instead of collapsing it.
        var isCopyIconSet = false

        if(data.copyContainer != null) {
            bottomContainerLL?.visibility = View.VISIBLE
            // The copy text is rendered as markdown, with the theme's secondary text color as its
            // default.
            subtitle2?.setMarkdownTextData(
                ZTextData.create(11, data.copyContainer?.titleData,
                    defaultTextColorAttr = android.R.attr.textColorSecondary),
                4
            )
            if (icon != null) {
                isCopyIconSet = true
                icon.setIconViewData(data.copyContainer?.copyIcon)
            }
        }

        if(!isCopyIconSet) {
            bottomContainerLL?.visibility = View.INVISIBLE
        }

        // The overlay container and image are shown only when overlay image data exists; otherwise
        // both are set to GONE below.
        var isOverLaySet = false
        if(data.overlayContainer != null && data.overlayContainer?.imageData != null) {
            overlay_container.visibility = View.VISIBLE
            if (overlay_image != null) {
                isOverLaySet = true
                overlay_image.setImageDataOrHideDefault(
                    data = data.overlayContainer?.imageData,
                )
            }
        }
        if(!isOverLaySet) {
            overlay_container.visibility = View.GONE
            overlay_image.visibility = View.GONE
        }

        // The overlay text depends only on the overlay's title data, separately from the image;
        // the !! below runs only after this null check has passed.
        if(data.overlayContainer != null && data.overlayContainer?.titleData != null) {
            overlay_text.visibility = View.VISIBLE
            overlay_text?.setMarkdownTextData(
                ZTextData.create(11, data.overlayContainer?.titleData!!,
                    defaultTextColorAttr = android.R.attr.textColorSecondary)
            )
        } else {
            overlay_text.visibility = View.GONE
        }
    }

    companion object {
    }
}
