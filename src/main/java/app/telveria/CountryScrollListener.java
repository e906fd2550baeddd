/*
 * Hides the soft keyboard of the country chooser screen as soon as the user starts dragging its
 * country list.
 */
package app.telveria;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.telveria.TelveRiaActivity;

import app.utils.KeyboardHelper;

public class CountryScrollListener extends RecyclerView.OnScrollListener {

  public final TelveRiaActivity activity;

  public CountryScrollListener(TelveRiaActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    // Only the start of a drag triggers this; settling and idle states leave the keyboard as it
    // is.
    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
      KeyboardHelper.hideKeyboard(activity);
    }
  }
}
