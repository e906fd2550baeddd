/*
 * Shows one image above a single line of text, inflated from a layout resource into this frame.
 * The image has a rounded clip outline, the frame has a rounded stroke background, and the whole
 * view scales when pressed. setData keeps the latest non-null item, hides the text when its title
 * is null or blank, and loads the image at a square ratio. A click passes the kept item to the
 * listener.
 */
package app.imagetext.type9

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import app.views.CornerRadiusView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.utils.getColorFromAttr
import com.zomato.ui.lib.utils.setClipRoundOutline
import com.zomato.ui.lib.utils.setImageDataOrHide
import com.zomato.ui.lib.utils.setRoundedStrokeBackground
import com.zomato.ui.lib.utils.setZTextDataDefault

class ImageTextType9View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ImageTextType9ClickListener? = null
) : FrameLayout(ctx, attrs, defStyleAttr, defStyleRes), CornerRadiusView, DataReceiver<ImageTextSnippetDataType9?> {

    private var data: ImageTextSnippetDataType9? = null

    init {
        // Inflates the layout with this view as its parent, so the findViewById lookups below and
        // in setData find type9Image and type9Text inside it.
        View.inflate(context, R.layout.layout_image_text_snippet_type_9, this)
        setBackgroundColor(context.getColorFromAttr(android.R.attr.colorBackground))
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setClipRoundOutline(findViewById<ZRoundedImageView>(R.id.type9Image),
            resources.getDimension(R.dimen.sushi_spacing_macro))
        // The radius is read once and used as this for the last four of the eight corner values,
        // while the first four are zero. The stroke width is the femto spacing truncated to an
        // int.
        resources.getDimension(R.dimen.sushi_spacing_macro).run {
            setRoundedStrokeBackground(
                this@ImageTextType9View,
                ContextCompat.getColor(context, R.color.sushi_white),
                floatArrayOf(0f, 0f, 0f, 0f, this, this, this, this),
                ContextCompat.getColor(
                    context,
                    R.color.color_transparent
                ),
                resources.getDimension(R.dimen.sushi_spacing_femto).toInt()
            )
        }
        // data is null until setData receives a non-null item, so a click before that passes null.
        setOnClickListener { interaction?.onImageTextType9Click(data) }
        layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        // The companion's 1.0 ratio, which is passed again in setData when the image is loaded.
        findViewById<ZRoundedImageView>(R.id.type9Image).aspectRatio = aspectRatio
        findViewById<ZTextView>(R.id.type9Text).setTextColor(context.getColorFromAttr(
            android.R.attr.textColorPrimary))
    }

    override fun setData(item: ImageTextSnippetDataType9?) {
        // A null item returns early, so the view keeps its previous data and content.
        data = item ?: return

        // A null or blank title collapses the text view with GONE. The else branch has to set
        // VISIBLE again, because an earlier call may have hidden the view.
        if (item.titleData?.text.isNullOrBlank()) {
            findViewById<TextView>(R.id.type9Text).setVisibility(View.GONE)
        } else {
            findViewById<TextView>(R.id.type9Text).setVisibility(View.VISIBLE)
            findViewById<ZTextView>(R.id.type9Text).setZTextDataDefault(
                ZTextData.create(
                    13, item.titleData, textColorAttr = android.R.attr.textColorPrimary, maxLines = 1)
            )
        }

        // The image is loaded whether or not the text view was hidden above.
        findViewById<ZRoundedImageView>(R.id.type9Image).setImageDataOrHide(item.imageData, aspectRatio)
    }

    companion object{

        const val aspectRatio: Float = 1.0f
    }
}
