/*
 * Wraps the Paging library's positional data source so that every initial or range load first
 * stores a closure that reissues the same call, and only then hands the work to the subclass's
 * loadInitialData or loadRangeData. retryAction therefore always points at the latest load of
 * either kind, and retryExecutor is kept for callers that run a retry.
 */
package com.application.zomato.tabbed.ui.listfetchers.positionallistfetcher

import java.util.concurrent.Executor

import androidx.paging.PositionalDataSource

internal abstract class InternalDataSource<ITEM_TYPE>(val retryExecutor: Executor) : PositionalDataSource<ITEM_TYPE>() {

    // Repeats the last load request with the same params and callback
    var retryAction: (() -> Any)? = null

    override fun loadInitial(
        params: PositionalDataSource.LoadInitialParams,
        callback: PositionalDataSource.LoadInitialCallback<ITEM_TYPE>
    ) {
        // This is set before delegating, so a load that fails inside loadInitialData can still be
        // retried; invoking the closure goes back through loadInitial, which stores itself again.
        retryAction = {
            loadInitial(params, callback)
        }
        loadInitialData(params, callback)
    }

    override fun loadRange(
        params: PositionalDataSource.LoadRangeParams,
        callback: PositionalDataSource.LoadRangeCallback<ITEM_TYPE>
    ) {
        retryAction = {
            loadRange(params, callback)
        }
        loadRangeData(params, callback)
    }

    abstract fun loadInitialData(
        params: PositionalDataSource.LoadInitialParams,
        callback: PositionalDataSource.LoadInitialCallback<ITEM_TYPE>
    )

    abstract fun loadRangeData(
        params: PositionalDataSource.LoadRangeParams,
        callback: PositionalDataSource.LoadRangeCallback<ITEM_TYPE>
    )
}
