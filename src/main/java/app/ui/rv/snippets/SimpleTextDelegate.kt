/*
 * Binds SimpleTextData into a two-line layout: textData1 goes into the title view and textData2
 * into the description view. The views are looked up again on every bind instead of being cached
 * in the holder, and a missing view or holder is silently skipped.
 */
package app.ui.rv.snippets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SimpleTextData
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.SimpleViewHolder

class SimpleTextDelegate : BaseScaleRenderer<SimpleTextData, SimpleViewHolder>(SimpleTextData::class.java) {

    override fun createViewHolder(parent: ViewGroup): SimpleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_simple_text_views,parent,false)
        return SimpleViewHolder(view)
    }

    override fun bindView(item: SimpleTextData, c: SimpleViewHolder?) {
        super.bindView(item, c)
        // colorResId receives theme attributes here, not color resources: secondary text color for
        // the title line and primary for the description line.
        c?.itemView?.findViewById<ZTextView>(R.id.title)
            ?.setZTextDataDefault(
                data=ZTextData.create(
                    14,
                    item.textData1,
                    colorResId = android.R.attr.textColorSecondary
                )
            )

        c?.itemView?.findViewById<ZTextView>(R.id.description)
            ?.setZTextDataDefault(
                data= ZTextData.create(
                    24,
                    item.textData2,
                    colorResId = android.R.attr.textColorPrimary
                )
            )
    }
}
