/*
 * Turns the presenter's row list into header and country views for the chooser list. Entries typed
 * 0 become header holders; entries typed 1 become country holders showing flag, name and dialling
 * code. Each country row gets a click listener that returns the choice to the screen. The adapter
 * passes itself to each country holder, and the click listener reads the screen back through this
 * adapter's listener field.
 */
package app.telveria.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.R;
import com.zomato.ui.android.telveria.recyclerview.CountryItemData;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.sexyadapter.SexyAdapter;

import app.caption.header.HeaderViewHolder;
import app.telveria.TelveRiaListener;
import app.ui.view2.ViewBindings;
import app.util2.CommonHelpers;
import app.utils.ResourceHelper;

public class CountryAdapter extends SexyAdapter implements CountryAdapterListener {

  /**
   * Expected to be the chooser activity; CountryItemClickListener casts it to that type.
   */
  public TelveRiaListener listener;

  public CountryAdapter(TelveRiaListener listener) {
    this.listener = listener;
  }

  // view types: 0 is the header, 1 is a country
  @Override
  public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case 0:
        View headerView = inflateView(R.layout.item_header_layout, parent);
        // Pads the header sideways by the standard side padding and not at all vertically.
        headerView.setPadding(ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding), 0,
            ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding), 0);
        return new HeaderViewHolder(headerView);
      case 1:
        View countryView = inflateView(R.layout.item_country_chooser, parent);

        return new CountryViewHolder(countryView, this);
    }
    return null;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    CustomRecyclerViewData data = items.get(position);
    // The view type decides which cast applies: a type 0 entry must be a HeaderRvData and a type 1
    // entry a CountryItemData, as filterCountries builds them.
    switch (getItemViewType(position)) {
      case 0:
        HeaderRvData headerRvData = (HeaderRvData) data;
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
        headerViewHolder.bind(headerRvData);
        break;

      case 1:
        CountryItemData countryItemData = (CountryItemData) data;

        CountryViewHolder countryViewHolder = (CountryViewHolder) viewHolder;

        ViewBindings.loadImageOrBackground(countryViewHolder.flagImage,
            countryItemData.getCountryFlagUrl(), R.drawable.icon_ads_place_holder);

        countryViewHolder.nameText.setText(countryItemData.getCountryName());

        // The code is prefixed with a plus sign, so a code of 91 shows as "+91".
        countryViewHolder.codeText.setText(
            CommonHelpers.newBuilderWithString("+").append(countryItemData.getCountryCode()).toString());

        // A new listener is set on each bind, so a recycled row returns the country it currently
        // shows.
        countryViewHolder.root.setOnClickListener(
            new CountryItemClickListener(countryViewHolder, countryItemData));
        break;
    }
  }
}
