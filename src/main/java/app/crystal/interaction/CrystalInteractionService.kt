/*
 * Declares the interactions, mostly keyed by a tab ID, that CrystalInteractionRepository
 * implements. Every method returns immediately. Methods that take a callback report their result
 * through it asynchronously, and those without one are fire-and-forget.
 */
package app.crystal.interaction

import app.crystal.CrystalActionCallback
import app.network.Callback
import com.library.zomato.ordering.crystalrevolution.data.SendInstructionsCallback
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.trackorder.repository.data.MaskedNumberApiResponse

interface CrystalInteractionService {

    fun submitReview(tabID: String, rating: Int, review: String)
    fun performAction(tabID: String, actionType: String)
    fun fetchMaskedNumber(tabID: String, phoneNumber: String, entityType: String, callback: Callback<MaskedNumberApiResponse?>)
    fun sendInstruction(tabID: String, instruction: InstructionData, callback: SendInstructionsCallback)
    fun sendInstructions(tabID: String, instructionList: List<InstructionData>, callback: SendInstructionsCallback)
    fun sendEvent(tabID: String, type: String, callback: Callback<Void?>)
    fun sendRating(tabID: String, rating: Int, callback: Callback<Void?>)
    /**
     * getParams is expected URL-encoded, because the implementation decodes it before parsing.
     */
    fun handlePostback(postbackParams: String, getParams: String, callback: CrystalActionCallback)
    fun sendItemEvent(tabID: String, resId: String, itemId: String, type: Int)
    fun sendTrackingEvent(tabID: String, category: Int, subpage: String?, instructionId: String?, rowData: String?)
    /**
     * Entries in additionalParams override the fixed request fields that share the same key.
     */
    fun loadAppRatingBlocker(tabID: String, canShowAppRatingBlocker: Boolean, hasUserRatedCurrentVersion: Boolean, interactionSource: String, postbackParams: String,
                             additionalParams: HashMap<String?, String?>?, callback: CrystalActionCallback)
}
