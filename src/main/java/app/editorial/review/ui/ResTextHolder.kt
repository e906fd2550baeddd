/*
 * Builds a text row holder. The factory inflates item_res_tv with LayoutInflater and binds the
 * resulting view through ItemResTvBinding.bind rather than DataBindingUtil.inflate. It then sets a
 * new ItemResTextVM on the binding.
 */
package app.editorial.review.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.ItemResTvBinding
import restaurant.reviews.ItemResTextVM
import ui.rv.snap.BaseViewHolder
import com.zomato.restaurantkit.R
import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData

/**
 * The constructor accepts any ViewDataBinding and a nullable view model, though create always
 * supplies a non-null instance of each.
 */
public class ResTextHolder(binding: ViewDataBinding, viewModel: ItemResTextVM?) :
    BaseViewHolder<ItemResTextData, ItemResTextVM>(binding, viewModel) {

    companion object FACTORY {
        fun create(parent: ViewGroup): ResTextHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_res_tv, parent, false)
            val itemResTvBinding = ItemResTvBinding.bind(view)
            val viewModel = ItemResTextVM()
            itemResTvBinding.setViewModel(viewModel)
            return ResTextHolder(itemResTvBinding, viewModel)
        }
    }
}
