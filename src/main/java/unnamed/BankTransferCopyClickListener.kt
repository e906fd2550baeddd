/*
 * Handles clicks for a BankTransferVerificationFrag by mode code. Mode 0 copies the account number
 * from getAccNumber2 to the clipboard and shows a short toast whose text comes from ResourceUtils
 * rather than the view model. Mode 1 reports verification complete to the fragment's listener. Any
 * other code throws NullPointerException.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import app.utils.ResourceUtils
import com.zomato.library.payments.R
import com.zomato.library.payments.verification.view.BankTransferVerificationFrag

class BankTransferCopyClickListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 0) {
            // Copy bank account number to clipboard
            val accountNumber = (target as BankTransferVerificationFrag).viewModel.repository.getAccNumber2()
            // A null context makes this non-null cast throw before anything is copied.
            val cm = target.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.setPrimaryClip(ClipData.newPlainText(accountNumber, accountNumber))
            val toastContext = target.context
            target.viewModel
            Toast.makeText(toastContext,
                ResourceUtils.getString(R.string.payments_copied_account_number),
                Toast.LENGTH_SHORT).show()
        } else if (kind == 1) {
            (target as BankTransferVerificationFrag).listener.onVerificationComplete()
        } else {
            // Codes other than 0 and 1 are rejected here.
            throw NullPointerException()
        }
    }
}
