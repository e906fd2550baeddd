/*
 * Calls goBack on the SeatedBookFragment it was built with whenever a view it is attached to is
 * clicked, ignoring which view that is.
 */
package booking.ui.actions;

import android.view.View;

import com.zomato.android.book.fragments.SeatedBookFragment;

public class SeatedReloadListener implements View.OnClickListener {

    public final SeatedBookFragment seatedFragment;

    public SeatedReloadListener(final SeatedBookFragment seatedFragment) {
        this.seatedFragment = seatedFragment;
    }

    @Override
    public void onClick(final View view) {
        this.seatedFragment.goBack();
    }
}
