/*
 * Backs the crystal order page by turning view requests into calls on a CrystalInteractionService
 * and publishing the results through LiveData. Most commands pass either this presenter or an
 * anonymous Callback as the receiver, and the answers come back into private MutableLiveData
 * fields that the getters expose read-only. Page and action responses both arrive at onSuccess,
 * which routes them by runtime type, and every page-level failure becomes an error Resource on the
 * same page stream. MQTT tracking messages are parsed into their own stream, while status updates,
 * claims and ratings share one success flag. Fields set with value= must be written on the main
 * thread under LiveData's rules, while those using postValue may be written from any thread.
 */
package app.crystal.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.library.zomato.ordering.crystalrevolution.data.CallMaskingData
import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponse
import com.library.zomato.ordering.crystalrevolution.data.CrystalPageInitModel
import com.library.zomato.ordering.crystalrevolution.data.CrystalResponse
import com.library.zomato.ordering.crystalrevolution.data.MqttCrystalTrackingMessage
import com.library.zomato.ordering.crystalrevolution.data.MqttCrystalTrackingMessagePayload
import com.library.zomato.ordering.crystalrevolution.data.SendInstructionsCallback
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallType
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.trackorder.repository.data.MaskedNumberApiResponse
import com.zomato.commons.network.Resource
import com.zomato.library.garsario.model.AlertData

import app.analytics5.CleverTapTracker
import app.location.AnalyticsTracker
import app.crystal.interaction.CrystalInteractionService
import app.network.AppConfig
import app.network.Callback
import app.network.ResponseParser
import app.utils.Prefs
import crystal.tracking.CrystalAnalytics

import java.io.Serializable
import java.util.HashMap

/**
 * dataFetcher does all network work; initModel is read on each call for its deeplink params, never
 * copied.
 */
