/*
 * Handles the remove item of a bank option's popup menu. The view model builds a removal body, the
 * repository's postGenericRequest sends it, and then a tap event is logged. The outcome appears on
 * the generic LiveData, not on the bank options data.
 */
package app.payments.methods

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.sections.paymentoption.PaymentOption as PaymentOptionItem
import lib.base.metrics.helpers.PaymentsSDKEventTracker
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType

class BankRemoveMenuListener(val activity: PaymentOptionsActivity,
                             val option: PaymentOptionItem) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.renamedaction_remove_bank) {
            // remove the bank

            if(option.optionType == PaymentOptionType.BANK) {
                val viewModel = activity.viewModel
                viewModel.repository.postGenericRequest(viewModel.buildBankRequestBody(option.id.toString(),"netbanking","remove"))
                PaymentsSDKEventTracker.trackEvent("SDKPaymentOptionsRemoveBankTapped", option.id.toString(), "netbanking")
            } else if(option.optionType == PaymentOptionType.BANK_TRANSFER) {
                val viewModel = activity.viewModel
                viewModel.repository.postGenericRequest(viewModel.buildBankRequestBody(option.id.toString(),"bank_transfer","remove"))
                PaymentsSDKEventTracker.trackEvent("SDKPaymentOptionsRemoveBankTapped", option.id.toString(), "bank_transfer")
            }
        }

        // Every path returns false, so the click is reported as not consumed.
        return false
    }
}
