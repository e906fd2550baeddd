/*
 * A RecyclerView holder whose item view is the RoundedImageBinding's root.
 */
package app.restaurant.viewholders

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding3.RoundedImageBinding

class BindingViewHolder(val binding: RoundedImageBinding) : RecyclerView.ViewHolder(binding.root)
