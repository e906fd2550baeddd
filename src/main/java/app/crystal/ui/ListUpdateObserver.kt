/*
 * Loads a new item list into the fragment's adapter, then schedules a timeline height update and
 * sets the toolbar elevation.
 */
package app.crystal.ui

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ListUpdateObserver(private val fragment: CrystalFragmentV2) : Observer<List<Any?>?> {
  override fun onChanged(it: List<Any?>?) {
    // Null and empty lists both clear the adapter.
    if (it == null || it.isEmpty()) {
      fragment.adapter?.clear()
    } else {
      fragment.adapter?.replaceItems(it as List<UniversalRvData>)
    }
    // Posted to the container's queue so it runs after this call returns; skipped when the
    // fragment has no view.
    fragment.view?.findViewById<ConstraintLayout>(R.id.timeline_container)?.post(TimelineHeightUpdater(fragment))

    fragment.requireView().findViewById<Toolbar>(R.id.toolbar).elevation = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto).toFloat()
  }
}
