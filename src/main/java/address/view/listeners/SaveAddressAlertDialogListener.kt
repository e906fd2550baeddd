/*
 * Each button reports its action item's type to the view model's isAddressValid, true for positive
 * and false for negative, then dismisses the dialog. A missing action item passes a null type. The
 * view model call happens before dismiss.
 */
package address.view.listeners

import com.library.zomato.ordering.order.address.v2.views.SaveAddressFragment
import com.zomato.ui.lib.data.action.AlertActionData
import dialog.listeners.ZCustomDialog

class SaveAddressAlertDialogListener(val fragment : SaveAddressFragment, val alertData: AlertActionData) :
    ZCustomDialog.ButtonListener {

    override fun onPositiveClicked(zCustomDialog: ZCustomDialog) {
        fragment.viewmodel.isAddressValid(alertData.postivedialogActionItem?.type, true)
        zCustomDialog.dismiss()
    }

    override fun onNegativeClicked(zCustomDialog: ZCustomDialog) {
        fragment.viewmodel.isAddressValid(alertData.negativedialogActionItem?.type, false)
        zCustomDialog.dismiss()
    }

}
