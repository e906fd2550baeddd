/*
 * Passes each non-null Int color, with the toolbar, to the fragment's applyColorToViews. Null is
 * ignored, and a non-Int value throws ClassCastException.
 */
package app.user.profile.listeners

import androidx.lifecycle.Observer
import com.application.zomato.user.profile.views.ProfileFragment
import com.zomato.ui.android.toolbar.ZToolBar

class ToolbarColorObserver<T>(val fragment: ProfileFragment, val toolbar: ZToolBar) :
    Observer<T> {
    override fun onChanged(t: T) {
        val color = t as Int?
        if (color != null) {
            fragment.applyColorToViews(toolbar, color)
        }
    }
}
