package app.shared.utils.common.helpers.extensions

import android.view.View
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils

/** List and layout helpers of the plan page. */
object ListUtils {
    /** The item at the index, or null past either end of the list. */
    fun <T> getItemAt(list: List<T>?, index: Int): T? = list?.getOrNull(index)

    fun <T> getOrNull(list: List<T>?, index: Int): T? = getItemAt(list, index)

    fun setHeight(view: View, height: Int) = CornerRadiusUtils.setHeight(view, height)

    fun setViewHeight(view: View, height: Int) = setHeight(view, height)

    /** The text, or "" for null. */
    fun toNonNullString(text: String?): String = text ?: ""

    fun nonNullString(text: String?): String = toNonNullString(text)
}
