/*
 * Holds one global mutable flag that starts as false.
 */
package app.privolia

object FawFlags {
    @JvmField
    var enabled: Boolean = false
}
