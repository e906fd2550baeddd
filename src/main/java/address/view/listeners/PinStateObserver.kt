/*
 * Shows or hides the location map fragment's prompt card from an observed LocationMapFooter: a
 * non-null footer makes the prompt visible and fills its title and subtitle in white, and a null
 * footer hides it.
 */
package address.view.listeners

import android.view.View
import androidx.lifecycle.Observer
import app.address.model.LocationMapFooter
import com.library.zomato.ordering.R
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

class PinStateObserver<T>(private val fragment: LocationMapFragment) : Observer<LocationMapFooter> {
    override fun onChanged(locationMapFooter: LocationMapFooter?) {
        if (locationMapFooter != null ) {
            // Visibility is set again on every non-null value, so a prompt hidden by an earlier
            // null reappears when a footer arrives.
            fragment.binding.promptLayout.visibility = View.VISIBLE
            fragment.binding.promptLayout.findViewById<ZTextView>(R.id.prompt_title).setZTextDataDefault(
                ZTextData.create(24, data = locationMapFooter.title,colorId = R.color.sushi_white))
            fragment.binding.promptLayout.findViewById<ZTextView>(R.id.prompt_subtitle).setZTextDataDefault(
                ZTextData.create(21, data = locationMapFooter.subtitle,colorId = R.color.sushi_white))
        } else {
            // GONE, not INVISIBLE, so the hidden prompt takes no layout space.
            fragment.binding.promptLayout.visibility = View.GONE
        }
    }
}
