/*
 * Presents a list section of HorizontalRvListItemData through a HomeItemAdapter built from the
 * interaction object. getAdapter reads itemAdapter on every call, so assigning a new adapter
 * changes what later calls return.
 */
package app.restaurant.detail

import androidx.recyclerview.widget.RecyclerView
import app.list.item.LegacyItem
import app.list.section.ListSectionPresenter
import app.merchant.post.HomeItemAdapter
import com.zomato.ui.android.mvvm.data.HorizontalRvListItemData

class PhotoGridSection(interaction: LegacyItem) : ListSectionPresenter<HorizontalRvListItemData>() {

    internal var itemAdapter: HomeItemAdapter = HomeItemAdapter(interaction)

    override fun getAdapter(): RecyclerView.Adapter<*> = itemAdapter
}
