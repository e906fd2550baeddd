/*
 * Binds home brand tiles through the view model taken from the binding when the holder is created.
 * Each bind casts the item to HomeBrandData, then records the current adapter position on the
 * BrandTileViewModel, so the position is refreshed whenever a recycled holder is bound again.
 */
package app.ordering.home.brand;

import com.library.zomato.ordering.databinding.ItemHomeBrandItemBinding;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.HomeBrandData;

import app.home.brands.tile.BrandTileViewModel;
import ui.rv.snap.BindingViewHolder;

public class HomeBrandViewHolder extends BindingViewHolder {
    public static final int BRAND_VIEW_TYPE = 0;

    public HomeBrandViewHolder(ItemHomeBrandItemBinding itemHomeBrandItemBinding) {
        super(itemHomeBrandItemBinding, itemHomeBrandItemBinding.getViewModel());
    }

    @Override
    public void bind(Object obj) {
        super.bind((HomeBrandData) obj);
        ((BrandTileViewModel) this.viewModel).position = getAdapterPosition();
    }
}
