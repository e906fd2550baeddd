/*
 * Five mutable strings for an unlock header, reported as Typed item 1008.
 */
package app.alvotia.items

import app.list.item.Typed

class UnlockHeaderItem(
    var heading: String,
    var title: String,
    var visitId: String,
    var unlockTime: String,
    var description: String
) : Typed {
    override fun getType(): Int = 1008
}
