/*
 * Holds the country response LiveData: writers set mutableResponse, and observers read the same
 * object as read-only response.
 */
package x9.a.h.u.response

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.payment.country.CountryInfo.CountryEnvelope as CountryResponse
import payments.zomato.network.Resource

class ResponseHolder {
  val mutableResponse = MutableLiveData<Resource<CountryResponse>>()
  val response: LiveData<Resource<CountryResponse>> = mutableResponse
}
