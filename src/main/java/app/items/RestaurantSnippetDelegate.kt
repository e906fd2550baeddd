/*
 * Creates restaurant snippet rows. Each holder inflates its layout, binds it and sets a new
 * RestaurantSnippetViewModel on it. Binding and model are paired in a BaseViewHolder, so
 * DataBindingRenderer can pass RestaurantSnippetRvData to the model.
 */
package app.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import app.ui.binding2.ItemBindingBase
import app.ui.snippets.restaurant.RestaurantSnippetViewModel
import com.zomato.ui.android.R
import com.zomato.ui.android.recyclerViews.universalRV.models.RestaurantSnippetRvData
import ui.rv.snap.BaseViewHolder

class RestaurantSnippetDelegate : DataBindingRenderer<RestaurantSnippetRvData>(
  RestaurantSnippetRvData::class.java) {

  public override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.nitro_restaurant_snippet, parent, false)
    val binding = ItemBindingBase.bind(view)
    val viewModel = RestaurantSnippetViewModel()
    // Each holder gets its own model, created once here and reused for every item bound to it
    // later.
    binding.setRatingData(viewModel)
    return BaseViewHolder<RestaurantSnippetRvData, RestaurantSnippetViewModel>(binding, viewModel)
  }
}
