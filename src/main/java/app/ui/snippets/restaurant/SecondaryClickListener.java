/*
 * Delegates each click to the view model's secondaryClickListener, read at click time, so that
 * field must be set before the first click.
 */
package app.ui.snippets.restaurant;

import android.view.View;

public class SecondaryClickListener implements View.OnClickListener {

    public final RestaurantSnippetViewModel host;

    public SecondaryClickListener(RestaurantSnippetViewModel vm) {
        host = vm;
    }

    @Override
    public void onClick(View view) {
        host.secondaryClickListener.onClick(view);
    }
}
