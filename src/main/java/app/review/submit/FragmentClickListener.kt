/*
 * Hides the soft keyboard on any click. The work is posted to the fragment's handler so it runs
 * after the current event, and nothing happens when the handler is null.
 */
package app.review.submit

import android.view.View
import app.utils.KeyboardHelper
import com.zomato.library.garsario.reviews.writereview.WriteReviewFragment

class FragmentClickListener(val fragment: WriteReviewFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.handler?.post {
            KeyboardHelper.hideKeyboard(fragment.activity)
        }

    }
}
