/*
 * Backs the promo bottom sheet: PaymentOptionsMapper builds the option rows, and two repository
 * streams feed back through observers. AddVpaObserver drives loading, progress, error and action
 * events from the add-card result, while PromoDataObserver rebuilds the rows once the config
 * arrives. Clicks become PaymentOptionAction events.
 */
package x9.a.h.u.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import common.core.payments.helpers.trackEvent

import app.sections.paymentoption.PaymentOption as StaticPaymentOptionItem
import app.payments.methods.PaymentOptionsViewModel
import x9.a.h.paymentoptions.action.PaymentOptionAction
import app.payments.sheet.MultipleEligibleItem
import app.payments.sheet.PaymentOptionsMapper
import app.util3.Event
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem

class PromoBottomSheetViewModel(
  private val sections: List<SectionDataItem>?,
  private val bottomSheetData: BottomSheetData?,
  val app: Application,
  val repository: PaymentOptionsViewModel
) : AndroidViewModel(app) {

  val itemsBuilder = PaymentOptionsMapper(sections, bottomSheetData, app)

  val mutableTitle = MutableLiveData<String?>()
  val title: LiveData<String?> = mutableTitle

  val mutableActionEvent = MutableLiveData<Event<PaymentOptionAction>>()
  val actionEvent: LiveData<Event<PaymentOptionAction>> = mutableActionEvent

  /**
   * As a MediatorLiveData it observes its sources only while it has an active observer, so neither
   * observer runs until the UI observes items.
   */
  val mutableItems = MediatorLiveData<List<MultipleEligibleItem>>()
  val items: LiveData<List<MultipleEligibleItem>> = mutableItems

  val mutableLoading = MutableLiveData<Boolean>()
  val loading: LiveData<Boolean> = mutableLoading

  val mutableProgress = MutableLiveData<Boolean>()
  val progress: LiveData<Boolean> = mutableProgress

  val mutableError = MutableLiveData<String?>()
  val error: LiveData<String?> = mutableError

  /**
   * Sources are attached before fetchConfig is called, and the first rows are built from the
   * constructor data, so the sheet has content before the config returns.
   */
  init {
    mutableItems.addSource(repository.addCard, AddVpaObserver(this))

    mutableItems.addSource(repository.config, PromoDataObserver(this))

    mutableTitle.value = bottomSheetData?.title

    mutableItems.value = itemsBuilder.buildOptions()

    repository.fetchConfig()
  }

  /**
   * Only select and add_card emit an event, and both carry the clicked item; any other action is
   * tracked but does nothing.
   */
  fun onItemClicked(item: StaticPaymentOptionItem) {
    trackEvent("SDKPromoPageBottomSheetClicked", item.action)
    when (item.action) {
      "select" ->
        mutableActionEvent.value = Event(PaymentOptionAction(Actions.SELECT, item))

      "add_card" ->
        mutableActionEvent.value = Event(PaymentOptionAction(Actions.ADD_CARD, item))

      else -> {

      }
    }
  }
}
