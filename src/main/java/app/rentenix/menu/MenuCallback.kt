/*
 * Routes the menu request's outcome: failure sets an error state with setValue, so it must arrive
 * on the main thread, while success hands processing to the view model's executor.
 */
package app.rentenix.menu

import app.network.Callback
import com.library.tonguestun.faworderingsdk.menu.api.models.MenuResponse
import com.zomato.commons.network.Resource

class MenuCallback(val viewModel: CounterMenuViewModel) : Callback<MenuResponse> {
    override fun onFailure(t: Throwable?) {
        viewModel.menuResource.value = Resource.error()
    }

    override fun onSuccess(response: MenuResponse) {
        viewModel.executor.execute(MenuLoadRunnable(this, response))
    }
}
