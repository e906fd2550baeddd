/*
 * Recolours the combo customisation activity's toolbar from app bar state, white when the app bar
 * reports COLLAPSED and transparent for any other state, by the same rule as the cart screen's
 * listener.
 */
package app.combo.customisation.ui;

import com.google.android.material.appbar.AppBarLayout;
import com.library.zomato.ordering.nitro.menu.customisation.AppBarStateChangeListener;
import com.library.zomato.ordering.nitro.menu.customisation.ComboCustomisationActivity;
import com.zomato.ui.android.R;

import app.utils.ResourceHelper;

public class CustomisationAppBarListener extends AppBarStateChangeListener {

    public final ComboCustomisationActivity activity;

    public CustomisationAppBarListener(ComboCustomisationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State state) {
        // Colours are looked up again on every state change instead of being cached.
        if (state.equals(State.COLLAPSED)) {
            activity.getToolbar().setCustomToolbarColor(ResourceHelper.getColor3(R.color.color_white));
        } else {
            activity.getToolbar().setCustomToolbarColor(ResourceHelper.getColor3(R.color.color_transparent));
        }
    }

}
