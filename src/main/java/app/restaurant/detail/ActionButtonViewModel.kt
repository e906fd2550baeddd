package app.restaurant.detail

import app.collection.callback.ReviewView
import com.library.zomato.ordering.data.UserActionButton
import com.zomato.restaurant.ui.callbacks.UserActionListener
import com.zomato.ui.lib.utils.rv.ViewModel

/**
 * Only holds the button and interaction; no behaviour is defined here.
 */
class ActionButtonViewModel(val button: UserActionButton?, private val interaction: ReviewView?) : ViewModel() {
    /** The screen's handler of the action bar's taps, when the interaction is one. */
    val actionListener: UserActionListener?
        get() = interaction as? UserActionListener

    companion object
}
