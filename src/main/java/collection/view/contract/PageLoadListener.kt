/*
 * Callback reporting that a page finished loading, passing a position as an Int.
 */
package collection.view.contract

interface PageLoadListener {
    fun onPageLoaded(positionLoadedForInitiation: Int)
}
