/*
 * Declares one contract, getCount, that reports a count as an Int.
 */
package app.feed.count

interface ItemCounter {
    fun getCount() : Int
}
