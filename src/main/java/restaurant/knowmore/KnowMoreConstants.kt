/*
 * Holds two integer constants, 1 and 2, reachable without an instance.
 */
package restaurant.knowmore

class KnowMoreConstants {
    companion object {
        const val typeOne = 1
        const val typeTwo = 2
    }
}
