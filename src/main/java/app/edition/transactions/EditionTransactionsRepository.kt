/*
 * Sends the rewards-history request and publishes the results through LiveData: first loads go to
 * items and later pages go to pageItems. Each load posts loading first, then its enqueued callback
 * posts success or error to that same stream.
 */
package app.edition.transactions

import androidx.lifecycle.MutableLiveData
import app.edition.router.EditionApi
import app.edition.router.EditionDeepLinkRouter
import com.zomato.commons.network.Resource
import com.zomato.library.edition.transactions.EditionTransactionRequestModel
import com.zomato.library.edition.transactions.EditionTransactionResponse

class EditionTransactionsRepository(val service: EditionApi) {

    val items = MutableLiveData<Resource<EditionTransactionResponse>>()
    /**
     * Kept apart from items so that page requests never drive the overlay or the title, which the
     * view model maps from items only.
     */
    val pageItems = MutableLiveData<Resource<EditionTransactionResponse>>()

    fun loadTransactions(requestModel: EditionTransactionRequestModel) {
        items.postValue(Resource.loading())
        service.postTransaction(EditionDeepLinkRouter.rewardsHistoryUrl, requestModel).enqueue(ItemsCallback(this))
    }

    fun loadNextPage(requestModel: EditionTransactionRequestModel) {
        pageItems.postValue(Resource.loading())
        service.postTransaction(EditionDeepLinkRouter.rewardsHistoryUrl, requestModel).enqueue(ExtraItemsCallback(this))
    }

}
