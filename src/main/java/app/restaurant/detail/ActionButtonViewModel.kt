package app.restaurant.detail

import app.collection.callback.ReviewView
import com.library.zomato.ordering.data.UserActionButton
import com.zomato.ui.lib.utils.rv.ViewModel

/**
 * Only holds the button and interaction; no behaviour is defined here.
 */
class ActionButtonViewModel(private val button: UserActionButton?, private val interaction: ReviewView?) : ViewModel() {
    companion object
}
