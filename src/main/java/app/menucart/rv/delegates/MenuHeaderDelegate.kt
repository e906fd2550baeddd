/*
 * Renders MenuHeaderData as a section header on a SimpleViewHolder, so bindView finds the title
 * and subtitle by id itself. Each bind resets the background, title text, title colour and
 * subtitle. When a colour config is missing, a fallback is used, so values from a previously bound
 * item do not stay on a recycled row.
 */
package app.menucart.rv.delegates

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.SimpleViewHolder
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setTextOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class MenuHeaderDelegate : BaseScaleRenderer<MenuHeaderData, SimpleViewHolder>(MenuHeaderData::class.java) {

    override fun createViewHolder(parent: ViewGroup): SimpleViewHolder {
        return SimpleViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_menu_header,
                parent,
                false
            )
        )
    }

    override fun bindView(item: MenuHeaderData, holder: SimpleViewHolder?) {
        super.bindView(item, holder)
        holder?.itemView?.run {
            // If either the config or its bgColor resolves to null, the background becomes
            // transparent, which clears any colour left from an earlier item.
            setBackgroundColor(
                context.getColorFromData(item.sectionHeaderColorConfig?.bgColor)
                    ?: ResourceHelper.getColor3(R.color.color_transparent)
            )
            val titleTV = findViewById<TextView>(R.id.title)
            titleTV.setTextOrHideDefault(item.title)

            // The layout's title colors are kept on the view, so without a configured color a
            // recycled row returns to them.
            val defaultTitleColors = (titleTV.getTag(R.id.title) as? ColorStateList)
                ?: titleTV.textColors.also { titleTV.setTag(R.id.title, it) }
            // A configured title colour wins. Otherwise the cached layout colours are reapplied.
            // For example, an item with a red titleTextColor followed by one without a config
            // shows the layout's original colours again.
            context.getColorFromData(item.sectionHeaderColorConfig?.titleTextColor)?.let {
                titleTV.setTextColor(it)
            } ?: titleTV.setTextColor(defaultTitleColors)

            // The safe call skips this when the layout has no subtitle view. Size 21 and
            // color_primary are fixed here, so only the text comes from the item.
            findViewById<ZTextView>(R.id.subtitle)?.setZTextDataDefault(
                ZTextData.create(
                    size = 21,
                    textData = item.subtitle,
                    colorResId = R.color.color_primary
                )
            )
        }
    }
}
