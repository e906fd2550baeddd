/*
 * Renders header rows in a RecyclerView. Creation inflates the header layout into a
 * HeaderViewHolder that carries the HeaderInteraction listener. Each bind then writes the row's
 * text data into the title view and attaches a back-button click listener built from the holder.
 */
package app.ui.rv.snippets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.ui.text.item.BackButtonClickListener
import app.ui.text.item.HeaderInteraction
import app.ui.text.item.HeaderViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.viewrenderer.HeaderRVData
import com.zomato.ui.lib.utils.setZTextDataDefault

class HeaderRenderer(private val listener: HeaderInteraction) : BaseScaleRenderer<HeaderRVData, HeaderViewHolder>(
    HeaderRVData::class.java
) {
    /**
     * Inflating with attachToRoot set to false leaves adding the view to the RecyclerView. Every
     * holder this renderer creates gets the same listener instance.
     */
    override fun createViewHolder(parent: ViewGroup): HeaderViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_header, parent, false)
        return HeaderViewHolder(view, listener)
    }

    /**
     * The base bind runs first, even when the holder is null; after that, a null holder ends the
     * bind with nothing set.
     */
    override fun bindView(dataType: HeaderRVData, holder: HeaderViewHolder?) {
        super.bindView(dataType, holder)
        if (holder == null) return
        val textData = dataType.data

        // Both view lookups use safe calls, so a layout that lacks either id is skipped instead of
        // crashing.
        holder.rootView.findViewById<ZTextView>(R.id.titleHeader)?.setZTextDataDefault(
            ZTextData.create(
                25,
                typeData = textData,
                color = android.R.attr.textColorPrimary
            )
        )

        holder.rootView.findViewById<ZIconFontTextView>(R.id.backButton)?.setOnClickListener(
            BackButtonClickListener(holder)
        )
    }
}
