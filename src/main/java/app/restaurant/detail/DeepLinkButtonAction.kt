/*
 * Handles a deep link button click by asking the list view model's repository to show a dialog
 * with the clicked URL and the button's text. If there is no repository, nothing happens.
 */
package app.restaurant.detail

import com.application.zomato.newRestaurant.models.data.v14.DeepLinkButtonData
import com.application.zomato.newRestaurant.viewmodel.HorizontalDeepLinkListButtonListVM

class DeepLinkButtonAction(
      val data: DeepLinkButtonData,
      val viewModel: HorizontalDeepLinkListButtonListVM
): DeepLinkListener {
    override fun onDeepLinkClicked(url: String?) {
        viewModel.repository?.showDialog(url, data.text)
    }
}
