/*
 * Adapts a lambda to Runnable so it runs on every call.
 */
package app.drawer.handlers

class RunnableAction(val action: () -> Unit) : Runnable {
    override fun run() {
        action.invoke()
    }
}
