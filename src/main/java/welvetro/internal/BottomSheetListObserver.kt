/*
 * Observes the sheet's item list. It shows the recycler, replaces the adapter items, and then
 * queues a follow-up that receives this observer and runs after the recycler's animations finish.
 */
package welvetro.internal

import android.view.View
import com.library.zomato.ordering.views.welvetro.WelveTro
import com.library.zomato.ordering.views.welvetro.WelveTroSetLDObserversClosure1x1
import com.zomato.ui.lib.utils.executeAfterRvAnimations
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import androidx.lifecycle.Observer

internal class BottomSheetListObserver<T>(val bottomSheet: WelveTro) : Observer<T> {
    override fun onChanged(t: T) {
        // This is an unchecked cast: the observed value must be a list of recycler data, or the
        // cast fails.
        val list = t as List<UniversalRvData>
        bottomSheet.view?.findViewById<RecyclerView>(R.id.recycler_view)?.visibility = View.VISIBLE
        bottomSheet.adapter?.replaceItems(list)
        bottomSheet.view?.findViewById<RecyclerView>(R.id.recycler_view)?.executeAfterRvAnimations(
            WelveTroSetLDObserversClosure1x1(this)
        )
    }
}
