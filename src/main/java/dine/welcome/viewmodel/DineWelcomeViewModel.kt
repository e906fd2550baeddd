/*
 * Contract between the welcome screen and its view model: page data, actions and overlay states
 * exposed as LiveData, plus calls to fetch the page and to report a clicked action.
 */
package dine.welcome.viewmodel

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.dine.welcome.data.ZDineWelcomePageData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData

interface DineWelcomeViewModel {
    val pageDataLD: LiveData<ZDineWelcomePageData?>
    val actionLD: LiveData<ActionItemData>
    val overlayLD: LiveData<NitroOverlayData>
    fun fetchPageData()
    fun onActionClicked(actionItem: ActionItemData?, originalJson: ButtonData?)
}
