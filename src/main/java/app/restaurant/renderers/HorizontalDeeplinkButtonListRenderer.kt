/*
 * Builds holders for horizontal deeplink button lists. It inflates the list layout, binds it,
 * creates a view model that holds the ReviewView callback, sets that model on the binding, and
 * passes the view, binding and view model to HorizontalDeeplinkButtonViewHolder.
 */
package app.restaurant.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.restaurant.viewholders.HorizontalDeeplinkButtonViewHolder
import app.rv.holders.DataBindingRenderer
import app.ui.binding3.DeepLinkListBinding
import app.util2.CommonHelpers
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewmodel.HorizontalDeepLinkListButtonListVM
import com.application.zomato.newRestaurant.viewmodel.HorizontalDeeplinkButtonListData
import app.collection.callback.ReviewView

/**
 * Renders a horizontal list of deeplink buttons whose clicks go to the review screen callbacks.
 */
class HorizontalDeeplinkButtonListRenderer(val restaurantInteractionListener: ReviewView) : DataBindingRenderer<HorizontalDeeplinkButtonListData>(HorizontalDeeplinkButtonListData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = CommonHelpers.inflateViewChecked(parent, "parent", R.layout.deep_link_list, parent, false)

        val binding: DeepLinkListBinding = DeepLinkListBinding.bind(view)

        val viewModel = HorizontalDeepLinkListButtonListVM(restaurantInteractionListener)
        // The view model is set on the binding before the holder is returned, so layout
        // expressions can read it from the first bind onward.
        binding.viewModel = viewModel

        return HorizontalDeeplinkButtonViewHolder(view, binding, viewModel)
    }
}
