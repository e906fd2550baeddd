/*
 * Contract for data that reports whether it is inactive.
 */
package app.ui.rv.data

interface Inactivable {
    val isInactive: Boolean
}
