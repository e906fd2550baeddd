/*
 * Routes two buttons on the gold unlock screen to one listener, with the variant chosen at
 * construction deciding what a click does. Variant 0 sends a back press to the activity held in
 * target. Variant 1 opens that activity's restaurant in one of two screens, picked by a saved
 * preference. Both branches read everything from the target activity's launch intent, so no state
 * is kept between clicks.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.application.zomato.newRestaurant.view.ResMenuCartActivity;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.application.zomato.red.nitro.alvotia.view.GoldUnlockActivity;
import com.library.zomato.ordering.menucart.models.ResMenuInitModel;

import app.config.FeatureFlags;
import app.utils.Prefs;

public final class GoldUnlockClickListener implements View.OnClickListener {
    // Selects which button this listener handles: 0 goes back, 1 opens the restaurant.
    public final int variant;

    public final Object target;

    public GoldUnlockClickListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        int i = this.variant;
        // Any variant other than 0 or 1 ends at throw null, which raises a NullPointerException on
        // click.
        if (i != 0) {
            if (i == 1) {
                GoldUnlockActivity goldUnlockActivity = (GoldUnlockActivity) this.target;
                Bundle bundle = new Bundle();
                Intent intent2 = ((GoldUnlockActivity) this.target).getIntent();
                Bundle extras = intent2.getExtras();
                // The restaurant id defaults to -1 when the launch intent carries no extras or no
                // "resID" key.
                int i2 = extras != null ? extras.getInt("resID", -1) : -1;
                Integer resId = null;
                // The assignment also refreshes FeatureFlags.isOrpEnabled from prefs on every
                // click, and its result picks between the menu-cart screen and the tabbed
                // restaurant screen.
                if (FeatureFlags.isOrpEnabled = Prefs.getBoolean("is_orp_enabled", false)) {
                    intent = ResMenuCartActivity.Companion.buildIntent(goldUnlockActivity, bundle, i2, ResMenuInitModel.Flow.DINING, null);
                } else {
                    intent = new Intent(goldUnlockActivity, TabbedRestaurantActivity.class);
                }
                // CLEAR_TOP with SINGLE_TOP brings an existing instance of the screen forward,
                // closing the activities above it, rather than stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Intent intent3 = ((GoldUnlockActivity) this.target).getIntent();
                Bundle extras2 = intent3.getExtras();
                // When extras are missing, a null Integer is stored under "res_id". Otherwise the
                // same value as i2 is stored, for example -1 when "resID" is absent.
                intent.putExtra("res_id", extras2 != null ? Integer.valueOf(extras2.getInt("resID", -1)) : resId);
                ((GoldUnlockActivity) this.target).startActivity(intent);
                return;
            }
            throw null;
        }
        ((GoldUnlockActivity) this.target).onBackPressed();
    }
}
