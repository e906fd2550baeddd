/*
 * Reports the outcome of a call returning CyraTixDataContainer by setting a Resource on the
 * LiveData passed in at construction. A network failure and a response without a body both set an
 * error.
 */
package app.gold.cart.network

import androidx.lifecycle.MutableLiveData
import app.network.BaseApiCallback
import com.application.zomato.gold.newgold.cart.models.CyraTixDataContainer
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Response

internal class CyraTixCallback(private val resultLiveData: MutableLiveData<Resource<CyraTixDataContainer>>)
    : BaseApiCallback<CyraTixDataContainer>() {

    override fun onFailureImpl(call: Call<CyraTixDataContainer>, t: Throwable) {
        resultLiveData.value = Resource.error<CyraTixDataContainer>()
    }

    override fun onResponseImpl(call: Call<CyraTixDataContainer>, response: Response<CyraTixDataContainer>) {
        response.body()?.run {
            resultLiveData.value = Resource.success<CyraTixDataContainer>(this)
            // Returning here skips the error below, so a parsed body yields one success value
            // only.
            return
        }

        resultLiveData.value = Resource.error<CyraTixDataContainer>()
    }
}
