/*
 * Adapter delegate for AddressTagWithText rows, which pair a tag with a text field. Each created
 * holder gets its own AddressTagWithTextItem, wired to both interactions, and each binding is tied
 * to the lifecycle owner passed to the delegate.
 */
package app.address.ui.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.address.tag.viewmodel.AddressTagWithTextItem
import app.address.tag.viewmodel.AddressTagItem.AddressTagInteraction
import app.address.tag.viewmodel.AddressTextFieldItem.AddressTextFieldInteraction
import app.location.address.tags.AddressTagTextViewHolder
import app.rv.holders.DataBindingRenderer
import com.library.zomato.ordering.databinding.LayoutLocationTagItemWithTextBinding
import com.library.zomato.ordering.order.address.v2.models.AddressTagWithText

class TagWithTextDelegate(
    private val tagInteraction: AddressTagInteraction,
    private val textInteraction: AddressTextFieldInteraction,
    private val lifecycleOwner: androidx.lifecycle.LifecycleOwner
) : DataBindingRenderer<AddressTagWithText>(AddressTagWithText::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = LayoutLocationTagItemWithTextBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The binding and the holder share the same item instance
        val item = AddressTagWithTextItem(tagInteraction, textInteraction)
        binding.viewmodel = item
        // Data binding observes LiveData in layout expressions only after a lifecycle owner is
        // set; every row shares the delegate's owner.
        binding.lifecycleOwner = lifecycleOwner
        return AddressTagTextViewHolder(binding, item)
    }
}
