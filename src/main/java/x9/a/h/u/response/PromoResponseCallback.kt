/*
 * Retrofit callback that posts a successful country response into the shared ResponseHolder as a
 * success Resource.
 */
package x9.a.h.u.response

import retrofit2.Call
import retrofit2.Response

import app.payment.country.CountryInfo.CountryEnvelope as CountryResponse
import app.network.ApiCallback
import payments.zomato.network.Resource

class PromoResponseCallback(
  private val holder: ResponseHolder
) : ApiCallback<CountryResponse>() {

  override fun onResponse(
    call: Call<CountryResponse>,
    response: Response<CountryResponse>) {
    // A missing body, an error status or a null inner response posts nothing, so observers keep
    // their last value.
    if (response.body() != null && response.isSuccessful() && response.body()?.response != null) {
      response.body()?.let { holder.mutableResponse.value = Resource.success(it) }
    }
  }

  override fun onFailure(
    call: Call<CountryResponse>,
    t: Throwable) {
  }
}
