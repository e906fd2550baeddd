/*
 * Contract for the profile screen's model. It combines the click callbacks of every snippet type
 * the screen shows with the confirmation-dialog listener. It also exposes observable streams for
 * the row list, loading overlay, overlay actions, email, errors, title, change-email flow and
 * confirmation requests, plus load, retry and start entry points.
 */
package user.profile.confirmation

import app.analytics5.SingleLiveEvent
import app.events.Event
import app.ui.rv.snippets.ImageTextType31ClickListener
import app.snippets.singletextleftright.SingleTextInteraction
import com.library.tonguestun.faworderingsdk.personalinfo.models.ChangeEmailContainer
import com.library.tonguestun.faworderingsdk.user.models.userprofile.ActionConfirmationData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.cart.viewmodel.ActionButtonViewModel
import androidx.lifecycle.MutableLiveData
import snippets.imagetext.type40.ImageTextType40Snippet
import app.snippets.imagetext.type47.ImageTextType47View
import app.ui.snippet.imagetext45.ImageTextSnippetView
import user.profile.view.ConfirmationDialogListener

interface ProfileScreenView : ImageTextType40Snippet.Type40Interaction, ImageTextSnippetView.ImageTextInteraction, ImageTextType31ClickListener, SingleTextInteraction, ActionButtonViewModel.ActionButtonCallback, ImageTextType47View.ImageTextType47Interaction, ConfirmationDialogListener {
    /**
     * Items and overlay are MutableLiveData, while every other stream here is a SingleLiveEvent.
     */
    fun observeItems(): MutableLiveData<List<UniversalRvData>>
    fun observeOverlay(): MutableLiveData<NitroOverlayData>
    fun observeOverlayAction(): SingleLiveEvent<Event?>
    fun observeEmail(): SingleLiveEvent<String?>
    fun observeError(): SingleLiveEvent<String?>
    fun observeTitle(): SingleLiveEvent<String?>
    fun observeChangeEmail(): SingleLiveEvent<ChangeEmailContainer?>
    /**
     * Carries the same ActionConfirmationData type that
     * ProfileConfirmationViewModel.setConfirmationData accepts.
     */
    fun observeConfirmation(): SingleLiveEvent<ActionConfirmationData?>
    fun isLinked(): Boolean
    fun onStart()
    fun getFawUserProfileInfo()
    fun onRetry()
}
