/*
 * Sets the home window's soft-input mode from a Boolean value. True pans the window so the focused
 * field stays above the keyboard. False or null leaves the layout unadjusted.
 */
package app.home.controls

import android.view.WindowManager
import androidx.lifecycle.Observer
import com.application.zomato.tabbed.home.HomeActivity

class SoftInputModeObserver<T> constructor(private val activity: HomeActivity) : Observer<T> {

    override fun onChanged(data: T?) {
        val softInputMode = if (data as Boolean? == true)
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        else
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        activity.window?.setSoftInputMode(softInputMode)
    }
}
