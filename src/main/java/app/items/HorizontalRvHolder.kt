/*
 * Holder for a nested horizontal list. After the base class accepts new HorizontalRvData, it posts
 * a task that smooth-scrolls the list back to its first item.
 */
package app.items

import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import app.ui.binding2.HorizontalListBinding
import app.cart.viewmodel.BaseRvItem

class HorizontalRvHolder(
  private val binding: HorizontalListBinding,
  adapter: UniversalAdapter,
  rvAdapter: UniversalAdapter
) : BaseRvItem(rvAdapter) {

  override fun setItem(item_T: HorizontalRvData) {
    super.setItem(item_T)
    // Posting defers the scroll until queued work such as the new data's layout has run, so
    // position 0 is scrolled to in the updated list.
    binding.recyclerView.post(ScrollToTopTask(this))
  }

  class ScrollToTopTask(val holder: HorizontalRvHolder) : Runnable {
    override fun run() {
      holder.binding.recyclerView.smoothScrollToPosition(0)
    }
  }

}
