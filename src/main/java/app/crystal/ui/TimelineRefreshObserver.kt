/*
 * Sends new timeline data to the first adapter item as a change payload, so a payload-aware binder
 * can update it in place; null is ignored.
 */
package app.crystal.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1

class TimelineRefreshObserver(private val fragment: CrystalFragmentV2) : Observer<TimelineDataType1?> {
  override fun onChanged(it: TimelineDataType1?) {
    if (it != null) {
      fragment.adapter?.notifyItemChanged(0, it)
    }
  }
}
