/*
 * Creates holders for IconLabelData rows by inflating icon_label, binding it and attaching a new
 * IconLabelViewModel2. Only holder creation is overridden here.
 */
package app.restaurant.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.IconLabelBinding
import app.restaurant.detail.IconLabelViewModel2
import app.rv.holders.DataBindingRenderer
import ui.rv.snap.BaseViewHolder
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewrenderers.IconLabelData

class IconLabelRenderer : DataBindingRenderer<IconLabelData>(IconLabelData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.icon_label, parent, false)
        val vm = IconLabelViewModel2()
        val binding = IconLabelBinding.bind(view)
        // The same view model instance goes to both the binding and the BaseViewHolder, so each
        // row has exactly one.
        binding.setViewModel(vm)
        return BaseViewHolder<IconLabelData, IconLabelViewModel2>(binding, vm)
    }

}
