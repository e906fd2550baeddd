/*
 * Holds a title, optional badge count, subtitle, icon and kind for one list row, always reporting
 * the fixed type 531.
 */
package app.feed.items

import android.graphics.drawable.Drawable
import app.list.item.Typed

class ImageTextItem(
    val title: String?,
    val badgeCount: Int?,
    val subtitle5: String?,
    val icon: Drawable?,
    val kind: Int
) : Typed {

    companion object {
        const val TYPE = 531
    }

    override fun getType(): Int = TYPE

}
