/*
 * Creates holders for single selectable tags. Each inflated item layout gets a new AddressTagItem
 * built around the shared interaction and is wrapped in a BaseViewHolder typed for
 * AddressTagWithSelection.
 */
package app.address.ui.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.address.tag.viewmodel.AddressTagItem
import ui.rv.snap.BaseViewHolder
import app.rv.holders.DataBindingRenderer
import com.library.zomato.ordering.databinding.LayoutLocationTagItemBinding
import com.library.zomato.ordering.order.address.v2.models.AddressTagWithSelection

class AddressTagItemAdapter(
    val interaction: AddressTagItem.AddressTagInteraction,
    val owner: LifecycleOwner
) : DataBindingRenderer<AddressTagWithSelection>(AddressTagWithSelection::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LayoutLocationTagItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        val viewModel = AddressTagItem(interaction)
        binding.viewmodel = viewModel
        // Setting the owner lets the layout's data-binding expressions follow LiveData in the view
        // model. Without it, those expressions are not refreshed on change.
        binding.lifecycleOwner = owner
        return BaseViewHolder<AddressTagWithSelection, AddressTagItem>(binding, viewModel)
    }
}
