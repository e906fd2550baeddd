/*
 * Click listener that takes a snippet view model, ignores it and does nothing on click.
 */
package app.ui.snippets.restaurant;

import android.view.View;

public class TertiaryNoOpClickListener implements View.OnClickListener {

    public TertiaryNoOpClickListener(RestaurantSnippetViewModel ignored) {}

    @Override
    public void onClick(View view) {}
}
