package unnamed

import android.widget.Toast
import androidx.lifecycle.Observer
import app.ui.base.ToolbarActivity
import com.library.zomato.ordering.feedback.FeedbackFragment

/**
 * Text events of the feedback page, told apart by kind: 0 puts the page title on the host's
 * toolbar, 1 shows the view model's message as a toast.
 */
class PopupButtonClickListener(private val kind: Int, private val fragment: FeedbackFragment) : Observer<String?> {

    override fun onChanged(text: String?) {
        when (kind) {
            0 -> (fragment.activity as? ToolbarActivity)?.toolbar?.setTitleString(text)
            else -> fragment.context?.let { context ->
                if (!text.isNullOrEmpty()) Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
