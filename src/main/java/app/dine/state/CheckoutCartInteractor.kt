/*
 * Declares the contract between the dine checkout cart screen and its logic, and extends the tip
 * action listener so tip taps reach the same object. Callers trigger loadPage and forward taps on
 * checkout, payment, pay options, user items, bill items, sub order headers and dialog buttons,
 * along with activity results. The logic answers only through LiveData: pageModel,
 * cartButtonLiveData and pageHeaderLiveData hold state, while the other streams are
 * SingleLiveEvent values for messages, alerts, popups, sheets, progress, activity launches,
 * payment failures and closing.
 */
package app.dine.state

import android.content.Intent
import androidx.lifecycle.LiveData
import app.analytics5.SingleLiveEvent
import app.cart.billing.holders.CartTipViewHolder
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageModel
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader.ZDineCheckoutPayOptHeaderData
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupData
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData
import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItem
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.snippets.GenericCartButton

interface CheckoutCartInteractor : CartTipViewHolder.TipActionListener {
    fun onCheckoutClicked()

    fun loadPage()

    fun onPaymentClicked()

    val pageModel: LiveData<DineCheckoutCartPageModel>

    val messageLiveData: SingleLiveEvent<String>

    val clickActionLiveData: SingleLiveEvent<ActionItemData>

    val alertLiveData: SingleLiveEvent<AlertActionData>

    val popupLiveData: SingleLiveEvent<ZDinePopupData>

    /**
     * Void carries no payload; only the emission itself matters.
     */
    val closeCartLiveData: SingleLiveEvent<Void>

    val bottomSheetLiveData: SingleLiveEvent<ZDineBottomSheetData>

    /**
     * Pairs an Intent with an Int, and the outcome is handed back through handleActivityResult.
     */
    val activityResultLiveData: SingleLiveEvent<Pair<Intent, Int>>

    val processingTextLiveData: SingleLiveEvent<String>

    val progressLiveData: SingleLiveEvent<DineActionProgressData>

    /**
     * Nullable, so null is a valid value for observers to handle.
     */
    val cartButtonLiveData: LiveData<GenericCartButton.CartButtonData2?>

    val pageHeaderLiveData: LiveData<Pair<ZTextData?, ZTextData?>>

    fun onDialogButtonTap(action: String, data: AlertActionData)

    fun handleAction(data: ActionItemData)

    val paymentFailureLiveData: SingleLiveEvent<DineCartPaymentFailureUIData>

    fun onPayOptionSelected(actionItemData: ActionItemData, payOption: ZDineCheckoutPayOptHeaderData?)

    /**
     * Takes the current pay option along with the selected user item.
     */
    fun onUserItemSelected(actionItemData: ActionItemData, selectedItem: ZDineUserItem?, payOption: ZDineCheckoutPayOptHeaderData?)

    /**
     * Both arguments are nullable here, as they are in onButtonTap.
     */
    fun onBillOptionToggled(actionItemData: ActionItemData?, type1: ZDineCheckoutBillItemType1Data?)

    fun onButtonTap(actionItemData: ActionItemData?, item: ZDineCheckoutBillItemType1Data?)

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onSubOrderToggled(item: ZDineMenuSubOrderHeaderData?, recyclerIndex: Int, nextState: Boolean)
}
