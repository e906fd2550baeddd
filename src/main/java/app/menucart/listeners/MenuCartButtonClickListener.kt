/*
 * Hides the cart fragment of the handler's activity when the attached view is clicked.
 */
package app.menucart.listeners

import android.view.View
import com.library.zomato.ordering.menucart.views.MenuCartActivity

class MenuCartButtonClickListener(private val holder: MenuCartActivity.CartStateHandler) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.activity.hideCartFragment()
    }
}
