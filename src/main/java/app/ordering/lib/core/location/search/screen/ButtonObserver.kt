package app.ordering.lib.core.location.search.screen

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.zomato.ui.lib.data.button.ButtonData

/** Hands the search's confirm button to the host's results view. */
class ButtonObserver(private val fragment: LocationSearchFragment) : Observer<ButtonData?> {
    override fun onChanged(value: ButtonData?) {
        value ?: return
        fragment.host?.get()?.getResultsView()?.showButton(value)
    }
}
