/*
 * With a connection, submits the seated screen's result and goes back. Offline, it covers the
 * screen with the translucent view and shows an indefinite no-internet snackbar whose OK action
 * runs SeatedRefreshListener.
 */
package booking.ui.actions;

import android.view.View;

import app.config.token.NetworkUtils;
import app.utils.ResourceHelper;
import com.google.android.material.snackbar.Snackbar;
import com.zomato.android.book.R;
import com.zomato.android.book.fragments.SeatedBookFragment;

public class SeatedNoInternetListener implements View.OnClickListener {

    public final SeatedBookFragment seatedFragment;

    public SeatedNoInternetListener(final SeatedBookFragment seatedFragment) {
        this.seatedFragment = seatedFragment;
    }

    @Override
    public void onClick(final View view) {
        if (!NetworkUtils.isNetworkAvailable(this.seatedFragment.activity)) {
            this.seatedFragment.rootView.findViewById(R.id.translucent_view).setVisibility(View.VISIBLE);
            // Making the overlay clickable lets it take the taps, so the views beneath can't be
            // used while the snackbar is up.
            this.seatedFragment.rootView.findViewById(R.id.translucent_view).setClickable(true);
            // -2 is Snackbar.LENGTH_INDEFINITE, so the message stays until its action is used or
            // it is dismissed.
            final Snackbar snackbar = Snackbar.make(this.seatedFragment.rootView, ResourceHelper.getString(R.string.crystal_no_internet), -2);
            snackbar.setAction(ResourceHelper.getString(R.string.ok_caps), new SeatedRefreshListener(this.seatedFragment));
            snackbar.show();
            return;
        }
        this.seatedFragment.submitResult();
        this.seatedFragment.goBack();
    }
}
