package app.ordering.lib.core.location.search.screen

import androidx.lifecycle.Observer
import app.list.item.Typed
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/** Redraws the row of the item the search marked as selected. */
class SelectedObserver(private val fragment: LocationSearchFragment) : Observer<Typed?> {
    override fun onChanged(value: Typed?) {
        val adapter = fragment.adapter ?: return
        val index = adapter.getItems().indexOf(value)
        if (index >= 0) adapter.notifyItemChanged(index)
    }
}
