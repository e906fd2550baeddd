/*
 * Shows a horizontal, selectable row of type 2 items inside one list cell and reports picks
 * outward. The constructor finds the cell's inner recycler view, lays it out horizontally and
 * attaches an adapter whose Type2Delegate calls back into this holder. A click goes first to the
 * listener with the current tab id, then every item is notified with a selection payload. Items
 * read the selected id and colors through this holder, which forwards both requests to the
 * listener.
 */
package f.b.b.a.a.a.g0.viewpagertype2

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2ColorConfigurationData
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2ItemData
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2TabData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class ViewPagerType2ViewHolder(
    itemView: View,
    private val listener: ViewPagerType2Listener?,
    maxItemsPerRow: Int
) : RecyclerView.ViewHolder(itemView), Type2ViewHolder.Type2Callback {

    interface ViewPagerType2Listener {
        fun resolveTabId(tabId: String): String
        
        fun updateItem(
            item: ViewPagerSnippetType2ItemData,
            tabId: String?
        )
        
        fun getColorConfiguration(): ViewPagerSnippetType2ColorConfigurationData?
    }

    val adapter = UniversalAdapter(
        listOf(
            Type2Delegate(
                this,
                maxItemsPerRow
            )
        )
    )

    /**
     * Nothing here assigns it; while it is null, clicks report a null tab id and getSelectedId
     * resolves from an empty string.
     */
    var tabData: ViewPagerSnippetType2TabData? = null

    override val colorConfiguration: ViewPagerSnippetType2ColorConfigurationData?
        get() = listener?.getColorConfiguration()

    init {
        // If the cell has no recycler_view, the whole setup is skipped and the adapter is never
        // attached.
        itemView.findViewById<RecyclerView>(R.id.recycler_view)?.let { rv ->
            rv.updateLayoutParams {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            rv.layoutManager = LinearLayoutManager(
                itemView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            rv.adapter = adapter

            // Full page-side spacing at both ends of the row, half spacing between items.
            rv.addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(
                            outRect,
                            view,
                            parent,
                            state
                        )
                        val pos = parent.getChildAdapterPosition(
                            view
                        )
                        val spacing = itemView.context.getPixelOffset(
                            R.dimen.sushi_spacing_page_side
                        )
                        outRect.top = spacing
                        outRect.bottom = spacing
                        // With spacing 16 px the first item gets 16 left and 8 right, middle items
                        // get 8 and 8, and the last gets 8 and 16, so neighbours sit 16 apart. A
                        // lone item matches the first branch and keeps only 8 on its right.
                        when (pos) {
                            0 -> {
                                outRect.left = spacing
                                outRect.right = spacing / 2
                            }
                            // Evaluated only when pos is not 0; with no adapter this yields null,
                            // which matches no position.
                            parent.adapter?.itemCount?.minus(1) -> {
                                outRect.left = spacing / 2
                                outRect.right = spacing
                            }
                            else -> {
                                outRect.left = spacing / 2
                                outRect.right = outRect.left
                            }
                        }
                    }
                }
            )
        }
    }

    override fun onItemClicked(
        data: ViewPagerSnippetType2ItemData?
    ) {
        // A row bound without an item has nothing to select.
        data ?: return
        listener?.updateItem(
            item = data,
            tabId = tabData?.id
        )
        // Rebind every item with the newly selected id.
        val payload = Type2SelectedPayload(id = data.id.orEmpty())
        // The listener is told before these notifications, so a resolveTabId lookup during the
        // rebind can already reflect the click.
        adapter.getItems().forEachIndexed { index, _ ->
            adapter.notifyItemChanged(index, payload)
        }
    }

    /**
     * Falls back to an empty string at both ends: an empty tab id when tabData is null, and an
     * empty result when no listener is set.
     */
    override fun getSelectedId(): String =
        listener?.resolveTabId(
            tabData?.id.orEmpty()
        ).orEmpty()
}
