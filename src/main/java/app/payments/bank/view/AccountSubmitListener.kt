/*
 * When the submit view is clicked, submits the typed account name and number together with the
 * selected bank's code.
 */
package app.payments.bank.view

import android.view.View
import app.payments.bank.viewmodel.BankDetailsViewModel
import com.zomato.library.payments.paymentmethods.bank.AddBankActivity

class AccountSubmitListener(private val activity: AddBankActivity) : View.OnClickListener {
    public override fun onClick(v: View) {
        val viewModel: BankDetailsViewModel = activity.viewModel
        // Requires a selected bank: if getSelectedBankCode returns null, the !! throws.
        viewModel.repository.addBankAccount(activity.nameET.getText(), activity.numberET.getText(), viewModel.repository.getSelectedBankCode()!!)
    }
}
