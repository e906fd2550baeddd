/*
 * Fetches retry payment options when constructed and turns the server response into LiveData for a
 * retry bottom sheet. loadRetryOptions marks the repository result as loading and enqueues the
 * request, and RetryPaymentCallback later writes success or error into that same repository
 * LiveData. loadingState maps each result: on success it fills the title, subtitle, failure
 * message, sheet height and option list, firing an analytics event for each shown option, and it
 * reports whether a load is pending. Choosing an option whose action is "select" emits a SELECT
 * action through onOptionSelected.
 */
package x9.a.h.w.retry.viewmodel

import common.core.payments.helpers.trackEvent
import common.core.payments.helpers.trackEvent as trackFailure
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import okhttp3.FormBody
import app.network.wrapper.ResponseWrapper
import app.util3.PaymentHeaders
import x9.a.h.v.sectiondivider.SectionDivider as DividerItem
import app.sections.paymentoption.PaymentOption as PaymentOptionItem
import x9.a.h.paymentoptions.action.PaymentOptionAction
import payments.zomato.paymentkit.retry.ui.items.RetryDefaultOption
import payments.zomato.paymentkit.retry.ui.items.RetryListCurator
import payments.zomato.paymentkit.retry.ui.items.RetryItem as RetryListItem
import x9.a.h.w.retry.repo.RetryPaymentCallback
import x9.a.h.w.retry.repo.RetryPaymentRepository
import app.network.request.addFormFieldIfPresent
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.network.Resource
import payments.zomato.paymentkit.paymentmethods.models.RetryPaymentResponse
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.DividerSize

/**
 * A non-empty failureMessage overrides the server's backup message. analyticsSource is used only
 * in the failure-message analytics event.
 */
