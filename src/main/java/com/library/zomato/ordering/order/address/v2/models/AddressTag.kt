/*
 * A selectable tag that equals and hashes by title alone, so tags sharing a title match whatever
 * their value or default.
 */
package com.library.zomato.ordering.order.address.v2.models

open class AddressTag(
    val title: String,
    var value: String = title,
    val default: Boolean = false,
    val identifier: String = ""
) : com.library.zomato.ordering.order.address.v2.rv.LocationData(4) {
    /**
     * Non-tags get the base check.
     */
    override fun equals(other: Any?): Boolean {
        return if (other == null || other !is AddressTag) {
            super.equals(other)
        } else other.title == title
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }
}
