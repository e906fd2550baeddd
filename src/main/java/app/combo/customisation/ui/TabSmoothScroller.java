/*
 * Smooth scroller for the tab strip that always snaps the target view to the start edge
 * horizontally; the activity argument is not stored.
 */
package app.combo.customisation.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.library.zomato.ordering.nitro.menu.customisation.ComboCustomisationActivity;

public class TabSmoothScroller extends LinearSmoothScroller {

    public TabSmoothScroller(ComboCustomisationActivity activity, Context context) {
        super(context);
    }

    @Override
    public int getHorizontalSnapPreference() {
        // -1 is LinearSmoothScroller.SNAP_TO_START.
        return -1;
    }
}
