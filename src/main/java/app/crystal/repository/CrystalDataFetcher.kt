/*
 * Declares the asynchronous data source behind the order tracking repository: it loads the
 * tracking payload and its actions, marks delivery, fetches masked numbers, claims offers and
 * sends instructions. Results come back through the passed callbacks rather than return values,
 * and triggerAction is the only call that takes no callback.
 */
package app.crystal.repository

import app.network.Callback
import app.crystal.view.CrystalActionCallback
import com.library.zomato.ordering.crystalrevolution.data.OtofClaimResponse
import com.library.zomato.ordering.crystalrevolution.data.SendInstructionsCallback
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.trackorder.repository.data.MaskedNumberApiResponse

interface CrystalDataFetcher {
    /**
     * The repository passes, as isRateApp, whether the stored rating-dismiss version equals the
     * current app version code.
     */
    fun fetchCrystalData(
        orderId: String,
        canShowAppRating: Boolean,
        isRateApp: Boolean,
        reason: String,
        postbackParams: String?,
        callback: CrystalActionCallback
    )

    /**
     * The repository passes itself as callback, so both this call and fetchCrystalData report
     * through the same onSuccess and onFailure.
     */
    fun fetchCrystalActions(
        postbackParams: String,
        connectionDetails: String,
        callback: CrystalActionCallback
    )

    fun markOrderDelivered(orderId: String, otp: Int, cb: Callback<Void?>)
    fun fetchMaskedNumber(
        orderId: String,
        phone: String,
        entityType: String,
        cb: Callback<MaskedNumberApiResponse>
    )

    fun claimOtof(tabId: String, claimData: String, cb: Callback<OtofClaimResponse.Container?>)

    fun sendInstructions(tabId: String, instructions: List<InstructionData>, cb: SendInstructionsCallback)
    /**
     * Takes the same callback type as sendInstructions, so both single and batch sends land in one
     * success or failure handler.
     */
    fun sendInstruction(tabId: String, instruction: InstructionData, cb: SendInstructionsCallback)
    /**
     * Gives callers no result and no error signal, unlike every other method here.
     */
    fun triggerAction(orderId: String, actionType: String)

}
