/*
 * Builds a vertical, centred column of an image, a title and a subtitle in code and fills it from
 * the data handed to setData. The last data set is kept, so the click listener attached once in
 * init reports what is bound at tap time, and the selection step can write the selected flag back
 * onto it. Null data leaves the views and the kept data as they were.
 */
package ui.snippets.imagetext.type5

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype5.ImageTextType5Interaction

/**
 * Image text snippet type 5: an image with a title and a subtitle below it. A checkable item shows
 * its selection as the view's selected state; a tap reports the bound data to the interaction.
 */
class ImageTextSnippetType5View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    var interaction: ImageTextType5Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType5?> {

    private var currentData: ImageTextSnippetDataType5? = null
    private val imageView = ZRoundedImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(subtitleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Reads currentData on each tap, so a reused view reports its latest data; before any
        // setData it reports null.
        setOnClickListener { interaction?.onImageTextType5Click(currentData) }
    }

    override fun setData(data: ImageTextSnippetDataType5?) {
        data ?: return
        currentData = data
        imageView.setImageDataOrHideDefault(data.imageData)
        titleView.setZTextDataDefault(ZTextData.create(23, data.titleData))
        subtitleView.setZTextDataDefault(ZTextData.create(13, data.subtitleData))
        // With no bgColor, or one that getColorFromData turns into null, the view keeps whatever
        // background it already had.
        data.bgColor?.let { getColorFromData(context, it) }?.let { setBackgroundColor(it) }
        setSelectionIfCheckable(data)
    }

    /** Shows the item's selection, for a checkable item only. */
    fun setSelectionIfCheckable(data: ImageTextSnippetDataType5) {
        // A non-checkable item leaves the selected state as it was.
        if (data.checkable) {
            // From setData this copies data's flag onto itself; called directly with other data,
            // it copies that data's selection onto the bound item.
            currentData?.isSelected = data.isSelected
            isSelected = data.isSelected
        }
    }
}
