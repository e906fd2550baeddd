package app.ui.text.item

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder

internal class PostLayoutRunnable(
    private val recyclerView: RecyclerView,
    holder: HorizontalListViewHolder,
    private val data: HorizontalRvData
) : Runnable {

    override fun run() {
        // Nothing happens when scrollToPos is null. toInt() drops any fraction.
        data.scrollToPos?.let {
            val scrollTo = it.toInt()
            val layoutManager = recyclerView.layoutManager
            val linearLayoutManager = (layoutManager as? LinearLayoutManager)
            val startIndex = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
            val endIndex = linearLayoutManager?.findLastVisibleItemPosition() ?: 0
            // This scrolls only when the target is outside the first..last visible range. Without a
            // LinearLayoutManager that range is 0..0, so any target except 0 scrolls.
            if (scrollTo !in startIndex..endIndex) {
                recyclerView.smoothScrollToPosition(scrollTo)
            }
        }
    }
}
