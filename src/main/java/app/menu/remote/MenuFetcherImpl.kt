package app.menu.remote

import app.rentenix.menu.MenuApi
import app.network.Callback
import com.library.tonguestun.faworderingsdk.menu.api.models.MenuResponse
import com.library.tonguestun.faworderingsdk.network.RetrofitCallback

class MenuFetcherImpl(private val menuService : MenuApi) : MenuFetcher {

    override fun fetchMenu(counterId: String, callback: Callback<in MenuResponse>) {
        // Enqueues the request with the wrapper that adapts Retrofit results to the app
        // callback.
        menuService.getRenteNix(counterId).enqueue(MenuCallback(callback))
    }

    /***
     * Private callback for retrofit
     */
    private class MenuCallback(private val callback : Callback<in MenuResponse>) : RetrofitCallback<MenuResponse>(){

        /**
         * Passes the Retrofit error through unchanged, including a null throwable.
         */
        override fun onError(error: Throwable?) {
            callback.onFailure(error)
        }

        override fun onSuccess(response: MenuResponse) {
            callback.onSuccess(response)
        }
    }
}
