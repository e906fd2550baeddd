/*
 * Contract for a type exposing an optional content description string.
 */
package app.ui.snippet.contract

interface ContentDescriptionHolder {
    val contentDescription: String?
}
