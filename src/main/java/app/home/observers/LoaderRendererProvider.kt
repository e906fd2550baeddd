package app.home.observers

import android.content.Context
import app.ui.rv.holder.AbstractItemViewHolder
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

/**
 * Paging for a list: the adapter shows a loader row (an overlay that also shows errors) while
 * more can be loaded, and hands its payload on when it is reached. Subclasses say when more can
 * be loaded and what loading does, under whichever of the paired names they use
 * (isLoadMoreEnabled / shouldLoadMore / canLoadMore / isRetryEnabled, and
 * handleLoadMorePayload / onLoadMore / onRetry); without them, no page follows.
 */
abstract class LoaderRendererProvider : UniversalAdapter.LoadMoreProvider {

    override fun createLoadMoreViewHolder(context: Context): AbstractItemViewHolder =
        OverlayViewHolder(context, this)

    override fun isLoadMoreEnabled(): Boolean = shouldLoadMore()

    open fun shouldLoadMore(): Boolean = canLoadMore()

    open fun canLoadMore(): Boolean = isRetryEnabled()

    open fun isRetryEnabled(): Boolean = false

    override fun handleLoadMorePayload(payload: Any?) = onLoadMore(payload)

    open fun onLoadMore(data: Any?) = onRetry(data)

    /** Loads the next page; a list that never enables paging never reaches it. */
    open fun onRetry(data: Any?) = Unit
}
