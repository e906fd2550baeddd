/*
 * Delivers next-page results to the repository's pageItems stream. A body whose status is
 * "success" becomes a success resource, and anything else becomes an error.
 */
package app.edition.transactions

import app.network.BaseApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.transactions.EditionTransactionResponse
import retrofit2.Call
import retrofit2.Response

class ExtraItemsCallback(private val repo: EditionTransactionsRepository) : BaseApiCallback<EditionTransactionResponse>() {
    override fun onFailureImpl(call: Call<EditionTransactionResponse>, t: Throwable) {
        repo.pageItems.postValue(Resource.error())
    }

    override fun onResponseImpl(call: Call<EditionTransactionResponse>, response: Response<EditionTransactionResponse>) {
        if (response.body()?.status == "success")
            repo.pageItems.postValue(Resource.success(response.body()))
        else
            repo.pageItems.postValue(Resource.error(response.body()?.message ?: response.message()))
    }

}
