package app.valdalor.viewmodel

import androidx.lifecycle.LiveData
import app.analytics5.ConsumableEvent
import app.analytics5.SingleLiveEvent
import app.cover.network.model.ValdaLorResponse
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Contract implemented by [ValdaLorViewModel].
 */
interface ValdaLorContract {
    /**
     * Generic listing response mapped from the repository
     */
    val responseData: LiveData<ValdaLorResponse?>

    /**
     * Called when an action is triggered on a res card
     */
    fun onResCardAction(resCardBaseData: ZResCardBaseData?, actionData: ActionItemData?)

    /**
     * Events fired on different actions
     */
    val toastEvent: LiveData<ConsumableEvent<String?>>
    /**
     * Emits the API call to open a nested listing, paired with the header title text, which may be
     * null. As a SingleLiveEvent it is delivered once rather than replayed.
     */
    val apiCallLiveData: SingleLiveEvent<Pair<ApiCallActionData, String?>>
    /**
     * Alert and toast payloads are wrapped in ConsumableEvent so a resubscribing observer does not
     * handle the same event twice.
     */
    val alertActionEvent: LiveData<ConsumableEvent<AlertActionData>>
    /**
     * Alert payload may be null when the action data cast fails.
     */
    val alertEvent: LiveData<ConsumableEvent<AlertData?>>

    /**
     * Fired when a dismiss action is handled
     */
    val refreshEvent: LiveData<ConsumableEvent<Boolean>>

    /**
     * Action items provided by the repository
     */
    val actionItems: LiveData<ActionItemData>

    /**
     * Header title and bottom button of the listing
     */
    val title: LiveData<TextData>
    /**
     * Both header title and button are set only on a successful response; loading and error states
     * leave the previous values in place.
     */
    val button: LiveData<ButtonData>

    /**
     * List items mapped from the generic listing response
     */
    val listItems: LiveData<List<UniversalRvData>>

    /**
     * Handles the given action
     * @param actionData to get actionType and action data
     * @return True if action is handled otherwise False
     */
    fun handleAction(actionData: ActionItemData?): Boolean

    /**
     * Fetches the listing data
     */
    fun fetchData()

    /**
     * Overlay state for loading, error and loaded content
     */
    val overlayLiveData: LiveData<NitroOverlayData>
}
