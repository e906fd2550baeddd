/*
 * Pairs one deep link button's data with the listener that receives its clicks. The companion
 * object is empty.
 */
package app.restaurant.detail

import com.application.zomato.newRestaurant.models.data.v14.DeepLinkButtonData
import com.zomato.ui.lib.utils.rv.ViewModel

class DeepLinkButtonViewModel(
      val deepLinkData: DeepLinkButtonData,
      val listener: DeepLinkListener
) : ViewModel() {

    companion object DeepLinkButtonCompanion {
    }
}
