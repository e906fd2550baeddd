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

/**
 * Extends TipActionListener, so tip row actions reach this interactor.
 */
interface CheckoutCartInteractor : CartTipViewHolder.TipActionListener {
    fun dismissSheet()

    fun clearState()

    fun showLoader()

    fun getPageModel(): LiveData<DineCheckoutCartPageModel?>

    fun getMessageEvent(): SingleLiveEvent<String?>

    fun getActionItemEvent(): SingleLiveEvent<ActionItemData?>

    fun getAlertEvent(): SingleLiveEvent<AlertActionData>

    fun getPopupEvent(): SingleLiveEvent<ZDinePopupData>

    /**
     * Emits with no payload; observers react to the event itself.
     */
    fun getRefreshEvent(): SingleLiveEvent<Void?>

    fun getBottomSheetEvent(): SingleLiveEvent<ZDineBottomSheetData>

    /**
     * Pairs an Intent with its request code; the result returns through onActivityResult.
     */
    fun getActivityResultEvent(): SingleLiveEvent<Pair<Intent, Int>>

    fun getToastEvent(): SingleLiveEvent<String?>

    fun getProgressEvent(): SingleLiveEvent<DineActionProgressData?>

    /**
     * The button data may be null.
     */
    fun getCartButtonLiveData(): LiveData<GenericCartButton.CartButtonData2?>

    /**
     * Delivers the two header texts together as one pair.
     */
    fun getHeaderTextsLiveData(): LiveData<Pair<ZTextData, ZTextData>>

    /**
     * Takes a deeplink together with the alert data to show.
     */
    fun showAlert(deeplink: String, asd: AlertActionData)

    fun onActionItem(actionItem: ActionItemData?)

    fun getPaymentFailureEvent(): SingleLiveEvent<DineCartPaymentFailureUIData?>

    fun onPayOptHeaderAction(actionItem: ActionItemData?, item: ZDineCheckoutPayOptHeaderData?)

    /**
     * The pay option header may be null for a user item.
     */
    fun onUserItemAction(actionItem: ActionItemData?, item: ZDineUserItem, header: ZDineCheckoutPayOptHeaderData?)

    /**
     * Row actions and row clicks on a bill item are separate entry points.
     */
    fun onBillItemAction(actionItem: ActionItemData?, item: ZDineCheckoutBillItemType1Data)

    fun onBillItemClick(actionItem: ActionItemData?, item: ZDineCheckoutBillItemType1Data)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * position is the header's index in the list; shouldExpand gives the requested state.
     */
    fun onSubOrderHeaderAction(header: ZDineMenuSubOrderHeaderData, position: Int, shouldExpand: Boolean)
}
