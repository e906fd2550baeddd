/*
 * Forwards a click on the seated screen's confirm button to
 * SeatedBookFragment.showSelectedResponse, passing the fragment it was built with.
 */
package booking.ui.actions;

import android.view.View;

import com.zomato.android.book.fragments.SeatedBookFragment;

public class SeatedConfirmListener implements View.OnClickListener {

    public final SeatedBookFragment seatedFragment;

    public SeatedConfirmListener(final SeatedBookFragment seatedFragment) {
        this.seatedFragment = seatedFragment;
    }

    @Override
    public void onClick(final View view) {
        SeatedBookFragment.showSelectedResponse(seatedFragment);
    }
}
