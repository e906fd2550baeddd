/*
 * Observer that casts each emitted value to a list of UniversalRvData and passes it to the
 * fragment adapter's replaceItems, so every emission swaps the whole list.
 */
package app.galvotro.schedule

import androidx.lifecycle.Observer
import com.application.zomato.galvotro.v2.GalvotroScheduleFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ScheduleListObserver<T>(
    private val fragment: GalvotroScheduleFragment
) : Observer<T> {
    override fun onChanged(o: T) {
        (o as List<UniversalRvData>).let { resource ->
            fragment.adapter.replaceItems(resource)
        }
    }
}
