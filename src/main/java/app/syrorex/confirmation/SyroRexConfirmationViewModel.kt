/*
 * Contract for the confirmation screen's view model. It joins the action-click, text-item-click
 * and retry listeners with the success-message source. It adds the list items to render, the page
 * title, one-shot snackbar and toast messages, and a screen-open tracking call.
 */
package app.syrorex.confirmation

import app.analytics5.SingleLiveEvent
import app.menucart.rv.delegates.RetryOverlayDelegate
import ui.rv.snap.ActionItemClickListener
import app.ui.text.item.TextItemViewHolder
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.MutableLiveData

interface SyroRexConfirmationViewModel : ActionItemClickListener, TextItemViewHolder.ItemClickListener, RetryOverlayDelegate.RetryListener, StringEventSource {
    val pageData: MutableLiveData<List<UniversalRvData>>

    val pageTitle: TextData

    val snackbarMessage: SingleLiveEvent<String>

    val toastMessage: SingleLiveEvent<String>

    fun trackScreenOpen()
}
