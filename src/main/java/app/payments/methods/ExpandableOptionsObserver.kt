/*
 * Applies fetched country info to the payment list. The ISD code and flag are stored on the list
 * curator and pushed into every expanded option, and the rebuilt list is published as mergedItems.
 * The items list itself is only read here and never reassigned.
 */
package app.payments.methods

import app.payment.country.CountryInfo
import x9.a.h.paymentoptions.items.PaymentOptionItem
import x9.a.h.paymentoptions.items.PaymentOptionItem.ExpandedPaymentOptionItem
import common.lib.helpers.util.CoroutineUtils
import androidx.lifecycle.Observer
import payments.zomato.network.Resource
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption

class ExpandableOptionsObserver<T>(val viewModel: PaymentOptionsViewModel2) : Observer<T> {
  override fun onChanged(t: T) {
    val resource = t as Resource<CountryInfo.CountryEnvelope>
    val countryData = resource.data?.response
    // A null envelope or response does nothing, so the curator and the list keep their previous
    // country values.
    if (countryData != null) {
      // walletId takes the ISD code and upiId takes the flag, matching the order in which update
      // receives them below.
      viewModel.listCurator.walletId = countryData.countryIsdCode
      viewModel.listCurator.upiId = countryData.countryFlag
      val list = viewModel.items.value
      // When no items list is loaded, the curator is still updated but nothing is published.
      if (list != null) {
        viewModel.mergedItems.value = list.update(countryData.countryIsdCode, countryData.countryFlag)
      }
    }
  }

  /**
   * Works on a copy made by toMutableList, so the receiver list is never modified. Each
   * ExpandedPaymentOptionItem is rebuilt with every field copied except the country flag and ISD
   * code, which take newFlag and newIsd as given, even when null. Items of other types keep their
   * place.
   */
  private fun List<PaymentOptionItem>.update(newIsd: String?, newFlag: String?) : List<PaymentOptionItem>{
    val list = toMutableList()
    for (item in list) {
      if (item is ExpandedPaymentOptionItem) {
        val option = ExpandablePaymentOption(
                item.id,
                item.expandablePaymentOption.submitText,
                item.expandablePaymentOption.expandableDescription,
                item.expandablePaymentOption.expandableSubtitle,
                item.expandablePaymentOption.expandableSubtitleColor,
                item.expandablePaymentOption.regex,
                item.expandablePaymentOption.descriptionImage,
                item.expandablePaymentOption.showErrorMessage,
                item.expandablePaymentOption.errorMessage,
                newFlag,
                newIsd,
                item.expandablePaymentOption.action,
                item.expandablePaymentOption.inputDigits,
                item.expandablePaymentOption.status,
                item.expandablePaymentOption.imageUrl,
                item.expandablePaymentOption.title,
                item.expandablePaymentOption.type,
                item.expandablePaymentOption.paymentCategory,
                item.expandablePaymentOption.showExpanded,
                item.expandablePaymentOption.showCountryFlag,
                item.expandablePaymentOption.inputText,
                item.expandablePaymentOption.inputHint,
                item.expandablePaymentOption.parentDescription,
                item.expandablePaymentOption.parentSubtitleColor,
                item.expandablePaymentOption.parentSubtitle,
                item.expandablePaymentOption.parentDescriptionColor,
                item.expandablePaymentOption.showRefreshLoader
        )
        // The rebuilt item goes to replaceItem together with the item it stands for, inside the
        // copy being iterated.
        CoroutineUtils.replaceItem(list, item, ExpandedPaymentOptionItem(option))
      }
    }
    return list
  }
}
