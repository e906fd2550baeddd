/*
 * Every emitted MapData, even null, because let has no safe call, is passed to the host confirm
 * listener's showMap.
 */
package address.view.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.zomato.ui.lib.data.map.MapData

class ConfirmLocationMapObserver<T>(val fragment: ConfirmLocationFragment) : Observer<T> {

    override fun onChanged(map: T) {
        (map as MapData?).let { map ->
            fragment.hostRef?.get()?.confirmListener?.showMap(map)
        }
    }

}
