/*
 * Defines what a cart screen observes and calls. LiveData streams carry the rows, loading, error,
 * button and checkout state. One-shot SingleLiveEvent streams carry snackbars, action progress and
 * activity launches. Lifecycle and action methods are what the screen forwards. Through its parent
 * interfaces it also takes payment events, state callbacks, keyboard callbacks and title button
 * callbacks.
 */
package ralrerio.cart.logic

import android.content.Intent
import androidx.lifecycle.LiveData
import app.analytics5.SingleLiveEvent
import app.common.ui.PaymentEventSource
import app.filter.search.callbacks.StateCallback
import app.ui.callbacks.TitleButtonListener
import app.utils.KeyboardCallbacks
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

interface RalreRioCartView :
    PaymentEventSource,
    StateCallback<Any>,
    KeyboardCallbacks,
    TitleButtonListener {
    val errorMessage: LiveData<String?>
    val closeEvent: LiveData<Void?>
    val cartItems: LiveData<List<UniversalRvData>?>
    val isLoading: LiveData<Boolean?>
    val isButtonEnabled: LiveData<Boolean?>
    val cartButtonData: LiveData<GenericCartButton.CartButtonData2?>
    /**
     * overlayData and titleEvents are exposed as mutable types, so an observer can also set them,
     * or add sources to the mediator.
     */
    val overlayData: MutableLiveData<NitroOverlayData>
    val actionProgress: SingleLiveEvent<DineActionProgressData?>
    val activityResultEvent: SingleLiveEvent<Pair<Intent, Int>>
    val snackbarEvent: SingleLiveEvent<String?>
    val titleEvents: MediatorLiveData<ZTextData?>
    fun onStart()
    fun onDestroyView()
    fun showLoader()
    fun onRetry()
    /**
     * Loads the cart page, behind the loading overlay.
     */
    fun loadCart()
    fun onBackPressed()
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    val checkoutData: LiveData<Any?>
}
