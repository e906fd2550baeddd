/*
 * Shows the toolbar title once a downward scroll passes the collapsing toolbar's height, and hides
 * it on an upward scroll below that height, with a 10-pixel margin either side.
 */
package app.book.checkavailability.listeners;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.zomato.android.book.R;
import com.zomato.android.book.checkavailability.fragments.CheckAvailabilityFragment;

public class ToolbarScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final CheckAvailabilityFragment fragment;

    public ToolbarScrollListener(CheckAvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        if(scrollY > oldScrollY){
            // For example, with a toolbar height of 200, scrolling down past 190 shows the title
            // and scrolling up below 210 hides it. An unchanged scrollY takes the upward branch.
            if (scrollY > fragment.rootView.findViewById(R.id.collapsingToolbarView).getHeight() - 10)
                fragment.rootView.findViewById(R.id.toolbarTitle).setVisibility(View.VISIBLE);
        } else {
            if (scrollY < fragment.rootView.findViewById(R.id.collapsingToolbarView).getHeight() + 10)
                fragment.rootView.findViewById(R.id.toolbarTitle).setVisibility(View.GONE);
        }

    }
}
