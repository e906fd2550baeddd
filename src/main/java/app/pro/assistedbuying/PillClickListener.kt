/*
 * A click hands the tracking helper and pill data to um.X3, then passes the widget's click action
 * and the app context to um.s3 when both the action and a service instance exist.
 */
package app.pro.assistedbuying

import android.view.View
import app.core.AppContextHolder
import app.uikit.TrackingHelper
import f.j.b.f.h.a.um
import navigation.photos.ServiceHolder

class PillClickListener(private val model: AssistedBuyingPillHolder) : View.OnClickListener {

  override fun onClick(view: View?) {
    // Clicks while the holder is not expanded make no um calls at all.
    if (!model.expanded) return
    val tracking = TrackingHelper.instance
    val data = model.assistedBuyingData
    um.X3(tracking, data, null, null, null, 14, null)
    model.assistedBuyingData?.floatingPillWidget?.clickAction?.let { action ->
      ServiceHolder.instance?.let { contract ->
        um.s3(contract, AppContextHolder.appContext, action, null, 4, null)
      }
    }
  }
}
