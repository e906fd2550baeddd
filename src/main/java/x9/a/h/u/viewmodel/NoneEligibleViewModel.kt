/*
 * Backs the none-eligible sheet: it builds the rows from one SectionDataItem, fetches country
 * details, and turns clicks into PaymentOptionAction events. Rows are shown twice, first from the
 * request data alone, then again after NoneEligibleObserver fills in the user fields from the
 * response.
 */
package x9.a.h.u.viewmodel

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import okhttp3.FormBody

import common.core.payments.helpers.trackEvent

import x9.a.h.paymentoptions.action.PaymentOptionAction
import x9.a.h.u.noneeligible.NoneEligibleItem
import x9.a.h.u.noneeligible.NoneEligibleItemsBuilder
import x9.a.h.u.response.PromoResponseCallback
import x9.a.h.u.response.ResponseHolder
import app.util3.Event
import app.util3.PaymentsSdkState

import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest

import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions

class NoneEligibleViewModel(
  private val noneEligibleData: SectionDataItem,
  private val bottomSheetData: BottomSheetData?,
  val resources: Resources,
  private val promoRequest: PromoBasedPaymentMethodRequest
) : ViewModel() {

  /**
   * Built once; the init block and the observer set its fields and call buildItems again.
   */
  val itemsBuilder = NoneEligibleItemsBuilder(noneEligibleData, resources)

  val mutableTitle = MutableLiveData<String?>()
  val title: LiveData<String?> = mutableTitle

  val mutableActionEvent = MutableLiveData<Event<PaymentOptionAction>>()
  val actionEvent: LiveData<Event<PaymentOptionAction>> = mutableActionEvent

  val mutableItems = MutableLiveData<List<NoneEligibleItem>>()
  val items: LiveData<List<NoneEligibleItem>> = mutableItems

  val responseHolder = ResponseHolder()

  /**
   * Order matters: phone is set before the first buildItems, since the builder reads it on each
   * build. The initial rows go out before the network call, so the sheet is not empty while
   * waiting.
   */
  init {
    itemsBuilder.phone = promoRequest.paymentMethodRequest?.phone
    mutableTitle.value = bottomSheetData?.title
    mutableItems.value = itemsBuilder.buildItems()
    responseHolder.response.observeForever(NoneEligibleObserver(this))

    // The observer rebuilds the items once the country details arrive
    responseHolder.run {
      PaymentsSdkState.getPaymentApi().fetchCountryDetails(FormBody.Builder().build())
        .enqueue(PromoResponseCallback(responseHolder))
    }
  }

  /**
   * Only link_wallet and add_card produce events, and only link_wallet carries the response
   * string; any other action, add_vpa included, emits nothing here.
   */
  fun onItemClicked(response: String?) {
    trackEvent("SDKPromoPageBottomSheetClicked", noneEligibleData.action)
    when (noneEligibleData.action) {
      "link_wallet" ->
        mutableActionEvent.value =
          Event(PaymentOptionAction(Actions.LINK_WALLET, noneEligibleData.paymentMethodObject, response))

      "add_card" ->
        mutableActionEvent.value =
          Event(PaymentOptionAction(Actions.ADD_CARD, noneEligibleData.paymentMethodObject))

      else -> {

      }
    }
  }
}
