/*
 * Delivers first-load results to the repository's items stream, which also drives the overlay and
 * title. Status "success" in the body means success, and anything else is an error.
 */
package app.edition.transactions

import app.network.BaseApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.transactions.EditionTransactionResponse
import retrofit2.Call
import retrofit2.Response

class ItemsCallback(private val repo: EditionTransactionsRepository) : BaseApiCallback<EditionTransactionResponse>() {
    override fun onFailureImpl(call: Call<EditionTransactionResponse>, t: Throwable) {
        // A transport failure posts an error with no message argument, and the overlay shows the
        // generic text when the message is null.
        repo.items.postValue(Resource.error())
    }

    override fun onResponseImpl(call: Call<EditionTransactionResponse>, response: Response<EditionTransactionResponse>) {
        if (response.body()?.status == "success")
            repo.items.postValue(Resource.success(response.body()))
        else
            repo.items.postValue(Resource.error(response.body()?.message ?: response.message()))
    }
}
