/*
 * Three hooks for a review view: shown, hidden and refreshed.
 */
package review.callbacks2

interface ReviewViewCallbacks {

    fun onShow()
    fun onHide()
    fun onRefresh()
}
