/*
 * Contract for a confirmation dialog's model: it stores an optional ActionConfirmationData and
 * exposes a button event, on top of the dialog contract.
 */
package user.profile.confirmation

import app.analytics5.SingleLiveEvent
import com.library.tonguestun.faworderingsdk.user.models.userprofile.ActionConfirmationData
import com.zomato.ui.lib.data.button.ButtonData
import user.profile.view.ConfirmationDialogContract

interface ProfileConfirmationView : ConfirmationDialogContract {
    fun getConfirmationData(): ActionConfirmationData?
    fun getButtonLiveData(): SingleLiveEvent<ButtonData?>
    fun setConfirmationData(data: ActionConfirmationData)

}
