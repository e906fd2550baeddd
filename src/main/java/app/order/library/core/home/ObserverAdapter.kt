package app.order.library.core.home

import androidx.lifecycle.Observer
import app.home.observers.AdapterUpdateDataProvider
import app.home.observers.TabListUpdateEvent
import app.ui.rv.data.ItemMarker
import com.library.zomato.ordering.home.HomeListFragment

/**
 * Applies the home list's update events to the fragment's adapter: a switch tab that was picked
 * replaces the previous tab's rows just below the switch row.
 */
class ObserverAdapter(private val fragment: HomeListFragment) : Observer<ItemMarker> {
    override fun onChanged(value: ItemMarker) {
        if (value is TabListUpdateEvent) {
            AdapterUpdateDataProvider(value.rvItemList, value.data, value.previousSize).setup(fragment.adapter)
        }
    }
}
