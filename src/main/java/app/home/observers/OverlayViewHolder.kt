/*
 * Shows loading, progress and error states through one NitroOverlay that is this holder's item
 * view. bindData picks a shimmer or a progress state, and bindLabel picks an error state built
 * from the payload message or the label. Each bindLabel also routes a tap on the overlay back to
 * loadMoreProvider with the same item. reset brings back a plain overlay with the size type the
 * constructor uses.
 */
package app.home.observers

import android.content.Context
import app.ui.rv.holder.AbstractItemViewHolder
import app.ui.EmptyStateIcons
import app.snippet.style.SnippetStyle as NoContentViewData
import com.library.zomato.ordering.R
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import app.config.token.NetworkUtils

class OverlayViewHolder(
    context: Context,
    val loadMoreProvider: UniversalAdapter.LoadMoreProvider
) : AbstractItemViewHolder(NitroOverlay<NitroOverlayData>(context, 3)) {

    /**
     * This cast holds only because the constructor passes a NitroOverlay as the item view.
     */
    val overlay = itemView as NitroOverlay<NitroOverlayData>

    override fun reset() {
        overlay.setItem(
            NitroOverlayData().apply {
                sizeType = 3
                progressBarType = 0
            }
        )
    }

    override fun bindLabel(item: Any?, label: String?) {
        when (item) {
            is OverlayPayload.ErrorPayload -> {
                overlay.overlayType = 1
                overlay.setItem(
                    overlay.data?.apply {
                        val message = item.message
                        noContentViewData = NoContentViewData().apply {

                            description = message ?: ""
                            // Without a message the default empty state is shown; with no network the offline one
                            if (NetworkUtils.isNetworkAvailable()) {
                                // Example: online with message "Timeout" gives sortOrder -1 and
                                // title "Timeout"; online with null or "" gives 1; offline gives 0
                                // whatever the message.
                                if (message.isNullOrEmpty()) {
                                    sortOrder = 1
                                } else {
                                    sortOrder = -1
                                    titleRes = EmptyStateIcons.emptyCartIcon
                                    title = message ?: ""
                                }
                            } else {
                                sortOrder = 0
                            }
                        }
                        (item as? OverlayPayload)?.backgroundColor?.let { backgroundColor = it }
                    }
                )
            }
            else -> {
                overlay.overlayType = 1
                overlay.setItem(
                    overlay.data?.apply {
                        noContentViewData.description = label ?: ""
                        (item as? OverlayPayload)?.backgroundColor?.let { backgroundColor = it }
                    }
                )
            }
        }

        // The listener is replaced on every bind, so a tap always passes the item bound last.
        overlay.setOverlayClickInterface(object : NitroOverlay.OverlayClickInterface<NitroOverlayData> {
            override fun onOverlayClick(data: NitroOverlayData) {
                loadMoreProvider.handleLoadMorePayload(item)
            }
        })
    }

    override fun bindData(item: Any?) {
        // Only LoadingPayload gets the home shimmer; any other item, including null, gets the
        // progress state.
        when (item) {
            is OverlayPayload.LoadingPayload -> {
                overlay.setItem(
                    NitroOverlayData().apply {
                        overlayType = 3
                        shimmerLayoutID = R.layout.shimmer_home_order
                        (item as? OverlayPayload)?.backgroundColor?.let { backgroundColor = it }
                    }
                )
            }
            else -> {
                overlay.setItem(
                    NitroOverlayData().apply {
                        overlayType = 2
                        progressBarType = 0
                        (item as? OverlayPayload)?.backgroundColor?.let { backgroundColor = it }
                    }
                )
            }
        }
    }

    /**
     * LoadingPayload holds its color as a var that can change later; ErrorPayload passes no color,
     * so it is always null.
     */
    sealed class OverlayPayload(open val backgroundColor: Int? = null) {
        class LoadingPayload(override var backgroundColor: Int? = null) : OverlayPayload(backgroundColor)
        class ErrorPayload(val message: String? = null) : OverlayPayload()
    }
}
