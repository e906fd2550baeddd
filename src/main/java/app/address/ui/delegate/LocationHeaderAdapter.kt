/*
 * Supplies holders for the location header. Each inflated header layout is bound to the shared
 * LoadingContract and the owner, so the view is updated through data binding rather than in
 * bindView.
 */
package app.address.ui.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.address.tag.viewmodel.LoadingContract
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.databinding.LayoutLocationHeaderV2Binding
import com.library.zomato.ordering.order.address.v2.models.LocationHeaderV2Data

class LocationHeaderAdapter(val viewmodel: LoadingContract,
                            val owner: LifecycleOwner) :
    BaseScaleRenderer<LocationHeaderV2Data, LocationHeaderViewHolder>(LocationHeaderV2Data::class.java){

    /**
     * Adds nothing beyond the base renderer, and no item field is written into the view here.
     */
    override fun bindView(item: LocationHeaderV2Data, holder: LocationHeaderViewHolder?) {
        super.bindView(item, holder)
    }

    override fun createViewHolder(parent: ViewGroup): LocationHeaderViewHolder {
        val binding = LayoutLocationHeaderV2Binding
            .inflate(LayoutInflater.from(parent.context), parent, false).apply {
                // The qualified this is needed because, inside apply, plain viewmodel refers to
                // the binding's own property.
                viewmodel = this@LocationHeaderAdapter.viewmodel
                lifecycleOwner = owner
            }
        return LocationHeaderViewHolder(binding, binding.root)
    }
}
