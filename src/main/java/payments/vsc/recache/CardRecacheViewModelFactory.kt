/*
 * Builds CardRecacheViewModel with a SavedStateHandle tied to the given owner, passing through the
 * card model, repository and application. Because the default arguments are null, the handle holds
 * only restored state.
 */
package payments.vsc.recache

import android.app.Application
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel

class CardRecacheViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val cardRecacheModel: CardRecacheModel,
    private val repository: CardActionHandler,
    private val application: Application
) : AbstractSavedStateViewModelFactory(owner, null) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Returns this view model for every request, whatever key or modelClass is passed.
        return CardRecacheViewModel(handle, cardRecacheModel, repository, application) as T
    }
}
