/*
 * Calls onAction on the referenced listener, and does nothing once the weak reference has been
 * cleared.
 */
package app.snippet.types

import java.lang.ref.WeakReference

class WeakViewRunnable<T : ActionListener>(val viewRef: WeakReference<T>) : Runnable {
    override fun run() {
        viewRef.get()?.onAction()
    }
}
