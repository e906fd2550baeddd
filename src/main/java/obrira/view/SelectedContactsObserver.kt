/*
 * Observer that replaces the fragment adapter's items with the observed list. The value must be an
 * ArrayList of UniversalRvData, and nothing changes while the adapter is null.
 */
package obrira.view

import androidx.lifecycle.Observer
import com.library.zomato.ordering.orderForSomeOne.view.ObriRaFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.util.ArrayList

internal class SelectedContactsObserver<T>(private val fragment: ObriRaFragment) : Observer<T> {
    override fun onChanged(list: T) {
        fragment.adapter?.replaceItems(list as ArrayList<UniversalRvData>)
    }
}
