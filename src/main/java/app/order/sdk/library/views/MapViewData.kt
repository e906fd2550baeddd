package app.order.sdk.library.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

/**
 * Spaces the clear-cart sheet's rows by the spacing each row's data carries; rows without one, and
 * sides marked Int.MIN_VALUE, keep their offsets.
 */
class MapViewData(private val sheet: ClearCartBottomSheet) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val item = sheet.adapter?.getItemOrNull(parent.getChildAdapterPosition(view))
        val spacing = (item as? SpacingConfigurationHolder)?.spacingConfiguration ?: return
        if (spacing.leftSpacing != Int.MIN_VALUE) outRect.left = spacing.leftSpacing
        if (spacing.rightSpacing != Int.MIN_VALUE) outRect.right = spacing.rightSpacing
        if (spacing.topSpacing != Int.MIN_VALUE) outRect.top = spacing.topSpacing
        if (spacing.bottomSpacing != Int.MIN_VALUE) outRect.bottom = spacing.bottomSpacing
    }
}
