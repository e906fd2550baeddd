/*
 * Shows one tag item as a tappable row with an optional left image, a title and a subtitle on a
 * rounded, outlined background. setData stores the item and fills the child views. When the item
 * gives no colors, it falls back to the theme window background and a light grey border. The click
 * listener is set once in init and reads the stored item at tap time.
 */
package app.ui.tag.type2

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.utils.getColorFromAttr
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setRoundedStrokeBackground
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

import app.ui.animation.DataReceiver

class TagLayoutType2View @JvmOverloads constructor(ctx: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0,
                                                   val interaction: TagLayoutType2Interaction? = null)
    : LinearLayout(ctx, attrs, defStyleAttr), DataReceiver<ZTagLayoutItemDataType2?> {

    /**
     * Null until setData runs, so a tap before then reports null.
     */
    private var item: ZTagLayoutItemDataType2? = null
    val radius: Float = resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
    val strokeWidth: Int = context.getPixelOffset(R.dimen.border_stroke_width)

    interface TagLayoutType2Interaction {
        fun onTagLayoutType2Clicked(item: ZTagLayoutItemDataType2?)
    }

    init{
        View.inflate(context, R.layout.layout_text_tag_type2_item, this)
        // The corner radius dimension also serves as equal padding on every side.
        setPadding(
            resources.getDimensionPixelOffset(R.dimen.corner_radius_base),
            resources.getDimensionPixelOffset(R.dimen.corner_radius_base),
            resources.getDimensionPixelOffset(R.dimen.corner_radius_base),
            resources.getDimensionPixelOffset(R.dimen.corner_radius_base),
        )
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setOnClickListener { interaction?.onTagLayoutType2Clicked(item) }
    }

    override fun setData(data: ZTagLayoutItemDataType2?) {
        this.item = data
        findViewById<ImageView>(R.id.leftImage).setZImageDataOrHideDefault(data?.imageData)
        findViewById<ZTextView>(R.id.title).setZTextDataDefault(data?.titleData)
        findViewById<ZTextView>(R.id.subtitle).setZTextDataDefault(data?.subtitleData)

        // The background and border colors fall back independently of each other.
        val bgcolor = data?.bgColorData?.getColor(context) ?: getColorFromAttr(context, android.R.attr.windowBackground)
        val borderColor = data?.borderColorData?.getColor(context) ?: resources.getColor(R.color.sushi_grey_300)
        // Eight values give the x and y radius of each of the four corners, and all are set to the
        // same radius.
        setRoundedStrokeBackground(this, bgcolor, FloatArray(8) { radius }, borderColor, strokeWidth)

    }
}
