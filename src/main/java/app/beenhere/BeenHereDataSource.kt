/*
 * Pages a user's been-here list from the collections API into list items for a paged list. Both
 * load methods call the same endpoint synchronously, using the running item count as the offset.
 * They map results through toBeenHereItems and report progress on loadState. An empty first page
 * becomes a one-item overlay list whose refresh button calls retry().
 */
package app.beenhere

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import app.beenhere.items.BeenHereItem
import app.cache2.AppPreferences
import app.config.token.NetworkUtils
import app.feed.post.model.UserCollectionApi
import app.paging.adapter.source.PagedListProvider
import app.snippet.style.SnippetStyle
import app.ui.EmptyStateIcons
import app.ui.listeners.ClickListener
import app.ui.listing.DiffableItem
import app.util2.CommonHelpers
import com.application.zomato.R
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.zdatakit.userModals.Wishlistitem

class BeenHereDataSource(val userId: Int) : PagedListProvider<DiffableItem>() {
    val api = RetrofitHelper.getService(UserCollectionApi::class.java)
    val listType = "beenthere"
    /**
     * Read once when the source is built and sent with every request.
     */
    val sessionId = AppPreferences.getUid()
    init {
        // Sent as the page size on both the initial and range loads.
        pageSize = 10
    }
    /**
     * Running total of items mapped so far, and also the request offset. For example, after a
     * first page of 10 items the next loadRange asks from offset 10.
     */
    var count= 0

    /**
     * Updated with postValue because the paging library runs these loads off the main thread.
     */
    val loadState: MutableLiveData<LoadState> = MutableLiveData()

    private fun toBeenHereItems(items: List<Wishlistitem>): List<BeenHereItem> {
        return items.map {
            // Incremented once per mapped item, so the offset grows only by items actually
            // returned.
            count++
            BeenHereItem(it.get_id(), it.getName(), it.getLocalityVerbose(), it.getThumb())
        }
    }

    /**
     * Ignores params and starts at count, which is 0 on a fresh source.
     */
    override fun loadInitial(params: PositionalDataSource.LoadInitialParams, callback: PositionalDataSource.LoadInitialCallback<DiffableItem>) {
        loadState.postValue(LoadState.LOADING)

        try {
            // execute() blocks until the response arrives. A missing body or a missing been-there
            // list posts FAILED without calling back.
            api.getUserDetails(userId, sessionId, listType, count, pageSize, NetworkUtils.getHeaders()).execute()?.run {
                this.body()?.run {
                    this.get_beenthere()?.let { res ->
                        if (res.isEmpty()) {
                            // build empty state
                            callback.onResult(buildEmptyState(), 0)
                            loadState.postValue(LoadState.NO_CONTENT)
                        } else {
                            // Position 0 anchors the first page at the start of the list.
                            callback.onResult(toBeenHereItems(res), 0)
                            loadState.postValue(LoadState.LOADED)
                        }
                    }
                        ?: loadState.postValue(LoadState.FAILED)
                }
            }
                ?: loadState.postValue(LoadState.FAILED)
        } catch (throwable: Throwable) {
            // Any exception, whether from the network or from parsing, ends as FAILED with no
            // callback.
            loadState.postValue(LoadState.FAILED)
        }
    }

    /**
     * Returns a single overlay item, so an empty result still gives the list something to render
     * as its no-content view.
     */
    private fun buildEmptyState(): List<DiffableItem> {
        val emptyState = ArrayList<DiffableItem>()
        val overlayItem = CommonHelpers.createOverlayData(2, 1).apply {
            ncvRefreshClickListener = object : ClickListener {
                override fun onClick(view: View?) {
                    // load again
                    retry()
                }
            }
            ncvType = 2
        }

        overlayItem.noContentViewData = SnippetStyle().apply {
            sortOrder = -1
            setTitleResId(R.string.no_been_here_title)
            icon = EmptyStateIcons.noActivityIcon
        }

        emptyState.add(overlayItem)
        return emptyState
    }

    /**
     * Requests from count rather than params.startPosition. Unlike loadInitial, an empty result is
     * passed on unchanged and still posts LOADED.
     */
    override fun loadRange(params: PositionalDataSource.LoadRangeParams, callback: PositionalDataSource.LoadRangeCallback<DiffableItem>) {
        loadState.postValue(LoadState.LOADING)

        try {
            api.getUserDetails(
                userId,
                sessionId,
                listType,
                count,
                pageSize,
                NetworkUtils.getHeaders()
            )
                .execute()?.run {
                    this.body()?.run {
                        this.get_beenthere()?.let { res ->
                            callback.onResult(toBeenHereItems(res))
                            loadState.postValue(LoadState.LOADED)
                        }
                            ?: loadState.postValue(LoadState.FAILED)
                    }
                }
                ?: loadState.postValue(LoadState.FAILED)
        } catch (throwable: Throwable) {
            loadState.postValue(LoadState.FAILED)
        }
    }
}
