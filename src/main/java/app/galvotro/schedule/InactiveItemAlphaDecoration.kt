/*
 * Dims RecyclerView rows whose item is an Inactivable reporting isInactive by setting the row
 * view's alpha to 0.3, and gives every other row alpha 1; the alpha is set while offsets are
 * computed, and offsets stay at the default.
 */
package app.galvotro.schedule

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.data.Inactivable
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.j.b.f.h.a.um

class InactiveItemAlphaDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val viewPosition = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter as? UniversalAdapter

        val item = um.K1(adapter?.getItems(), viewPosition) as UniversalRvData?
        view.alpha = if ((item as? Inactivable)?.isInactive == true) {
            0.3f
        } else {
            1f
        }
    }
}
