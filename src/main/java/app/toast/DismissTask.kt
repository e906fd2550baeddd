/*
 * Posted as a delayed task, this dismisses its toast only while FloatingToastDialog reports a
 * live, showing toast.
 */
package app.toast

import android.content.Context

class DismissTask(val toast: FloatingToastDialog, val context: Context):
    Runnable {
    override fun run() {
        if (FloatingToastDialog.isShowingOnActivity(context)) {
            toast.dismiss()
        }
    }
}
