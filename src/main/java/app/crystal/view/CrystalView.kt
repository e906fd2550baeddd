/*
 * The crystal page's UI uses this contract to observe results and to send commands. The getters
 * return LiveData streams to observe, and the commands, mostly keyed by tabID, return nothing
 * because their results arrive later through those streams. Only handleTrackingUpdate and
 * getDeeplinkParams answer directly.
 */
package app.crystal.view

import androidx.lifecycle.LiveData

import com.library.zomato.ordering.crystalrevolution.data.CallMaskingData
import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponse
import com.library.zomato.ordering.crystalrevolution.data.CrystalResponse
import com.library.zomato.ordering.crystalrevolution.data.MqttCrystalTrackingMessagePayload
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallType
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.zomato.commons.network.Resource
import com.zomato.library.garsario.model.AlertData

import java.util.HashMap

interface CrystalView {
    fun getCrystalResponse(): LiveData<Resource<CrystalResponse>>
    fun getCrystalActionResponse(): LiveData<CrystalActionResponse>
    fun getCallMaskingData(): LiveData<CallMaskingData>
    fun getAlertData(): LiveData<Resource<AlertData>>
    fun submitReview(tabID: String, rating: Int, review: String)

    fun getSuccessStatus(): LiveData<Boolean>
    fun handlePostback(postbackParams: String, getParams: String)
    fun claimOtof(tabID: String, type: String)
    /**
     * The Boolean reports whether the update type was recognised and acted on.
     */
    fun handleTrackingUpdate(type: String, messageJsonString: String?, tabID: String): Boolean
    fun sendInstruction(tabID: String, instruction: InstructionData)
    fun sendInstructions(tabID: String, instructionList: List<InstructionData>)
    /**
     * The reply to this call replaces the page response stream, first with a loading state and
     * then with the result.
     */
    fun trackOrderInteraction(tabID: String, shouldShowAppRatingDialog: Boolean, interactionSource: String)
    fun getTrackingPayload(): LiveData<MqttCrystalTrackingMessagePayload>
    fun markOrderDelivered(tabID: String, rating: Int)
    fun requestMaskedCall(tabID: String, phoneNumber: String, maskCallType: MaskCallType)
    fun performAction(tabID: String, actionType: String)
    fun rateDish(tabID: String, dishId: Int, resId: Int, rating: Int)
    /**
     * Returns the page's deeplink params directly, or null when none were given.
     */
    fun getDeeplinkParams(): HashMap<String, String>?
    fun submitDeliveryFeedback(tabID: String, rating: Int, deliveryFeedback: String?, postParams: String?)
}
