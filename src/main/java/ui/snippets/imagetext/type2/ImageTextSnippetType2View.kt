/*
 * Builds a vertical layout in code: a frame stacking the main image, the second image at its
 * bottom start and the tag at its top start, with the title below. setData keeps the last non-null
 * data in currentData and fills every view from it. The click listener reads currentData at tap
 * time, so it reports whichever data was bound last, and nothing before the first bind.
 */
package ui.snippets.imagetext.type2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype2.ImageTextType2Interaction

/**
 * Image text snippet type 2: an image with a second image and a tag over it, and a title below.
 * A tap reports the bound data to the interaction when the data has a click action.
 */
class ImageTextSnippetType2View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    var interaction: ImageTextType2Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType2?> {

    private var currentData: ImageTextSnippetDataType2? = null
    private val imageView = ZRoundedImageView(context)
    private val image2View = ZRoundedImageView(context)
    private val tagView = ZTag(context)
    private val titleView = ZTextView(context)

    init {
        orientation = VERTICAL
        val imageFrame = FrameLayout(context)
        imageFrame.addView(imageView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // A FrameLayout draws its children in the order added, so the second image and the tag are
        // drawn over the main image, pinned to its corners by their gravity.
        imageFrame.addView(image2View, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START))
        imageFrame.addView(tagView, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        addView(imageFrame, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener {
            // Data without a clickAction is not reported, so such a tap does nothing even when an
            // interaction is set.
            currentData?.takeIf { it.clickAction != null }?.let { interaction?.onImageTextType2Click(it) }
        }
    }

    override fun setData(data: ImageTextSnippetDataType2?) {
        // Null data leaves the view as previously bound.
        data ?: return
        currentData = data
        imageView.setImageDataDefault(data.imageData)
        // Visibility is set both ways on every bind, so binding data with no image2Data hides a
        // second image that an earlier bind showed.
        image2View.visibility = if (data.image2Data == null) View.GONE else View.VISIBLE
        image2View.setImageDataDefault(data.image2Data)
        tagView.visibility = if (data.tagData == null) View.GONE else View.VISIBLE
        // With null tagData the tag is only hidden; its old content stays until data with a tag is
        // bound again.
        data.tagData?.let { tagView.setTagData(it) }
        titleView.setZTextDataDefault(ZTextData.create(23, data.titleData))
        // A null itemBgColor falls back to transparent, so a colour from an earlier bind does not
        // carry over.
        setBackgroundColor(
            data.itemBgColor?.let { getColorFromData(context, it) }
                ?: ContextCompat.getColor(context, R.color.color_transparent)
        )
    }
}
