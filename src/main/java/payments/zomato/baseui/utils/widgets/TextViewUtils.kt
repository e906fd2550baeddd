package payments.zomato.baseui.utils.widgets

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.widget.TextViewCompat

object TextViewUtils {

    /** Tints all four compound drawables of [textView] with [tintList]. */
    @JvmStatic
    fun setCompoundDrawablesTint(textView: TextView, tintList: ColorStateList?) {
        TextViewCompat.setCompoundDrawableTintList(textView, tintList)
    }
}
