/*
 * View model behind the account-linking confirmation popup. trackScreenOpen fills pageData by
 * mapping the popup model and logs which page opened. onActionItemClicked sends the two linking
 * actions to a background closure, which receives the view model itself, and sends other actions
 * to the snackbar event. The popup model, request id, repository and mapper are fixed at
 * construction and supplied through the nested Factory.
 */
package app.syrorex.confirmation

import android.view.View
import app.analytics5.SingleLiveEvent
import app.faw.analytics.EventTracker
import app.faw.linking.api.LinkUserRepository
import app.faw.linking.sheet.LinkingItemMapper
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.privolia.syrorex.network.SyroRexModelPopupModel
import com.application.zomato.privolia.syrorex.viewmodel.SyroRexConfirmationViewModelImplTriggerSyroRexClosure
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Dispatchers

class SyroRexConfirmationViewModelImpl(
    val requestId: String,
    val confirmationPopupDataModel: SyroRexModelPopupModel,
    val repository: LinkUserRepository,
    val pageDataCurator: LinkingItemMapper
): ViewModel(), SyroRexConfirmationViewModel {

    /**
     * Holds no value until trackScreenOpen sets the mapped popup items.
     */
    override val pageData = MutableLiveData<List<UniversalRvData>>()
    override val snackbarMessage = SingleLiveEvent<String>()
    override val toastMessage = SingleLiveEvent<String>()

    override val successMessage = SingleLiveEvent<String>()
    
    
    /**
     * Falls back to a TextData built from an empty string when the popup model has no title.
     */
    override val pageTitle: TextData
        get() = confirmationPopupDataModel.modelTitle ?: TextData("")

    /**
     * Must run before the list can show anything, because this is the only place in the class that
     * sets pageData.
     */
    override fun trackScreenOpen() {
        pageData.value = pageDataCurator.map(confirmationPopupDataModel)

        try {
            val eventStr: String
            // first picks the earliest action whose type is change_linking or link_account,
            // ignoring case. A null action list gives null, while a list with no match throws
            // NoSuchElementException.
            val linkedStateActionModel: ButtonData? = confirmationPopupDataModel.actions?.first {
                it.clickAction?.actionType.equals("change_linking", ignoreCase = true) || it.clickAction?.actionType.equals("link_account", ignoreCase = true)
            }
            // Only the earliest match counts. For example, [link_account, change_linking] gives
            // CreateNewAccountPageOpen, [change_linking] gives NumberAlreadyExistsPageOpen, and a
            // null action list also gives CreateNewAccountPageOpen.
            eventStr = when {
                linkedStateActionModel?.clickAction?.actionType.equals("change_linking", ignoreCase = true) -> "NumberAlreadyExistsPageOpen"
                else -> "CreateNewAccountPageOpen"
            }
            EventTracker.trackSource(eventStr, "", false)
        } catch (e: NoSuchElementException) {
            ZCrashLogger.logException(e)
        }
    }

    override fun onItemClick(view: View, data: ZTextViewItemRendererData?) {
        // No implementation required here
    }

    /**
     * Both linking action types launch the closure on the IO dispatcher. Only change_linking also
     * logs ChangeLinkingClick, right after the launch and without waiting for the closure to
     * finish.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, isSelected: Boolean) {
        when {
            actionItemData.actionType.equals("link_account", ignoreCase = true) || actionItemData.actionType.equals("change_linking", ignoreCase = true) -> {
                viewModelScope.launch(Dispatchers.IO, block = SyroRexConfirmationViewModelImplTriggerSyroRexClosure(this))
                if(actionItemData.actionType.equals("change_linking", ignoreCase = true)) {
                    EventTracker.trackSource(eventName = "ChangeLinkingClick", "", false)
                }
            }
            // change_number posts null to the snackbar event instead of an error text.
            actionItemData.actionType.equals("change_number", ignoreCase = true) -> {
                snackbarMessage.value = null
            }
            else -> {
                snackbarMessage.value = ResourceHelper.getString(R.string.something_wrong_toast)
            }
        }
    }

    override fun onRetryClicked() {
        // No implementation required
    }

    /**
     * Builds the view model from the four values it was given. modelClass is never consulted,
     * which is why the cast is unchecked.
     */
    class Factory(
        private val requestId: String,
        private val confirmationPopupDataModel: SyroRexModelPopupModel,
        private val repository: LinkUserRepository,
        private val pageDataCurator: LinkingItemMapper
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SyroRexConfirmationViewModelImpl(
                requestId,
                confirmationPopupDataModel,
                repository,
                pageDataCurator
            ) as T
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
