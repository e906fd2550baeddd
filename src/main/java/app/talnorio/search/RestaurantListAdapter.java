/*
 * Builds and binds the rows of the restaurant picker list. Item type 0 gets the header layout with
 * its own binding model. Type 1 gets a restaurant row whose RestaurantItemViewModel takes the
 * adapter's click listener. On bind each item goes to its holder, and header rows then get side
 * padding and margins set in code.
 */
package app.talnorio.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.list.item.GenericItemAdapter;
import app.list.item.Typed;
import app.ui.binding2.ItemHeaderBinding;
import app.ui.binding3.ContentBinding2;
import app.ui.itemclick.ItemBindingModel;
import ui.rv.snap.BaseViewHolder;
import app.util2.CommonHelpers;
import app.utils.ResourceHelper;
import com.application.zomato.R;

public class RestaurantListAdapter extends GenericItemAdapter<Typed> {
    /**
     * Must be set before rows are created; each new row model copies the value at creation, so
     * later changes do not reach existing rows.
     */
    public ItemClickListener listener;

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int itemType) {
        BaseViewHolder holder = null;
        // Any type other than 0 or 1 returns a null holder.
        switch (itemType) {
            case 0:
                View headerView = CommonHelpers.inflateView(parent, R.layout.item_header_layout, parent, false);

                ItemHeaderBinding headerItemBinding = ItemHeaderBinding.bindHeader(headerView);
                ItemBindingModel headerBindingModel = new ItemBindingModel();

                headerItemBinding.setItem(headerBindingModel);

                holder = new BaseViewHolder(headerView, headerItemBinding, headerBindingModel);

                break;
            case 1:
                View itemView = CommonHelpers.inflateView(parent, R.layout.item_choose_restaurant, parent, false);
                ContentBinding2 binding = ContentBinding2.bind(itemView);

                RestaurantItemViewModel viewModel = new RestaurantItemViewModel();
                viewModel.listener = this.listener;
                binding.setModel(viewModel);

                holder = new BaseViewHolder(itemView, binding, viewModel);

                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(this.items.get(position));
        // Header rows only: side padding from nitro_side_padding on both ends, then a top margin
        // from nitro_padding_16 and no bottom margin on the inner root_page_header layout.
        if (holder.getItemViewType() == 0) {
            View rootView = holder.itemView;
            int horizontalMargin = ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding);
            rootView.setPadding(horizontalMargin, 0, horizontalMargin, 0);
            LinearLayout layout = rootView.findViewById(R.id.root_page_header);
            // The cast requires the header's parent to give it margin layout params.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
            params.topMargin = ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_padding_16);
            params.bottomMargin = 0;
            layout.setLayoutParams(params);
        }

    }

    /**
     * Has no methods of its own; RestaurantItemViewModel casts it to the search view model's click
     * handler to reach that view model's state.
     */
    public interface ItemClickListener {

    }
}
