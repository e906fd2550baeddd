/*
 * Casts each emitted value to a Dialog. For a non-null dialog, it stops observing the activity's
 * pending LiveData, clears it, and shows the dialog as the activity's current dialog.
 */
package app.home.controls

import android.app.Dialog
import androidx.lifecycle.Observer
import com.application.zomato.tabbed.home.HomeActivity

class HomeDialogObserver<T>(
    val activity: HomeActivity
) : Observer<T> {

    override fun onChanged(it: T?) {
        (it as Dialog?)?.let {
            activity.pendingLiveData?.removeObservers(activity)
            activity.pendingLiveData = null
            activity.dialog = it
            activity.dialog?.show()
        }
    }
}
