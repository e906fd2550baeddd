package common.ui.view.utils

import android.view.View
import android.widget.TextView
import app.ui.view.utils.bindIcon
import app.ui.view.utils.bindText
import app.ui.view.utils.bindView

/**
 * View helpers of the payment kit's list items: lazy view look-ups and text or icon binding that
 * hides the view when there is nothing to show.
 */
object CoroutineUtils {

    fun <T : View> findLazyView(view: View, id: Int): Lazy<T> = bindView(view, id)

    fun setTextOrHide(textView: TextView, text: String?) = bindText(textView, text)

    fun setIconOrHide(iconView: TextView, icon: String?) = bindIcon(iconView, icon)
}
