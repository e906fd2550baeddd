/*
 * Declares the crystal view model's surface for its UI. It has commands such as sending feedback,
 * rating dishes, saving instructions and making masked calls. It also has LiveData getters for
 * what the UI observes. Most streams wrap their values in ConsumableEvent. Call masking, alerts,
 * blocker items, list items and retry come as plain LiveData.
 */
package app.crystal

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.library.zomato.ordering.crystalrevolution.data.AddItemToAdapterData
import com.library.zomato.ordering.crystalrevolution.data.AnnouncementData
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.crystalrevolution.data.CallMaskingData
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataWrapper
import com.library.zomato.ordering.crystalrevolution.data.OrderStatusData
import com.library.zomato.ordering.crystalrevolution.data.interactions.DeliveryInstructionAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenTipCartAction
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.crystalrevolution.data.snippets.dishrating.DishRatingSnippetData
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.analytics5.ConsumableEvent
import app.ui.rv.data.RemoveItemFromAdapterData
import androidx.lifecycle.MutableLiveData

interface CrystalViewModelContract {
    /**
     * The loading flag is nullable here, unlike setRefreshing, which takes a plain Boolean.
     */
    fun setLoadingState(loading: Boolean?)
    fun getRetryCount(): Int
    fun isPollingActive(): Boolean
    /**
     * Feedback combines a numeric rating, a free-text comment, a list of Int tags and an extra
     * feedback string.
     */
    fun sendFeedback(rating: Int, comment: String, tags: List<Int>, extraFeedback: String)
    fun trackEvent(data: BaseTrackingData?)
    fun getBundleLiveData(): LiveData<ConsumableEvent<Bundle>>
    fun showMessage(message: String)
    fun submitDishRating(snippetData: DishRatingSnippetData)
    fun getToggleLiveData(): LiveData<ConsumableEvent<Boolean>>
    fun getMaskCallLiveData(): LiveData<ConsumableEvent<MaskCallAction>>
    fun getAddItemToAdapterLiveData(): LiveData<ConsumableEvent<AddItemToAdapterData>>
    fun handleOpenTipCartAction(action: OpenTipCartAction)
    /**
     * Alpha is set for a single list item, not for the whole list.
     */
    fun setItemAlpha(item: UniversalRvData, alpha: Float)
    fun setRefreshing(refresh: Boolean)
    fun onSnippetPositionChanged(position : Int)
    fun getInstructionsLiveData(): LiveData<ConsumableEvent<InstructionsDataWrapper>>
    /**
     * The alert may be null, and cancelable is passed apart from the alert data.
     */
    fun showAlert(alert: AlertData?, cancelable: Boolean)
    fun getItemUpdateLiveData(): LiveData<ConsumableEvent<UniversalRvData>>
    fun getItemCount(): Int
    fun getCallMaskingLiveData(): LiveData<CallMaskingData>
    fun getAlertActionLiveData(): LiveData<ConsumableEvent<AlertActionData>>
    fun getErrorLiveData(): LiveData<ConsumableEvent<String>>
    fun performMaskCall(actionData: MaskCallAction)
    fun getToastLiveData(): LiveData<ConsumableEvent<String>>
    fun getAlertLiveData(): LiveData<AlertData>
    fun getRatingLiveData(): LiveData<ConsumableEvent<RemoveItemFromAdapterData>>
    fun getDeliveryInstructionLiveData(): LiveData<ConsumableEvent<DeliveryInstructionAction>>
    /**
     * Instructions are saved as one string together with a mutable list of InstructionData.
     */
    fun saveInstructions(instructions: String, restaurantInstructionId: MutableList<InstructionData>)
    /**
     * Each announcement arrives paired with an order status in the same event.
     */
    fun getAnnouncementLiveData(): LiveData<ConsumableEvent<Pair<AnnouncementData, OrderStatusData>>>
    fun getAlertDialogLiveData(): LiveData<ConsumableEvent<AlertData>>
    fun getBlockerItemsLiveData(): LiveData<List<BlockerItemData>>
    fun getProgressLiveData(): LiveData<ConsumableEvent<Boolean>>
    /**
     * Only this getter and getScrollOffset return MutableLiveData, so callers can write to them
     * directly; every other stream is exposed read-only.
     */
    fun getVisibilityStream(): MutableLiveData<Boolean>
    /**
     * A LiveData of Void can only carry null, so observers react to the emission itself, not to a
     * value.
     */
    fun getRetryLiveData(): LiveData<Void>
    fun getItemsLiveData(): LiveData<List<UniversalRvData>>
    fun getScrollOffset(): MutableLiveData<Float>
}
