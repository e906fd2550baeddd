/*
 * Drives a confirmation dialog from one ActionConfirmationData. setConfirmationData stores it and
 * raises data-binding change notifications so that bound getters read it again. The getters derive
 * the title, descriptions, image, buttons and a visibility value from that one object, treating
 * button index 0 as "no" and index 1 as "yes". A click on either button publishes the chosen
 * ButtonData through buttonLiveData, where an observer acts on it.
 */
package user.profile.confirmation

import app.analytics5.SingleLiveEvent
import com.library.tonguestun.faworderingsdk.basecomponent.baseviewmodel.FwObservableViewModel
import com.library.tonguestun.faworderingsdk.user.models.userprofile.ActionConfirmationData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import user.profile.view.ConfirmationDialogContract

class ProfileConfirmationViewModel : FwObservableViewModel(), ProfileConfirmationView, ConfirmationDialogContract {
    @JvmField
    var confirmationData: ActionConfirmationData? = null
    @JvmField
    val buttonLiveData = SingleLiveEvent<ButtonData?>()

    /**
     * Ignores modelClass and always returns a new ProfileConfirmationViewModel through an
     * unchecked cast.
     */
    class ProfileConfirmationViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ProfileConfirmationViewModel() as T
        }
    }

    override fun getConfirmationData(): ActionConfirmationData? {
        return confirmationData
    }

    override fun getButtonLiveData(): SingleLiveEvent<ButtonData?> {
        return buttonLiveData
    }

    override fun setConfirmationData(data: ActionConfirmationData) {
        confirmationData = data
        // Each call raises one binding id so that views bound to the dependent getters refresh.
        // The field is assigned first so that those refreshes read the new data.
        notifyPropertyChanged(286)
        notifyPropertyChanged(760)
        notifyPropertyChanged(362)
        notifyPropertyChanged(696)
        notifyPropertyChanged(330)
        notifyPropertyChanged(3)
        notifyPropertyChanged(567)
    }

    /**
     * The yes button is at index 1, so a list with fewer than two buttons yields null.
     */
    override fun getYesButton(): ButtonData? {
        return confirmationData?.actionButtons?.getOrNull(1)
    }

    override fun onNoClicked() {
        buttonLiveData.value = confirmationData?.actionButtons?.getOrNull(0)
    }

    override fun getNoButton(): ButtonData? {
        return confirmationData?.actionButtons?.getOrNull(0)
    }

    override fun getDescription(): ZTextData {
        return ZTextData.Companion.create(13, confirmationData?.mainDescription)
    }

    override fun getImage(): String {
        // Falls back to an empty string when there is no data or no image.
        return confirmationData?.image?.url ?: ""
    }

    override fun getSubDescription(): ZTextData {
        return ZTextData.Companion.create(13, confirmationData?.subDescription)
    }

    override fun getTitle(): ZTextData {
        return ZTextData.Companion.create(35, confirmationData?.title)
    }

    override fun onYesClicked() {
        // If there is no second button, yes emits the first one instead. A one-button list emits
        // index 0; an empty or null list emits null.
        buttonLiveData.value = confirmationData?.actionButtons?.getOrNull(1)
            ?: confirmationData?.actionButtons?.getOrNull(0)
    }

    // Visible (0) only when both action buttons are present, otherwise gone (8)
    override fun getLayoutResId(): Int {
        // Requires exactly two buttons: null data, one button or three buttons all return 8.
        return if (confirmationData?.actionButtons?.size == 2) {
            0
        } else {
            8
        }
    }
}
