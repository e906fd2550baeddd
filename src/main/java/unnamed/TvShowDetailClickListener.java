/*
 * Forwards a click to the play action of a TvShowDetailActivity's view model. Kinds 0 and 1 behave
 * identically, and any other value reaches the throw.
 */
package unnamed;

import android.view.View;

import app.tvshowdetail.TvShowDetailViewModel;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity;

public final class TvShowDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;

    public TvShowDetailClickListener(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            // The tap is dropped without error while the activity's viewModel field is still null.
            TvShowDetailViewModel tvShowDetailViewModel = ((TvShowDetailActivity) this.activity).viewModel;
            if (tvShowDetailViewModel != null) {
                tvShowDetailViewModel.onPlayButtonTap();
            }
        } else if (i != 1) {
            throw null;
        } else {
            TvShowDetailViewModel tvShowDetailViewModel2 = ((TvShowDetailActivity) this.activity).viewModel;
            if (tvShowDetailViewModel2 != null) {
                tvShowDetailViewModel2.onPlayButtonTap();
            }
        }
    }
}
