/*
 * Sets the contract between the tracking screen and its data layer. Action methods return nothing
 * and start work, and their outcomes reach callers only through the LiveData streams from the
 * observe methods. A caller must therefore observe the right stream before or while it triggers a
 * request to see its result.
 */
package crystal.tracking.repository

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.crystalrevolution.data.CallMaskingData
import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponse
import com.library.zomato.ordering.crystalrevolution.data.MqttCrystalTrackingMessagePayload
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallType
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.crystalrevolutionNew.data.CrystalResponseV2
import com.zomato.commons.network.Resource
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.lib.data.action.ActionItemData

interface CrystalTrackingRepository {
    fun observeActionItem(): LiveData<ActionItemData?>
    fun observeCallMasking(): LiveData<CallMaskingData?>
    fun observeActionResponse(): LiveData<CrystalActionResponse?>
    /**
     * Carries the loading, success and error states of refreshCrystal, wrapped in Resource.
     */
    fun observeCrystalResponse(): LiveData<Resource<CrystalResponseV2>>
    fun observeTrackingMessage(): LiveData<MqttCrystalTrackingMessagePayload?>
    fun observeAlert(): LiveData<Resource<AlertData?>>
    fun observeOrderStatus(): LiveData<Boolean>
    fun fetchCrystalActions(
        postbackParams: String,
        getParams: String
    )

    /**
     * In the implementation, this returns true only for status updates and for tracking updates
     * whose payload parses.
     */
    fun handleTrackingMessage(type: String, resp: String?, tabID: String): Boolean
    fun refreshCrystal(
        tabID: String,
        canShowAppRating: Boolean,
        interactionSource: String
    )
    fun markOrderDelivered(tabID: String, otp: Int)
    fun sendInstructions(tabID: String, instructionList: List<InstructionData>)
    fun sendInstruction(tabID: String, instruction: InstructionData)
    fun claimOtof(tabID: String, type: String)
    fun requestMaskedCall(
        tabID: String,
        phoneNumber: String,
        maskCallType: MaskCallType
    )

    fun triggerAction(tabID: String, actionType: String)
}
