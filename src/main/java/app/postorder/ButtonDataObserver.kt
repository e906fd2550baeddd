/*
 * Shows or hides the activity's R.id.button to match the PostOrderButtonData payload. A null
 * payload sets the button to GONE. A non-null payload makes it visible, sets the title text (or ""
 * when absent) and the grey 600 colour. If the view is not found, every nullable call on it does
 * nothing.
 */
package app.postorder

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.postorder.PostOrderActivity
import com.library.zomato.ordering.postorder.data.PostOrderButtonData
import com.zomato.ui.lib.atom.ZButton
import app.utils.ResourceHelper

internal class ButtonDataObserver(private val activity: PostOrderActivity): androidx.lifecycle.Observer<Any?> {

    override fun onChanged(payload: Any?) {
        (payload as PostOrderButtonData?).let { data ->
            activity.run {
                val button = findViewById<ZButton>(R.id.button)
                if (data == null) {
                    button?.visibility = View.GONE
                } else {
                    button?.visibility = View.VISIBLE
                    button?.text = data.title?.title?.text ?: ""
                    button?.apply {
                        setButtonColor(ResourceHelper.getColor(R.color.sushi_grey_600))
                        // Each emission installs a new listener bound to that emission's data, so
                        // a click always acts on the latest button data.
                        setOnClickListener(ButtonClickListener(activity, data))
                    }
                }
            }
        }
    }
}
