/*
 * Loads a counter's menu asynchronously and delivers the MenuResponse through the callback.
 */
package app.menu.remote

import app.network.Callback
import com.library.tonguestun.faworderingsdk.menu.api.models.MenuResponse

interface MenuFetcher {

    fun fetchMenu(counterId : String, callback: Callback<in MenuResponse>)
}
