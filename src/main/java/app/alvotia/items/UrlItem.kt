/*
 * Wraps a mutable url string as Typed item 1012.
 */
package app.alvotia.items

import app.list.item.Typed

class UrlItem(var url: String): Typed {
    override fun getType(): Int = 1012
}
