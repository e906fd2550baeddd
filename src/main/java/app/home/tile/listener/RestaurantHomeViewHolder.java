/*
 * Looks up the child views of a restaurant tile row once, in the constructor, so binding code can
 * fill them without repeated lookups. It also carries the RestaurantTileListener that
 * RestaurantClickListener calls on a tap. bindText shows or hides a view according to whether it
 * has text. Two pixel sizes are precomputed per holder from dimension resources.
 */
package app.home.tile.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.customViews.ZRatingView;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.tags.RestaurantTag;

import app.utils.ResourceHelper;
import app.rv.holders.SimpleViewHolder;

public class RestaurantHomeViewHolder extends SimpleViewHolder {
    public String title;
    public String subtitle;
    /**
     * Scales the exclusive-tag width resource by 31/474, truncates to int, then subtracts the
     * image border; for example a 474px width and a 4px border give 31 - 4 = 27px.
     */
    public int exclusiveTagHeight = (int) (ResourceHelper.getDimensionPixelSize(R.dimen.zomato_exclusive_width) / 474.0f * 31.0f) - ResourceHelper.getDimensionPixelSize(R.dimen.restaurant_image_border);
    /**
     * Read as a pixel offset, which truncates the dimension instead of rounding it as
     * getDimensionPixelSize does.
     */
    public int sidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding);
    public View mainLayout;
    public NitroTextView openingTimingsText;
    public NitroTextView deliveryCloseText;
    public NitroTextView titleText;
    public RestaurantTag discountTag;
    public View shineView;
    public ImageView exclusiveTag;
    public ImageView restaurantImage;
    public NitroTextView cuisineText;
    public NitroTextView costPerPersonText;
    public NitroTextView deliveryTimeText;
    public NitroTextView cftText;
    public ZRatingView ratingView;
    public LinearLayout belowImageContainer;
    public NitroTextView highlightedDishesText;
    public NitroTextView deliveryEstimationText;
    public NitroTextView treatsText;
    public final NitroTextView loyaltyText;
    public NitroTextView paymentInfoText;
    public NitroTextView lifetimeOrdersText;
    public LinearLayout deliveredByPlatformContainer;
    public NitroTextView deliveredByPlatformText;
    public View dashedSeparator;
    public final View topSeparator;
    public final View mainLayoutAlt;
    public final View innerLayout;
    public NitroTextView adText;
    public ImageView piggyImage;
    public View piggyTopRowContainer;
    public TextView piggyTopRowText;
    public ImageView piggyTopRowImage;
    /**
     * May be null; RestaurantClickListener checks it and does nothing on a tap when it is absent.
     */
    public final RestaurantTileListener callback;

    public RestaurantHomeViewHolder(View view, RestaurantTileListener restaurantTileListener) {
        super(view);
        // The main_layout id is looked up twice, so mainLayout and mainLayoutAlt refer to the same
        // view.
        int mainLayoutId = R.id.main_layout;
        this.mainLayout = view.findViewById(mainLayoutId);
        // Each lookup casts to the widget type the layout is expected to hold; a layout with a
        // different widget at that id fails here with a ClassCastException when the holder is
        // created.
        this.openingTimingsText = (NitroTextView) view.findViewById(R.id.tv_opening_timings);
        this.deliveryCloseText = (NitroTextView) view.findViewById(R.id.tv_delivery_close);
        this.titleText = (NitroTextView) view.findViewById(R.id.tv_title);
        this.discountTag = (RestaurantTag) view.findViewById(R.id.tag_discount);
        this.shineView = view.findViewById(R.id.shine);
        this.exclusiveTag = (ImageView) view.findViewById(R.id.tag_zomato_exclusive);
        this.restaurantImage = (ImageView) view.findViewById(R.id.iv_restaurant_home);
        this.cuisineText = (NitroTextView) view.findViewById(R.id.tv_cuisine);
        this.costPerPersonText = (NitroTextView) view.findViewById(R.id.tv_cost_per_person);
        this.deliveryTimeText = (NitroTextView) view.findViewById(R.id.tv_delivery_time);
        this.cftText = (NitroTextView) view.findViewById(R.id.tv_cft);
        this.ratingView = (ZRatingView) view.findViewById(R.id.rating_view);
        this.belowImageContainer = (LinearLayout) view.findViewById(R.id.ll_container_below_restaurant_image);
        this.highlightedDishesText = (NitroTextView) view.findViewById(R.id.tv_highlighted_dishes);
        this.deliveryEstimationText = (NitroTextView) view.findViewById(R.id.tv_delivery_estimation_info);
        this.treatsText = (NitroTextView) view.findViewById(R.id.tv_treats_text);
        this.loyaltyText = (NitroTextView) view.findViewById(R.id.tv_loyalty_text);
        this.paymentInfoText = (NitroTextView) view.findViewById(R.id.tv_payment_info);
        this.lifetimeOrdersText = (NitroTextView) view.findViewById(R.id.tv_lifetime_orders);
        this.deliveredByPlatformContainer = (LinearLayout) view.findViewById(R.id.delivered_by_zomato_container);
        this.deliveredByPlatformText = (NitroTextView) view.findViewById(R.id.tv_delivered_by_zomato);
        this.dashedSeparator = view.findViewById(R.id.separator_dashed);
        this.topSeparator = view.findViewById(R.id.top_seperator);
        this.mainLayoutAlt = view.findViewById(mainLayoutId);
        this.innerLayout = view.findViewById(R.id.inner_layout);
        this.adText = (NitroTextView) view.findViewById(R.id.ad);
        this.piggyImage = (ImageView) view.findViewById(R.id.piggy_image);
        this.piggyTopRowContainer = view.findViewById(R.id.piggy_top_row_container);
        this.piggyTopRowText = (TextView) view.findViewById(R.id.piggy_top_row_text);
        this.piggyTopRowImage = (ImageView) view.findViewById(R.id.piggy_top_row_image);
        this.callback = restaurantTileListener;
    }

    /**
     * Shows the view with the given text when the string is non-empty, and hides it when the
     * string is null or empty. A view that is neither a TextView nor a ZTextButton is made visible
     * but gets no text.
     */
    public void bindText(View view, String str) {
        if (!TextUtils.isEmpty(str)) {
            view.setVisibility(View.VISIBLE);
            if (view instanceof TextView) {
                ((TextView) view).setText(str);
            } else if (view instanceof ZTextButton) {
                ((ZTextButton) view).setText(str);
            }
        } else {
            // GONE rather than INVISIBLE, so an empty field collapses and leaves no gap in the
            // row.
            view.setVisibility(View.GONE);
        }
    }
}
