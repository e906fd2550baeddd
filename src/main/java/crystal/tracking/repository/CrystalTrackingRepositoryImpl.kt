/*
 * Implements the repository by passing each request to CrystalDataFetcher and turning callback
 * results into LiveData values. The class is itself the callback for the tracking data, for
 * actions and for instruction sends. So onSuccess picks a stream by runtime type, and the failure
 * handlers map errors to Resource.error. Claim, delivery and masked-number calls use anonymous
 * callbacks instead. refreshCrystal reads the current payload before replacing it with a loading
 * state, so the postback params of the last response carry into the next request.
 */
package crystal.tracking.repository

import androidx.lifecycle.LiveData
import app.crystal.repository.CrystalDataFetcher
import app.network.AppConfig2
import app.network.Callback
import app.network.ResponseParser
import app.crystal.view.CrystalActionCallback
import app.utils.Prefs
import app.location.AnalyticsTracker
import app.analytics5.CleverTapTracker
import com.library.zomato.ordering.crystalrevolution.data.CallMaskingData
import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponse
import com.library.zomato.ordering.crystalrevolution.data.MqttCrystalTrackingMessage
import com.library.zomato.ordering.crystalrevolution.data.MqttCrystalTrackingMessagePayload
import com.library.zomato.ordering.crystalrevolution.data.OtofClaimResponse
import com.library.zomato.ordering.crystalrevolution.data.SendInstructionsCallback
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallType
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.crystalrevolutionNew.data.CrystalResponseV2
import com.library.zomato.ordering.trackorder.repository.data.MaskedNumberApiResponse
import com.zomato.commons.network.Resource
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.lib.data.action.ActionItemData
import crystal.tracking.CrystalAnalytics
import androidx.lifecycle.MutableLiveData
import java.io.Serializable

/**
 * Fields written through .value use LiveData.setValue, which throws off the main thread, so
 * callbacks that write them must arrive on the main thread. Fields written with postValue can be
 * written from any thread.
 */
class CrystalTrackingRepositoryImpl(val dataFetcher: CrystalDataFetcher) : CrystalTrackingRepository, CrystalActionCallback, SendInstructionsCallback {

    val crystalResponseData = MutableLiveData<Resource<CrystalResponseV2>>()
    val actionResponseData = MutableLiveData<CrystalActionResponse?>()
    val orderStatusData = MutableLiveData<Boolean>()
    val alertData = MutableLiveData<Resource<AlertData?>>()
    val callMaskingData = MutableLiveData<CallMaskingData?>()
    val trackingMessageData = MutableLiveData<MqttCrystalTrackingMessagePayload?>()
    val actionItemData = MutableLiveData<ActionItemData?>()
    override fun observeCallMasking(): LiveData<CallMaskingData?> {
        return callMaskingData
    }

    override fun observeActionItem(): LiveData<ActionItemData?> {
        return actionItemData
    }

    override fun observeActionResponse(): LiveData<CrystalActionResponse?> {
        return actionResponseData
    }

    override fun observeCrystalResponse(): LiveData<Resource<CrystalResponseV2>> {
        return crystalResponseData
    }

    override fun observeTrackingMessage(): LiveData<MqttCrystalTrackingMessagePayload?> {
        return trackingMessageData
    }

    override fun observeAlert(): LiveData<Resource<AlertData?>> {
        return alertData
    }

    override fun observeOrderStatus(): LiveData<Boolean> {
        return orderStatusData
    }

    /**
     * Types other than these two are dropped with no update.
     */
    override fun onSuccess(resp: Serializable) {
        if (resp is CrystalResponseV2) {
            crystalResponseData.value = Resource.Companion.success(resp)
        } else if (resp is CrystalActionResponse) {
            actionResponseData.value = resp
        }
    }

    /**
     * Failures from both fetchCrystalData and fetchCrystalActions end up here, and they are
     * reported only on crystalResponseData.
     */
    override fun onFailure(e: Throwable?) {
        crystalResponseData.value = Resource.Companion.error<CrystalResponseV2>(e?.message)
    }

    override fun onSendInstructionsFail(e: Throwable?) {
        alertData.value = Resource.Companion.error<AlertData?>(e?.message)
    }

    /**
     * The parameter shadows the field, hence the explicit this.
     */
    override fun onSendInstructionsSuccess(alertData: AlertData?) {
        this.alertData.value = Resource.Companion.success(alertData)
    }

