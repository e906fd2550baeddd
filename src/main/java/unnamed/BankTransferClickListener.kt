/*
 * Handles clicks for a BankTransferVerificationFrag according to a mode code. Mode 0 copies the
 * repository's account number to the clipboard and shows a short toast. Mode 1 tells the
 * fragment's listener that the flow is complete. Any other code throws NullPointerException.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.verification.view.BankTransferVerificationFrag

class BankTransferClickListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 0) {
            val frag = target as BankTransferVerificationFrag
            // Copy bank account number to clipboard
            val accountNumber = frag.viewModel.repository.getAccountNumber()
            // The cast to ClipboardManager is non-null, so if the fragment has no context this
            // line throws instead of skipping the copy.
            val cm = frag.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The account number is used as both the clip label and the clip text.
            cm.setPrimaryClip(ClipData.newPlainText(accountNumber, accountNumber))
            Toast.makeText(frag.context,
                frag.viewModel.resources.getString(R.string.renamedpayments_copied_account_number),
                Toast.LENGTH_SHORT).show()
        } else if (kind == 1) {
            // Notify the listener
            (target as BankTransferVerificationFrag).listener.onFlowCompleted()
        } else {
            // Only codes 0 and 1 are handled; any other value ends here.
            throw NullPointerException()
        }
    }
}
