/*
 * Delegates each click to the view model's clickListener, read at click time, so that field must
 * be set before the first click.
 */
package app.ui.snippets.restaurant;

import android.view.View;

public class PrimaryClickListener implements View.OnClickListener {

    public final RestaurantSnippetViewModel host;

    public PrimaryClickListener(RestaurantSnippetViewModel vm) {
        host = vm;
    }

    @Override
    public void onClick(View view) {
        host.clickListener.onClick(view);
    }
}
