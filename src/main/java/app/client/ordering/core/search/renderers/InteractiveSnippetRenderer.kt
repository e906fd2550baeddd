/*
 * Binds recommended-search data into a holder with a title and a row container, inflating one text
 * row per item on every bind. Taps go to the interaction provider: a String action payload fires
 * as a deeplink, and any other action is handed over whole.
 */
package app.client.ordering.core.search.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.searchv14.renderers.RecommendedSearchViewRendererData
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The auto-suggest page's recent searches: a title and one row per search; tapping a row opens
 * the search it stands for (its click action carries the deeplink) through [interaction].
 */
class InteractiveSnippetRenderer(private val interaction: BaseSnippetInteractionProvider?) :
    BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(RecommendedSearchViewRendererData::class.java) {

    /**
     * Inflated without attaching, since the RecyclerView adds the item view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        RecentSearchesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_auto_suggest_recent_searches, parent, false))

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        super.bindView(data, holder)
        // Data of another type, or with no inner data, returns after the base bind and leaves the
        // views unchanged.
        val recommended = (data as? RecommendedSearchViewRendererData)?.data ?: return
        val viewHolder = holder as? RecentSearchesViewHolder ?: return
        viewHolder.title.setZTextDataDefault(ZTextData.create(24, recommended.titleData))
        val container = viewHolder.items
        // A recycled holder still has its earlier rows; without clearing, each bind would append
        // another set.
        container.removeAllViews()
        // A null list leaves only the title.
        recommended.data?.forEach { item ->
            val row = LayoutInflater.from(container.context)
                .inflate(R.layout.item_auto_suggest_recent_search, container, false) as ZTextView
            // The line limit falls back to 2 when the data sets none.
            row.setZTextDataDefault(ZTextData.create(23, item.recentSearchData?.title, maxLines = recommended.maxLines ?: 2))
            row.setOnClickListener {
                // A null clickAction or a non-String payload goes to handleClickActionEvent
                // instead.
                val deeplink = item.clickAction?.actionData as? String
                if (deeplink != null) interaction?.fireDeeplink(deeplink)
                else interaction?.handleClickActionEvent(item.clickAction, null)
            }
            container.addView(row)
        }
    }

    class RecentSearchesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: ZTextView = itemView.findViewById(R.id.title)
        val items: LinearLayout = itemView.findViewById(R.id.recent_searches_container)
    }
}
