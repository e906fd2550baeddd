/*
 * Paging factory that builds a new DelegatingDataSource on each create() call and publishes it
 * through latestSource. Subclasses supply the actual positional loads through loadInitial and
 * loadRange, which every created source calls.
 */
package app.paging.adapter.source

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PositionalDataSource
import com.application.zomato.tabbed.ui.listfetchers.positionallistfetcher.InternalDataSource
import java.util.concurrent.Executor

abstract class DataSourceFactory<ITEM_TYPE>(val retryExecutor: Executor) : DataSource.Factory<Int, ITEM_TYPE>() {
    internal var latestSource: MutableLiveData<InternalDataSource<ITEM_TYPE>> = MutableLiveData()

    override fun create(): DataSource<Int, ITEM_TYPE> {
        val source = DelegatingDataSource(this, retryExecutor)
        // postValue delivers the value on the main thread later, so latestSource.value can briefly
        // still hold the previous source.
        latestSource.postValue(source)
        return source
    }

    abstract fun loadInitial(
        params: PositionalDataSource.LoadInitialParams,
        callback: PositionalDataSource.LoadInitialCallback<ITEM_TYPE>
    )

    abstract fun loadRange(
        params: PositionalDataSource.LoadRangeParams,
        callback: PositionalDataSource.LoadRangeCallback<ITEM_TYPE>
    )
}
