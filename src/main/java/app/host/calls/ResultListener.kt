/*
 * Callback receiving an integer message code together with an error message string.
 */
package app.host.calls

interface ResultListener{
    fun onResult(message: Int, errorMessage: String)
}
