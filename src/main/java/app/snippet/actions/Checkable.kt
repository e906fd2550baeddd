/*
 * Declares one read-only isEnabled flag that every implementer must expose.
 */
package app.snippet.actions

interface Checkable {
    val isEnabled: Boolean
}
