/*
 * Exposes a single read-only spacing value for implementers to supply.
 */
package app.grid

interface SpacingProvider {
    val spacing : Int
}
