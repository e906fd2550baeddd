/*
 * Renders a wrapping row of tags inside a FlowLayout taken from the inflated layout. Each tag is
 * an optional fixed-size image followed by optional text. setData first applies the background
 * colour and hides the view. Only when items exist does it show the view, apply spacing and
 * rebuild every tag from scratch through createTagViewItem. The view also scales on state changes
 * through a state list animator loaded once in init.
 */
package app.ui.tag.type4

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.molecules.FlowLayout
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type4.TagLayoutDataType4
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class TagType4View @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(ctx, attrs, defStyleAttr), DataReceiver<TagLayoutDataType4?> {

    init {
        View.inflate(context, R.layout.layout_text_tag_type1, this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun setData(data: TagLayoutDataType4?) {
        // as? yields null if the view is missing or is not a FlowLayout, and every later step on
        // it is then skipped.
        val flexBoxLayout = findViewById<View>(R.id.trending_search_flexboxlayout) as? FlowLayout
        // The background is cleared first; return@let leaves it cleared when getColorFromData
        // gives no colour, and this runs even for null data.
        flexBoxLayout?.background = null
        flexBoxLayout?.context?.let { safeContext ->
            flexBoxLayout.setBackgroundColor(
                safeContext.getColorFromData(
                    data?.bgColor,
                )
                    ?: return@let,
            )
        }
        // This view is hidden up front, so null data or an empty item list leaves the view
        // gone rather than showing stale tags.
        val fl: FrameLayout? = this
        fl?.visibility = GONE
        data ?: return
        val items = data.data
        if (items.isNullOrEmpty()) {
            return
        }
        fl?.visibility = VISIBLE
        // Spacing is set only when given; each value is truncated to Int before getPixelOffset,
        // and absent values keep the layout's current spacing.
        data.horizontalSpacing?.toInt()?.let {
            flexBoxLayout?.horizontalSpacing = context.getPixelOffset(it)
        }
        data.verticalSpacing?.toInt()?.let {
            flexBoxLayout?.verticalSpacing = context.getPixelOffset(it)
        }
        // Removing old children first stops a rebind from stacking tags from earlier data; new
        // tags are added in list order.
        flexBoxLayout?.removeAllViews()
        data.data?.forEach {
            flexBoxLayout?.addView(
                createTagViewItem(it.titleData, it.imageData, it.betweenSpacing),
            )
        }
    }

    /**
     * LinearLayout defaults to horizontal, and the image is added before the text, so the image
     * sits left of the text; if both are null an empty container is still returned and added.
     */
    private fun createTagViewItem(
        text: TextData?,
        image: ImageData?,
        betweenSpacing: Int?,
    ): LinearLayout {
        val ctx = context
        val container = LinearLayout(ctx)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        container.layoutParams = layoutParams
        if (image != null) {
            val imageView = ZRoundedImageView(ctx)
            // The image is fixed to a size_20 square and uses CENTER_INSIDE, so it is scaled down
            // to fit rather than cropped.
            val width = context.getPixelOffset(R.dimen.size_20)
            val height = context.getPixelOffset(R.dimen.size_20)
            val imageLayoutParams = LinearLayout.LayoutParams(width, height)
            imageView.layoutParams = imageLayoutParams
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            imageView.setImageDataDefault(image)
            container.addView(imageView)
        }
        if (text != null) {
            val textView = ZTextView(ctx)
            textView.setZTextDataDefault(ZTextData.create(12, text))
            // left padding comes from betweenSpacing, the other sides use dimen_0
            textView.setPadding(
                textView.resources.getDimensionPixelOffset(
                    betweenSpacing ?: R.dimen.dimen_0,
                ),
                textView.resources.getDimensionPixelOffset(R.dimen.dimen_0),
                textView.resources.getDimensionPixelOffset(
                    R.dimen.dimen_0,
                ),
                textView.resources.getDimensionPixelOffset(
                    R.dimen.dimen_0,
                ),
            )
            val textLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )
            // Centres the text within its slot, so text stays level with the taller image.
            textLayoutParams.gravity = Gravity.CENTER
            textView.layoutParams = textLayoutParams
            container.addView(textView)
        }
        return container
    }
}
