/*
 * Implements CrystalDataFetcher by turning each request into an asynchronous Retrofit call on one
 * CrystalTrackingApi service and passing the outcome to the caller's callback. Each method
 * enqueues its call, maps a usable response body to success, and maps a missing body or a
 * transport error to failure; some methods also log errors through ZCrashLogger. The fields
 * crystalCall and actionCall hold the latest request made by fetchCrystalData and
 * fetchCrystalActions. A new request of either kind cancels the previous one, and a cancelled call
 * reports no failure. The other methods keep no state between calls.
 */
package app.crystal.repository

import retrofit2.Call
import retrofit2.Response
import app.config.token.NetworkUtils
import app.network.Callback
import app.network.BaseGsonParser
import app.net.livedata.BaseApiCallback
import app.crystal.view.CrystalActionCallback
import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponseWrapper
import com.library.zomato.ordering.crystalrevolution.data.InstructionCommonResponse
import com.library.zomato.ordering.crystalrevolution.data.OtofClaimResponse
import com.library.zomato.ordering.crystalrevolution.data.SendInstructionsCallback
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.crystalrevolutionNew.data.CrystalResponseWrapperV2
import com.library.zomato.ordering.trackorder.repository.data.MaskedNumberApiResponse
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import crystal.tracking.api.CrystalTrackingApi
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class CrystalRepositoryImpl : CrystalDataFetcher {

    /**
     * Created once per repository instance and shared by every method below.
     */
    private val api = RetrofitHelper.createService(CrystalTrackingApi::class.java)
    /**
     * Holds the most recent getCrystalV2 call so that the next fetchCrystalData can cancel it and
     * only the newest request reaches a callback.
     */
    private var crystalCall: Call<CrystalResponseWrapperV2>? = null
    private var actionCall: Call<CrystalActionResponseWrapper>? = null

    /**
     * Has no callback: errors are only logged and any response is ignored.
     */
    override fun triggerAction(tabID: String, actionType: String) {
        api.postPurchaseWidget(tabID, actionType).enqueue(object : BaseApiCallback<Any?>(){
            override fun onFailureImpl(call: Call<Any?>?, t: Throwable?) {
                ZCrashLogger.logException(t)
            }

            override fun onResponseImpl(call: Call<Any?>?, response: Response<Any?>?) {

            }
        })
    }

    override fun fetchMaskedNumber(
        tabID: String,
        phoneNumber: String,
        entityType: String,
        callback: Callback<MaskedNumberApiResponse>
    ) {
        api.postMaskedNumber(tabID, phoneNumber, entityType).enqueue(object : BaseApiCallback<MaskedNumberApiResponse?>() {
            public override fun onResponseImpl(call: Call<MaskedNumberApiResponse?>?, response: Response<MaskedNumberApiResponse?>?) {
                // The takeIf on isSuccessful drops the body of an error response. A parsed body
                // that arrives with a 404 status therefore still ends in onFailure(null).
                val data: MaskedNumberApiResponse? = response?.takeIf { it.isSuccessful }?.body()
                if (data != null) {
                    callback.onSuccess(data)
                } else {
                    // A null throwable marks an empty or unsuccessful response, as opposed to a
                    // transport error passed from onFailureImpl.
                    callback.onFailure(null)
                }
            }

            public override fun onFailureImpl(call: Call<MaskedNumberApiResponse?>?, t: Throwable?) {
                callback.onFailure(t)
            }
        })
    }

    override fun sendInstruction(tabID: String, instruction: InstructionData, callback: SendInstructionsCallback) {
        // The single instruction is serialized to a JSON string and sent as one postback
        // parameter.
        val postbackParameters = BaseGsonParser.toJson(instruction)
        api.postDeliveryInstructions(tabID, postbackParameters).enqueue(object : BaseApiCallback<InstructionCommonResponse>() {
            override fun onFailureImpl(call: Call<InstructionCommonResponse>?, t: Throwable?) {
                ZCrashLogger.logException(t)
                callback.onSendInstructionsFail(t)
            }

            override fun onResponseImpl(call: Call<InstructionCommonResponse>?, response: Response<InstructionCommonResponse>?) {
                // Success needs the whole chain of body, instructionResponse and alertData to be
                // non-null. The return inside let skips the failure call below.
                response?.body()?.instructionResponse?.alertData?.let {
                    callback.onSendInstructionsSuccess(it)
                    return
                }
                callback.onSendInstructionsFail(null)
            }
        })
    }

    override fun sendInstructions(tabID: String, instructionList: List<InstructionData>, callback: SendInstructionsCallback) {
        // The whole list is sent as one serialized value in a single request rather than one call
        // per item.
        val postbackParameters = BaseGsonParser.toJson(instructionList)
        api.postCookingInstructions(tabID, postbackParameters).enqueue(object : BaseApiCallback<InstructionCommonResponse>() {
            override fun onFailureImpl(call: Call<InstructionCommonResponse>?, t: Throwable?) {
                ZCrashLogger.logException(t)
                callback.onSendInstructionsFail(t)
            }

            override fun onResponseImpl(call: Call<InstructionCommonResponse>?, response: Response<InstructionCommonResponse>?) {
                response?.body()?.instructionResponse?.alertData?.let {
                    callback.onSendInstructionsSuccess(it)
                    return
                }
                callback.onSendInstructionsFail(null)
            }
        })
    }

    override fun claimOtof(tabID: String, type: String, callback: Callback<OtofClaimResponse.Container?>) {
        api.postOtofClaim(tabID, type).enqueue(object : BaseApiCallback<OtofClaimResponse.Container>(){
            override fun onFailureImpl(call: Call<OtofClaimResponse.Container>?, t: Throwable?) {
                callback.onFailure(t)
            }

            override fun onResponseImpl(call: Call<OtofClaimResponse.Container>?, response: Response<OtofClaimResponse.Container>?) {
                // A null body falls through the Elvis operator to onFailure(null).
                response?.body()?.let { callback.onSuccess(it) } ?: callback.onFailure(null)
            }
        })
    }

    override fun markOrderDelivered(tabID: String, deliverySatisfaction: Int, callback: Callback<Void?>) {
        // The satisfaction value is sent twice: as its decimal string (4 becomes "4") and as the
        // Int itself.
        api.postMarkDelivered(tabID, Integer.toString(deliverySatisfaction), deliverySatisfaction).enqueue(object : BaseApiCallback<Any?>() {
            override fun onResponseImpl(call: Call<Any?>, response: Response<Any?>) {
                // Reports success for any response that reaches this method, without checking its
                // status or body.
                callback.onSuccess(null)
            }

            override fun onFailureImpl(call: Call<Any?>, t: Throwable) {
                // Failures are reported to the callback.
                callback.onFailure(t)
            }
        })
    }

    override fun fetchCrystalActions(
        postbackParams: String,
        getParams: String,
        callback: CrystalActionCallback
    ) {
        // Cancels the earlier request before replacing it, so a stale response cannot arrive after
        // a newer request has been made.
        actionCall?.cancel()
        actionCall = api.postCrystalActions(
            postbackParams,
            NetworkUtils.getQueryMap(URLDecoder.decode(getParams, StandardCharsets.UTF_8.name())))
        actionCall?.enqueue(object : BaseApiCallback<CrystalActionResponseWrapper>() {
            override fun onFailureImpl(call: Call<CrystalActionResponseWrapper>?, t: Throwable?) {
                // A call cancelled by a later fetchCrystalActions returns silently, so a replaced
                // request reports nothing.
                if (call == null || call.isCanceled) return
                callback.onFailure(t)
                ZCrashLogger.logException(t)
            }

            override fun onResponseImpl(call: Call<CrystalActionResponseWrapper>?, response: Response<CrystalActionResponseWrapper>?) {
                // Only success is reported. When the body or crystalActionResponse is null, the
                // callback gets no call at all.
                response?.body()?.crystalActionResponse?.takeIf{ it != null }?.let { callback.onSuccess(it) }
            }
        })

    }

    override fun fetchCrystalData(
        tabID: String,
        pushCampaign: Boolean,
        shouldShowEasyPayOption: Boolean,
        interactionSource: String,
        postbackParams: String?,
        callback: CrystalActionCallback
    ) {
        crystalCall?.cancel()
        // Both flags are sent as 1 for true and 0 for false. Cancelling and replacing crystalCall
        // first keeps an older tab load from overwriting a newer one.
        crystalCall = api.getCrystalV2(tabID, if(pushCampaign) 1 else 0, if(shouldShowEasyPayOption) 1 else 0, interactionSource, postbackParams)
        crystalCall?.enqueue(object : BaseApiCallback<CrystalResponseWrapperV2>() {
            override fun onFailureImpl(call: Call<CrystalResponseWrapperV2>?, t: Throwable?) {
                if (call == null || call.isCanceled) return
                callback.onFailure(t)
            }

            override fun onResponseImpl(call: Call<CrystalResponseWrapperV2>?, response: Response<CrystalResponseWrapperV2>?) {
                // The return inside let stops a successful result from also reaching the failure
                // branch below.
                response?.body()?.crystalResponse?.let {
                    callback.onSuccess(it)
                    return
                }
                // A missing body on a cancelled call is not reported, which matches the cancel
                // check in onFailureImpl.
                if (call != null && !call.isCanceled) {
                    callback.onFailure(null)
                }
            }
        })
    }
}
