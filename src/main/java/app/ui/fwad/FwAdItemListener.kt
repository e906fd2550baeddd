/*
 * Callback for ad item events; the payload is untyped and nullable.
 */
package app.ui.fwad

interface FwAdItemListener {
    fun onAdItemEvent(data: Any?)
}
