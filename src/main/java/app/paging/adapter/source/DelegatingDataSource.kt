/*
 * Positional source that forwards both initial and range loads to its factory's abstract loaders,
 * so the loading logic lives in one factory for every source it creates. The executor is handed to
 * the InternalDataSource base.
 */
package app.paging.adapter.source

import androidx.paging.PositionalDataSource
import com.application.zomato.tabbed.ui.listfetchers.positionallistfetcher.InternalDataSource
import java.util.concurrent.Executor

internal class DelegatingDataSource<ITEM_TYPE>(
    val factory: DataSourceFactory<ITEM_TYPE>,
    executor: Executor
) : InternalDataSource<ITEM_TYPE>(executor) {
    override fun loadInitialData(
        params: PositionalDataSource.LoadInitialParams,
        callback: PositionalDataSource.LoadInitialCallback<ITEM_TYPE>
    ) {
        factory.loadInitial(params, callback)
    }

    override fun loadRangeData(
        params: PositionalDataSource.LoadRangeParams,
        callback: PositionalDataSource.LoadRangeCallback<ITEM_TYPE>
    ) {
        factory.loadRange(params, callback)
    }
}
