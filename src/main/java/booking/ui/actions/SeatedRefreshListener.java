/*
 * Runs the seated fragment's goBack on click; SeatedNoInternetListener uses it as the OK action of
 * its no-internet snackbar.
 */
package booking.ui.actions;

import android.view.View;

import com.zomato.android.book.fragments.SeatedBookFragment;

public class SeatedRefreshListener implements View.OnClickListener {
    public final SeatedBookFragment seatedFragment;

    public SeatedRefreshListener(final SeatedBookFragment seatedFragment) {
        this.seatedFragment = seatedFragment;
    }

    @Override
    public void onClick(final View view) {
        this.seatedFragment.goBack();
    }
}
