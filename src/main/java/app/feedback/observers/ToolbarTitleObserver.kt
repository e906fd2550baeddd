/*
 * Sets the activity's toolbar title to each observed value, cast to a nullable String; nothing
 * happens without a toolbar.
 */
package app.feedback.observers

import com.library.zomato.ordering.feedback.FeedbackActivity
import androidx.lifecycle.Observer

class ToolbarTitleObserver<T>(private val activity: FeedbackActivity) : Observer<T> {

    override fun onChanged(texts: T) {
        val title = texts as String?
        activity.toolbar?.setTitleString(title)
    }
}
