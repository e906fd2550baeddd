/*
 * Pills report taps by key and ask whether a key is selected.
 */
package app.pill

interface PillListener {
    fun onPillClicked(key: String)
    fun isPillSelected(key: String?): Boolean
}
