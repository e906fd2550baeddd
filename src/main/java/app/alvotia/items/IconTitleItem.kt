/*
 * Immutable icon, title, count and flag fields as Typed item 1010.
 */
package app.alvotia.items

import app.list.item.Typed

class IconTitleItem(
    val icon: String,
    val iconSize: Int,
    val title: String,
    val count: Int,
    val subtitle: String,
    val flags: Int
) : Typed {
    override fun getType(): Int = 1010
}
