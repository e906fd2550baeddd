/*
 * Builds the location search list from typed items. Type 11 becomes the current-location row and
 * type 101 a searched-location row; each is inflated, padded on both sides, data-bound and wrapped
 * in a BaseViewHolder with its view model. Row clicks go to CurrentLocationClickListener or
 * LocationItemClickListener, and both of these reach back into this adapter's listener.
 */
package app.searchplace.location;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zomato.ui.android.R;

import app.list.item.GenericItemAdapter;
import app.list.item.Typed;
import app.ui.binding2.ActionViewBinding;
import app.ui.binding3.ItemBinding2;
import ui.rv.snap.BaseViewHolder;
import app.ui.texttype.TextItemData2;
import app.ui.texttype.TextItemViewModel;
import app.util2.CommonHelpers;
import app.utils.ResourceHelper;

public class LocationSearchAdapter extends GenericItemAdapter<Typed> {

    public Listener listener;

    public LocationSearchAdapter(Listener listener) {
        this.listener = listener;

        // Starts from a single text row labelled with the use-my-current-location string, dropping
        // anything that items held before.
        items.clear();
        TextItemData2 currentLocationSection =
                new TextItemData2(ResourceHelper.getString2(R.string.app_use_my_current_location));
        items.add(currentLocationSection);
    }


    @Override
    public BaseViewHolder createItemViewHolder(
            ViewGroup parent,
            int type) {
        switch (type) {
            case 11: {
                View rootView =
                        CommonHelpers.inflateView(parent, R.layout.item_current_location, parent, false);
                rootView.setPadding(getSidePadding(), 0, getSidePadding(), 0);
                TextItemViewModel vm = new TextItemViewModel(new CurrentLocationClickListener(this));

                ActionViewBinding viewBinding =
                        (ActionViewBinding) DataBindingUtil.bind(rootView);

                viewBinding.setItemData(vm);

                return new BaseViewHolder(viewBinding, vm);
            }
            case 101: {
                View rootView =
                        CommonHelpers.inflateView(parent, R.layout.item_location_search, parent, false);
                rootView.setPadding(getSidePadding(), 0, getSidePadding(), 0);
                // The click listener gets this same view model, so a recycled holder's clicks
                // follow whichever LocationRvData was last set on it.
                LocationViewModel vm = new LocationViewModel();
                vm.clickListener = new LocationItemClickListener(this, vm);

                vm.notifyPropertyChanged(119);
                ItemBinding2 viewBinding = (ItemBinding2) DataBindingUtil.bind(rootView);

                viewBinding.setModel(vm);
                return new BaseViewHolder(viewBinding, vm);
            }
            default:
        }
        // Unknown types fall out of the switch and return null.
        return null;
    }

    public final int getSidePadding() {
        return ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding);
    }

    /**
     * Removes every row, including the seeded current-location row, and refreshes the whole list.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public interface Listener {
    }
}
