/*
 * Forwards each emitted deep link string to the SDK communicator, which opens it with the
 * fragment's context. When the home source tag is non-empty it travels along as an fw_source
 * extra; otherwise no bundle is passed. Links that arrive while the fragment has no context are
 * dropped.
 */
package app.menu.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.library.tonguestun.faworderingsdk.baseclasses.PageSourceTag
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.library.tonguestun.faworderingsdk.menu.view.MenuFragment

internal class DeepLinkObserver<T>(private val fragment: MenuFragment)
    : Observer<T> {
    /**
     * Opens the emitted deep link (from the menu's snippets); null values are ignored.
     */
    override fun onChanged(response: T) {
        (response as String?)?.let {
            fragment.context?.let { context ->
                val fwSource = PageSourceTag.HOME_SOURCE_TAG.value
                PrivoLiaSDK.communicator.openDeepLink(context, it,
                        if (!TextUtils.isEmpty(fwSource)) Bundle().apply { putString("fw_source", fwSource) } else null)
            }
        }
    }
}
