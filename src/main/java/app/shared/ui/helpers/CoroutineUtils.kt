package app.shared.ui.helpers

import android.view.View
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZIconFontTextView

/**
 * UI helpers that the release build merged into one holder.
 */
object CoroutineUtils {
    /** Shows a header's close button: the cross icon, in the text colour. */
    @JvmStatic
    fun setupCloseButton(view: ZIconFontTextView?) {
        view ?: return
        view.text = ResourceHelper.getString(R.string.icon_font_cross)
        view.setTextColor(ResourceHelper.getColor(R.color.sushi_black))
        view.visibility = View.VISIBLE
    }
}
