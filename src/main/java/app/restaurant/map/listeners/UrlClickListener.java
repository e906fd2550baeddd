/*
 * Click handler that opens the map fragment's deeplink through ActivityUtils.
 */
package app.restaurant.map.listeners;

import android.text.TextUtils;
import android.view.View;

import com.application.zomato.restaurant.map.MapFragment;

import app.common.ActivityUtils;

public class UrlClickListener implements View.OnClickListener {

    private final MapFragment mapFragment;

    public UrlClickListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onClick(View view) {
        // Does nothing when the deeplink is empty, the fragment is detached or it has no context,
        // so a late click never opens the link without a context.
        if (!TextUtils.isEmpty(mapFragment.deeplink) && mapFragment.isAdded() && mapFragment.getContext() != null) {
            ActivityUtils.openDeeplink(mapFragment.getContext(), mapFragment.deeplink, null);
        }
    }

}
