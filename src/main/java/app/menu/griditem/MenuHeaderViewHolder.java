/*
 * Holds the restaurant header row of a menu list. It looks up every header view once, pads the
 * delivery details sideways, and wires the delivery and pickup sections to controllers built with
 * click listeners that hold this holder. The veg and egg switches and their containers are shared
 * with VegFilterCheckListener, EggFilterCheckListener and CheckAnimationListener, which read the
 * switches and animate the containers. Those listeners reach the page through listener, cast to
 * MenuPageAdapter.MenuItemListenerHolder, so it must hold that type before they fire.
 */
package app.menu.griditem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.android.zSwitch.ZSwitch;

import app.cart.gold.DeliveryAddressViewHolder;
import app.cart.gold.PickupDetailsViewHolder;
import app.utils.ResourceHelper;

public class MenuHeaderViewHolder extends RecyclerView.ViewHolder{




    /**
     * Left null by the constructor. Listeners that null-check it ignore events until it is set,
     * but HeaderActionClickListener dereferences it directly.
     */
    public MenuHeaderListener listener;
    public NitroRestaurantSnippet restaurantSnippet;
    public View pureVegContainer;
    public final View hygieneRatingContainer;
    public TextView  ratingLastOrderTitle,hygieneTitle,hygieneText;
    public ImageView hygieneRatingImage;
    public LinearLayout ratingContainer;
    public final LinearLayout activeOfferContainer;
    public View ratingView;
    public View deliveryDetails;
    public View pickupDetails;
    public DeliveryAddressViewHolder deliveryDetailsController;
    public PickupDetailsViewHolder pickupController;
    /**
     * The filter listeners read these through isChecked rather than through the state passed to
     * their callbacks.
     */
    public ZSwitch vegSwitch,eggSwitch;
    public ImageView brandImage;
    public TextView offerText;
    public View topContainer;

    public ImageView tamperProofImage;

    public View vegSwitchContainer;
    /**
     * Slid by translationX when veg is switched on, and made INVISIBLE when that animation ends.
     */
    public View eggSwitchContainer;
    public View offerContainer;
    public ImageView offerImage;
    public View bottomSeparator;
    /**
     * Declares its own field with the same name as RecyclerView.ViewHolder.itemView, hiding that
     * field. The constructor sets it to the same view it passes to super.
     */
    public View itemView;

    public View piggyTopRowContainer;
    public NitroTextView piggyTopRowText;
    public ImageView piggyTopRowImage;
    public TextView subzoneText;

    public final IconFont muteIcon;

    public ViewGroup bannerContainer;
    public View detailsContainer;
    public View headerExtraView;
    public View filterExtraView;
    public View bottomExtraView;



    /**
     * Order matters: deliveryDetails and pickupDetails are found before the padding and the
     * controllers use them. Any id missing from the layout yields null and a NullPointerException
     * at those calls.
     */
    public MenuHeaderViewHolder(View view) {
        super(view);

        itemView = view;

        restaurantSnippet = view.findViewById(R.id.res_snippet_order_menu_header);
        pureVegContainer = view.findViewById(R.id.pure_veg_container);
        hygieneRatingContainer = view.findViewById(R.id.hygiene_rating_container);

        ratingLastOrderTitle = view.findViewById(R.id.tv_rating_last_order_title);
        hygieneTitle = view.findViewById(R.id.tv_hygiene_title);
        hygieneText = view.findViewById(R.id.tv_hygiene_text);
        hygieneRatingImage = view.findViewById(R.id.tv_hygiene_rating);
        ratingContainer = view.findViewById(R.id.container_rating);
        activeOfferContainer = view.findViewById(R.id.active_offer_container);
        ratingView = view.findViewById(R.id.rating);
        deliveryDetails = view.findViewById(R.id.item_delivery_details);
        pickupDetails = view.findViewById(R.id.pickup_details);
        // Horizontal padding only. For example, a side padding of 16 px gives 16 on the left and
        // right and 0 on the top and bottom.
        deliveryDetails.setPadding(getSidePadding(),0,getSidePadding(),0);
        deliveryDetailsController = new DeliveryAddressViewHolder(deliveryDetails, new ItemBClickListener(this), new ItemKClickListener(this),false);
        // Clicks in the pickup section go to MenuHeaderClickListener, which asks the page listener
        // to reload.
        pickupController = new PickupDetailsViewHolder(pickupDetails, new MenuHeaderClickListener(this));
        muteIcon = view.findViewById(R.id.exo_mute);
        vegSwitch = view.findViewById(R.id.toggle_menu);
        eggSwitch = view.findViewById(R.id.toggle_menu_egg);
        offerText = view.findViewById(R.id.tv_offer_text);
        brandImage = view.findViewById(R.id.iv_brand);
        topContainer = view.findViewById(R.id.container_top);
        vegSwitchContainer = view.findViewById(R.id.veg_switch_container);
        eggSwitchContainer = view.findViewById(R.id.egg_switch_container);
        offerContainer = view.findViewById(R.id.offer_container);
        offerImage = view.findViewById(R.id.offer_image);
        bottomSeparator = view.findViewById(R.id.bottom_separator);
        piggyTopRowContainer = view.findViewById(R.id.piggy_top_row_container);
        piggyTopRowText = view.findViewById(R.id.piggy_top_row_text);
        piggyTopRowImage = view.findViewById(R.id.piggy_top_row_image);
        // Searched inside pickupDetails rather than the whole row, and always shown.
        pickupDetails.findViewById(R.id.menu_extra_padding).setVisibility(View.VISIBLE);
        subzoneText = view.findViewById(R.id.subzone_text);
        
        int color = ResourceHelper.getColor(R.color.sushi_color_bg_grey_2);
        float radius = ResourceHelper.getDimension(R.dimen.nitro_between_padding);
        // The same radius on all four corners.
        ViewUtils.setRoundedBackground(activeOfferContainer, color, radius);

        tamperProofImage = view.findViewById(R.id.tamper_proof);
        bannerContainer = view.findViewById(R.id.banner_container);
        detailsContainer = view.findViewById(R.id.details_container);
        headerExtraView = view.findViewById(R.id.header_extra_view);
        filterExtraView = view.findViewById(R.id.filter_extra_view);
        bottomExtraView = view.findViewById(R.id.bottom_extra_view);
    }

    public final int getSidePadding(){
        return ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding);
    }



    /**
     * Declares only the switch updates. The listeners in this package instead cast the instance to
     * MenuPageAdapter.MenuItemListenerHolder to reach the page adapter's listener.
     */
    public interface MenuHeaderListener{
        /** The veg filter switch settled on the given state. */
        void updateVeg(boolean applied);

        /** The egg filter switch settled on the given state. */
        void updateEgg(boolean applied);
    }

}
