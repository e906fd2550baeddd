/*
 * Both modes of this click listener do the same thing, calling onBackPressed on the location
 * search activity, and any other mode throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.library.zomato.ordering.location.search.ui.LocationSearchActivity;

public final class LocationSearchBackListener implements View.OnClickListener {
    public final int mode;
    /**
     * Must be a LocationSearchActivity, since it is cast on each click.
     */
    public final Object target;

    public LocationSearchBackListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            ((LocationSearchActivity) this.target).onBackPressed();
        } else if (i == 1) {
            ((LocationSearchActivity) this.target).onBackPressed();
        } else {
            throw null;
        }
    }
}
