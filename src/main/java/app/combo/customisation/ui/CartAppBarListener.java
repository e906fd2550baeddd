/*
 * Recolours the combo cart activity's toolbar on every app bar state change reported by
 * AppBarStateChangeListener, holding the activity for the listener's lifetime.
 */
package app.combo.customisation.ui;

import com.google.android.material.appbar.AppBarLayout;
import com.library.zomato.ordering.nitro.menu.customisation.AppBarStateChangeListener;
import com.library.zomato.ordering.nitro.menu.customisation.ComboCartActivity;
import com.zomato.ui.android.R;

import app.utils.ResourceHelper;

public class CartAppBarListener extends AppBarStateChangeListener {
    public final ComboCartActivity activity;

    public CartAppBarListener(ComboCartActivity activity) {
        this.activity = activity;
    }

    // Toolbar turns white once the app bar is collapsed, transparent otherwise
    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State state) {
        // Any state other than COLLAPSED falls to the transparent branch, and colours are resolved
        // again on each change instead of being cached.
        if (state.equals(State.COLLAPSED)) {
            activity.getToolbar().setCustomToolbarColor(ResourceHelper.getColor3(R.color.color_white));
        } else {
            activity.getToolbar().setCustomToolbarColor(ResourceHelper.getColor3(R.color.color_transparent));
        }
    }

}
