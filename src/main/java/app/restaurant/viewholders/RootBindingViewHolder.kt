/*
 * View holder that wraps an item binding and uses the binding's root as its item view.
 */
package app.restaurant.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.ItemBinding
import app.ui.listener.Marker2

class RootBindingViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root), Marker2
