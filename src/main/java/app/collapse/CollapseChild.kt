/*
 * Marker for the rows that a collapsed header hides beneath it.
 */
package app.collapse

interface CollapseChild
