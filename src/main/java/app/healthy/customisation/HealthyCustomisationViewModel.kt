/*
 * Loads an item's catalogue details for the healthy customisation screen and drives screen state
 * through LiveData. loadItemDetails shows progress, builds a callback and asks the repo to fetch.
 * The callback clears progress, publishes errors and binds the returned item. nextPageData picks
 * the page context sent with the request.
 */
package app.healthy.customisation

import androidx.lifecycle.MutableLiveData
import app.cache.OrderDataProcessor
import app.cart.menu.CustomizationViewModel
import app.cart.menu.ProCartProvider
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.healthy.data.CatalogueModel
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.menucart.models.CustomizationType
import app.network.Callback

class HealthyCustomisationViewModel(
    cartItemId: Int, val repo: ProCartProvider,
    customizationType: CustomizationType, customizationHelperData: CustomizationHelperData
) : CustomizationViewModel(cartItemId, repo, customizationType, false, customizationHelperData) {

    @JvmField
    val menuItemData = MutableLiveData<ZMenuItem?>()

    @JvmField
    val loadingData = MutableLiveData<Boolean>()

    @JvmField
    val progressData = MutableLiveData<Boolean>()

    /**
     * Before fetching, customisation is marked invalid and the progress indicator is shown. On
     * success or failure, the callback posts the final states.
     */
    fun loadItemDetails() {
        isAwaitingResponse = true
        isCustomisationValidLD.postValue(false)
        loadingData.postValue(false)
        progressData.postValue(true)
        loadingStatusLD.postValue(3)

        val callback: Callback<CatalogueModel> = object : Callback<CatalogueModel> {
            override fun onFailure(t: Throwable?) {
                isAwaitingResponse = false
                loadingData.postValue(true)
                progressData.postValue(false)
                loadingStatusLD.postValue(0)
            }

            override fun onSuccess(response: CatalogueModel) {
                isAwaitingResponse = false
                loadingData.postValue(false)
                progressData.postValue(false)
                errorTextLD.postValue(response.errorObject)

                // hasFetched is true only when the response carries error text. In that case
                // customisation stays invalid and the returned item is shown but not bound.
                hasFetched = response.errorObject?.text != null
                if (hasFetched) {
                    isCustomisationValidLD.postValue(false)
                }

                response.menuItem?.let {
                    // The item's groups are resolved before it is marked selected, bound or
                    // published, so observers receive the processed item.
                    OrderDataProcessor.resolveItemGroupsLegacy(it)
                    it.setIsSelected(true)
                    if (!hasFetched) {
                        bindSelectedItem(it)
                    }
                    // setValue, unlike the postValue calls around it, updates observers
                    // immediately and must run on the main thread.
                    menuItemData.setValue(it)
                }
                loadingStatusLD.postValue(0)
            }
        }

        // Only a MenuItemCartDelegate repo can fetch details. For any other repo, the only change
        // is hiding the progress indicator, and no callback fires.
        if (repo is MenuItemCartDelegate) {
            repo.fetchItemDetails(
                repo.getMenuItemById(customizationHelperData.itemId).id,
                nextPageData?.postbackParams,
                nextPageData?.deeplinkParams,
                callback
            )
        } else {
            progressData.postValue(false)
        }
    }

    /**
     * Resolution order: the delegate's own page data if the repo is a delegate; otherwise the item
     * looked up by id and category when a category is set; otherwise the item looked up by id
     * alone. It is null if none is found.
     */
    val nextPageData: NextPageDataHealthy?
        get() {
            if (repo is MenuItemCartDelegate) {
                return repo.nextPageData
            }
            if (!customizationHelperData.categoryId.isNullOrEmpty()) {
                var healthyData = repo.getMenuItemByIdAndVariant(
                    customizationHelperData.itemId, customizationHelperData.categoryId
                )?.let { NextPageDataHealthy.createData(it) }
                if (healthyData != null) {
                    return healthyData
                }
            }

            return repo.getMenuItemById(
                customizationHelperData.itemId
            )?.let { NextPageDataHealthy.createData(it) }
        }

    init {
        // Binds a starting item, built from the id-and-category lookup, as soon as the view model
        // is created. This happens before any fetch.
        bindSelectedItem(ZMenuItem(getMenuItemByIdAndVariant(customizationHelperData.itemId, customizationHelperData.categoryId), 1, false))
    }
}
