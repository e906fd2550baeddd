/*
 * Renders a row of title text and an icon-font glyph from SimpleTextIconData. createViewHolder
 * inflates layout_simple_text_icon_font into a SimpleViewHolder. bindView runs the
 * BaseScaleRenderer binding first, then looks up the title and icon views by id and fills them
 * from the item.
 */
package app.ui.rv.snippets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.SimpleViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.rv.data.SimpleTextIconData
import com.zomato.ui.lib.utils.setZTextDataDefault

class SimpleTextIconAdapter : BaseScaleRenderer<SimpleTextIconData, SimpleViewHolder>(SimpleTextIconData::class.java) {

    override fun bindView(item: SimpleTextIconData, holder: SimpleViewHolder?) {
        // Parent binding runs before any view here is touched, even when holder is null.
        super.bindView(item, holder)
        val viewHolder = holder ?: return
        item.let { simpleText ->
            viewHolder.itemView?.findViewById<ZTextView>(R.id.title)?.setZTextDataDefault(
                ZTextData.create(24, simpleText.textData,
                    textColorAttr = android.R.attr.textColorPrimary))
            // Without iconData, the icon view's text and colour are not set here.
            simpleText.iconData?.let { icon ->
                viewHolder.itemView?.findViewById<ZIconFontTextView>(R.id.icon)?.text = icon.code
                // Colour is applied only when the item has one and getColorFromData resolves it to
                // a value.
                icon.color?.let {color ->
                    viewHolder.itemView.context.getColorFromData(color)?.let { colorVal ->
                        viewHolder.itemView.findViewById<ZIconFontTextView>(R.id.icon)
                            ?.setTextColor(colorVal)
                    }
                }
            }
        }
    }

    /**
     * Inflates the text-with-icon layout into a view holder.
     *
     * @param parent parent view group
     * @return view holder
     */
    override fun createViewHolder(parent: ViewGroup): SimpleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_simple_text_icon_font,
            parent,
            false)
        return SimpleViewHolder(view)
    }

}
