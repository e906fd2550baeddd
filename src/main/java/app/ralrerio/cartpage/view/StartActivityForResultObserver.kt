/*
 * Starts an activity for result from the observed intent and request code pair, but only while the
 * fragment is added and its activity exists and is neither finishing nor destroyed; otherwise the
 * request is dropped.
 */
package app.ralrerio.cartpage.view

import android.content.Intent
import androidx.lifecycle.Observer
import com.application.zomato.ralrerio.cartPage.view.RalreRioCartFragment
import kotlin.Pair

class StartActivityForResultObserver<T>(private val fragment: RalreRioCartFragment) : Observer<T> {
    override fun onChanged(t: T) {
        (t as Pair<Intent, Int>?)?.let { intent ->
            fragment.takeIf {
                fragment.isAdded == true
            }?.takeIf {
                fragment.activity?.let {
                    !(it.isFinishing) and
                    !(it.isDestroyed)
                } ?: false
            }?.startActivityForResult(intent.first, intent.second)
        }
    }
}
