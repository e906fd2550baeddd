/*
 * Runnable that sets the empty-state view of a ChangeEmailFragment to the given visibility when it
 * runs. It does nothing if the binding is gone.
 */
package app.fw.capture

import com.library.tonguestun.faworderingsdk.personalinfo.view.ChangeEmailFragment

class VisibilityRunnable(private val fragment: ChangeEmailFragment,
                         private val visibility: Int) : Runnable {
    override fun run() {
        fragment.binding?.emptyState?.root?.visibility = visibility
    }
}
