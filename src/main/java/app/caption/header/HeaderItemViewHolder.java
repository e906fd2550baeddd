/*
 * Builds a data-bound header row. It inflates the header layout without attaching it, can widen
 * its side padding, and wires a click-forwarding binding model into both the binding and the new
 * holder.
 */
package app.caption.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.R;

import app.caption.model.HeaderItemData;
import ui.rv.snap.BaseViewHolder;
import app.ui.binding2.ItemHeaderLayoutBinding;
import app.ui.itemclick.ItemBindingModel;
import app.utils.ResourceHelper;

public class HeaderItemViewHolder <T extends HeaderItemData> extends BaseViewHolder<T, ItemBindingModel<T>> {

    public HeaderItemViewHolder(ViewDataBinding viewDataBinding, ItemBindingModel<T> itemBindingModel) {
        super(viewDataBinding, itemBindingModel);
    }

    public static HeaderItemViewHolder create(ViewGroup parent, boolean adjustPadding, ItemBindingModel.OnItemClickListener clickListener){
        // Passing false leaves attaching the row to the parent for RecyclerView to do itself.
        ItemHeaderLayoutBinding binding = ItemHeaderLayoutBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_layout, parent, false));
        if (adjustPadding) {
            View container = binding.getRoot();
            // Only left and right padding change; top and bottom keep the layout's values.
            int widePadding = ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding);
            container.setPadding(widePadding, container.getPaddingTop(),
                    widePadding, container.getPaddingBottom());
        }
        // The binding model receives the clickListener argument, so clicks reach the caller.
        ItemBindingModel<HeaderItemData> binding2 = new ItemBindingModel<>(clickListener);
        binding.setViewModel(binding2);
        // The same model instance goes to the binding and the holder, so both see the same
        // listener.
        return new HeaderItemViewHolder<>(binding, binding2);
    }
}
