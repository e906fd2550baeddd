/*
 * Drives the menu see-all fragment from resource states. Loading shows the progress view, an error
 * hides it and shows a generic message, and success hides it and replaces the adapter's items
 * after restyling one button.
 */
package app.restaurant.menuseeall

import android.view.Gravity
import android.view.View
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.fragments.MenuSeeAllFragment
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer

class MenuSeeAllResourceObserver<T>(val fragment: MenuSeeAllFragment) : Observer<Resource<T>> {
    override fun onChanged(resource: Resource<T>) {
        when (resource.status) {
            // A null data payload on success leaves the progress view and the items unchanged.
            Resource.Status.SUCCESS -> {
                 (resource.data as List<UniversalRvData>?)?.let { list ->
                    fragment?.statusViews?.progressView?.setVisibility(View.GONE)
                    // Only the first ZButtonItemRendererData becomes a centered red button with no
                    // suffix icon, and any later buttons keep their own styling. The change is
                    // made in place, before the list reaches the adapter.
                    val button = list.firstOrNull {  it is ZButtonItemRendererData }
                     (button as? ZButtonItemRendererData)
                        ?.zButtonItemData?.apply {
                            buttonColor = ColorData("red", "500")
                            gravity = Gravity.CENTER
                            suffixIcon = null
                        }
                    fragment.adapter?.replaceItems(list)
                }
            }
            Resource.Status.LOADING -> fragment?.statusViews?.progressView?.setVisibility(View.VISIBLE)
            Resource.Status.ERROR -> {
                fragment?.statusViews?.progressView?.setVisibility(View.GONE)
                fragment?.statusViews?.showError(ResourceHelper.getString(R.string.error_something_went_wrong))
            }
            else -> {}
        }
    }
}
