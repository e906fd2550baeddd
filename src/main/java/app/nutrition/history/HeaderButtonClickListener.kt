/*
 * Handles taps on the history header's action button by passing the button's click action to the
 * fragment's live activity.
 */
package app.nutrition.history

import android.view.View
import f.j.b.f.h.a.um as ListUtils
import com.library.zomato.ordering.home.quickLinks.data.NavigationHeaderData
import com.zomato.ui.lib.data.button.ButtonData

class HeaderButtonClickListener(
    val buttonData: ButtonData?,
    val holder: HeaderObserver<*>,
    navigationHeaderData: NavigationHeaderData?
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        holder.fragment.takeIf { it.isAdded }?.let { fragment ->
            fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                // Reached only while the fragment is added and its activity is neither finishing
                // nor destroyed. When buttonData is null, a null click action is passed.
                ListUtils.p3(
                    buttonData?.clickAction,
                    it
                )
            }
        }
    }
}
