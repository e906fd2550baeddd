/*
 * Binds cart location data from an observed stream into the cart fragment's location row, and
 * hides the row when the data is null. The non-null path writes the title, subtitles, icon,
 * button, click handlers, background and accessibility text onto the fragment's cartLocation
 * holder. It then returns early, so the final hide step never runs.
 */
package app.menucart.listeners

import android.view.View
import androidx.lifecycle.Observer
import app.utils.ResourceUtils
import app.ui.helpers.setAccessibilityText
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setMarkdownTextData
import com.zomato.ui.lib.utils.setZTextDataDefault
import unnamed.CartLocationClickListener

class CartLocationObserver<T>(
    val cartFragment: CartFragment
) :
    Observer<CartLocationData?> {

    override fun onChanged(value: CartLocationData?) {
        if (value != null) {
            cartFragment.locationView.visibility = View.VISIBLE
            val holder = cartFragment.cartLocation
            with(holder) {
                // Pickup locations get up to four title lines and others get one. The value is
                // read back into the title's text data below, so it must be set first.
                if (value.isPickup) {
                    titleView.maxLines = 4
                } else {
                    titleView.maxLines = 1
                }
                titleView.setMarkdownTextData(
                    ZTextData.create(
                        34,
                        value.title,
                        maxLines = titleView.maxLines
                    )
                )
                subtitleView.setZTextDataDefault(
                    ZTextData.create(22, value.subtitle)
                )
                subtitle2View.setZTextDataDefault(
                    ZTextData.create(
                        21,
                        value.subtitle2
                    )
                )
                iconView.setIconViewData(value.titleIconfont)
                buttonView.setDataWithVisibility(value.primaryaction)
                // The button gets a click handler only when there is a primary action, while the
                // row itself always gets one. Each handler is tagged with its own code.
                if (value.primaryaction != null) {
                    buttonView.setOnClickListener(CartLocationClickListener(0, this, value))
                }
                itemView.setOnClickListener(CartLocationClickListener(1, this, value))
                // Falls back to the grey resource when the data has no colour or the colour cannot
                // be resolved.
                itemView.setBackgroundColor(
                    itemView.context.getColorFromData(value.backgroundColor)?.toInt()
                        ?: ResourceUtils.getColor(R.color.sushi_grey_050)
                )
                // One label built from the title goes on the row and on all five child views, so
                // each of them announces the same text.
                val accessibilityLabel =
                    ResourceUtils.getString(R.string.accessibility_menu_location_snippet, value.title)
                itemView.setAccessibilityText(accessibilityLabel)
                buttonView.setAccessibilityText(accessibilityLabel)
                titleView.setAccessibilityText(accessibilityLabel)
                iconView.setAccessibilityText(accessibilityLabel)
                subtitleView.setAccessibilityText(accessibilityLabel)
                subtitle2View.setAccessibilityText(accessibilityLabel)
                return
            }
        }
        cartFragment.locationView.visibility = View.GONE
    }

}
