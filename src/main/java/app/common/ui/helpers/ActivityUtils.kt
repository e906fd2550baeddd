package app.common.ui.helpers

import android.content.Context

object ActivityUtils {
    /**
     * Copies the text and shows the message; the same job as [app.common.ui.ActivityUtils].
     */
    @JvmStatic
    fun copyToClipboard(context: Context?, text: String?, toastMessage: String?) {
        app.common.ui.ActivityUtils.copyToClipboard(context, text, toastMessage)
    }
}
