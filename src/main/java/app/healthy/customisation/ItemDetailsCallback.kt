/*
 * Adapts a Retrofit callback for item details onto the app's own Callback. Before forwarding, it
 * swaps the fetched item into the delegate's cached menu items.
 */
package app.healthy.customisation

import app.cache.OrderDataProcessor
import retrofit2.Call
import retrofit2.Callback as f
import retrofit2.Response
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.healthy.data.CatalogueModel
import app.network.Callback

class ItemDetailsCallback(
    private val delegate: MenuItemCartDelegate,
    private val callback: Callback<CatalogueModel>
) : f<CatalogueModel> {

    override fun onResponse(call: Call<CatalogueModel>, response: Response<CatalogueModel>) {
        val catalogueModel = response.body()

        catalogueModel?.menuItem?.let {
            // The fetched item replaces the first cached one and keeps its customisation flag
            val items = delegate.nextPageData.menuItems as ArrayList<ZMenuItem>
            // An empty list becomes null, so nothing is removed and the customisation flag falls
            // back to false.
            val itemList = if (items.isEmpty()) null else items
            val selectedItem = itemList?.removeAt(0)
            it.setShowCustomisation(selectedItem?.isShowCustomisation ?: false)
            (delegate.nextPageData.menuItems as ArrayList<ZMenuItem>).add(0, it)
            // Item groups are resolved on the cached instance, which is the same object later
            // passed to onSuccess.
            OrderDataProcessor.resolveItemGroupsLegacy(it)
        }

        // Retrofit gives a null body for unsuccessful responses. Those, and empty bodies, are
        // reported as failures with a null throwable.
        if (catalogueModel != null) {
            callback.onSuccess(catalogueModel)
        } else {
            callback.onFailure(null)
        }
    }

    override fun onFailure(call: Call<CatalogueModel>, t: Throwable) {
        callback.onFailure(t)
    }
}
