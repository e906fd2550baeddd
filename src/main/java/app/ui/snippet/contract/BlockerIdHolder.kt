/*
 * Contract for a type exposing an optional blocker id string.
 */
package app.ui.snippet.contract

interface BlockerIdHolder {
    val blockerId: String?
}
