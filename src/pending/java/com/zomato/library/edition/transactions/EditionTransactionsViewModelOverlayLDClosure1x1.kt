package com.zomato.library.edition.transactions

import app.edition.transactions.EditionTransactionsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A zero-argument callable bound to one view model; invoking it reloads the transactions.
 */
class EditionTransactionsViewModelOverlayLDClosure1x1(viewModel: EditionTransactionsViewModel) : FunctionReferenceImpl(
    0,
    viewModel,
    EditionTransactionsViewModel::class.java,
    "getTransactionDetails",
    "getTransactionDetails()V",
    0
), () -> Unit {
    override fun invoke() {
        (receiver as EditionTransactionsViewModel).getTransactionDetails()
    }
}
