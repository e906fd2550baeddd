package common.base.ui.utils

import android.view.View
import android.widget.TextView

/** View helpers of the payment kit's screens. */
object CoroutineUtils {

    /** Shows [textView] while it has text and hides it when its text is empty. */
    fun updateTextVisibility(textView: TextView) {
        textView.visibility = if (textView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
