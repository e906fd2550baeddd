/*
 * Renders ZTextRvData rows as a bare ZTextView held by its own holder type. bindView runs the base
 * binding first, then sets letter spacing, then applies the item's text data.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextRvData
import com.zomato.ui.lib.utils.setZTextDataDefault

class TextRvDelegate : BaseScaleRenderer<ZTextRvData, TextRvDelegate.TextViewHolder>(
    ZTextRvData::class.java) {

    class TextViewHolder(val textView: ZTextView): RecyclerView.ViewHolder(textView) {
        /**
         * The secondary constructor builds the text view from the parent's context, with full
         * width and wrapped height.
         */
        constructor(viewGroup: ViewGroup): this(ZTextView(viewGroup.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }

    override fun bindView(currentItem: ZTextRvData, holder: TextViewHolder?) {
        super.bindView(currentItem, holder)

        // The else branch resets spacing to 0 because holders are recycled; without it, a view
        // that once showed 0.2 spacing would keep it for a later item.
        if (currentItem.shouldAddLetterSpacing) holder?.textView?.letterSpacing = 0.2f
        else holder?.textView?.letterSpacing = 0f

        holder?.textView?.setZTextDataDefault(currentItem.textData)
    }

    override fun createViewHolder(parent: ViewGroup): TextRvDelegate.TextViewHolder = TextViewHolder(viewGroup = parent)
}
