/*
 * Renders SearchItemData rows. Each created holder gets a new SearchItemPresenter carrying the
 * optional search and action listeners. That presenter is bound as the layout's item, and the
 * binding and presenter are wrapped in a BaseViewHolder, which pairs them for later binds.
 */
package app.home.rv.search

import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.rv.search.SearchItemPresenter.SearchItemActionListener
import app.home.rv.search.SearchItemPresenter.SearchItemListener
import app.orderrating.ui.SearchRvItemBinding
import app.rv.holders.DataBindingRenderer
import ui.rv.snap.BaseViewHolder
import com.library.tonguestun.faworderingsdk.home.rv.search.SearchItemData

class SearchItemCreator(val listener: SearchItemListener? = null, val actionListener: SearchItemActionListener? = null) : DataBindingRenderer<UniversalRvData>(SearchItemData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing false for attach leaves adding the view to RecyclerView, as it requires.
        val binding = SearchRvItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val presenter = SearchItemPresenter(listener, actionListener)
        binding.setItem(presenter)
        return BaseViewHolder<SearchItemData, SearchItemPresenter>(binding, presenter)
    }
}
