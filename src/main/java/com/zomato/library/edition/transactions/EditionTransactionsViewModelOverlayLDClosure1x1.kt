/*
 * Function object that calls loadTransactions on the view model it was built with each time it is
 * invoked.
 */
package com.zomato.library.edition.transactions

import app.edition.transactions.EditionTransactionsViewModel

class EditionTransactionsViewModelOverlayLDClosure1x1(private val receiver: EditionTransactionsViewModel) : () -> Unit {
    override fun invoke() {
        receiver.loadTransactions()
    }
}
