/*
 * Keeps the activity's submit button in step with the comment field: after every text change it is
 * enabled only if some non-whitespace character remains.
 */
package feed.post.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.library.zomato.ordering.feed.ui.activity.FeedPostActivity

class CommentTextWatcher(private val activity: FeedPostActivity) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // nothing to do
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // nothing to do
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence trims to null, and TextUtils.isEmpty counts null as empty, so the button
        // is disabled.
        activity.updateSubmitButton(!TextUtils.isEmpty(s?.trim()))
    }

}
