/*
 * For a Triple payload, launches a new PostOrderActivity that keeps the current starter's tabId
 * and apiMethod. It takes first as the api, second as the input text and third as an Int. Nothing
 * happens when the payload or activity.starter is null, and a type mismatch throws
 * ClassCastException.
 */
package app.postorder

import com.library.zomato.ordering.postorder.PostOrderActivity
import com.library.zomato.ordering.postorder.PostOrderActivityStater

internal class StaterObserver (private val activity: PostOrderActivity): androidx.lifecycle.Observer<Any?> {

    override fun onChanged(payload: Any?) {
        (payload as Triple<*, *, *>?)?.run {
            activity.run {
                starter?.also { starter ->
                    PostOrderActivity.launch(activity, PostOrderActivityStater(starter.tabId, first as String?, starter.apiMethod, second as String?, third as Int?))
                }
            }
        }
    }
}
