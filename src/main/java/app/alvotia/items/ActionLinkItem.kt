/*
 * Holds four mutable strings as a Typed item whose getType() returns 1011.
 */
package app.alvotia.items

import app.list.item.Typed

class ActionLinkItem (
    var title: String,
    var subtitle: String,
    var actionText: String,
    var deeplink: String
) : Typed {
    override fun getType(): Int = 1011
}
