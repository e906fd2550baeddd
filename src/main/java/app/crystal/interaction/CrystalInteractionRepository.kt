/*
 * Sends interaction requests through a Retrofit-created CrystalApi and turns their asynchronous
 * results into calls on caller-supplied callbacks. Review, widget-action, dish and tracking
 * requests are fire-and-forget: they ignore the response and only log transport failures. The
 * other methods forward success or failure to the caller. Two fields hold in-flight calls:
 * handlePostback and loadAppRatingBlocker each cancel the previous call in their field before
 * starting a new one, and their callbacks stay silent for cancelled calls so a superseded request
 * never reaches the caller.
 */
package app.crystal.interaction

import app.crystal.CrystalActionCallback
import app.crystal.view.api.CrystalApi
import app.network.Callback
import app.network.ResponseParser
import app.net.livedata.BaseApiCallback
import app.config.token.NetworkUtils
import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponseWrapper
import com.library.zomato.ordering.crystalrevolution.data.CrystalResponseWrapper
import com.library.zomato.ordering.crystalrevolution.data.InstructionCommonResponse
import com.library.zomato.ordering.crystalrevolution.data.SendInstructionsCallback
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.trackorder.repository.data.MaskedNumberApiResponse
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Response
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class CrystalInteractionRepository : CrystalInteractionService {
    /**
     * The latest loadAppRatingBlocker request, kept so the next invocation can cancel it before
     * replacing it.
     */
    var responseCall: Call<CrystalResponseWrapper>? = null
    /**
     * The latest handlePostback request, cancelled and replaced on every postback.
     */
    var actionCall: Call<CrystalActionResponseWrapper>? = null
    /**
     * One service proxy is created per repository and shared by every request method.
     */
    val api: CrystalApi = RetrofitHelper.createService(CrystalApi::class.java)

    override fun submitReview(tabID: String, rating: Int, review: String) {
        // The response is ignored and only a transport failure is logged, so the caller never
        // learns whether the review was stored.
        val reviewCall = api.rateOrder(tabID, rating, review)
        reviewCall.enqueue(object : retrofit2.Callback<Any?> {
            override fun onFailure(call: Call<Any?>, t: Throwable) {
                ZCrashLogger.logException(t)
            }

            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {}
        })
    }

    override fun performAction(tabID: String, actionType: String) {
        val actionCall = api.postPurchaseWidget(tabID, actionType)
        // Same fire-and-forget pattern as submitReview, but routed through BaseApiCallback.
        actionCall.enqueue(object : BaseApiCallback<Any?>() {
            override fun onFailureImpl(call: Call<Any?>?, t: Throwable?) {
                ZCrashLogger.logException(t)
            }

            override fun onResponseImpl(call: Call<Any?>?, apiResponse: Response<Any?>?) {}
        })
    }

    override fun fetchMaskedNumber(
        tabID: String, phoneNumber: String, entityType: String,
        callback: Callback<MaskedNumberApiResponse?>
    ) {
        api.getMaskedNumber(tabID, phoneNumber, entityType).enqueue(
            object : BaseApiCallback<MaskedNumberApiResponse?>() {
                override fun onFailureImpl(call: Call<MaskedNumberApiResponse?>?, t: Throwable?) {
                    callback.onFailure(t)
                }

                override fun onResponseImpl(
                    call: Call<MaskedNumberApiResponse?>?,
                    apiResponse: Response<MaskedNumberApiResponse?>?
                ) {
                    // A non-successful response becomes null here, so it reaches
                    // callback.onFailure(null). A successful response with an empty body does the
                    // same, so callers must accept a null cause.
                    val response = apiResponse?.takeIf { it.isSuccessful }
                    val body = response?.body()

                    if (body != null) {
                        callback.onSuccess(body)
                    } else {
                        callback.onFailure(null)
                    }
                }
            })
    }

    override fun sendInstruction(
        tabID: String,
        instruction: InstructionData,
        callback: SendInstructionsCallback
    ) {
        // The instruction is serialized to a JSON string and sent as one request parameter.
        val postData = ResponseParser.toJson(instruction)
        api.addCookingInstructions(tabID, postData).enqueue(
            object : BaseApiCallback<InstructionCommonResponse?>() {
                override fun onFailureImpl(call: Call<InstructionCommonResponse?>?, t: Throwable?) {
                    ZCrashLogger.logException(t)
                    callback.onSendInstructionsFail(t)
                }

                override fun onResponseImpl(
                    call: Call<InstructionCommonResponse?>?,
                    apiResponse: Response<InstructionCommonResponse?>?
                ) {
                    // Success requires the body, its instructionResponse and that object's
                    // alertData to all be non-null. A missing value at any level falls through to
                    // onSendInstructionsFail(null).
                    val body = apiResponse?.body()

                    if (body != null) {
                        val data = body.instructionResponse
                        if (data != null) {
                            val postbackData = data.alertData
                            if (postbackData != null) {
                                callback.onSendInstructionsSuccess(postbackData)
                                // Returning here keeps the failure callback below from also firing
                                // after a success.
                                return
                            }
                        }
                    }
                    callback.onSendInstructionsFail(null)
                }
            })
    }

    override fun sendInstructions(
        tabID: String,
        instructionList: List<InstructionData>,
        callback: SendInstructionsCallback
    ) {
        // The whole list is serialized into a single payload and sent to a different endpoint than
        // sendInstruction. The response is then handled the same way as in sendInstruction.
        val postData = ResponseParser.toJson(instructionList)
        api.addDeliveryInstructions(tabID, postData).enqueue(
            object : BaseApiCallback<InstructionCommonResponse?>() {
                override fun onFailureImpl(call: Call<InstructionCommonResponse?>?, t: Throwable?) {
                    ZCrashLogger.logException(t)
                    callback.onSendInstructionsFail(t)
                }

                override fun onResponseImpl(
                    call: Call<InstructionCommonResponse?>?,
                    apiResponse: Response<InstructionCommonResponse?>?
                ) {
                    val body = apiResponse?.body()

                    if (body != null) {
                        val data = body.instructionResponse
                        if (data != null) {
                            val postbackData = data.alertData
                            if (postbackData != null) {
                                callback.onSendInstructionsSuccess(postbackData)
                                return
                            }
                        }
                    }
                    callback.onSendInstructionsFail(null)
                }
            })
    }

    override fun sendEvent(tabID: String, type: String, callback: Callback<Void?>) {
        api.claimOtof(tabID, type).enqueue(object : BaseApiCallback<Any?>() {
            override fun onFailureImpl(call: Call<Any?>?, t: Throwable?) {
                callback.onFailure(t)
            }

            // Every response that reaches onResponseImpl is reported as success, without checking
            // its status or body.
            override fun onResponseImpl(call: Call<Any?>?, apiResponse: Response<Any?>?) {
                callback.onSuccess(null)
            }
        })
    }

    override fun sendRating(
        tabID: String,
        rating: Int,
        callback: Callback<Void?>
    ) {
        // The rating is sent twice, once as a string and once as an int. For example, a rating of
        // 4 is passed as "4" and as 4.
        val call = api.markOrderDelivered(tabID, rating.toString(), rating)
        call.enqueue(object : BaseApiCallback<Any?>() {
            // Failures are passed to the caller's callback without logging, so it is told the
            // rating was not sent.
            override fun onFailureImpl(call: Call<Any?>, t: Throwable) {
                callback.onFailure(t)
            }

            override fun onResponseImpl(call: Call<Any?>, apiResponse: Response<Any?>) {
                callback.onSuccess(null)
            }
        })
    }

    override fun handlePostback(
        postbackParams: String,
        getParams: String,
        callback: CrystalActionCallback
    ) {
        // Only the latest postback request is kept alive
        actionCall?.cancel()

        // getParams is URL-decoded before being turned into a query map. For example,
        // "a%3D1%26b%3D2" becomes "a=1&b=2".
        actionCall = api.fetchCrystalActions(
            postbackParams,
            NetworkUtils.getQueryMap(
                URLDecoder.decode(
                    getParams,
                    StandardCharsets.UTF_8.name()
                )
            )
        )

        if (actionCall != null) {
            actionCall!!.enqueue(object : BaseApiCallback<CrystalActionResponseWrapper?>() {
                override fun onFailureImpl(call: Call<CrystalActionResponseWrapper?>?, t: Throwable?) {
                    // A call cancelled by a newer postback arrives here as a failure and is not
                    // logged. The caller is never told about any failure, cancelled or not.
                    if (call != null && !call.isCanceled) {
                        ZCrashLogger.logException(t)
                    }
                }

                override fun onResponseImpl(
                    call: Call<CrystalActionResponseWrapper?>?, apiResponse: Response<CrystalActionResponseWrapper?>?
                ) {
                    val body = apiResponse?.body()
                    val response = body?.crystalActionResponse
                    // A missing body or a missing crystalActionResponse is dropped silently, so
                    // the callback fires only when there is data.
                    if (response != null) {
                        callback.onActionResponse(response)
                    }
                }
            })
        }
    }

    override fun sendItemEvent(
        tabID: String,
        resId: String,
        itemId: String,
        type: Int
    ) {
        // itemId is passed before resId, the reverse of this method's parameter order.
        val call = api.rateDish(tabID, itemId, resId, type)
        call.enqueue(object : retrofit2.Callback<Any?> {
            override fun onFailure(call: Call<Any?>, t: Throwable) {
                ZCrashLogger.logException(t)
            }

            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {}
        })
    }

    override fun sendTrackingEvent(
        tabID: String,
        category: Int,
        subpage: String?,
        instructionId: String?,
        rowData: String?
    ) {
        // The nullable fields are passed to the API as they are, and the response is ignored.
        val call = api.sendTrackingEvent(tabID, category, subpage, instructionId, rowData)
        call.enqueue(object : retrofit2.Callback<Any?> {
            override fun onFailure(call: Call<Any?>, t: Throwable) {
                ZCrashLogger.logException(t)
            }

            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {}
        })
    }

    override fun loadAppRatingBlocker(
        tabID: String,
        canShowAppRatingBlocker: Boolean,
        hasUserRatedCurrentVersion: Boolean,
        interactionSource: String,
        postbackParams: String,
        additionalParams: HashMap<String?, String?>?,
        callback: CrystalActionCallback
    ) {
        // The previous request is cancelled so that only the latest one can reach the callback.
        // Its own callback then sees isCanceled and stays silent.
        responseCall?.cancel()

        val body: MutableMap<String?, Any?> = HashMap()
        body["tab_id"] = tabID
        // The booleans are sent as 1 or 0. For example, true and false become 1 and 0.
        body["can_show_app_rating_blocker"] = if (canShowAppRatingBlocker) 1 else 0
        body["has_user_rated_current_version"] =
            if (hasUserRatedCurrentVersion) 1 else 0
        body["source"] = interactionSource
        body["postback_params"] = postbackParams

        if (additionalParams != null) {
            // These entries are added after the fixed keys, so an entry with the same key replaces
            // the fixed value. For example, additionalParams["source"] = "x" replaces
            // interactionSource.
            body.putAll(additionalParams)
        }

        responseCall = api.fetchCrystalResponse(body)

        responseCall?.enqueue(object : BaseApiCallback<CrystalResponseWrapper?>() {
            override fun onFailureImpl(call: Call<CrystalResponseWrapper?>?, t: Throwable?) {
                // Failures of a cancelled call are not reported, because a newer request has
                // replaced it.
                call?.let {
                    if(!it.isCanceled)
                        callback.onCrystalResponseFailure(t)
                }
            }

            override fun onResponseImpl(
                call: Call<CrystalResponseWrapper?>?, response: Response<CrystalResponseWrapper?>?
            ) {
                val body = response?.body()
                val data = body?.crystalResponse

                if(data != null) {
                    callback.onCrystalResponse(data)
                } else {
                    // A live call with no crystalResponse is reported as a failure with a null
                    // cause. A cancelled call reports nothing.
                    call?.let {
                        if (!it.isCanceled)
                            callback.onCrystalResponseFailure(null)
                    }
                }
            }
        })
    }
}
