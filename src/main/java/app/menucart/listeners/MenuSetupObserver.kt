/*
 * Feeds emitted server call states to the fragment's server button. The map sets up the view, and
 * a non-null second value is then passed to showState.
 */
package app.menucart.listeners

import com.library.zomato.ordering.menucart.views.MenuFragment
import androidx.lifecycle.Observer
import java.util.HashMap
import com.library.zomato.ordering.menucart.models.CallServerStateData

class MenuSetupObserver<T>(val menuFragment: MenuFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val pair = t as Pair<HashMap<String, CallServerStateData>, String?>
        menuFragment.serverFab.setupView(pair.first)
        pair.second?.let { menuFragment.serverFab.showState(it, false) }
    }
}
