/*
 * Wraps an int value in a list row whose type is always 1005.
 */
package app.evdavan.items

import app.list.item.Typed

class TypedItem(var value: Int): Typed {

    override fun getType(): Int {
        return 1005
    }
}
