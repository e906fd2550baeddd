package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setPaddingFromLayoutConfig
import snippets.imagetext.v2type19.V2ImageTextType19Interaction

/**
 * Image text snippet, v2 type 19: an image with a tag over it, a title, two subtitles and an
 * image below them. A tap on the card goes to the interaction with the card's data.
 */
class ZV2ImageTextSnippetType19 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val callback: V2ImageTextType19Interaction? = null,
) : CardView(context, attrs, defStyleAttr), DataReceiver<V2ImageTextSnippetDataType19?> {

    private var currentData: V2ImageTextSnippetDataType19? = null
    private val defaultElevation: Float

    init {
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_19, this)
        radius = resources.getDimension(R.dimen.sushi_corner_radius)
        defaultElevation = resources.getDimension(R.dimen.elevation_small)
        setOnClickListener { callback?.onZV2ImageTextSnippetType19Clicked(currentData) }
    }

    override fun setData(data: V2ImageTextSnippetDataType19?) {
        currentData = data
        data ?: return
        cardElevation = if (data.removeElevation == true) 0f else defaultElevation
        findViewById<ZRoundedImageView>(R.id.image).setImageDataOrHideDefault(data.imageData)
        findViewById<ZTag>(R.id.tag).apply {
            setTagData(data.tagData)
            // Without a tag the space stays taken when asked, so cards in a row keep one height.
            visibility = if (data.tagData != null) View.VISIBLE else if (data.shouldTagInvisible) View.INVISIBLE else View.GONE
        }
        findViewById<ZTextView>(R.id.title).apply {
            setTextOrMinLines(this, ZTextData.create(TITLE_TEXT_TYPE, data.titleData), data.titleMinLines)
            setPaddingFromLayoutConfig(data.titlePaddingLayoutConfigData)
        }
        setTextOrMinLines(findViewById(R.id.subtitle), ZTextData.create(SUBTITLE_TEXT_TYPE, data.subtitleData), data.subtitleMinLines)
        setTextOrMinLines(findViewById(R.id.subtitle2), ZTextData.create(SUBTITLE_TEXT_TYPE, data.subtitle2Data), data.subtitle2MinLines)
        findViewById<ZRoundedImageView>(R.id.bottom_container_image).setImageDataOrHideDefault(data.bottomImageData)
        findViewById<LinearLayout>(R.id.text_container).requestLayout()
    }

    /** Sets the text; Int.MIN_VALUE leaves the view's minimum line count as it is. */
    private fun setTextOrMinLines(
        view: ZTextView,
        text: ZTextData,
        minLines: Int,
    ) {
        com.zomato.ui.lib.utils.setZTextData(view, text)
        if (minLines != Int.MIN_VALUE) view.minLines = minLines
    }

    companion object {
        private const val TITLE_TEXT_TYPE = 24
        private const val SUBTITLE_TEXT_TYPE = 13
    }
}
