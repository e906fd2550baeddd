/*
 * Declares a single callback that receives a selected integer index.
 */
package app.ui.listener2

interface IndexCallback {
    fun onIndexSelected(index: Int)
}
