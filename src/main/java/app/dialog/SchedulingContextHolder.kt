/*
 * Holds a shared, mutable source string that timing requests send along.
 */
package app.dialog

object SchedulingContextHolder {
    var source: String? = null
}
