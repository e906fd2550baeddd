/*
 * Renders a ticket info header. createViewHolder inflates the header layout into a
 * TicketInfoHeaderViewHolder, which finds the container, icon and title once. bindView casts the
 * item to ZLTicketInfoHeaderData and styles those views from it. Corner rounding, background
 * colour, icon glyph and title are applied again on every bind.
 */
package app.galvotro.snippets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.ui.view2.ViewBindings
import app.utils.ResourceHelper
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.v2.galvotroSnippets.ZLTicketInfoHeaderData
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setZTextDataDefault

class TicketInfoHeaderSnippet : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(ZLTicketInfoHeaderData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_ticket_info_header, parent, false)
        return TicketInfoHeaderViewHolder(view)
    }

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val data = data as ZLTicketInfoHeaderData
        val vh = holder as TicketInfoHeaderViewHolder?
        super.bindView(data, holder)
        // The page-side spacing dimension is used as the header's corner radius.
        vh?.let { h ->
            ViewBindings.setRoundedCorners(
                h.headerLayout,
                ResourceHelper.getDimension(com.library.zomato.ordering.R.dimen.sushi_spacing_page_side)
            )


            val context = h.rootView.context
            // When the colour cannot be resolved, the background is left untouched, so a recycled
            // holder keeps the colour from its layout or previous bind.
            context.getColorFromData(data.bgColor)?.let { color ->
                h.headerLayout?.setBackgroundColor(color)
            }

            h.headerIcon?.apply {
                // A null iconData sets null text, which clears any glyph left from an earlier
                // bind.
                text = data.iconData?.code
            }

            h.headerTitle.setZTextDataDefault(data.title)

        }
    }

    /**
     * Holds the three header views found by id. headerLayout and headerIcon are used only through
     * safe calls in bindView.
     */
    class TicketInfoHeaderViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val headerLayout: LinearLayout?
        val headerIcon: ZIconFontTextView?
        val headerTitle: ZTextView?



        init {
            // The corner radius is looked up but not applied.
            ResourceHelper.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.corner_radius_base)
            headerLayout = rootView.findViewById(R.id.ll_header)
            headerIcon = rootView.findViewById(R.id.icon_header)
            headerTitle = rootView.findViewById(R.id.tv_text_header)
        }
    }
}
