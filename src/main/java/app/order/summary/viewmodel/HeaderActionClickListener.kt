/*
 * Runs the header button's click action through ListUtils.p3, but only while the observer's
 * fragment is added and its activity is neither finishing nor destroyed; otherwise the tap is
 * dropped.
 */
package app.order.summary.viewmodel

import android.view.View
import f.j.b.f.h.a.um as ListUtils
import com.zomato.ui.lib.data.button.ButtonData

class HeaderActionClickListener(
    val owner: SummaryHeaderObserver<*>,
    val buttonData: ButtonData?,
    paddingHorizontal: Int,
    paddingVertical: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        owner.fragment?.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
            ListUtils.p3(buttonData?.clickAction, it)
        }
    }
}
