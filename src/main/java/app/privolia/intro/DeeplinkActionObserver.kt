/*
 * Forwards each observed deeplink action to the fragment's interaction listener. When the fragment
 * has no listener, the action is dropped.
 */
package app.privolia.intro

import androidx.lifecycle.Observer
import com.application.zomato.privolia.home.PrivoLiaLinkingIntroFragment
import com.zomato.ui.lib.data.action.DeeplinkActionData

class DeeplinkActionObserver<T>(
    private val fragment: PrivoLiaLinkingIntroFragment
) : Observer<DeeplinkActionData> {
    override fun onChanged(data: DeeplinkActionData) {
        fragment.interactionListener?.onDeeplinkClicked(data)
    }
}
