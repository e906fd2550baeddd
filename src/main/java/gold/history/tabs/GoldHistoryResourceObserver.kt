/*
 * Renders each Resource emitted for a history tab into the fragment's overlay and list adapter.
 * Null emissions are ignored, and anything else is cast to Resource. While the list is empty,
 * loading and errors take over the screen through the overlay. Once items exist, they only change
 * the load-more footer, so the rows already shown stay visible.
 */
package gold.history.tabs

import android.text.TextUtils
import app.config.token.NetworkUtils
import app.snippet.style.SnippetStyle
import app.ui.EmptyStateIcons
import com.application.zomato.gold.newgold.history.GoldHistoryFragment
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import androidx.lifecycle.Observer

class GoldHistoryResourceObserver<T>(private val fragment: GoldHistoryFragment) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        data ?: run {
            return
        }
        val resource = data as Resource<*>

        // overlay types: 0 = none, 1 = no content, 3 = loader
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // Both the overlay view and its bound data are set to type 0 so they agree; if
                // overlay.data is null, setItem receives null.
                fragment.overlay.setOverlayType(0)
                fragment.overlay.setItem(fragment.overlay.data?.also {
                    it.overlayType = 0
                })
                fragment.adapter.updateLoadMoreStateDefaults(UniversalAdapter.LoadMoreRequestState.FINISHED)
                (resource.data as GenericTabData?)?.snippets?.let { snippets ->
                    fragment.adapter.insertItems(SearchResultCurator.curate(snippets))
                }
            }

            Resource.Status.ERROR -> {
                // With rows already listed, an error only flags the footer, so a failed next page
                // doesn't wipe earlier results.
                if (fragment.adapter.itemCount > 0) {
                    fragment.adapter.updateLoadMoreStateDefaults(UniversalAdapter.LoadMoreRequestState.ERROR)
                } else {
                    fragment.overlay.setItem(
                        fragment.overlay.data?.also {
                            it.overlayType = 1
                            val errorMsg = resource.message
                            // 0 = no network, 1 = empty, -1 = custom message
                            it.setNoContentViewData(SnippetStyle().also { snippet ->
                                if (!NetworkUtils.isNetworkAvailable()) {
                                    snippet.sortOrder = 0
                                } else {
                                    // Example: with the network up and the message "Server busy",
                                    // sortOrder becomes -1, with the empty-cart icon and "Server
                                    // busy" as subtitle; a null or empty message gives 1.
                                    if (TextUtils.isEmpty(errorMsg)) {
                                        snippet.sortOrder = 1
                                    } else {
                                        snippet.sortOrder = -1
                                        snippet.setTitleResId(EmptyStateIcons.emptyCartIcon)
                                        snippet.subtitle = errorMsg ?: ""
                                    }
                                }
                            })
                        })
                }
            }

            Resource.Status.LOADING -> {
                // Same split as for errors: a footer spinner when rows exist, and the full-screen
                // loader only while the list is empty.
                if (fragment.adapter.itemCount > 0) {
                    fragment.adapter.updateLoadMoreStateDefaults(UniversalAdapter.LoadMoreRequestState.STARTED)
                } else {
                    fragment.overlay.setOverlayType(3)
                    fragment.overlay.setItem(fragment.overlay.data?.also {
                        it.overlayType = 3
                    })
                }
            }

            else -> {

            }
        }
    }

}
