/*
 * Observes the full item list and posts an ItemsUpdateRunnable to the RecyclerView, so the
 * adapter's items are replaced from the view's queue and not inside onChanged.
 */
package app.fw.capture

import androidx.lifecycle.Observer
import com.library.tonguestun.faworderingsdk.personalinfo.view.BaseCaptureInfoFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ItemsObserver<T>(val fragment: BaseCaptureInfoFragment<*>) : Observer<List<UniversalRvData>> {
    override fun onChanged(items: List<UniversalRvData>?) {
        // With no binding, nothing is posted and this update is dropped.
        fragment.binding?.recyclerView?.post(ItemsUpdateRunnable(this, items))
    }
}
