package app.extensions

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.button.ButtonData

/**
 * Shows [buttonData] on the button container: its first ZButton takes the data (hidden when the
 * data is null), and the container is shown; a null container does nothing.
 */
fun ViewGroup?.setupWithButtonData(buttonData: ButtonData?) {
    val container = this ?: return
    findZButton(container)?.setDataWithVisibility(buttonData)
    container.visibility = if (buttonData == null) View.GONE else View.VISIBLE
}

private fun findZButton(view: View): ZButton? {
    if (view is ZButton) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            findZButton(view.getChildAt(i))?.let { return it }
        }
    }
    return null
}
