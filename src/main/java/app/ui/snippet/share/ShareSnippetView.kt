/*
 * Shows a share snippet as a vertical, stroked card. The constructor inflates the layout, draws
 * the backgrounds and wires the share button and the copy text to the Interaction. setData fills
 * every text and icon view from the data and picks two text gravities. The click handlers read
 * currentData at tap time, so they report whatever setData stored last, or null before its first
 * call. Without an interaction, taps do nothing.
 */
package app.ui.snippet.share

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.utils.setIconFontViewDataDefault
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setStrokedBackground
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class ShareSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ZShareSnippetDataType1?> {

    var currentData: ZShareSnippetDataType1? = null

    init {
        orientation = VERTICAL

        // Inflating with this view as root attaches the layout's children to this LinearLayout,
        // which is why the findViewById calls below can find them.
        inflate(context, R.layout.layout_share_snippet_type_1, this)

        setMarginsFromResourcesDefault(top = R.dimen.sushi_spacing_base)

        // Both values are in pixels; cornerRadius is shared by the outer card and the code group.
        val cornerRadius = resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
        val microSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()

        setStrokedBackgroundDefault(
            strokeWidth = resources.getDimensionPixelOffset(R.dimen.border_stroke_width),
            strokeColor = resources.getColor(R.color.sushi_pink_400),
            bgColor = resources.getColor(R.color.sushi_white),
            cornerRadius = cornerRadius
        )

        findViewById<LinearLayout>(R.id.subtitle2CopyGroup).setStrokedBackground(
            strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            strokeColor = resources.getColor(R.color.sushi_red_300),
            bgColor = resources.getColor(R.color.sushi_red_050),
            cornerRadius = cornerRadius
        )
        // Only the horizontal padding is replaced with micro spacing, while top and bottom keep
        // the layout's values.
        findViewById<LinearLayout>(R.id.subtitle2CopyGroup).let {
            it.setPadding(microSpacing.toInt(), it.paddingTop, microSpacing.toInt(), it.paddingBottom)
        }

        findViewById<ZButton>(R.id.shareButton).setOnClickListener {
            interaction?.onShareButtonTapped(currentData)
        }

        findViewById<ZTextView>(R.id.copyTV).setOnClickListener {
            interaction?.onCopyTapped(currentData)
        }

    }

    override fun setData(data: ZShareSnippetDataType1?) {
        // Stored first so the click handlers and the lines below read the new data; a null data
        // passes null to every setter.
        this.currentData = data

        findViewById<ZTextView>(R.id.title).setZTextDataDefault(currentData?.title)
        findViewById<ZIconFontTextView>(R.id.titleStartIcon)
            .setIconFontViewDataDefault(currentData?.titleIconStart)
        findViewById<ZTextView>(R.id.subtitle).setZTextDataDefault(currentData?.subTitle)
        findViewById<ZTextView>(R.id.subtitle2).setZTextDataDefault(currentData?.code)
        findViewById<ZTextView>(R.id.copyTV).setZTextDataDefault(currentData?.copy)
        findViewById<ZTextView>(R.id.bottomSubtitle1).setZTextDataDefault(currentData?.bottomSubtitle1)
        findViewById<ZTextView>(R.id.bottomSubtitle2).setZTextDataDefault(currentData?.bottomSubtitle2)
        findViewById<ZTextView>(R.id.bottomSubtitle3).setZTextDataDefault(currentData?.bottomSubtitle3)

        findViewById<ZButton>(R.id.shareButton).updateVisibility(currentData?.buttonData)


        // The code is centred only when a copy text exists and is empty; a missing copy or missing
        // text gives START.
        findViewById<TextView>(R.id.subtitle2).gravity = if (currentData?.copy?.text?.isEmpty() == true) {
            Gravity.CENTER
        } else {
            Gravity.START
        }

        // Likewise, this is centred only when bottomSubtitle1 has an empty text, and is END
        // otherwise, including when that text is missing.
        findViewById<TextView>(R.id.bottomSubtitle2).gravity = if (currentData?.bottomSubtitle1?.text?.isEmpty() == true) {
            Gravity.CENTER
        } else {
            Gravity.END
        }

    }

    /**
     * Both callbacks receive currentData, which is null if setData has not been called or was last
     * called with null.
     */
    interface Interaction {
        fun onCopyTapped(data: ZShareSnippetDataType1?)
        fun onShareButtonTapped(data: ZShareSnippetDataType1?)
    }
}
