/*
 * Backs a payment options screen. It starts a payment-methods fetch built from the request's
 * fields and exposes the repository's resources. It feeds those resources into one
 * MediatorLiveData of list rows, with a separate observer per source. Option clicks become
 * PaymentOptionAction values in actionState, bank additions go out through the repository's
 * generic post, and updateItems rebuilds one section of the merged list in place. Loading, dialog
 * and message state are each held as a writable field with a read-only view.
 */
package app.payments.methods

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.util3.PaymentHeaders
import app.util3.PaymentsSdkState
import x9.a.h.paymentoptions.action.PaymentOptionAction
import x9.a.h.paymentoptions.items.PaymentOptionItem
import app.network.request.addFormFieldIfPresent
import app.sections.paymentoption.PaymentOption as PaymentOptionData
import okhttp3.FormBody
import payments.zomato.network.Resource
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageTypes
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsListCurator
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

class PaymentOptionsViewModel2(val pageType: PaymentOptionsPageTypes, val paymentRequest: PaymentMethodRequest, val app: Application) : AndroidViewModel(app) {
    /**
     * All network state lives in this repository instance. The resource fields below are read from
     * it once, at construction.
     */
    val repository = PaymentOptionsViewModel()
    /**
     * Builds and edits the flat row list, configured by the page type.
     */
    val listCurator = PaymentOptionsListCurator(pageType, app)
    val bankListResource = repository.bankOptions
    val walletResource = repository.wallet
    val genericResponseResource = repository.vpaRemove
    val removeWalletResource = repository.walletRemove
    val addResponseResource = repository.generic
    val cardResource = repository.cards
    /**
     * Each MutableLiveData here is paired with a read-only LiveData view of the same object:
     * observers use the view, and this class writes the mutable field.
     */
    val loadingState = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = loadingState
    val dialogState = MutableLiveData<Boolean>()
    val isDialogVisible: LiveData<Boolean> = dialogState
    val mergedItems = MediatorLiveData<List<PaymentOptionItem>>()
    val items: LiveData<List<PaymentOptionItem>> = mergedItems
    val actionState = MutableLiveData<PaymentOptionAction>()
    val action: LiveData<PaymentOptionAction> = actionState
    val messageState = MutableLiveData<String>()
    val message: LiveData<String> = messageState

    init {
        // The curator's linkedVpa is seeded with the request's phone value before any list is
        // built.
        listCurator.linkedVpa = paymentRequest.phone
        // Each observer is built with this view model so it can write rows and state back. A
        // source only delivers while mergedItems itself has an active observer.
        mergedItems.addSource(bankListResource, FetchOptionsObserver(this))
        mergedItems.addSource(walletResource, OptionsListObserver(this))
        mergedItems.addSource(genericResponseResource, RemoveVpaObserver(this))
        mergedItems.addSource(removeWalletResource, RemoveWalletObserver(this))
        mergedItems.addSource(addResponseResource, GenericResponseObserver(this))
        mergedItems.addSource(cardResource, RemoveCardObserver(this))
        mergedItems.addSource(repository.addCard, AddVpaObserver(this))
        mergedItems.addSource(repository.config, ExpandableOptionsObserver(this))
        // The payment-methods fetch and the config fetch both start as soon as the view model is
        // created.
        fetchData()
        repository.fetchConfig()
    }

    fun addBank(bank: ZBank, bankType: String) {
        // Sends the bank id as payment_method_id and "add" as pref_status through the repository's
        // generic post.
        val body = buildBankRequestBody(bank.id.toString(), bankType, "add")
        repository.postGenericRequest(body)
    }

