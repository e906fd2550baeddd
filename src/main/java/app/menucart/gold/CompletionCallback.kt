/*
 * Declares one no-argument callback, onComplete, for implementers to receive.
 */
package app.menucart.gold

interface CompletionCallback
{
    fun onComplete()
}
