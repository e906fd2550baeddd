/*
 * Handles the dessert add-on sheet's checkout button by recording a Checkout dismissal on the view
 * model, if present, before dismissing the fragment.
 */
package app.menucart.listeners

import android.view.View
import com.library.zomato.ordering.menucart.viewmodels.DessertSuperAddOnViewModel
import com.library.zomato.ordering.menucart.views.DessertSuperAddOnFragment

class DessertCheckoutClickListener(private val fragment: DessertSuperAddOnFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel?.trackPageDismissal(DessertSuperAddOnViewModel.DismissalMode.Checkout)
        fragment.dismiss()
    }
}
