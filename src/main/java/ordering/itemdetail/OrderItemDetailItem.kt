/*
 * Supplies the background, cancelled-label visibility and paddings for an order item detail row,
 * using defaults when no data or field is set.
 */
package ordering.itemdetail

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.annotation.Px
import app.ui.listing.BaseItemViewModel
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.itemdetails.OrderItemDetailData

class OrderItemDetailItem : BaseItemViewModel<OrderItemDetailData>() {

    fun getBackgroundDrawable(): Drawable {
        return item?.background ?: ResourceHelper.getDrawable(R.color.sushi_white)
    }

    fun getCancelledTextVisibility(): Int {
        // Empty and null cancelled text both hide the cancelled label.
        return if (TextUtils.isEmpty(item?.cancelledItemText)) View.GONE else View.VISIBLE
    }

    @Px
    fun getRightPadding(): Int {
        return item?.viewPadding?.endPadding
                ?: ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    @Px
    fun getLeftPadding(): Int {
        return item?.viewPadding?.startPadding
                ?: ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    @Px
    fun getBottomPadding(): Int {
        // Only bottom padding falls back to zero; the other sides fall back to the base spacing
        // dimension, so an item without viewPadding gets base spacing on top, left and right but
        // none below.
        return item?.viewPadding?.bottomPadding ?: 0
    }

    @Px
    fun getTopPadding(): Int {
        return item?.viewPadding?.topPadding
                ?: ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

}
