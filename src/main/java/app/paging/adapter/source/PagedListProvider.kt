/*
 * Base for a paged list. It holds the paging settings, a fixed thread pool, and a factory whose
 * sources send every load back to this class's abstract loadInitial and loadRange. A boundary
 * callback fires invalidateTrigger once the last item is loaded. retry() takes the latest source's
 * pending retry action and runs it on the pool.
 */
package app.paging.adapter.source

import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import app.analytics5.SingleLiveEvent
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class PagedListProvider<ITEM_TYPE> {

    var processorCount: Int = Runtime.getRuntime().availableProcessors()
    var pageSize: Int = 20
    var initialLoadSize: Int = 20
    var prefetchDistance: Int = 4
    /**
     * The pool is sized from processorCount at construction, so changing processorCount later does
     * not resize it.
     */
    val fetchExecutor: ExecutorService = Executors.newFixedThreadPool(processorCount)
    val invalidateTrigger: SingleLiveEvent<Void?> = SingleLiveEvent()

    val boundaryCallback =
        object : PagedList.BoundaryCallback<ITEM_TYPE>() {
            override fun onItemAtEndLoaded(itemAtEnd: ITEM_TYPE & Any) {
                invalidateTrigger.value = null
            }
        }

    /**
     * Built at construction from the initial values (page 20, prefetch 4, initial 20), so
     * assigning pageSize or the other settings afterwards has no effect on this config.
     */
    val pagedListConfig: PagedList.Config =
        PagedList.Config.Builder()
            .setPageSize(pageSize)
            .setPrefetchDistance(prefetchDistance)
            .setInitialLoadSizeHint(initialLoadSize)
            .setEnablePlaceholders(false)
            .build()

    val dataSourceFactory: DataSourceFactory<ITEM_TYPE> =
        object : DataSourceFactory<ITEM_TYPE>(fetchExecutor) {

            override fun loadInitial(
                params: PositionalDataSource.LoadInitialParams,
                callback: PositionalDataSource.LoadInitialCallback<ITEM_TYPE>
            ) {
                this@PagedListProvider.loadInitial(params, callback)
            }

            override fun loadRange(
                params: PositionalDataSource.LoadRangeParams,
                callback: PositionalDataSource.LoadRangeCallback<ITEM_TYPE>
            ) {
                this@PagedListProvider.loadRange(params, callback)
            }
        }

    abstract fun loadInitial(
        params: PositionalDataSource.LoadInitialParams,
        callback: PositionalDataSource.LoadInitialCallback<ITEM_TYPE>
    )

    abstract fun loadRange(
        params: PositionalDataSource.LoadRangeParams,
        callback: PositionalDataSource.LoadRangeCallback<ITEM_TYPE>
    )

    fun retry() {
        // Nothing happens when no source has been published yet.
        dataSourceFactory.latestSource.value?.apply {
            val retryTask = retryAction
            // The action is cleared before it is scheduled, so repeated retry calls run it only
            // once.
            retryAction = null
            retryTask?.let {
                retryExecutor.execute(InvokeRunnable { it() })
            }
        }
    }
}
