/*
 * Builds AdcViewModel through the saved-state factory, so each instance gets a SavedStateHandle
 * tied to the owner, along with the payment request, card and repository held here. Null default
 * arguments mean the handle starts only from previously saved state. The unchecked cast relies on
 * modelClass being AdcViewModel.
 */
package app.touchpoints.viewmodel

import app.touchpoint.viewmodel.TouchPointViewModel
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

class TouchPointViewModelFactory(owner: SavedStateRegistryOwner,
                                 private val paymentRequest: PaymentRequest,
                                 private val card: ZCard,
                                 private val repo: TouchPointViewModel) : AbstractSavedStateViewModelFactory(owner, null) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return (AdcViewModel(
            savedStateHandle = handle,
            paymentRequest = paymentRequest,
            card = card,
            repo = repo)) as T
    }
}
