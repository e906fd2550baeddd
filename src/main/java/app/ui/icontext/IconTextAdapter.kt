/*
 * Builds the icon-and-title row in code, not from a layout, and fills it from
 * ZIconTextSnippetType1Data. createViewHolder gives each of its three views one of the fixed ids
 * in the companion object. bindView then finds those views again by the same ids on every bind, so
 * the ids and the lookups must stay in step.
 */
package app.ui.icontext

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.SimpleViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconTextSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setTextData

/**
 * Draws an icon-and-text row (ZIconTextSnippetType1Data): the left icon, then the title with its
 * subtitle below, such as the delivery location heading of the instructions page.
 */
class IconTextAdapter : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(ZIconTextSnippetType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        // One spacing value serves as the row's padding on all four sides and as the gap between
        // the icon and the texts.
        val sidePadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(sidePadding, sidePadding, sidePadding, sidePadding)
        }
        val icon = ZIconFontTextView(context).apply { id = ICON_ID }
        row.addView(icon, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            marginEnd = sidePadding
        })
        val texts = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        texts.addView(ZTextView(context).apply { id = TITLE_ID })
        texts.addView(ZTextView(context).apply { id = SUBTITLE_ID })
        // Width 0 with weight 1 gives the text column all the width left after the icon, so long
        // text wraps inside the row instead of pushing past its end.
        row.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        return SimpleViewHolder(row)
    }

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        super.bindView(data, holder)
        // Data of another type, or a null holder, ends the bind after the base class's work, and
        // the row keeps whatever its views showed before.
        val item = data as? ZIconTextSnippetType1Data ?: return
        val itemView = holder?.itemView ?: return
        itemView.findViewById<ZIconFontTextView>(ICON_ID).setIconViewData(item.leftIcon)
        itemView.findViewById<ZTextView>(TITLE_ID).setTextData(item.title)
        itemView.findViewById<ZTextView>(SUBTITLE_ID).setTextData(item.subtitle1)
    }

    /**
     * The ids are only looked up inside this row's own view tree, so these small constants are
     * enough to tell its three views apart.
     */
    private companion object {
        const val ICON_ID = 1
        const val TITLE_ID = 2
        const val SUBTITLE_ID = 3
    }
}
