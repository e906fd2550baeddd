/*
 * RecyclerView holder for a data-binding layout: the binding's root becomes the item view, and the
 * binding stays reachable for setting variables.
 */
package app.payments.methods.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.payments.databinding.BaseItemBinding;

public class BindingViewHolder extends RecyclerView.ViewHolder {
    public BaseItemBinding binding;

    public BindingViewHolder(BaseItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
