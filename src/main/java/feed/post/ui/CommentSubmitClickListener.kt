/*
 * Handles the comment submit button. When SpanTextUtils.hasOldAccessToken() is true, the typed
 * text goes to the activity's view model and the field is reset; otherwise login starts through
 * the registry's ReviewRouter.
 */
package feed.post.ui

import android.text.TextUtils
import android.view.View
import app.bridge.ReviewRouter
import app.di.ProviderRegistry
import app.ui.SpanTextUtils
import com.library.zomato.ordering.feed.ui.activity.FeedPostActivity

class CommentSubmitClickListener(private val activity: FeedPostActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (SpanTextUtils.hasOldAccessToken()) {
            val commentText = "${activity.commentField?.editText?.text}"
            // Whitespace-only text posts nothing, but the text that is posted keeps its leading
            // and trailing spaces.
            if (!TextUtils.isEmpty(commentText.trim())) {
                // A missing post id becomes an empty string, and a random integer string goes as
                // the third argument.
                activity.viewModel?.postComment(
                    commentText,
                    activity.postId ?: "",
                    "${kotlin.random.Random.nextInt()}"
                )
                // Clearing the text, dropping focus and hiding the keyboard happen only after a
                // post, so a blank tap leaves the field as it was.
                activity.commentField?.editText?.setText("")
                activity.commentField?.editText?.clearFocus()
                activity.hideKeyboard()
            }
        } else {
            (ProviderRegistry.provider as ReviewRouter).startLogin(activity, "ReviewAddComment")
        }
    }
}
