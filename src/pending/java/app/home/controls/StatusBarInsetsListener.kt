/*
 * Each time insets are applied, it sets the statusBarDummy view's height to the top system window
 * inset and returns the insets unchanged.
 */
package app.home.controls

import android.view.View
import android.view.WindowInsets
import com.application.zomato.tabbed.home.HomeActivity

class StatusBarInsetsListener(val activity: HomeActivity) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        HomeActivity.getBinding(activity).statusBarDummy.layoutParams?.height = insets.systemWindowInsetTop
        return insets
    }
}
