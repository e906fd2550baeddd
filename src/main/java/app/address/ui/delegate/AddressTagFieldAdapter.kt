/*
 * Builds the view holder for an AddressTagField row. It inflates the tag layout, gives it a new
 * AddressTagGroupItem bound to the lifecycle owner, and sets the nested tag list to scroll
 * horizontally. The list shows that view model's adapter, and the holder receives the same view
 * model.
 */
package app.address.ui.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.location.address.tags.AddressTagViewHolder
import app.address.tag.viewmodel.AddressTagGroupItem
import app.rv.holders.DataBindingRenderer
import com.library.zomato.ordering.databinding.LayoutLocationTagBinding
import com.library.zomato.ordering.order.address.v2.models.AddressTagField

class AddressTagFieldAdapter(
    val interaction: AddressTagGroupItem.AddressTagGroupInteraction,
    val lifecycleOwner: LifecycleOwner
) : DataBindingRenderer<AddressTagField>(AddressTagField::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LayoutLocationTagBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder gets its own AddressTagGroupItem. Only interaction and lifecycleOwner are
        // shared between holders.
        val viewModel = AddressTagGroupItem(interaction, lifecycleOwner)
        binding.lifecycleOwner = lifecycleOwner
        binding.viewmodel = viewModel
        binding.tagsRecyclerView.layoutManager =
            LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        // AddressTagListObserver later inserts into and removes from this same adapter when the
        // selected tag changes.
        binding.tagsRecyclerView.adapter = viewModel.adapter
        return AddressTagViewHolder(binding, viewModel)
    }
}
