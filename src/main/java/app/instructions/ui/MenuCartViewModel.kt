/*
 * Declares the observable state and events that a UI layer reads from this view model, and the
 * callbacks it calls back into. It also inherits everything in VoiceRecorderContract. Plain state
 * such as list items, title and empty flag is exposed as LiveData, while one-shot signals such as
 * clicks, dismissal, messages and alerts are wrapped in ConsumableEvent.
 */
package app.instructions.ui

import androidx.lifecycle.LiveData

import app.address.tag.viewmodel.VoiceRecorderContract
import app.analytics5.ConsumableEvent

import com.library.zomato.ordering.menucart.models.ChooseOneSnippetType1Data
import com.library.zomato.ordering.menucart.models.ChooseSnippetItemData
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import androidx.lifecycle.MediatorLiveData

interface MenuCartViewModel : VoiceRecorderContract {
    val items2 : LiveData<List<UniversalRvData>>
    /**
     * Nullable, so observers must handle a null image.
     */
    val imageData : LiveData<ImageData?>
    val buttonClickEvent : LiveData<ConsumableEvent<ButtonData>>
    val title : LiveData<String?>
    val emptyState : LiveData<Boolean>
    val dismissEvent : LiveData<ConsumableEvent<Boolean>>
    val messageEvent : LiveData<ConsumableEvent<String>>
    val progressVisibility : LiveData<ConsumableEvent<Boolean>>
    /**
     * Exposed as MediatorLiveData rather than LiveData, so callers holding this interface can also
     * add sources to it or set its value.
     */
    val alertEvent : MediatorLiveData<ConsumableEvent<Pair<AlertData,Boolean>>>
    val chooseOneData : LiveData<ChooseOneSnippetType1Data>
    val overlayData : LiveData<NitroOverlayData?>
    fun onChooseItemSelected(item : ChooseSnippetItemData)
    val refreshEvent : LiveData<ConsumableEvent<Boolean>>
    fun handleFormField(field : FormFieldData)
    fun trackEvent(event : String)
    fun onConfirm()
    fun onCloseClicked()
    /**
     * Both arguments are nullable, so implementations must handle a missing item or parent.
     */
    fun onActionItemClicked(
        item : ActionItemData?, parentItem : UniversalRvData?
    )
}
