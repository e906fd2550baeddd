/*
 * Hands call-server state changes straight back to the view model, which decides how to show them.
 */
package app.dine.tablereview.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.menucart.models.CallServerStates

/**
 * Call server states
 */
class CallServerStatesObserver<T>(private val fragment: DineTableReviewFragment): Observer<T> {

    override fun onChanged(t: T) {
        val states = t as CallServerStates
        // When the fragment has no view model, the state is dropped.
        fragment.viewModel?.showCallServerState(states)
    }
}
