/*
 * Handles the close click in a fixed order: it pauses the fragment's videos, asks the service
 * holder to observe the cart for this activity, and then reports a checkout tap to the view model.
 */
package app.nutrition.product.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zomato.library.nutrition.pages.productAndResearch.product.NutritionProductFragment
import navigation.photos.ServiceHolder

class CloseClickListener(
    private val activity: FragmentActivity?,
    private val fragment: NutritionProductFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.pauseVideos(false)
        ServiceHolder.instance?.observeCart(activity, null)
        fragment.viewModel.onCheckoutTap()
    }
}
