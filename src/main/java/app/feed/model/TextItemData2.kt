package app.feed.model

import app.list.item.Typed

open class TextItemData2 @JvmOverloads constructor(
    var title: String? = null,
    var subtitle: String? = null,
    var link: String? = null,
    var sticky: Boolean = true,
    var showDivider: Boolean = true
) : Typed {

    /** Whether the row keeps the side padding on both sides of its text. */
    var showSidePadding: Boolean = false

    /**
     * Every instance reports the fixed type 999.
     */
    override fun getType(): Int = 999
}
