/*
 * Shows the location search's rows in a RecyclerView from a flat list of Typed items whose type
 * picks the holder. setData replaces the whole list and redraws it. Rows with a data-binding
 * layout get their own item view model, which the binding reads; the see-more button and the
 * header are plain views built in code. Taps travel from the holders to the AdapterHost, which may
 * be null, in which case taps do nothing.
 */
package app.ordering.lib.core.location.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.caption.model.HeaderItemData
import app.list.item.Typed
import app.location.search.items.AddAddressItemViewModel
import app.location.search.items.CurrentLocationItemViewModel
import app.location.search.items.ErrorItemViewModel
import app.location.search.items.LocationItemViewModel
import com.library.zomato.ordering.databinding.LocationItemAddAddressBinding
import com.library.zomato.ordering.databinding.LocationItemCurrentLocationBinding
import com.library.zomato.ordering.databinding.LocationItemErrorBinding
import com.library.zomato.ordering.databinding.LocationItemLocationBinding
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData
import com.library.zomato.ordering.location.search.recyclerview.data.LocationSearchRvData
import com.library.zomato.ordering.location.search.recyclerview.data.SeeMoreButtonData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView

/**
 * The location search's list: section headers, the current-location row, the user's addresses
 * and places, the add-address row, the no-result message and the see-more button, each drawn by
 * its item layout and view model. Taps go to [host].
 */
class LocationSearchAdapter(private val host: AdapterHost?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** What the list's rows ask of the search screen. */
    interface AdapterHost {
        /**
         * identifier is the item's own identifier, or an empty string when it has none.
         */
        fun onLocationItemClicked(data: LocationItemData, identifier: String)
        fun onLocationItemOptionsClicked(data: LocationItemData)
        /**
         * This adapter always passes "search" as the flow.
         */
        fun onAutoDetectLocationClicked(flow: String)
        fun onAddNewAddressClicked()
        fun onSeeMoreClicked()
    }

    /**
     * The backing list; it is only changed by setData.
     */
    private val items = ArrayList<Typed>()

    /**
     * A null list leaves the adapter empty; every change redraws all rows, with no per-item
     * animation.
     */
    fun setData(list: List<Typed>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, so it reflects later setData calls.
     */
    fun getItems(): List<Typed> = items

    override fun getItemCount(): Int = items.size

    /**
     * The item's type is used as the view type, so each type value maps to one holder in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type not listed, including the section header's, falls through to a HeaderHolder.
        return when (viewType) {
            LocationSearchRvData.LOCATION_ITEM -> LocationHolder(LocationItemLocationBinding.inflate(inflater, parent, false))
            LocationSearchRvData.CURRENT_LOCATION -> CurrentLocationHolder(LocationItemCurrentLocationBinding.inflate(inflater, parent, false))
            LocationSearchRvData.ADD_ADDRESS -> AddAddressHolder(LocationItemAddAddressBinding.inflate(inflater, parent, false))
            LocationSearchRvData.NO_RESULT_MSG -> ErrorHolder(LocationItemErrorBinding.inflate(inflater, parent, false))
            LocationSearchRvData.SEE_MORE -> SeeMoreHolder(ZButton(parent.context))
            else -> HeaderHolder(ZTextView(parent.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A LocationHolder row must hold LocationItemData or the cast throws; see-more and header
        // rows use safe casts and show empty text when the data does not match.
        when (holder) {
            is LocationHolder -> holder.bind(item as LocationItemData)
            is CurrentLocationHolder -> holder.viewModel.setItem(item)
            is AddAddressHolder -> holder.viewModel.setItem(item)
            is ErrorHolder -> holder.viewModel.setItem(item)
            is SeeMoreHolder -> holder.button.text = (item as? SeeMoreButtonData)?.title?.text.orEmpty()
            is HeaderHolder -> holder.title.text = (item as? HeaderItemData)?.title.orEmpty()
        }
    }

    /**
     * The holder keeps one view model for its life and refills it on each bind.
     */
    inner class LocationHolder(private val binding: LocationItemLocationBinding) : RecyclerView.ViewHolder(binding.root) {
        private val viewModel = LocationItemViewModel()

        init {
            binding.setViewmodel(viewModel)
        }

        fun bind(data: LocationItemData) {
            // The listener is rebuilt on every bind so a recycled row reports the data it now
            // shows, not what it first held.
            viewModel.clickListener = android.view.View.OnClickListener {
                host?.onLocationItemClicked(data, data.identifier.orEmpty())
            }
            binding.edit.setOnClickListener { host?.onLocationItemOptionsClicked(data) }
            viewModel.setItem(data)
            // Applies the bindings at once so a recycled row does not show the old item's values
            // for a frame.
            binding.executePendingBindings()
        }
    }

    inner class CurrentLocationHolder(binding: LocationItemCurrentLocationBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The view model is given a callback that sends the tap to the host's auto-detect.
         */
        val viewModel = CurrentLocationItemViewModel { host?.onAutoDetectLocationClicked("search") }

        init {
            binding.setViewmodel(viewModel)
        }
    }

    inner class AddAddressHolder(binding: LocationItemAddAddressBinding) : RecyclerView.ViewHolder(binding.root) {
        val viewModel = AddAddressItemViewModel { host?.onAddNewAddressClicked() }

        init {
            binding.setViewmodel(viewModel)
        }
    }

    /**
     * Error and header holders touch no host, so they need no reference to the adapter.
     */
    class ErrorHolder(binding: LocationItemErrorBinding) : RecyclerView.ViewHolder(binding.root) {
        val viewModel = ErrorItemViewModel()

        init {
            binding.setData(viewModel)
        }
    }

    /**
     * The see-more tap carries no row data, so its listener is set once when the holder is
     * created.
     */
    inner class SeeMoreHolder(val button: ZButton) : RecyclerView.ViewHolder(button) {
        init {
            button.setOnClickListener { host?.onSeeMoreClicked() }
        }
    }

    class HeaderHolder(val title: ZTextView) : RecyclerView.ViewHolder(title)
}
