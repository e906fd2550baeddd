package app.restaurant.detail

import androidx.recyclerview.widget.RecyclerView
import app.list.item.LegacyItem
import app.list.section.ListSectionPresenter
import app.merchant.post.HomeItemAdapter

class PhotoGridSection(interaction: LegacyItem) : ListSectionPresenter() {

    /**
     * Replaceable, and the adapter getter always returns the current instance.
     */
    var itemAdapter: HomeItemAdapter = HomeItemAdapter(interaction)

    override val adapter: RecyclerView.Adapter<*>
        get() = itemAdapter
}
