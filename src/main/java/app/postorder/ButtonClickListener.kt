/*
 * A click opens the next post-order page only when nextPageApi and the activity's inputText are
 * both non-empty. The new page reuses the current starter's tabId and apiMethod. If the api is
 * present but inputText is null or empty, a long toast asks for instructions, and if the data or
 * api is missing, the click does nothing.
 */
package app.postorder

import android.view.View
import android.widget.Toast
import com.library.zomato.ordering.R
import com.library.zomato.ordering.postorder.PostOrderActivity
import com.library.zomato.ordering.postorder.PostOrderActivityStater
import com.library.zomato.ordering.postorder.data.PostOrderButtonData

internal class ButtonClickListener (private val activity: PostOrderActivity, private val data: PostOrderButtonData?): View.OnClickListener {

    override fun onClick(view: View?) {
        data?.nextPageApi?.takeIf { it.isNotEmpty() }?.also { api ->
            activity.inputText?.takeIf { it.isNotEmpty() }?.also { inputText ->
                PostOrderActivity.launch(activity, PostOrderActivityStater(activity.starter?.tabId, data.nextPageApi, activity.starter?.apiMethod, activity.inputText))
            } ?: Toast.makeText(activity, activity.getString(R.string.please_add_instructions_first), Toast.LENGTH_LONG).show()
        }
    }
}
