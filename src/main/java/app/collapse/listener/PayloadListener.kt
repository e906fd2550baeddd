/*
 * Callback that receives an untyped payload, which may be null.
 */
package app.collapse.listener

interface PayloadListener {
    fun onPayload(payload: Any?)
}
