/*
 * Closes the linking intro screen once the observed user is logged in and linked, then shows a
 * long toast confirming the link.
 */
package app.privolia.intro

import android.widget.Toast
import androidx.lifecycle.Observer
import app.bridge.AppUtils
import app.utils.ResourceHelper
import com.application.zomato.data.User
import com.application.zomato.privolia.home.PrivoLiaLinkingIntroActivity
import com.application.zomato.R

class FawLinkedObserver<T>(
    private val activity: PrivoLiaLinkingIntroActivity
) : Observer<User?> {
    override fun onChanged(user: User?) {
        // A null user, or one not yet linked, leaves the screen open, so a later emission can
        // still close it.
        user?.also {
            if (AppUtils.isLoggedIn() && it.fawLinked) {
                activity.finish()
                Toast.makeText(activity, ResourceHelper.getString(R.string.faw_account_linked), Toast.LENGTH_LONG).show()
            }
        }
    }
}
