/*
 * Renders a collapsible section header. createViewHolder inflates the section layout directly into
 * a POSectionViewHolder, without the journey frame. bindView stores the data and sets the title
 * and subtitle. It then picks an up or down triangle glyph from the expanded state, attaches a
 * click listener built from the holder, and applies relative padding taken from the data's layout
 * config.
 */
package feedback.snippet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feedback.rate.holder.POSectionClickListener
import app.feedback.rate.holder.POSectionViewHolder
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.snippets.data.FeedbackPOSectionSnippetData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setZTextDataDefault

class FeedbackPOSectionAdapter(val listener: POSectionViewHolder.POSectionListener? = null) :
        BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(FeedbackPOSectionSnippetData::class.java) {
    override fun bindView(data: UniversalRvData, viewHolder: RecyclerView.ViewHolder?) {
        val itemRate = data as FeedbackPOSectionSnippetData
        val vh = viewHolder as POSectionViewHolder?
        super.bindView(data, vh)

        vh?.let {
            vh.snippetData = itemRate

            vh.titleView.setZTextDataDefault(itemRate.title)

            vh.subtitleView.setZTextDataDefault(itemRate.subtitle)


            // An up triangle is shown only when isExpanded is true. False, or no bound data, shows
            // the down triangle.
            if (vh.snippetData?.isExpanded == true) {
                vh.rightIcon?.text = ResourceHelper.getString(R.string.icon_font_up_triangle)
            } else {
                vh.rightIcon?.text = ResourceHelper.getString(R.string.icon_font_down_triangle)
            }

            // A fresh listener built from this holder is attached on every bind.
            vh.rootView?.setOnClickListener(POSectionClickListener(vh))

            // layoutConfigData is used without a null check. Each padding value is converted to
            // pixels by getPixelOffset.
            val padding = itemRate.layoutConfigData

            val rv = vh.rootView
            // Relative padding puts the start and end values on the correct sides in right-to-left
            // layouts.
            rv.setPaddingRelative(rv.context.getPixelOffset(padding.paddingStart),
                    rv.context.getPixelOffset(padding.paddingTop),
                    rv.context.getPixelOffset(padding.paddingEnd),
                rv.context.getPixelOffset(padding.paddingBottom))
        }

    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.feedback_posection_snippet,
                parent, false)
        return POSectionViewHolder(v, listener)
    }
}
