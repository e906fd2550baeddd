/*
 * Pads the fragment's toolbar top by the system window top inset so it sits below the status bar,
 * and returns the insets unchanged.
 */
package app.menucart.listeners

import android.view.View
import android.view.WindowInsets
import androidx.appcompat.widget.Toolbar
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.views.BaseEDVFragment

class BaseEDVInsetsListener(val fragment: BaseEDVFragment) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        // requireView throws if the fragment has no view when insets arrive.
        fragment.requireView().findViewById<Toolbar>(R.id.toolbar).setPadding(0, insets.systemWindowInsetTop, 0, 0)
        return insets
    }
}