class CrystalPresenter(
    val dataFetcher: CrystalInteractionService,
    val initModel: CrystalPageInitModel
) : CrystalView, CrystalActionCallback, app.crystal.CrystalActionCallback, SendInstructionsCallback {


    /**
     * Each getter returns its private mutable holder typed as LiveData, so observers can read but
     * not write.
     */
    override fun getCrystalResponse(): LiveData<Resource<CrystalResponse>> = crystalResponseData
    private val crystalResponseData = MutableLiveData<Resource<CrystalResponse>>()

    override fun getCrystalActionResponse(): LiveData<CrystalActionResponse> = actionResponseData
    private val actionResponseData = MutableLiveData<CrystalActionResponse>()

    override fun getCallMaskingData(): LiveData<CallMaskingData> = callMaskingData
    private val callMaskingData = MutableLiveData<CallMaskingData>()

    override fun getAlertData(): LiveData<Resource<AlertData>> = alertData
    private val alertData = MutableLiveData<Resource<AlertData>>()

    /**
     * The review is sent with no callback, so nothing here observes its outcome.
     */
    override fun submitReview(tabID: String, rating: Int, review: String) {
        dataFetcher.submitReview(tabID, rating, review)
    }

    override fun getSuccessStatus(): LiveData<Boolean> = successStatus

    override fun handlePostback(
        postbackParams: String,
        getParams: String
    ) {
        // The result comes back through onSuccess or onFailure below, landing in the page or
        // action response stream.
        dataFetcher.handlePostback(postbackParams, getParams, this)
    }

    override fun claimOtof(
        tabID: String,
        type: String
    ) {
        // Only success has an effect: it posts true to the shared success flag and logs a claim
        // event; a failure leaves everything unchanged.
        dataFetcher.sendEvent(
            tabID, type, object : Callback<Void?> {
                override fun onSuccess(response: Void?) {
                    val response1 = response as Void?
                    successStatus.postValue(true)
                    CleverTapTracker
                        .trackEvent(AnalyticsTracker.createEvent("O2_OTOF_CLAIM_SUCCESSFUL"))
                }

                override fun onFailure(throwable: Throwable?) {

                }
            }
        )
    }

    private val successStatus = MutableLiveData<Boolean>()

    /**
     * Returns true only when the update was acted on, so callers can tell handled messages from
     * ignored ones; any type other than the two below returns false.
     */
    override fun handleTrackingUpdate(
        type: String,
        messageJsonString: String?,
        tabID: String
    ): Boolean {
        when (type) {

            "order_status_updated" -> {
                successStatus.postValue(true)
                return true
            }

            "order_tracking_updated" -> {
                // Analytics receives the raw string, or an empty one when it is null, before any
                // parsing takes place.
                CrystalAnalytics.instance
                    ?.sendMqttRiderTracking(tabID, messageJsonString ?: "")
                if (messageJsonString != null) {
                    // Malformed JSON makes Gson throw here rather than return false; a null string
                    // or a null parse result returns false without touching trackingData.
                    val message = ResponseParser.gson.fromJson(
                        messageJsonString,
                        MqttCrystalTrackingMessage::class.java
                    )
                    if (message != null) {
                        trackingData.postValue(message.mqttCrystalTrackingMessagePayload)
                        return true
                    }
                }
                return false
            }
        }
        return false
    }

    override fun sendInstruction(
        tabID: String,
        instruction: InstructionData
    ) {
        dataFetcher.sendInstruction(tabID, instruction, this)
    }

    override fun sendInstructions(
        tabID: String,
        instructionList: List<InstructionData>
    ) {
        dataFetcher.sendInstructions(tabID, instructionList, this)
    }

    override fun trackOrderInteraction(
        tabID: String,
        shouldShowAppRatingDialog: Boolean,
        interactionSource: String
    ) {
        // This is read before the next line replaces the value with a loading Resource, so the
        // previous page's postback params are the ones sent; with no earlier response it is the
        // empty string.
        val postbackParams = crystalResponseData.value?.data?.orderDetails?.postbackParams ?: ""
        crystalResponseData.value = Resource.loading()
        // True when the app rating prompt was already dismissed on the current app version
        val isDimissedForVersion =
            Prefs.getInt("app_rating_dismiss_version", 0) ==
                AppConfig.getVersionCodeOf()

        // The unchecked cast only retypes the map, because generics are erased and nothing is
        // checked at runtime; the reply comes back through onSuccess or onFailure.
        dataFetcher.loadAppRatingBlocker(
            tabID,
            shouldShowAppRatingDialog,
            isDimissedForVersion,
            interactionSource,
            postbackParams,
            @Suppress("UNCHECKED_CAST")
            (initModel.deeplinkParams as HashMap<String?, String?>?),
            this
        )
    }

    override fun getTrackingPayload(): LiveData<MqttCrystalTrackingMessagePayload> =
        trackingData

    private val trackingData = MutableLiveData<MqttCrystalTrackingMessagePayload>()

    /**
     * This posts to the same success flag as claimOtof and status updates, so an observer cannot
     * tell which of them caused the change.
     */
    override fun markOrderDelivered(tabID: String, rating: Int) {
        dataFetcher.sendRating(tabID, rating, object : Callback<Void?> {
            override fun onSuccess(response: Void?) {
                successStatus.postValue(true)
            }

            override fun onFailure(throwable: Throwable?) {

            }
        })
    }

    override fun requestMaskedCall(tabID: String, phoneNumber: String, maskCallType: MaskCallType) {
        dataFetcher.fetchMaskedNumber(tabID, phoneNumber, maskCallType.name,
            object : Callback<MaskedNumberApiResponse?> {
                override fun onFailure(throwable: Throwable?) {
                    // On failure it publishes the same shape as a null success response, so
                    // observers receive exactly one CallMaskingData for each request.
                    callMaskingData.value = CallMaskingData(phoneNumber, null, maskCallType)
                }

                override fun onSuccess(response: MaskedNumberApiResponse?) {
                    // A null response falls back to the original number with a null response.
                    val response = response as? MaskedNumberApiResponse
                    callMaskingData.value = CallMaskingData(phoneNumber, response, maskCallType)
                }
            })
    }

    override fun performAction(tabID: String, actionType: String) {
        dataFetcher.performAction(tabID, actionType)
    }

    override fun rateDish(tabID: String, dishId: Int, resId: Int, rating: Int) {
        // The service takes the dish and restaurant ids as strings, so 42 is sent as "42".
        dataFetcher.sendItemEvent(tabID, dishId.toString(), resId.toString(), rating)
    }

    /**
     * Returns the init model's own map, so any change a caller makes to it also changes initModel.
     */
    override fun getDeeplinkParams(): HashMap<String, String>? = initModel.deeplinkParams

    /**
     * Any Serializable that is neither type is silently ignored and publishes nothing.
     */
    override fun onSuccess(tabResponse: Serializable) {
        if (tabResponse is CrystalResponse) {
            crystalResponseData.value = Resource.success(tabResponse)
        } else if (tabResponse is CrystalActionResponse) {
            actionResponseData.value = tabResponse
        }
    }

    /** The service's answers go the same way as the data fetcher's. */
    override fun onCrystalResponse(response: CrystalResponse) = onSuccess(response)

    /**
     * Service failures also become an error Resource on the page stream.
     */
    override fun onCrystalResponseFailure(throwable: Throwable?) = onFailure(throwable)

    override fun onActionResponse(response: CrystalActionResponse) = onSuccess(response)

    /**
     * A null throwable yields an error Resource with a null message.
     */
    override fun onFailure(throwable: Throwable?) {
        crystalResponseData.value = Resource.error(throwable?.message)
    }

    override fun submitDeliveryFeedback(tabID: String, rating: Int, deliveryFeedback: String?, postParams: String?) {
        // Null when there are no deeplink params or no order_type key.
        val orderType = initModel.deeplinkParams?.get("order_type")
        dataFetcher.sendTrackingEvent(tabID, rating, deliveryFeedback,
            orderType, postParams)
    }

    override fun onSendInstructionsFail(throwable: Throwable?) {
        alertData.value = Resource.error(throwable?.message)
    }

    override fun onSendInstructionsSuccess(alertData: AlertData?) {
        // The parameter shadows the field, so this. is needed to reach the LiveData.
        this.alertData.value = Resource.success(alertData)
    }
}
