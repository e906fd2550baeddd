/*
 * A typed list row that supplies an image, a title and a subtitle, with their colours, all as
 * nullable strings.
 */
package app.evdavan.items

import app.list.item.Typed

interface ReviewImageItem : Typed {
    fun getImage(): String?
    fun getTitleText(): String?
    fun getSubtitleText(): String?
    fun getTitleColor(): String?
    fun getSubtitleColor(): String?
}
