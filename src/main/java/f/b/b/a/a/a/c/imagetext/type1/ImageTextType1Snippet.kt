package f.b.b.a.a.a.c.imagetext.type1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype1.ImageTextType1Interaction

/**
 * The image-text snippet of type 1: an image with its title below, centred. Missing image or title
 * data hides that view; a tap goes to the interaction.
 */
class ImageTextType1Snippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType1Interaction? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType1?> {

    private var currentData: ImageTextSnippetDataType1? = null

    private val image = ZRoundedImageView(ctx)
    private val title = ZTextView(ctx)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(image, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        title.gravity = Gravity.CENTER
        addView(title, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // A tap reports the bound data when it carries a click action.
        setOnClickListener {
            currentData?.takeIf { it.clickAction != null }?.let { interaction?.onImageTextType1Click(it) }
        }
    }

    override fun setData(data: ImageTextSnippetDataType1?) {
        currentData = data
        setImageDataOrHideDefault(image, data?.imageData)
        setZTextDataDefault(title, ZTextData.create(22, data?.titleData))
    }
}
