/*
 * Value type carrying a Boolean toggle state and the id it belongs to.
 */
package app.ui.snippet.toggle

data class TogglePayload (val state : Boolean, val id : String)
