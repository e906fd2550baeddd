/*
 * Binds a collapsible toggle button in a RecyclerView list: setData stores the bound item, paints
 * a rounded, stroked background and shows either the expanded or the collapsed label. The click
 * listener is installed once in init and reads the stored item when tapped, so it always forwards
 * the item bound most recently to the optional listener.
 */
package app.ui.text.item

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.DataReceiver
import ui.rv.snap.CollapsibleItemClickListener
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class CollapsibleButtonViewHolder(itemView: View, val listener: CollapsibleItemClickListener?) :  RecyclerView.ViewHolder(itemView), DataReceiver<Any?>  {

    /**
     * Null until the first setData and reset to null whenever null is bound; while it is null,
     * taps on the row do nothing.
     */
    var data:ZCollapsibleButtonRendererData? = null
    val textView: ZTextView = itemView.findViewById(R.id.collapsibleButton)

    init {
        itemView.setOnClickListener {
            data?.let { listener?.onCollapsibleItemClicked(it) }
        }
    }
    override fun setData(item: Any?) {
        // A non-null item of any other type makes this cast throw; null skips every view update
        // below, so the previous background and label stay on screen.
        val rendererData = item as ZCollapsibleButtonRendererData?
        data = rendererData
        if(rendererData != null){
            rendererData.run {
                // Missing colors fall back to the white fill and grey_200 border resources.
                itemView.setStrokedBackgroundDefault(
                        bgColor = itemView.context.getColorFromData(bgColor)
                                ?: ContextCompat.getColor(itemView.context, R.color.sushi_white),
                        cornerRadius = itemView.context.getPixelOffset(R.dimen.sushi_spacing_macro)
                                .toFloat(),
                        strokeColor = itemView.context.getColorFromData(borderColor)
                                ?: ContextCompat.getColor(itemView.context, R.color.sushi_grey_200),
                        strokeWidth = itemView.context.getPixelOffset(R.dimen.sushi_spacing_pico))

                // A null isExpanded counts as collapsed, so only an explicit true shows
                // expandedText.
                if (isExpanded == true) {
                    textView.setZTextDataDefault(ZTextData.create(22, expandedText))
                } else {
                    textView.setZTextDataDefault(ZTextData.create(22, collapsedText))
                }
            }
        }
    }
}