class RetryPaymentViewModel(private val paymentMethodRequest: PaymentMethodRequest,
                            private val paymentInstrument: PaymentInstrument,
                            private val failureMessage: String?,
                            private val application: Application,
                            private val retryListCurator: RetryListCurator,
                            private val repo: RetryPaymentRepository,
                            private val analyticsSource: String?) : AndroidViewModel(application) {
    /**
     * Replaced by a whole new list on each successful response that carries retryPaymentMethods.
     * It is left untouched when that field is null.
     */
    private val mutableOptions = MediatorLiveData<List<RetryListItem>>()
    val options: LiveData<List<RetryListItem>> = mutableOptions
    private val mutableTitle = MediatorLiveData<String>()
    val title: LiveData<String> = mutableTitle

    private val mutableFailureMessage = MediatorLiveData<String>()
    val failureMessageLive: LiveData<String> = mutableFailureMessage

    private val mutableSubtitle = MediatorLiveData<String>()
    val subtitle: LiveData<String> = mutableSubtitle
    /**
     * Rewritten on every success, so a response with a missing or out-of-range height sets it to
     * null rather than keeping an earlier height.
     */
    private val mutableBottomSheetHeight = MutableLiveData<Double?>()
    val bottomSheetHeight: LiveData<Double?> = mutableBottomSheetHeight
    /**
     * Emits only for options whose action string is "select"; see onOptionSelected.
     */
    private val mutableAction = MutableLiveData<PaymentOptionAction>()
    val action: LiveData<PaymentOptionAction> = mutableAction

    /**
     * Set to true on LOADING and to false on any status other than SUCCESS and LOADING. The
     * success branch does not write it.
     */
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * Written from the response before the option list is built, so the trailing default item
     * reads the values from the same response.
     */
    private var selectMethodText: String? = null
    private var selectMethodImage: String? = null
    /**
     * Transformations.map runs this block only while loadingState has an active observer. The UI
     * must therefore observe it for the title, options and other fields to be filled; without an
     * observer the response is never unpacked. The block returns true only for LOADING.
     */
    val loadingState: LiveData<Boolean> = Transformations.map(repo.result) { result: Resource<ResponseWrapper<RetryPaymentResponse>> ->
        var isLoading = false
        when (result.status) {
            Resource.Status.SUCCESS -> {
                result.data?.response?.let {
                    // A null title becomes an empty string, while a null subtitle is passed
                    // through unchanged.
                    mutableTitle.value = it.title ?: ""
                    mutableSubtitle.value = it.subtitle
                    // TextUtils.isEmpty is true for both null and "". A passed message of either
                    // kind falls back to backupFailureMessage, and to "" if that is also null. Any
                    // other passed text wins over the server value.
                    mutableFailureMessage.value = if (TextUtils.isEmpty(failureMessage)) it.backupFailureMessage ?: ""
                    else failureMessage
                    selectMethodImage = it.selectMethodImage
                    selectMethodText = it.selectMethodText
                    // Only heights in (0, 1] are kept.
                    mutableBottomSheetHeight.value = it.bottomSheetHeight?.let { height ->
                        height.toDouble().takeIf { height -> height > 0 && height <= 1 }
                    }
                    // Example: two entries, one carrying a card and one a wallet, yield card item,
                    // divider, wallet item, divider, and then the default select item, five items
                    // in all.
                    it.retryPaymentMethods?.let {
                        mutableOptions.value = ArrayList<RetryListItem>().apply {
                            // An empty list skips the loop but still gets the default select item
                            // appended below, so the sheet then shows only that one option.
                            if (it.isNotEmpty()) {
                                // Each entry is checked for every option kind in the fixed order
                                // below. An entry that carries more than one kind adds one item
                                // per kind, all before its single divider. A null entry adds
                                // nothing but that divider.
                                for (sectionDataItem in it) {
                                    // For this and every kind below, status is true only when the
                                    // server code equals exactly 1. For example, 0 or 2 both give
                                    // false. This kind passes its id through as is, while the
                                    // other kinds convert theirs with toLong.
                                    sectionDataItem?.paymentMethodObject?.let {
                                        val paymentOptionItem = PaymentOptionItem(
                                                id = it.id,
                                                imageUrl = it.imageUrl,
                                                title = it.displayText,
                                                subtitle = it.subtitle,
                                                subtitleColour = it.subtitleColor,
                                                description = it.description,
                                                descriptionColour = it.descriptionColor,
                                                rightIcon = retryListCurator.chevronIcon,
                                                status = it.status == 1,
                                                optionType = PaymentOptionType.PAYMENT_METHOD_OBJECT,
                                                refreshingLoader = false,
                                                action = sectionDataItem.action,
                                                optionObject = it
                                        )
                                        // Each shown option fires one analytics event tagged with
                                        // its kind string, id and description. The event fires
                                        // again every time this mapping runs for a successful
                                        // result.
                                        add(RetryListItem.PaymentOptionItem(paymentOptionItem))
                                        trackEvent("SDKRetryRecommendedPaymentOptionShown", retryListCurator.languageTag, "payment_method_type",
                                                it.id.toString(), it.description)
                                    }
                                    // For VSC-eligible cards, syncEnrollment is called with the
                                    // curator's application before the item is built.
                                    sectionDataItem?.card?.let {
                                        if (it.isVSCEligible) {
                                            retryListCurator.iconLoader.syncEnrollment(retryListCurator.application, it)
                                        }
                                        // subtitle2 and its colour come from vscEnrolledData when
                                        // isCardEnrolled is true for this cardId, from
                                        // vscEligibleData when the card is eligible but not
                                        // enrolled, and are null when the card is not
                                        // VSC-eligible. Example: an eligible card that is not
                                        // enrolled shows the eligible text.
                                        val paymentOptionItem = PaymentOptionItem(
                                                id = it.cardId.toLong(),
                                                imageUrl = it.imageUrl,
                                                title = it.cardName,
                                                subtitle = it.subtitle,
                                                subtitleColour = it.subtitleColor,
                                                description = it.description,
                                                descriptionColour = it.descriptionColor,
                                                rightIcon = retryListCurator.chevronIcon,
                                                status = it.status == 1,
                                                optionType = PaymentOptionType.CARD,
                                                refreshingLoader = false,
                                                action = sectionDataItem.action,
                                                optionObject = it,
                                                subtitle2 = if (it.isVSCEligible) if (retryListCurator.iconLoader.isCardEnrolled(it.cardId)) it.vscInfo?.vscEnrolledData?.text else it.vscInfo?.vscEligibleData?.text else null,
                                                subtitle2Colour = if (it.isVSCEligible) if (retryListCurator.iconLoader.isCardEnrolled(it.cardId)) it.vscInfo?.vscEnrolledData?.color else it.vscInfo?.vscEligibleData?.color else null
                                        )

                                        add(RetryListItem.PaymentOptionItem(paymentOptionItem))
                                        trackEvent("SDKRetryRecommendedPaymentOptionShown", retryListCurator.languageTag, "card",
                                                it.cardId.toString(), it.description)
                                    }
                                    // Bank, wallet, UPI, velsaRen, bank transfer and
                                    // pay-on-delivery entries follow the card pattern without the
                                    // VSC step. They differ only in which fields supply the id,
                                    // image and title, in the PaymentOptionType, and in the
                                    // analytics kind string.
                                    sectionDataItem?.bank?.let {
                                        val paymentOptionItem = PaymentOptionItem(
                                                id = it.id.toLong(),
                                                imageUrl = it.imageUrl,
                                                title = it.name,
                                                subtitle = it.subtitle,
                                                subtitleColour = it.subtitleColor,
                                                description = it.description,
                                                descriptionColour = it.descriptionColor,
                                                rightIcon = retryListCurator.chevronIcon,
                                                status = it.status == 1,
                                                optionType = PaymentOptionType.BANK,
                                                refreshingLoader = false,
                                                action = sectionDataItem.action,
                                                optionObject = it
                                        )
                                        add(RetryListItem.PaymentOptionItem(paymentOptionItem))
                                        trackEvent("SDKRetryRecommendedPaymentOptionShown", retryListCurator.languageTag, "netbanking",
                                                it.id.toString(), it.description)
                                    }
                                    sectionDataItem?.wallet?.let {
                                        // The wallet id is taken from wallet_id and the title from
                                        // displayTextWithBalance.
                                        val paymentOptionItem = PaymentOptionItem(
                                                id = it.wallet_id.toLong(),
                                                imageUrl = it.walletImage,
                                                title = it.displayTextWithBalance,
                                                subtitle = it.subtitle,
                                                subtitleColour = it.subtitleColor,
                                                description = it.description,
                                                descriptionColour = it.descriptionColor,
                                                rightIcon = retryListCurator.chevronIcon,
                                                status = it.status == 1,
                                                optionType = PaymentOptionType.WALLET,
                                                refreshingLoader = false,
                                                action = sectionDataItem.action,
                                                optionObject = it
                                        )
                                        add(RetryListItem.PaymentOptionItem(paymentOptionItem))
                                        trackEvent("SDKRetryRecommendedPaymentOptionShown", retryListCurator.languageTag, "wallet",
                                                it.wallet_id.toString(), it.description)
                                    }
                                    // A null UPI display name becomes "", so this item's title is
                                    // never null.
                                    sectionDataItem?.upi?.let {
                                        val paymentOptionItem = PaymentOptionItem(
                                                id = it.upiId.toLong(),
                                                imageUrl = it.imageUrl,
                                                title = it.displayName
                                                        ?: "",
                                                subtitle = it.subtitle,
                                                subtitleColour = it.subtitleColor,
                                                description = it.description,
                                                descriptionColour = it.descriptionColor,
                                                rightIcon = retryListCurator.chevronIcon,
                                                status = it.status == 1,
                                                optionType = PaymentOptionType.UPI,
                                                refreshingLoader = false,
                                                action = sectionDataItem.action,
                                                optionObject = it
                                        )
                                        add(RetryListItem.PaymentOptionItem(paymentOptionItem))
                                        trackEvent("SDKRetryRecommendedPaymentOptionShown", retryListCurator.languageTag, "upi",
                                                it.upiId.toString(), it.description)
                                    }
                                    // velsaRen replaces a null image or a null name with "", and
                                    // is shown with the UPI_COLLECT type.
                                    sectionDataItem?.velsaRen?.let {
                                        val paymentOptionItem = PaymentOptionItem(
                                                id = it.vpaID.toLong(),
                                                imageUrl = it.imageUrl
                                                        ?: "",
                                                title = it.name
                                                        ?: "",
                                                subtitle = it.subtitle,
                                                subtitleColour = it.subtitleColor,
                                                description = it.description,
                                                descriptionColour = it.descriptionColor,
                                                rightIcon = retryListCurator.chevronIcon,
                                                status = it.status == 1,
                                                optionType = PaymentOptionType.UPI_COLLECT,
                                                refreshingLoader = false,
                                                action = sectionDataItem.action,
                                                optionObject = it
                                        )
                                        add(RetryListItem.PaymentOptionItem(paymentOptionItem))
                                        trackEvent("SDKRetryRecommendedPaymentOptionShown", retryListCurator.languageTag, "upi_collect",
                                                it.vpaID.toString(), it.description)
                                    }
                                    sectionDataItem?.bankTransfer?.let {
                                        val paymentOptionItem = PaymentOptionItem(
                                                id = it.id.toLong(),
                                                imageUrl = it.imageUrl,
                                                title = it.name,
                                                subtitle = it.subtitle,
                                                subtitleColour = it.subtitleColor,
                                                description = it.description,
                                                descriptionColour = it.descriptionColor,
                                                rightIcon = retryListCurator.chevronIcon,
                                                status = it.status == 1,
                                                optionType = PaymentOptionType.BANK_TRANSFER,
                                                refreshingLoader = false,
                                                action = sectionDataItem.action,
                                                optionObject = it
                                        )
                                        add(RetryListItem.PaymentOptionItem(paymentOptionItem))
                                        trackEvent("SDKRetryRecommendedPaymentOptionShown", retryListCurator.languageTag, "bank_transfer",
                                                it.id.toString(), it.description)
                                    }
                                    // status is nullable here, so it is checked for null before
                                    // the comparison. Null is treated the same as any code other
                                    // than 1.
                                    sectionDataItem?.payOnDelivery?.let {
                                        val paymentOptionItem = PaymentOptionItem(
                                                id = it.id.toLong(),
                                                imageUrl = it.imageUrl,
                                                title = it.displayName,
                                                subtitle = it.subtitle,
                                                subtitleColour = it.subtitleColor,
                                                description = it.description,
                                                descriptionColour = it.descriptionColor,
                                                rightIcon = retryListCurator.chevronIcon,
                                                status = it.status != null && it.status == 1,
                                                optionType = PaymentOptionType.PAY_ON_DELIVERY,
                                                refreshingLoader = false,
                                                action = sectionDataItem.action,
                                                optionObject = it
                                        )
                                        add(RetryListItem.PaymentOptionItem(paymentOptionItem))
                                        trackEvent("SDKRetryRecommendedPaymentOptionShown", retryListCurator.languageTag, "pay_on_delivery",
                                                it.id.toString(), it.description)
                                    }
                                    // Every section entry is followed by a thin divider.
                                    add(RetryListItem.DividerItem(DividerItem(id = 0L, size = DividerSize.THIN)))
                                }
                            }
                            // Appended last whenever retryPaymentMethods is non-null, with status
                            // always true, id 0L and a fresh RetryDefaultOption as its option
                            // object. Its image and text come from the fields set above and may be
                            // null. Its "select" action is the one onOptionSelected turns into a
                            // SELECT event.
                            add(
                                    RetryListItem.PaymentOptionItem(PaymentOptionItem(
                                            id = 0L,
                                            imageUrl = selectMethodImage,
                                            title = selectMethodText,
                                            subtitle = null,
                                            subtitleColour = null,
                                            description = null,
                                            descriptionColour = null,
                                            rightIcon = retryListCurator.chevronIcon,
                                            optionType = PaymentOptionType.PAYMENT_METHOD_OBJECT,
                                            refreshingLoader = false,
                                            action = "select",
                                            optionObject = RetryDefaultOption(),
                                            status = true)))
                        }
                    }
                    // trackFailure is the same trackEvent helper imported under a second name. It
                    // logs the failure message chosen above, and runs only for successes whose
                    // response is non-null.
                    trackFailure("SDKRetryPaymentScreenFailureMessage", analyticsSource, mutableFailureMessage.value)
                }
            }
            // isLoading stays false for every other status, so loadingState is true only while a
            // request is pending.
            Resource.Status.LOADING -> {
                mutableLoading.value = true
                isLoading = true
            }
            else -> mutableLoading.value = false
        }
        // The value of the when expression is discarded; this flag is the mapped result.
        isLoading
    }

    /**
     * Runs after the property initializers declared above, so loadingState is already mapped when
     * the first LOADING value is written. The fetch therefore starts as soon as the view model is
     * constructed.
     */
    init {
        loadRetryOptions(application)
    }

    /**
     * Each call enqueues a new request without cancelling earlier ones. With overlapping calls,
     * whichever response arrives last decides the final result.
     */
    fun loadRetryOptions(application: Application) {
        val headers = PaymentHeaders.getPaymentHeaders(application)
        // Request fields pass through addFormFieldIfPresent, while the current instrument's id and
        // type are added only when non-null. Example: a null paymentMethodType leaves
        // current_payment_method_type out of the form entirely.
        val requestBody = with(FormBody.Builder()) {
            addFormFieldIfPresent("phone", paymentMethodRequest?.phone)
            addFormFieldIfPresent("online_payments_flag", paymentMethodRequest?.onlinePaymentsFlag)
            addFormFieldIfPresent("amount", paymentMethodRequest?.amount)
            addFormFieldIfPresent("additional_params", paymentMethodRequest?.additionalParams)
            addFormFieldIfPresent("subscription_support", paymentMethodRequest?.subscriptionSupport)
            addFormFieldIfPresent("user_data", paymentMethodRequest?.userData)
            addFormFieldIfPresent("email", paymentMethodRequest?.email)
            addFormFieldIfPresent("city_id", paymentMethodRequest?.cityId)
            paymentInstrument.paymentMethodId?.let { add("current_payment_method_id", it) }
            paymentInstrument.paymentMethodType?.let { add("current_payment_method_type", it) }
            build()
        }
        // LOADING is written before the request is enqueued, so observers see the pending state
        // first. Writing value directly uses LiveData.setValue, which must run on the main thread.
        repo.mutableResult.value = Resource.loading()
        // The callback holds the repository, not this view model, and writes SUCCESS or ERROR into
        // the same mutableResult that loadingState maps.
        repo.paymentsService.fetchRetryPaymentMethods(requestBody, headers).enqueue(RetryPaymentCallback(repo))
    }

    /**
     * Only an option whose action is "select" produces an event, which wraps the chosen option
     * with Actions.SELECT. Any other action string, including null, is ignored.
     */
    fun onOptionSelected(paymentOption: PaymentOptionItem) {
        when (paymentOption.action) {
            "select" -> mutableAction.value = PaymentOptionAction(Actions.SELECT, paymentOption)
        }
    }
}
