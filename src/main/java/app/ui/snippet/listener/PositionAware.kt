/*
 * Lets an item store its position as a writable integer.
 */
package app.ui.snippet.listener

interface PositionAware {
    var position: Int
}
