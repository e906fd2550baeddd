/*
 * Forwards toggle data to the fragment's gold toggle setup only when it has a click action; null
 * data or a missing action passes null instead.
 */
package app.search.fragment.listeners

import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import androidx.lifecycle.Observer

class ToggleClickObserver<T>(val fragment: SearchV14Fragment) : Observer<T> {

    override fun onChanged(value: T) {
        val data = value as ToggleData?
        if (data?.clickAction != null) {
            fragment.setupGoldToggle(data)

        } else {
            fragment.setupGoldToggle(null)
        }
    }
}
