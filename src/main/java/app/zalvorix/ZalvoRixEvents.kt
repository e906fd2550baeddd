/*
 * Listener told when ZalvoRix becomes shown and when it becomes hidden.
 */
package app.zalvorix

interface ZalvoRixEvents {
    fun onZalvoRixShown()
    fun onZalvoRixHidden()
}
