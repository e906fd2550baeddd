/*
 * Rebuilds the none-eligible rows when the country response arrives, first copying its ISD code
 * into userName and its flag into userId; a null payload leaves the rows untouched.
 */
package x9.a.h.u.viewmodel

import androidx.lifecycle.Observer

import app.payment.country.CountryInfo.CountryEnvelope as CountryResponse
import payments.zomato.network.Resource

class NoneEligibleObserver(
  private val viewModel: NoneEligibleViewModel
) : Observer<Any?> {

  override fun onChanged(it: Any?) {
    val response = (it as Resource<*>).data as CountryResponse?
    if (response?.response != null) {
      viewModel.itemsBuilder.userName = response.response?.countryIsdCode
      viewModel.itemsBuilder.userId = response.response?.countryFlag
      viewModel.mutableItems.value = viewModel.itemsBuilder.buildItems()
    }
  }
}
