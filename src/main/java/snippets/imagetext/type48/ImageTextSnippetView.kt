/*
 * Inflates the type-48 layout into this ConstraintLayout and binds an item onto a left image, a
 * left icon, a title and a subtitle. The left image can be sized and its corners rounded from the
 * item. Clicks anywhere on the view go to the Interaction. setData stores the item before binding,
 * so the click listener set up in init always reads the most recently bound item. Clicks reach no
 * one until setInteraction has supplied a receiver.
 */
package snippets.imagetext.type48

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.utils.intDpToPixels
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setMarkdownTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

class ImageTextSnippetView
@JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ) : ConstraintLayout(ctx, attrs, defStyleAttr),
    DataReceiver<ImageTextSnippetDataType48> {

    // This is the fallback pixel size for the left image's width and height when the item gives
    // none. It is assigned once in init from size_54.
    private val imageSize: Int

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_48, this)
        // interaction and data are read only when a click happens, so both can be set after
        // construction. With no interaction set, a click does nothing.
        setOnClickListener {
            interaction?.onActionClicked(data?.clickAction, data)
        }
        imageSize = resources.getDimensionPixelSize(R.dimen.size_54)
    }

    private var interaction: Interaction? = null

    private var data: ImageTextSnippetDataType48? = null

    fun setInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    override fun setData(item: ImageTextSnippetDataType48) {
        data = item
        item?.let {
            it.leftImage?.let {
                // A height given in dp is converted to pixels. Otherwise imageSize is used, and
                // width falls back the same way.
                val leftImageSize = it.height?.intDpToPixels() ?: imageSize
                // picked by ImageType ordinal
                val cornerRadius: Float = when (it.type?.ordinal) {
                    // The radius is half the height, which gives a circle. Integer division
                    // happens before conversion, so a height of 55 px gives a radius of 27f.
                    0 -> (leftImageSize / 2).toFloat()
                    2 -> resources.getDimension(R.dimen.sushi_spacing_mini)
                    else -> resources.getDimension(R.dimen.dimen_0)
                }
                // The width and height are changed only when the layout params are
                // FrameLayout.LayoutParams. The corner radius is set either way.
                findViewById<ZRoundedImageView>(R.id.left_image).apply {
                    (layoutParams as? FrameLayout.LayoutParams)?.apply {
                        height = leftImageSize
                        width = it.width?.intDpToPixels() ?: imageSize
                    }
                }.also {
                    // Changing the params in place does not trigger a new layout, so requestLayout
                    // is needed for the new size to apply.
                    it.requestLayout()
                    it?.cornerRadius = cornerRadius
                }
            }
        }

        // This runs even when leftImage is null, in which case the sizing above was skipped.
        findViewById<ZRoundedImageView>(R.id.left_image).setImageDataOrHideDefault(data?.leftImage)
        findViewById<ZIconFontTextView>(R.id.left_icon)
                .setIconViewData(data?.leftIcon)
        // Title and subtitle share type 21 and grey 900, but only the subtitle is bound through
        // the markdown setter.
        findViewById<ZTextView>(R.id.title).setZTextDataDefault(
                ZTextData.create(
                        21,
                        textData = data?.titleData,
                        colorRes = R.color.sushi_grey_900
                )
        )
        findViewById<ZTextView>(R.id.subtitle).setMarkdownTextData(
                ZTextData.create(
                        21,
                        textData = data?.subtitleData,
                        colorRes = R.color.sushi_grey_900
                )
        )
    }

    // The callback receives the item's clickAction and the bound item, and either of them may be
    // null.
    interface Interaction {
        fun onActionClicked(actionData: ActionItemData?, view: ImageTextSnippetDataType48?): Unit
    }
}
