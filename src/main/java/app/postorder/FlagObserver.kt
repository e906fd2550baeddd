/*
 * Sets activity.interactive from a Boolean payload, treating null as true, and then rebuilds the
 * header toolbar.
 */
package app.postorder

import com.library.zomato.ordering.postorder.PostOrderActivity

internal class FlagObserver (private val activity: PostOrderActivity): androidx.lifecycle.Observer<Any?> {

    override fun onChanged(payload: Any?) {
        activity.run {
            interactive = (payload as Boolean?) ?: true
            setupHeaderToolbar()
        }
    }
}
