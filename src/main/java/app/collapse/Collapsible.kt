/*
 * Marks a header row whose following child rows can be hidden.
 */
package app.collapse

interface Collapsible {
    var isCollapsed: Boolean
}
