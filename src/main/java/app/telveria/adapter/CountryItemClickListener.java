/*
 * Returns the tapped country to the screen that started the chooser, as result extras holding its
 * id and dialling code, then hides the keyboard and closes the chooser.
 */
package app.telveria.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zomato.ui.android.telveria.TelveRiaActivity;
import com.zomato.ui.android.telveria.recyclerview.CountryItemData;

import app.utils.KeyboardHelper;

public class CountryItemClickListener implements View.OnClickListener {
  public final CountryViewHolder holder;
  public final CountryItemData item;

  public CountryItemClickListener(CountryViewHolder holder, CountryItemData item) {
    this.holder = holder;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    // Walks from the holder to the adapter and on to the adapter's listener, which must be the
    // chooser activity, or these casts fail.
    TelveRiaActivity activity =
        (TelveRiaActivity) ((CountryAdapter) holder.listener).listener;
    Intent intent = new Intent();
    intent.putExtra("country_id", item.getmCountryId());
    intent.putExtra("country_isd_code", item.getCountryCode());
    activity.setResult(Activity.RESULT_OK, intent);
    KeyboardHelper.hideKeyboard(activity);
    activity.finish();
  }
}
