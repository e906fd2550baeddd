/*
 * Forwards every emission to the fragment's interaction listener as a reload; a null listener
 * drops it.
 */
package app.privolia.intro

import androidx.lifecycle.Observer
import com.application.zomato.privolia.home.PrivoLiaLinkingIntroFragment

class ReloadObserver<T>(
    private val fragment: PrivoLiaLinkingIntroFragment
) : Observer<Void> {
    override fun onChanged(t: Void?) {
        fragment.interactionListener?.onReload()
    }
}
