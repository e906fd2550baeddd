/*
 * Forwards each emitted string to a DeepLinkListener, found on the parent fragment or, when there
 * is none, on the fragment's context.
 */
package app.lornevio.success.viewmodel

import com.application.zomato.lorneVio.success.LorneVioSuccessFragment
import androidx.lifecycle.Observer

class SuccessMessageObserver<T>(
    private val fragment: LorneVioSuccessFragment
) : Observer<T> {
    override fun onChanged(it: T?) {
        // The value must be a non-null String, or the cast throws. A parent fragment that is not a
        // listener drops the message without trying the context.
        val message = it as String
        ((fragment.parentFragment ?: fragment.context) as? LorneVioSuccessFragment.DeepLinkListener)?.onDeepLink(message)
    }
}
