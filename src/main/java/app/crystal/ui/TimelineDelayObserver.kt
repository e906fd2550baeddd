/*
 * Shows timeline delay snippet data in its title view, tracks it when present, then asks the
 * fragment to update the timeline.
 */
package app.crystal.ui

import androidx.lifecycle.Observer
import app.core.state.AppBridgeHolder
import app.tracking.track
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.snippets.type1.CrystalSnippetDataType1
import com.library.zomato.ordering.crystalrevolutionNew.snippets.type1.CrystalSnippetV2Type1
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class TimelineDelayObserver(private val fragment: CrystalFragmentV2) : Observer<UniversalRvData?> {
  override fun onChanged(it: UniversalRvData?) {
    // Null and values that are not CrystalSnippetDataType1 become null, and that null is still
    // passed to setData.
    val data = (it as? CrystalSnippetDataType1)
    fragment.requireView().findViewById<CrystalSnippetV2Type1>(R.id.timeline_delay_snippet_title).setData(data)
    if (data != null) {
      AppBridgeHolder.bridge?.trackingHandler?.track(data)
    }
    // Runs on every update, null included.
    fragment.updateTimeline()
  }
}
