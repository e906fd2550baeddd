/*
 * A typed list item exposing an identity string and a content string for diffing.
 */
package app.ui.listing

import app.list.item.Typed

interface DiffableItem : Typed {
    fun getId(): String
    fun getContent(): String
}
