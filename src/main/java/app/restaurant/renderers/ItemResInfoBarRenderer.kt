/*
 * Renders an ItemResInfoBarData row by inflating the action_row layout, binding it with data
 * binding and attaching a ResInfoBarViewModel that holds the ReviewView listener. A BaseViewHolder
 * wraps the binding and its view model. On a rebind with payloads, the base rebind runs first, and
 * then the first payload is bound to the holder if it is an ItemResInfoBarData.
 */
package app.restaurant.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.collection.callback.ReviewView
import ui.rv.snap.BaseViewHolder
import app.rv.holders.DataBindingRenderer
import app.ui.binding3.ActionRowBinding
import app.restaurant.detail.ResInfoBarViewModel
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewmodel.ItemResInfoBarData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ItemResInfoBarRenderer(
    private val restaurantInteractionListener: ReviewView,
) : DataBindingRenderer<UniversalRvData>(ItemResInfoBarData::class.java,
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.action_row, parent, false)
        val binding = ActionRowBinding.bind(view)
        // Each holder gets its own view model, and every view model shares the one listener passed
        // to the renderer.
        binding.item = ResInfoBarViewModel(restaurantInteractionListener)
        // The holder gets the same view model instance that was set on the binding, so binding
        // data through the holder updates the inflated layout.
        return BaseViewHolder<ItemResInfoBarData, ResInfoBarViewModel>(binding, binding.item)
    }

    override fun rebindView(
        item: UniversalRvData,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>,
    ) {
        // After the base rebind, only the first payload is checked; a payload of any other type
        // leaves the holder as the base rebind left it.
        super.rebindView(
            item as ItemResInfoBarData,
            holder as BaseViewHolder<ItemResInfoBarData, ResInfoBarViewModel>?,
            payloads,
        )
        (payloads[0] as? ItemResInfoBarData)?.let {
            (holder as BaseViewHolder<ItemResInfoBarData, ResInfoBarViewModel>?)?.bind(it)
        }
    }
}
