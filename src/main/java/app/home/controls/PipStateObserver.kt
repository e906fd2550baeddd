/*
 * Observes a Boolean-like value. True slides the gold FAB up and hides the PIP, while false or
 * null slides it down and shows it.
 */
package app.home.controls

import com.application.zomato.tabbed.home.HomeActivity
import androidx.lifecycle.Observer

class PipStateObserver<T>(private val activity: HomeActivity) : Observer<T> {
    override fun onChanged(value: T) {
        if ((value as Boolean?) == true) {
            activity.goldFabHelper?.slideUp()
            activity.hidePip()
        } else {
            activity.goldFabHelper?.slideDown()
            activity.showPip()
        }
    }
}
