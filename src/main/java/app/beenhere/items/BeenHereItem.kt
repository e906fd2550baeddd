package app.beenhere.items

import app.ui.listing.DiffableItem

/**
 * One restaurant of the user's been-here list: its id, name, locality and thumbnail url.
 */
class BeenHereItem(
    val resId: Int,
    val name: String?,
    val locality: String?,
    val thumb: String?
) : DiffableItem {

    /**
     * 1021 is the been-here view type that BeenHereAdapter inflates its holder for.
     */
    override fun getType(): Int = 1021

    override fun getId(): String = resId.toString()

    override fun getContent(): String = "$name|$locality|$thumb"
}
