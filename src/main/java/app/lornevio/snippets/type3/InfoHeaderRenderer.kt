/*
 * Binds an info header item into a RecyclerView row. createViewHolder inflates the header layout
 * and gives it a rounded outline, and bindView casts the generic item and holder, sets the title
 * text and paints the background. The corner radius comes from this renderer's layoutResId through
 * RoundedOutlineProvider, so it is read when the outline is computed, not when the renderer is
 * built.
 */
package app.lornevio.snippets.type3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.application.zomato.zomatoPay.success.zomatoPaySnippets.ZomatoPayInfoHeaderData
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.application.zomato.R

/**
 * Renders [ZomatoPayInfoHeaderData]; [layoutResId] is the dimension used as the outline's corner radius.
 */
class InfoHeaderRenderer(
    val layoutResId: Int = R.dimen.corner_radius_base
) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(ZomatoPayInfoHeaderData::class.java) {

    class InfoHeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val titleView = view.findViewById<ZTextView>(R.id.textViewTitle)
        val backgroundView = view.findViewById<FrameLayout>(R.id.infoHeaderBackground)
    }

    /**
     * Both casts assume the base renderer passes only info header items and holders made by
     * createViewHolder here; a null holder skips all binding after the super call.
     */
    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val snippetData = data as ZomatoPayInfoHeaderData
        val headerHolder = holder as InfoHeaderViewHolder?
        super.bindView(snippetData, headerHolder)
        headerHolder?.run {

            titleView.setZTextDataDefault(snippetData.title)

            // The item's colour is used when bgColor is present and resolves to a colour;
            // otherwise the elvis branch sets the fixed green resource, so a recycled row always
            // gets a background set and never keeps the previous item's colour.
            snippetData.bgColor?.getColor(view.context)?.let { bgColor ->
                this.backgroundView?.setBackgroundColor(bgColor)
            } ?: run {
                this.backgroundView?.setBackgroundColor(backgroundView.context.resources.getColor(R.color.sushi_green_300))
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val infoHeaderView = LayoutInflater.from(parent.context).inflate(R.layout.layout_zpay_info_header, parent, false).apply {
            outlineProvider = RoundedOutlineProvider(this@InfoHeaderRenderer)
        }
        return InfoHeaderViewHolder(infoHeaderView)
    }
}
