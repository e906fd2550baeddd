/*
 * Page view that hosts one view holder built by a renderer. The holder is created and added as the
 * only child during construction. setData then applies layout margins and an optional background
 * color to the holder's view before handing the item to the renderer to bind.
 */
package app.ui.snippets.viewpager.generic

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.ui.snippet.background.BackgroundColorItem
import app.ui.snippets.viewpager.base.BaseViewPagerItemView
import com.zomato.ui.lib.organisms.snippets.viewpager.generic.ViewPagerGenericSnippetItemData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig

class GenericViewPagerItemView @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = 0, 
    val renderer: BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>? = null
) : BaseViewPagerItemView<ViewPagerGenericSnippetItemData>(context, attrs, defStyleAttr) {

    /**
     * This is created with this view as its parent, and is null when no renderer is given, which
     * leaves the page empty. It is declared before init so the holder already exists when init
     * adds its view.
     */
    val viewHolder = renderer?.createViewHolder(this)

    init {
        viewHolder?.itemView?.let { addView(it) }
    }

    override fun setData(data: ViewPagerGenericSnippetItemData?) {
        if (data != null) {
            viewHolder?.itemView.setMarginsFromLayoutConfig(data.layoutConfigData)
            (data as? BackgroundColorItem)?.bgColor?.let {
                context?.let { ctx ->
                    ctx.getColorFromData(it)?.let { color ->
                        viewHolder?.itemView?.setBackgroundColor(color.toInt())
                    }
                }
            }
            renderer?.bindView(data, viewHolder)
        }
    }
}
