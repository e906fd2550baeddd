/*
 * Closes the see-all view on click through the fragment listener's onClose, if a listener is set.
 */
package restaurant.contact

import android.view.View
import com.application.zomato.newRestaurant.seeallfeature.SeeAllHelperFragment

class SeeAllOptionsClickListener(private val fragment: SeeAllHelperFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.listener?.onClose()
    }
}
