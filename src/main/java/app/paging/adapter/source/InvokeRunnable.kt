/*
 * Wraps a no-argument function so it can run as a Runnable.
 */
package app.paging.adapter.source

class InvokeRunnable(val action: Function0<Unit>) : Runnable {

    override fun run() {
        action.invoke()
    }

}
