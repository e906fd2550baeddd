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

/**
 * The image-text snippet of type 1: an image with its title below, centred. Missing image or title
 * data hides that view.
 */
class ImageTextType1Snippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType1?> {

    private val image = ZRoundedImageView(ctx)
    private val title = ZTextView(ctx)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(image, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        title.gravity = Gravity.CENTER
        addView(title, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun setData(data: ImageTextSnippetDataType1?) {
        setImageDataOrHideDefault(image, data?.imageData)
        setZTextDataDefault(title, ZTextData.create(22, data?.titleData))
    }
}
