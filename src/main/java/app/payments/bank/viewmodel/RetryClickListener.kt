/*
 * Reloads the bank list from the error overlay, which moves the state back to loading and shows
 * progress again.
 */
package app.payments.bank.viewmodel

import android.view.View
import app.core.click.listener.ClickListener

class RetryClickListener(private val owner: BankDetailsViewModel) : ClickListener {
    public override fun onClick(v: View) {
        owner.repository.fetchBanks()
    }
}
