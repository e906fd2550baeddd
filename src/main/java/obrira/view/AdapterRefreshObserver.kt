/*
 * Observer that redraws the fragment adapter's whole list on any change and ignores the value
 * itself; it does nothing while the adapter is null.
 */
package obrira.view

import androidx.lifecycle.Observer
import com.library.zomato.ordering.orderForSomeOne.view.ObriRaFragment

internal class AdapterRefreshObserver<T>(private val fragment: ObriRaFragment) : Observer<T> {
    override fun onChanged(refresh: T) {
        fragment.adapter?.notifyDataSetChanged()
    }
}
