/*
 * Rebuilds the promo sheet rows from the config response, first putting its ISD code into
 * selectedMethodName and its flag into selectedMethodId; a null payload leaves the rows as they
 * were.
 */
package x9.a.h.u.viewmodel

import androidx.lifecycle.Observer

import app.payment.country.CountryInfo.CountryEnvelope as CountryResponse
import payments.zomato.network.Resource

class PromoDataObserver(
  private val viewModel: PromoBottomSheetViewModel
) : Observer<Any?> {

  override fun onChanged(it: Any?) {
    val response = (it as Resource<*>).data as CountryResponse?
    if (response?.response != null) {
      viewModel.itemsBuilder.selectedMethodName = response.response?.countryIsdCode
      viewModel.itemsBuilder.selectedMethodId = response.response?.countryFlag
      viewModel.mutableItems.value = viewModel.itemsBuilder.buildOptions()
    }
  }
}
