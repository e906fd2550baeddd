/*
 * On any observed change, whatever its value, tells the menu fragment its data was refreshed.
 */
package app.menucart.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.MenuFragment

class MenuFragmentObserver<T>(private val fragment: MenuFragment) : Observer<T> {
    override fun onChanged(t: T) {
        fragment.onMenuDataRefreshed()
    }
}
