/*
 * Lays the five child views out in code as one vertical column, then binds them in setData. The
 * click listener reads the stored data when the tap happens, so binding new data changes the
 * action a tap fires.
 */
package app.snippets.imagetext.type19

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import app.ui.snippet.listener.ActionHandler
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setTextDataDefault

/**
 * Image text snippet type 19: an image with a title and up to three subtitles under it. A tap
 * fires the snippet's click action through [interaction].
 */
class ImageTextType19View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ActionHandler? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType19> {

    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val subtitle2 = ZTextView(context)
    private val subtitle3 = ZTextView(context)
    /**
     * Null until the first setData, so a tap before binding fires nothing.
     */
    private var data: ImageTextSnippetDataType19? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.START
        val spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        // The image fills the width at the fixed size_90 height.
        addView(image, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelOffset(R.dimen.size_90)))
        listOf(title, subtitle, subtitle2, subtitle3).forEach {
            // Each text row wraps its height and sits one mini spacing below the view above it.
            addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = spacing })
        }
        setOnClickListener { data?.let { interaction?.fireAction(it.clickAction, null) } }
    }

    override fun setData(data: ImageTextSnippetDataType19) {
        this.data = data
        image.setImageDataDefault(data.imageData)
        // Both a null imageData and an empty url hide the image with GONE, so the title moves up
        // to the top.
        image.visibility = if (data.imageData?.url.isNullOrEmpty()) View.GONE else View.VISIBLE
        title.setTextDataDefault(data.titleData)
        subtitle.setTextDataDefault(data.subtitleData)
        subtitle2.setTextDataDefault(data.subtitle2Data)
        subtitle3.setTextDataDefault(data.subtitle3Data)
        val bg = data.bgColor?.let { context.getColorFromData(it) }
        // Without a bgColor, or when getColorFromData gives null, the background is removed, so a
        // view bound again keeps no earlier colour.
        if (bg != null) setBackgroundColor(bg) else background = null
    }
}
