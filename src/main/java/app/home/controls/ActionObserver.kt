/*
 * Observer that passes each emitted ActionItemData, with the home activity, to the n7.b0.a.A0
 * call. It does so only while the activity is neither finishing nor destroyed.
 */
package app.home.controls

import android.app.Activity
import androidx.lifecycle.Observer
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.ui.lib.data.action.ActionItemData

/**
 * Observer that runs the received action while the activity is still alive
 */
class ActionObserver<T> constructor(private val activity: HomeActivity) : Observer<T> {
    override fun onChanged(data: T?) {
        // A value of any other type fails this cast and throws.
        val action: ActionItemData? = data as ActionItemData?

        activity.apply {
            val ctx: Activity? = if(!activity.isFinishing && !activity.isDestroyed) activity else null
            // While the activity is alive, a null value throws at the non-null assertion. While it
            // is finishing or destroyed, the value is dropped.
            ctx?.let { n7.b0.a.A0(it, action!!, null, 4) }
        }
    }

}
