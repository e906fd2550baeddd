/*
 * Defines what the cart screen observes and calls on the object behind it. Lasting screen state,
 * such as the list items, cart button, toolbar and subtitle, is exposed as LiveData. Single
 * occurrences, such as navigation bundles, alerts, toasts, the first-visit dialog and scroll
 * requests, go through SingleLiveEvent fields. The functions carry input from the screen inward:
 * activity results, back presses, dialog answers, capsule edits and click actions. Payment-event
 * and device-location members come from the two interfaces it extends.
 */
package app.cart.coroutines

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import androidx.lifecycle.LiveData
import app.location.core.DeviceLocationObserver
import app.common.ui.PaymentEventSource
import app.restaurant.actioncards.ZPayData as PayOptionData
import app.analytics5.SingleLiveEvent
import com.application.zomato.lorneVioV2.cartPage.data.model.FirstTimeVisitData
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2ToolbarData
import com.application.zomato.lorneVioV2.cartPage.view.snippet.capsuleSnippet.LorneVioV2CapsuleData
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.text.DecimalFormat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Main interface acting as data-binding contract for the Cart Screen
 */
interface CartPageView : PaymentEventSource, DeviceLocationObserver {
    val itemsData: LiveData<List<UniversalRvData>>
    val cartButtonData: LiveData<GenericCartButton.CartButtonData2?>
    val actionEvent: SingleLiveEvent<ActionItemData>
    /**
     * Each pair is a list position and its item, the same shape that
     * CartUiMapper.markShimmerForIds returns.
     */
    val shimmerUpdates: SingleLiveEvent<List<Pair<Int, UniversalRvData>>>
    val dismissEvent: SingleLiveEvent<Void>
    val activityResultEvent: SingleLiveEvent<Pair<Intent, Int>>
    val overlayData: MutableLiveData<NitroOverlayData>
    val toolbarData: LiveData<LorneVioV2ToolbarData>
    val subtitleData: MediatorLiveData<ZTextData?>
    /**
     * This flag, isPlaceOrderEnabled and isPaymentInProgress are plain values, not LiveData, so a
     * reader sees only their value at the moment of reading and gets no update when they change.
     */
    val isSavingsVisible: Boolean
    val isPlaceOrderEnabled: Boolean
    val selectedOptionEvent: SingleLiveEvent<Pair<PayOptionData?, String>>
    val progressEvent: SingleLiveEvent<DineActionProgressData>
    val alertEvent: SingleLiveEvent<AlertActionData>
    val navigationBundleEvent: SingleLiveEvent<Bundle>
    val toastMessageEvent: SingleLiveEvent<String>
    val firstTimeVisitEvent: SingleLiveEvent<FirstTimeVisitData>
    fun isCouponApplied(): Boolean
    val isPaymentInProgress: Boolean
    val scrollToPositionEvent: SingleLiveEvent<Int>

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun resetCart()
    fun onBackPressed()
    fun showPaymentSheet()
    fun hideProgress()
    fun openAddressPicker()
    fun refreshPage()
    fun updateCapsule(amount: String?, clickActionData: LorneVioV2CapsuleData?)
    fun handleDialogResult(isPositive: Boolean, input: String?)
    fun finishScreen()
    fun handleClickAction(clickAction: ActionItemData?, successAction: ActionItemData?, source: String? = null)
    fun createAmountFilter(maxDigits: Int, decimalFormat: DecimalFormat): InputFilter
}
