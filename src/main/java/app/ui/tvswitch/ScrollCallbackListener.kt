package app.ui.tvswitch

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.home.BaseAnimControllerImpl
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.NestedContainer
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

/**
 * Hands each scroll of a page's list (the nested video container) to an animation controller,
 * which keeps only the first fully visible animated item running, as the home list's sticky scroll
 * listener does; a list without a UniversalAdapter is left alone.
 */
class ScrollCallbackListener(val container: NestedContainer) : RecyclerView.OnScrollListener() {
    private val animController = BaseAnimControllerImpl()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val adapter = container.adapter as? UniversalAdapter ?: return
        animController.onItemScrolled(container, null, adapter, 0.6f)
    }
}
