/*
 * Drives a list in which each item is drawn by the renderer registered for its type, adds paged
 * loading with a trailing load-more row, an optional footer row, and impression tracking. Binding
 * a row near the end posts a check that may mark the load-more state STARTED, which appends the
 * load-more row, and then asks the LoadMoreProvider for the next page. The caller must then call
 * updateLoadMoreState with FINISHED or ERROR to drop or update that row. Providers must be set
 * through their setters, because the setters also register the renderers that draw these rows.
 */
package com.zomato.ui.lib.utils.rv.adapter

import android.content.Context
import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import app.core.state.AppBridgeHolder
import app.rv.holders.BaseScaleRenderer
import app.ui.rv.adapter.ClickTrackingTouchListener
import app.ui.rv.adapter.ViewRendererAdapter
import app.ui.rv.holder.AbstractItemViewHolder
import app.ui.rv.holder.ItemViewHolder
import app.ui.rv.data.RemoveItemFromAdapterData
import f.b.b.a.tracking.TrackingHolder
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.lib.utils.rv.adapter.base.UniversalLoadMoreRenderer
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.uitracking.trackImpression

/**
 * Takes the renderers (BaseScaleRenderer) of the item types it shows, in any list form; each
 * item is drawn by the renderer of its type.
 */
@Suppress("UNCHECKED_CAST")
open class UniversalAdapter(list: List<*>) :
    ViewRendererAdapter<UniversalRvData>(list.toMutableList() as MutableList<in BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>) {

    private var loadMoreProvider: LoadMoreProvider? = null
    private var footerProvider: FooterProvider? = null
    /**
     * Starts null, so binding never requests a page until updateLoadMoreState has been called with
     * FINISHED at least once.
     */
    private var loadMoreState: LoadMoreRequestState? = null
    /**
     * Created on first use, which is normally the first bind. Handler() ties it to the looper of
     * the thread that creates it.
     */
    private val handler: Handler by lazy {
        Handler()
    }
    /**
     * Distance from the end within which binding triggers load-more and the footer. For example,
     * with 20 items, binding position 16 gives 20 - 16 = 4, which is within 4 and triggers;
     * position 15 gives 5 and does not.
     */
    private var loadMoreThreshold = 4

    /**
     * STARTED and ERROR keep a load-more row last in the list; FINISHED removes it and is the only
     * state from which a new page request starts.
     */
    enum class LoadMoreRequestState {
        STARTED,
        ERROR,
        FINISHED
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // Near the end of the list: request the next page and show the footer
        handler.post {
            loadMoreProvider?.let {
                if (itemCount - position <= loadMoreThreshold && it.isLoadMoreEnabled() && loadMoreState == LoadMoreRequestState.FINISHED) {
                    // Setting STARTED before calling the provider appends the loading row and
                    // stops later binds from firing duplicate requests until the state returns to
                    // FINISHED.
                    updateLoadMoreState(LoadMoreRequestState.STARTED)
                    it.handleLoadMorePayload()
                }
            }

            footerProvider?.let {
                if (itemCount - position <= loadMoreThreshold && it.isFooterEnabled()) {
                    // The footer is appended only when the last row is neither a footer nor a
                    // load-more row, so repeated binds near the end do not stack footers.
                    if (!((itemCount > 0) && (getItemOrNull(itemCount - 1) is UniversalFooterViewRenderer.FooterRendererData)) && !hasLoadMoreRenderer()) {
                        insertItem(UniversalFooterViewRenderer.FooterRendererData(null))
                    }
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only holders with a valid position inside the item list are tracked
        holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION && holder.itemViewType != Int.MIN_VALUE && it in 0 until getItems().size }?.let { position ->
            var trackingData: TrackingHolder? = getRenderer(getItems()[position]).getTrackingDataProvider(getItems()[position]) ?: getItems()[position] as? TrackingHolder
            trackingData?.let { tDP ->
                if (!tDP.isTracked && !tDP.disableImpressionTracking()) {
                    // Marked before reporting, so each holder reports its impression once, however
                    // often its view reattaches.
                    tDP.isTracked = true
                    AppBridgeHolder.bridge?.trackingHandler?.let {
                        it.trackImpression(tDP)
                    }
                }

                // The touch listener is set on every attach, even for already-tracked items; the
                // renderer may name a child view, otherwise the whole item view is used.
                val clickView = getRenderer(getItems()[holder.adapterPosition]).getClickView(holder.itemView) ?: holder.itemView
                clickView.setOnTouchListener(ClickTrackingTouchListener(tDP))
            }

        }

    }

    /**
     * Stores the provider read by the bind-time footer check and registers the renderer that draws
     * FooterRendererData rows.
     */
    fun setFooterProvider(provider: FooterProvider) {
        this.footerProvider = provider
        registerRenderer(UniversalFooterViewRenderer(provider))
    }

    /**
     * Stores the provider used for page requests and registers the renderer that draws
     * LoadMoreRendererData rows.
     */
    fun setLoadMoreProvider(provider: LoadMoreProvider) {
        this.loadMoreProvider = provider
        registerRenderer(UniversalLoadMoreRenderer(provider))
    }

    /**
     * True only when the list is non-empty and its last item is the load-more row; the other
     * methods rely on that row always being last.
     */
    fun hasLoadMoreRenderer(): Boolean = (itemCount > 0 && getItemOrNull(itemCount - 1) is UniversalLoadMoreRenderer.LoadMoreRendererData)

    fun hasLoadMoreProvider(): Boolean = (loadMoreProvider != null)

    /** [updateLoadMoreState] with no payload and no error message. */
    fun updateLoadMoreStateDefaults(loadMoreState: LoadMoreRequestState) = updateLoadMoreState(loadMoreState)

    /**
     * Does nothing without a load-more provider. STARTED and ERROR update the existing last
     * load-more row in place and refresh it, or append a new one; FINISHED removes that row if it
     * is present.
     */
    fun updateLoadMoreState(loadMoreState: LoadMoreRequestState, payload: Any? = null, trackingErrorMessage: String? = null) {
        if (!hasLoadMoreProvider()) {
            return
        }
        this.loadMoreState = loadMoreState
        when (loadMoreState) {
            LoadMoreRequestState.STARTED,
            LoadMoreRequestState.ERROR -> {
                if (hasLoadMoreRenderer()) {
                    val index = itemCount - 1
                    val footerRendererData = getItem(index) as UniversalLoadMoreRenderer.LoadMoreRendererData
                    footerRendererData.state = loadMoreState
                    footerRendererData.payload = payload
                    footerRendererData.trackingErrorMessage = trackingErrorMessage
                    notifyItemChanged(index)
                } else {
                    insertItem(UniversalLoadMoreRenderer.LoadMoreRendererData(loadMoreState, payload))
                }
            }
            LoadMoreRequestState.FINISHED -> {
                if (hasLoadMoreRenderer()) {
                    removeItemAt(itemCount - 1)
                }
            }
        }
    }

    /**
     * Removes item.data together with the separator directly above and/or below it when the flags
     * ask for it. For example, with the data at 5, separators at 4 and 6 and both flags set, the
     * start moves to 4 and the count becomes 3, so rows 4 to 6 go.
     */
    fun addItemWithSeparators(item: RemoveItemFromAdapterData) {
        val indexOfData = getItems().indexOf(item.data)
        var countToRemove = 1

        val updatedIndex = if (item.shouldRemoveTopSeparator && getItemOrNull(indexOfData - 1) is SnippetConfigSeparatorType) {
            countToRemove += 1
            indexOfData - 1
        } else {
            indexOfData
        }

        if (item.shouldRemoveBottomSeparator && getItemOrNull(indexOfData + 1) is SnippetConfigSeparatorType) {
            countToRemove += 1
        }
        removeItemRange(updatedIndex, countToRemove)
    }

    /**
     * Implemented by the screen that pages data. isLoadMoreEnabled gates requests,
     * handleLoadMorePayload fetches the next page, and the renderer gets its view holder from
     * createLoadMoreViewHolder.
     */
    interface LoadMoreProvider {
        fun isLoadMoreEnabled(): Boolean
        fun createLoadMoreViewHolder(context: Context): AbstractItemViewHolder
        fun handleLoadMorePayload(payload: Any? = null)
    }

    /**
     * isFooterEnabled gates appending the footer row; the footer renderer builds its view holder
     * through createFooterViewHolder.
     */
    interface FooterProvider {
        fun isFooterEnabled(): Boolean
        fun createFooterViewHolder(context: Context): ItemViewHolder
    }
}
