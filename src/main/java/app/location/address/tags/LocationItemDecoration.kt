/*
 * Adds vertical spacing around each item of a list backed by UniversalAdapter, choosing the top
 * and bottom offsets from the item's LocationData type. Other types, items that are not
 * LocationData, and other adapters keep whatever offsets super set.
 */
package app.location.address.tags

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.order.address.v2.models.AddressField
import com.library.zomato.ordering.order.address.v2.rv.LocationData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class LocationItemDecoration(val spacing: Int, val spacingUnit: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val adapter = (parent.adapter as? UniversalAdapter)
        adapter?.getItemOrNull(position)?.let {
            when ((it as? LocationData)?.type) {
                // Example with spacing 32 and spacingUnit 16: type 1 gets top 32 and bottom 8,
                // type 2 gets top 4 and bottom 0, and type 3 gets top 8 and bottom 32. The
                // divisions are integer, so a spacingUnit of 10 gives 5 and 2.
                1 -> {
                    outRect.top = spacing
                    outRect.bottom = spacingUnit/2
                }
                2 -> {
                    if ((it as? AddressField)?.identifier == "CompleteAddress")
                    {
                        outRect.top = spacingUnit/4
                        outRect.bottom = 0
                    }else {
                        outRect.top = spacingUnit / 4
                        outRect.bottom = 0
                    }
                }
                3 -> {
                    outRect.top = (spacingUnit / 2)
                    outRect.bottom = spacing
                }
            }
        }
    }
}
