/*
 * Change payload carrying the id of the newly selected item.
 */
package app.snippet.lanromex.type2

data class LanroMexSnippetType2ItemSelectedPayload(val id: String)
