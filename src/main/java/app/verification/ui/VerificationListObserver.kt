/*
 * Replaces the fragment adapter's items with each non-null list posted to the observed live data;
 * element types go unchecked by the cast.
 */
package app.verification.ui

import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.library.tonguestun.faworderingsdk.pendingInfo.FwVerificationInfoFragment
import androidx.lifecycle.Observer

internal class VerificationListObserver<T>(private val fragment: FwVerificationInfoFragment) : Observer<T> {

    override fun onChanged(data: T) {
        (data as List<UniversalRvData>?)?.let {
            fragment.adapter.setItems(it)
        }
    }
}
