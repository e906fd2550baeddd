/*
 * Holds one restaurant row's views, plus the context and callback passed in by the adapter, and
 * opens a restaurant on request. openRestaurantMenu builds one launch bundle and picks between two
 * restaurant screens using a stored preference, so the choice can change between taps without
 * rebuilding the row.
 */
package app.brandpage.viewholder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.brandpage.callback.RestaurantClickCallback;
import app.config.RestaurantFlowConfig;
import app.utils.Prefs;
import app.utils.ResourceHelper;

import com.application.zomato.R;
import com.application.zomato.data.Restaurant;
import com.application.zomato.newRestaurant.view.ResMenuCartActivity;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.library.zomato.ordering.menucart.models.ResMenuInitModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.lib.atom.ZButton;

public class RestaurantViewHolder extends RecyclerView.ViewHolder {

    public Context context;
    public RoundedImageView logoImage;
    public TextView localityText;
    public TextView nameText;
    public TextView addressText;
    public TextView timingTitleText;
    public TextView timingDescriptionText;
    public LinearLayout mapContainer;
    public TextView distanceText;
    public ZButton orderNowButton;
    public RestaurantClickCallback listener;
    public View rootView;
    public static final int NO_FLAG = 0;

    /**
     * Looks up every row view once by id. The casts require each id in snippet_search_result to
     * have the matching view type.
     */
    public RestaurantViewHolder(Context context, View view, RestaurantClickCallback listener, String pageSource) {
        super(view);
        ResourceHelper.getString(R.string.currency_prefix);
        rootView = view;
        nameText = (TextView) view.findViewById(R.id.nameText);
        localityText = (TextView) view.findViewById(R.id.localityText);
        addressText = (TextView) view.findViewById(R.id.addressText);
        timingTitleText = (TextView) view.findViewById(R.id.timingTitleText);
        timingDescriptionText = (TextView) view.findViewById(R.id.timingDescriptionText);
        mapContainer = (LinearLayout) view.findViewById(R.id.mapContainer);
        logoImage = (RoundedImageView) view.findViewById(R.id.address_map_image);
        distanceText = (TextView) view.findViewById(R.id.distanceText);
        orderNowButton = (ZButton) view.findViewById(R.id.orderNowButton);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Builds one bundle that marks the launch as coming from the brand page, not from an ad or a
     * search, with a button_tap event. The bundle is attached as the Init extra to whichever
     * screen is chosen, and the screen is started from the stored context.
     */
    public final void openRestaurantMenu(Restaurant restaurant) {
        Bundle bundle = new Bundle();
        // res_id here comes from getId, and the restaurant travels as the object returned by
        // createStrippedDownRestaurantObject.
        bundle.putInt("res_id", restaurant.getId());
        bundle.putSerializable("Restaurant", restaurant.createStrippedDownRestaurantObject());
        bundle.putBoolean("is_ad", false);
        bundle.putBoolean("from_search", false);
        bundle.putBoolean("from_brand_page", true);
        bundle.putBoolean("HideOrderForRed", restaurant.isHideOrderForRed());
        bundle.putString("trigger_identifier", "brand_page");
        bundle.putString("event_type", "button_tap");
        Context context = this.context;
        int id = restaurant.getId();
        // The static RestaurantFlowConfig.orpEnabled is reloaded from preferences on every tap,
        // defaulting to false, so other readers of that flag see the latest stored value after
        // this call.
        RestaurantFlowConfig.orpEnabled = Prefs.getBoolean("is_orp_enabled", false);
        Intent intent;
        // When the flag is on, the menu-cart intent is built with the DINING flow, the id and the
        // bundle. Otherwise a plain TabbedRestaurantActivity intent is used, which receives the
        // bundle only through the Init extra.
        if (RestaurantFlowConfig.orpEnabled) {
            intent = ResMenuCartActivity.Companion.buildIntent(context, bundle, id, ResMenuInitModel.Flow.DINING, null);
        } else {
            intent = new Intent(context, TabbedRestaurantActivity.class);
        }

        intent.putExtra("Init", bundle);
        this.context.startActivity(intent);
    }

}
