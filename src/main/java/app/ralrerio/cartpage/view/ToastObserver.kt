/*
 * Shows each emitted message as a short toast. It skips the message while the fragment is detached
 * or its activity is finishing or destroyed, so no toast is raised against a dead context.
 */
package app.ralrerio.cartpage.view

import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.ralrerio.cartPage.view.RalreRioCartFragment

class ToastObserver(
    val fragment: RalreRioCartFragment
) : Observer<String?> {
    override fun onChanged(it: String?) {
        if (fragment.isAdded) {
            val activity = fragment.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                Toast.makeText(fragment.context, it, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
