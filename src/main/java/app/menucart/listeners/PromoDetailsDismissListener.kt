/*
 * Dismisses the promo details fragment when the view it is set on is clicked.
 */
package app.menucart.listeners

import android.view.View
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment

class PromoDetailsDismissListener(private val fragment: PromoDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
