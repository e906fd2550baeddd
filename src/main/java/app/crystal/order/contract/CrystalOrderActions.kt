/*
 * Declares the order-tracking contract: list, blocker, alert and call-masking state as LiveData,
 * one-shot toast, navigation and alert signals wrapped in ConsumableEvent, plus the commands the
 * view issues (deep links, tip cart, instructions, masked calls, selections, dish ratings). Unlike
 * CrystalMapActions, most of its types are non-null. Two members are exposed as mutable holders,
 * so any holder of this interface can push into them directly. CrystalOrderPageActions joins it
 * with CrystalMapActions.
 */
package app.crystal.order.contract

import android.os.Bundle
import androidx.lifecycle.LiveData
import app.analytics5.ConsumableEvent
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.crystalrevolution.data.CallMaskingData
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataWrapper
import com.library.zomato.ordering.crystalrevolution.data.interactions.DeliveryInstructionAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenTipCartAction
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.crystalrevolution.data.snippets.dishrating.DishRatingSnippetData
import com.library.zomato.ordering.crystalrevolutionNew.data.AdapterEventData
import com.library.zomato.ordering.home.data.CopyToClipboardData
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableSharedFlow

interface CrystalOrderActions {
    /**
     * Exposed as the mutable type, so any caller can emit into it as well as collect it.
     */
    val adapterEventFlow: MutableSharedFlow<AdapterEventData>
    val toggleEvent: LiveData<ConsumableEvent<Boolean>>
    /**
     * This and the other plain vals here are read at call time and are not observable.
     */
    val isOrderDelivered: Boolean
    val showBanner: Boolean
    /**
     * CrystalOrderPageActions' default getSheetHeight returns this value.
     */
    val tabCount: Int
    val blockerItems: LiveData<MutableList<BlockerItemData>>
    val toastMessageEvent: LiveData<ConsumableEvent<String>>
    val actionItem: LiveData<ActionItemData>
    val itemClickEvent: LiveData<ConsumableEvent<UniversalRvData>>
    val navigationBundleEvent: LiveData<ConsumableEvent<Bundle>>
    val navigationUrlEvent: LiveData<ConsumableEvent<String>>
    val rvItems: LiveData<MutableList<UniversalRvData>>
    /**
     * A MutableLiveData rather than a flow: anyone holding the interface can set it as well as
     * observe it.
     */
    val loadingFlow: MutableLiveData<Boolean>
    val orderCount : Int
    val maskCallEvent: LiveData<ConsumableEvent<MaskCallAction>>
    val callMaskingData: LiveData<CallMaskingData?>
    /**
     * Nullable at three levels: the LiveData, the event and its payload.
     */
    val instructionsEvent: LiveData<ConsumableEvent<InstructionsDataWrapper?>?>?
    val copyToClipboardEvent: LiveData<ConsumableEvent<CopyToClipboardData>?>?
    val deliveryInstructionEvent: LiveData<ConsumableEvent<DeliveryInstructionAction?>?>?
    val refreshEvent: LiveData<Void>
    val supportVisibility: LiveData<Boolean>
    val alertActionEvent: LiveData<ConsumableEvent<AlertActionData>>
    val alertData: LiveData<AlertData>
    val currentStatus: Int
    val alertEvent: LiveData<ConsumableEvent<AlertData>>
    val ratingSubmittedEvent: LiveData<ConsumableEvent<Boolean>>

    fun openDeepLink(url: String)
    fun setItemOffset(item: UniversalRvData, offset: Float)
    fun openTipCart(action: OpenTipCartAction)
    fun setSelectedTab(tabPosition: Int)
    fun trackEvent(trackingData: BaseTrackingData)
    fun saveInstructions(orderId: String, instructionsDataList: List<InstructionData>?)
    /**
     * reset is a nullable Boolean, so an implementation must decide what null means.
     */
    fun updateCarousalGalleryCurrentItemId(itemId: String, reset: Boolean?)
    fun maskCall(action: MaskCallAction)
    fun setLoading(loading: Boolean)
    fun setCrystalVisible(visible: Boolean?)
    fun showAlert(alert: AlertData, wouldAutoDismiss : Boolean)
    /**
     * orderId is an Int here, while saveInstructions takes it as a String.
     */
    fun submitSelection(orderId: Int, inputText: String, selectedItems: List<Int>)
    fun submitDishRating(data: DishRatingSnippetData)

}
