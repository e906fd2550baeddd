/*
 * Section footer view that inflates its own layout into itself and takes renderer data through
 * DataReceiver. Thanks to JvmOverloads it can be created from XML or from code, with interaction
 * optional.
 */
package app.restaurant.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import app.host.callbacks.RestaurantScreenCallbacks
import app.ui.animation.DataReceiver
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionFooterRendererData
import com.zomato.ui.lib.atom.ZButton

class SectionFooterView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: RestaurantScreenCallbacks? = null,
) : ConstraintLayout(context, attributeSet, defStyleAttr), DataReceiver<RestaurantSectionFooterRendererData> {

    /**
     * Kept as a mutable property so callbacks can be set after construction, for example when the
     * view is inflated from XML.
     */
    var interaction: RestaurantScreenCallbacks? = interaction

    init {
        inflate(context, R.layout.viewholder_restaurant_section_footer, this)
        // Full width and wrap height are set here so the footer has sensible params even when
        // added to a parent without any.
        layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun setData(data: RestaurantSectionFooterRendererData) {
        data?.let {
            // The button is looked up on every setData call. updateVisibility gets the footer's
            // button data, which is null when the footer data or its button is absent.
            val buttonView = findViewById<ZButton>(R.id.button)
            buttonView.updateVisibility(it.restaurantSectionFooterData?.button)
        }
    }
}
