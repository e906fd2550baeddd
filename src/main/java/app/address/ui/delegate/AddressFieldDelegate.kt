/*
 * Adapter delegate that builds data-bound rows for AddressField items. It inflates the row
 * binding, attaches a view model to it, and passes both to AddressFieldViewHolder, so the holder
 * and the layout work on the same instance.
 */
package app.address.ui.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.address.tag.viewmodel.AddressTextFieldItem
import app.address.tag.viewmodel.AddressTextFieldItem.AddressTextFieldInteraction
import app.location.address.tags.AddressFieldViewHolder
import app.rv.holders.DataBindingRenderer
import com.library.zomato.ordering.databinding.ItemAddressFieldBinding
import com.library.zomato.ordering.order.address.v2.models.AddressField

/**
 * Renders AddressField rows; each created holder gets a fresh AddressTextFieldItem sharing
 * one interaction.
 */
class AddressFieldDelegate(private val interaction: AddressTextFieldInteraction) :
    DataBindingRenderer<AddressField>(AddressField::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself; passing the parent
        // still gives the view its layout params.
        val binding = ItemAddressFieldBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val viewModel = AddressTextFieldItem(interaction)
        binding.data = viewModel
        return AddressFieldViewHolder(binding, viewModel)
    }
}