    override fun fetchCrystalActions(postbackParams: String, getParams: String) {
        dataFetcher.fetchCrystalActions(postbackParams, getParams, this)
    }


    override fun claimOtof(tabID: String, type: String) {
        dataFetcher.claimOtof(tabID, type, object : Callback<OtofClaimResponse.Container?> {
            override fun onSuccess(data: OtofClaimResponse.Container?) {
                // On success the order-status stream fires first, then the action item if the
                // response has one, then the analytics event. A failure leaves every stream
                // unchanged.
                orderStatusData.postValue(true)
                data?.response?.actionData?.let {
                    actionItemData.value = it
                }
                CleverTapTracker.trackEvent(
                    AnalyticsTracker.createEvent("O2_OTOF_CLAIM_SUCCESSFUL")
                )
            }

            override fun onFailure(error: Throwable?) {

            }
        })
    }

    // Returns true when the message type was handled.
    override fun handleTrackingMessage(type: String, resp: String?, tabID: String): Boolean {
        return when (type) {
            "order_status_updated" -> {
                orderStatusData.postValue(true)
                true
            }
            "order_tracking_updated" -> {
                // The analytics call runs before any parsing, and it gets an empty string when
                // resp is null.
                CrystalAnalytics.instance?.sendMqttRiderTracking(tabID, resp ?: "")
                resp?.let {
                    val message =
                        ResponseParser.gson.fromJson(resp, MqttCrystalTrackingMessage::class.java)
                    message?.let {
                        trackingMessageData.postValue(message.mqttCrystalTrackingMessagePayload)
                        // This return exits handleTrackingMessage itself, because let is inline.
                        // When parsing yields null, control falls through to return false.
                        return true
                    }
                }

                return false
            }
            else -> {
                false
            }
        }
    }

    override fun refreshCrystal(
        tabID: String,
        canShowAppRating: Boolean,
        interactionSource: String
    ) {
        // This must be read before the loading state below overwrites the value. For example, if
        // the last payload held postback params "p", the next request sends "p". On the first
        // call, or when no payload exists, it sends "".
        val postbackParams = crystalResponseData.value?.data?.orderDetails?.postbackParams ?: ""
        crystalResponseData.value = Resource.Companion.loading()
        val curAppRatingRatedVersion = Prefs.getInt(
            "app_rating_dismiss_version",
            0
        )
        val currentAppVersionCode: Int = AppConfig2.getVersionCodeOf()
        // For example, if nothing is stored the default 0 never equals a real version code, so
        // this is false. If the stored value is 1205 and the app is at 1205, it is true.
        val hasUserRatedCurrentVersion = curAppRatingRatedVersion == currentAppVersionCode

        dataFetcher.fetchCrystalData(
            tabID,
            canShowAppRating,
            hasUserRatedCurrentVersion,
            interactionSource,
            postbackParams,
            this
        )
    }

    override fun markOrderDelivered(tabID: String, otp: Int) {
        dataFetcher.markOrderDelivered(tabID, otp, object : Callback<Void?> {
            // Success only posts true for order status. The OTP is passed through untouched, and a
            // failure posts nothing.
            override fun onSuccess(data: Void?) {
                orderStatusData.postValue(true)
            }

            override fun onFailure(error: Throwable?) {

            }
        })
    }


    override fun sendInstruction(tabID: String, instruction: InstructionData) {
        dataFetcher.sendInstruction(tabID, instruction, this)
    }

    override fun triggerAction(tabID: String, actionType: String) {
        dataFetcher.triggerAction(tabID, actionType)
    }

    override fun sendInstructions(tabID: String, instructionList: List<InstructionData>) {
        dataFetcher.sendInstructions(tabID, instructionList, this)
    }

    override fun requestMaskedCall(
        tabID: String,
        phoneNumber: String,
        maskCallType: MaskCallType
    ) {
        // The enum's name string becomes the entity type sent to the fetcher.
        dataFetcher.fetchMaskedNumber(tabID, phoneNumber, maskCallType.name, object : Callback<MaskedNumberApiResponse>{
            override fun onSuccess(response: MaskedNumberApiResponse) {
                callMaskingData.value = CallMaskingData(phoneNumber, response, maskCallType)
            }

            override fun onFailure(error: Throwable?) {
                // Failure still emits a value, with a null response, so observers get the number
                // and call type either way.
                callMaskingData.value = CallMaskingData(phoneNumber, null, maskCallType)
            }
        })
    }
}
