/*
 * Renders the search bar row: createViewHolder inflates the search bar layout with the listener,
 * and bindView copies the hint and margin config from SearchBarData onto the holder's searchBar.
 */
package app.menucart.rv.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.herorail.SearchBarViewHolder
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R.layout
import com.library.zomato.ordering.menucart.rv.data.SearchBarData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig

class SearchBarPresenter(
    private val listener : SearchBarViewHolder.SearchBarListener
) : BaseScaleRenderer<SearchBarData, RecyclerView.ViewHolder>(SearchBarData::class.java) {

    override fun bindView(data: SearchBarData, holder: RecyclerView.ViewHolder?) {
        data as SearchBarData
        val castedHolder = holder as? SearchBarViewHolder
        super.bindView(data, castedHolder)
        // A holder that is not a SearchBarViewHolder stops here, after the base bind.
        castedHolder ?: return
        // searchBar is nullable, so hint and margins are skipped when it is absent.
        castedHolder.searchBar?.setHint(data.hint)
        castedHolder.searchBar?.setMarginsFromLayoutConfig(data.marginLayoutConfigData)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(layout.layout_search_bar, parent, false)
        return SearchBarViewHolder(listener, view)
    }
}
