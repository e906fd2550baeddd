/*
 * Reports spacing for each of an item's four sides as integers.
 */
package app.ui.listing

interface SpacingProvider {
    fun getTopSpacing(): Int

    fun getBottomSpacing(): Int

    fun getLeftSpacing(): Int

    fun getRightSpacing(): Int
}
