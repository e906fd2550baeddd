/*
 * Callback interface with a single no-argument method, onClick3, returning nothing.
 */
package app.host.calls

interface ClickListener {
    fun onClick3()
}
