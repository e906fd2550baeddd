/*
 * Gives every row the same spacing, page-side spacing on the left and right, whatever the
 * position, view or parent. Top and bottom spacing are not passed.
 */
package app.dine.checkout.cart.spacing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.DineUtils
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class PageSideSpacingProvider : ConfigurableSpacingDecoration.SpacingProvider
{
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        return DineUtils.getSpacingConfiguration(
            spacingLeft = R.dimen.sushi_spacing_page_side,
            spacingRight = R.dimen.sushi_spacing_page_side,
        )
    }
}
