/*
 * Handles taps on a header button. A deeplink action opens its URL with a bundle that marks the
 * interaction source as qr_capture. Any other action goes to n7.b0.a.A0. A button with no click
 * action does nothing.
 */
package app.qrscanner.listeners

import android.os.Bundle
import android.view.View
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.button.ButtonData
import app.common.ActivityUtils

class DeeplinkClickListener(private val buttonData: ButtonData, private val activity: QrCaptureActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val data = buttonData.clickAction
            data?.apply {
                when (actionData) {
                    is DeeplinkActionData -> {
                        // The bundle only carries the source key.
                        val bundle = Bundle().apply { putString("key_interaction_source", "qr_capture") }

                        ActivityUtils.openDeepLink(
                            activity,
                            (actionData as DeeplinkActionData).url,
                            bundle
                        )
                    }
                    else -> n7.b0.a.A0(activity, data, null, 4)
                }
            }

    }
}
