/*
 * Refilters the country list after each edit of the search text and shows an error message naming
 * the query when no country matches. It reads the presenter, views and listAdapter fields of the
 * activity it is given, so the presenter's countries and the activity's adapter must exist before
 * any text change reaches it.
 */
package app.telveria;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zomato.ui.android.R;
import com.zomato.ui.android.telveria.TelveRiaActivity;
import com.zomato.ui.android.telveria.recyclerview.CountryItemData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.utils.ResourceHelper;

import java.util.List;

public class CountrySearchWatcher implements TextWatcher {
  public final TelveRiaActivity activity;

  public CountrySearchWatcher(TelveRiaActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence sequence, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable sequence) {
    List<CustomRecyclerViewData> filteredCountries =
        activity.presenter.filterCountries(sequence.toString());

    boolean countriesExist = false;
    // The filtered list always starts with a header entry, so only a CountryItemData entry counts
    // as a match.
    for (CustomRecyclerViewData data : filteredCountries) {
      if (data instanceof CountryItemData) {
        countriesExist = true;
        break;
      }
    }
    if (!countriesExist) {
      activity.views.errorText.setVisibility(View.VISIBLE);
      activity.views.errorText.setText(String.format(
          ResourceHelper.getString2(R.string.order_no_matching_results), sequence.toString()));
      activity.views.countryRecycler.setVisibility(View.GONE);
    } else {
      activity.views.countryRecycler.setVisibility(View.VISIBLE);
      activity.views.errorText.setVisibility(View.GONE);
    }
    // The adapter gets the header plus any matches even when the list is hidden, then is fully
    // refreshed.
    activity.listAdapter.setItems(activity.presenter.filterCountries(sequence.toString()));
    activity.listAdapter.notifyDataSetChanged();
  }
}