    fun handleOptionClick(paymentOption: PaymentOptionData) {
        // Maps the option's action string onto an Actions value. Any other value leaves
        // actionState unchanged, and the credits ledger and credit-line actions carry no option
        // data.
        when (paymentOption.action) {
            "select" -> actionState.value = PaymentOptionAction(Actions.SELECT, paymentOption)
            "add_card" -> actionState.value = PaymentOptionAction(Actions.ADD_CARD, paymentOption)
            "show_banks" -> actionState.value = PaymentOptionAction(Actions.SHOW_BANKS, paymentOption)
            "show_credits_ledger" -> actionState.value = PaymentOptionAction(Actions.SHOW_CREDITS_LEDGER, null)
            "credit_line_create_wallet" -> actionState.value = PaymentOptionAction(Actions.CREDIT_LINE_CREATE_WALLET, null)
        }
    }

    // Rebuilds the section with the given key in place of its current items.
    fun updateItems(bankKey: Long) {
        // If no list has been published yet, nothing happens. The list is copied so the published
        // value is not edited in place.
        items.value?.let { curatedList ->
            val sections = bankListResource.value?.data?.response?.sections
            val updatedItems = curatedList.toMutableList()
            // removeSection deletes the section's rows from the copy, and its return value becomes
            // the insertion point. That value must lie within 0..size of the shortened list, or
            // addAll throws.
            val startIndex = listCurator.removeSection(updatedItems, bankKey).toInt()
            val newItems = arrayListOf<PaymentOptionItem>()
            // bankKey is also the section index, so bankKey 2 rebuilds the third section. An
            // out-of-range index or missing sections leaves newItems empty, so the section is only
            // removed.
            sections?.getOrNull(bankKey.toInt())?.let { sectionData ->
                listCurator.addThinDivider(newItems, bankKey)
                listCurator.addFallbackItem(
                    newItems, bankKey, sectionData.title, sectionData.subtitle, sectionData.image)
                listCurator.addSectionItems(newItems, sectionData.data ?: arrayListOf())
                listCurator.addHeader(newItems, bankKey, sectionData.moreDataText)
            }
            updatedItems.addAll(startIndex, newItems)
            // Wallet balances are reapplied from the current wallet data, which may be null,
            // before the new list is published.
            mergedItems.value = listCurator.updateWalletBalances(updatedItems, walletResource.value?.data)
        }
    }

    fun fetchData() {
        val formBody = FormBody.Builder().apply {
            addFormFieldIfPresent("amount", paymentRequest.amount)
            addFormFieldIfPresent("city_id", paymentRequest.cityId)
            addFormFieldIfPresent("phone", paymentRequest.phone)
            addFormFieldIfPresent("subscription_support", paymentRequest.subscriptionSupport)
            addFormFieldIfPresent("user_data", paymentRequest.userData)
            addFormFieldIfPresent("additional_params", paymentRequest.additionalParams)
            addFormFieldIfPresent("online_payments_flag", paymentRequest.onlinePaymentsFlag)
            addFormFieldIfPresent("is_recharge", paymentRequest.isRecharge)
            // Only the MANAGE page sends payment_settings_page=1.
            if (pageType == PaymentOptionsPageTypes.MANAGE) {
                addFormFieldIfPresent("payment_settings_page", "1")
            }
        }.build()

        val headers = PaymentHeaders.getPaymentHeaders(app)
        // Publish the loading state before the request goes out.
        repository._bankOptionsData.value = Resource.loading()
        // The call is asynchronous. Its callback receives the repository, so the response is
        // handled there rather than in this class.
        PaymentsSdkState.globalService.fetchPaymentMethodsV3(formBody, headers).enqueue(BankListApiCallback(repository))
    }

    /**
     * Sets both flags. hideDialog clears only dialogState, so loadingState stays true after it.
     */
    fun showLoading() {
        loadingState.value = true
        dialogState.value = true
    }

    fun hideDialog() {
        dialogState.value = false
    }

    /**
     * Builds the form that addBank posts; status is sent as pref_status.
     */
    fun buildBankRequestBody(bankId: String, payMethodType: String, status: String): FormBody = FormBody.Builder().apply {
        addFormFieldIfPresent("payment_method_id", bankId)
        addFormFieldIfPresent("payment_method_type", payMethodType)
        addFormFieldIfPresent("pref_status", status)
    }.build()
}
