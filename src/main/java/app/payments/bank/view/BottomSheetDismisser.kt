/*
 * Wraps dismissal of the bank sheet in a Runnable so the call can be posted.
 */
package app.payments.bank.view

import com.zomato.library.payments.paymentmethods.bank.SelectBankBottomSheetFragment

class BottomSheetDismisser(private val target: SelectBankBottomSheetFragment) : Runnable {
    public override fun run() {
        target.dismiss()
    }
}
