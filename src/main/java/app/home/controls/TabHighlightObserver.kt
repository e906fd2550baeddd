/*
 * Applies a BooleanArray to the bottom navigation bar, highlighting tab i when element i is true.
 * Null data, or a bar that is not a TabMarker, changes nothing.
 */
package app.home.controls

import androidx.lifecycle.Observer
import app.tabs.model.TabMarker
import com.application.zomato.tabbed.home.HomeActivity

class TabHighlightObserver<T> constructor(private val activity: HomeActivity) : Observer<BooleanArray> {

    override fun onChanged(data: BooleanArray?) {
        data?.let {
            it.forEachIndexed { index, b ->
                (activity.binding.bottomNavigationBar as? TabMarker)?.setTabHighlighted(index, b)
            }
        }
    }


}
