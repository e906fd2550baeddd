package app.base.ui.lib.utils.rv.snippets.horizontal.list.payload

/**
 * Payload for a horizontal list row: the child at position is re-bound with data.
 */
data class ToggleButtonPayload(val position: Int, val data: Any?)
