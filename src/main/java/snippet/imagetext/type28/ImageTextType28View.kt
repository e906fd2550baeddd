/*
 * Renders an ImageTextSnippetDataType28 as a clickable card with an optional background image,
 * right icon, title and subtitle over a colored root layout. The init block inflates the layout
 * and wires both the click handler and the press-scale animator. setData then stores the item and
 * fills or hides each child view. Clicks pass the last item stored by setData to the optional
 * Listener, so a click before any setData reports null.
 */
package snippet.imagetext.type28

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setZImageDataWithPlaceholder
import com.zomato.ui.lib.utils.setZTextDataDefault

class ImageTextType28View @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    listener: Listener? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType28> {
    /**
     * This runs before the view properties below because Kotlin initializes in declaration order.
     * The layout must be inflated first, or their findViewById lookups would have no children to
     * find.
     */
    init {
        inflate(context, R.layout.layout_image_text_snippet_type_28, this)
        // The lambda reads data when the click happens, not when it is created, so it reports the
        // latest item passed to setData.
        setOnClickListener { listener?.onType28ItemClicked(data) }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    private val rootLayout = findViewById<ConstraintLayout>(R.id.rootLayout)
    private val titleView = findViewById<ZTextView>(R.id.titleView)
    private var description = findViewById<ZTextView>(R.id.description)
    private val iconImage = findViewById<ZRoundedImageView>(R.id.iconImage)
    private val backgroundImage = findViewById<ZRoundedImageView>(R.id.backgroundImage)
    /**
     * Holds the last item given to setData and stays null until the first call.
     */
    private var data: ImageTextSnippetDataType28? = null

    interface Listener {
        fun onType28ItemClicked(itemData: ImageTextSnippetDataType28?)
    }

    override fun setData(item: ImageTextSnippetDataType28) {
        item?.let {
            this.data = it

            // Each optional part is hidden when its data is null and made visible otherwise.
            // Because both branches set visibility, reusing the view for another item does not
            // leave an earlier element showing.
            if(it.imageData!=null) {
                backgroundImage.visibility = VISIBLE
                backgroundImage.setZImageDataWithPlaceholder(ZImageData.fromImageData(item.imageData, fallBackColorRes = R.color.color_transparent))
            }
            else {
                backgroundImage.visibility = GONE
            }
            // Uses the item's color when getColorFromData resolves one, and falls back to
            // sushi_red_050 when it returns null.
            rootLayout.setBackgroundColor(context.getColorFromData(item.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_red_050))

            if(item.rightImageData == null) {
                iconImage.visibility = GONE
            }
            else {
                iconImage.visibility = VISIBLE
                iconImage.setZImageDataWithPlaceholder(ZImageData.fromImageData(item.rightImageData, fallBackColorRes = R.color.color_transparent))
            }
            if(item.titleData == null) {
                titleView.visibility = GONE
            }
            else {
                titleView.visibility = VISIBLE
                // The title takes the theme's primary text color, while the subtitle below uses
                // the fixed sushi_red_400 resource.
                titleView.setZTextDataDefault(ZTextData.create(24, item.titleData, colorAttr = android.R.attr.textColorPrimary))
            }
            if(item.subtitleData == null) {
                description.visibility = GONE
            }
            else {
                description.visibility = VISIBLE
                description.setZTextDataDefault(ZTextData.create(22, item.subtitleData, colorRes = R.color.sushi_red_400))
            }
        }
    }
}
