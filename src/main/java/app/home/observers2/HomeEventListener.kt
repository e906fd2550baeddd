/*
 * Callback interface with one parameterless method for home events.
 */
package app.home.observers2

interface HomeEventListener {
    fun onHomeEvent()
}
