/*
 * Opens each non-null deep link posted to the observed live data through the SDK communicator,
 * using the fragment's context; nothing happens while the fragment has no context.
 */
package app.verification.ui

import android.text.TextUtils
import app.util2.CommonHelpers
import com.library.tonguestun.faworderingsdk.baseclasses.PageSourceTag
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.library.tonguestun.faworderingsdk.pendingInfo.FwVerificationInfoFragment
import androidx.lifecycle.Observer

internal class DeepLinkObserver<T>(private val fragment: FwVerificationInfoFragment) : Observer<T> {

    override fun onChanged(data: T) {
        (data as String?)?.let {
            fragment.context?.let { context ->
                val place = PageSourceTag.VERIFY_SOURCE_TAG.value
                // A non-empty verify source tag is attached under fw_source; an empty one sends
                // null.
                PrivoLiaSDK.communicator.openDeepLink(context, it,
                    if (!TextUtils.isEmpty(place)) CommonHelpers.bundleString("fw_source", place) else null)
            }
        }
    }

}
