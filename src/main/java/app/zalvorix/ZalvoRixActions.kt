/*
 * Contract for showing, hiding and refreshing a ZalvoRix element.
 */
package app.zalvorix

interface ZalvoRixActions {
    fun showZalvoRix()
    fun hideZalvoRix()
    fun refreshZalvoRix()
}
