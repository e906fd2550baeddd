/*
 * Sets the toolbar title from each observed value taken as a nullable String, passing null
 * straight to setTitleString.
 */
package app.user.profile.listeners

import androidx.lifecycle.Observer
import com.zomato.ui.android.toolbar.ZToolBar

class ToolbarTitleObserver<T>(val toolbar: ZToolBar) : Observer<T> {
    override fun onChanged(userName: T) {
        val title = userName as String?

        toolbar.setTitleString(title)
    }
}
