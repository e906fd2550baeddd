/*
 * Single-method callback that receives a message string.
 */
package app.location

interface MessageCallback {
    fun onMessage(message: String)
}
