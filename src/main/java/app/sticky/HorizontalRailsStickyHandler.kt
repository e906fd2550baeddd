/*
 * Shows the sticky horizontal pill rail: a RecyclerView gets an adapter that renders pills, and
 * matching rail data is swapped in as its only item. setStickyView must run before handleData;
 * otherwise the data is claimed but not shown.
 */
package app.sticky

import androidx.recyclerview.widget.RecyclerView
import app.pill.PillDelegate
import app.pill.PillListener
import app.rv.holders.HorizontalListRenderer
import app.stickyheader.StickyHeaderBase
import app.stickyheader.TypedStickyHeaderDecoration
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class HorizontalRailsStickyHandler : StickyHandler<RecyclerView, PillListener> {

    private var adapter: UniversalAdapter? = null

    override fun setStickyView(stickyView: RecyclerView, listener: PillListener) {
        adapter = UniversalAdapter(
            listOf(

                HorizontalListRenderer(
                    listOf(PillDelegate(listener))
                )

            )
        )
        stickyView.adapter = adapter
    }

    override fun createStickyHolder(container: StickyHeadContainer): StickyHeaderBase {
        // Uses the same tag string that handleData checks against listType.
        return TypedStickyHeaderDecoration(container, "horizontal_rails_tag", false)
    }

    override fun handleData(data: UniversalRvData): Boolean {
        if (data is HorizontalRvData && data.listType == "horizontal_rails_tag") {
            // Replaces any earlier rail so only the latest one is shown; returning true marks the
            // data as handled.
            adapter?.replaceItems(listOf(data))
            return true
        }
        return false
    }
}
