/*
 * Feeds the brand page RecyclerView. createItemViewHolder turns each integer view type into a
 * holder, and onBindViewHolder fills the header (type 1) and restaurant rows (type 3) from the
 * data object at the same position in the inherited items list. Restaurant rows pass their clicks
 * to RestaurantClickListener, MapClickListener and OrderNowClickListener, which use the holder's
 * context and callback. When a restaurant row first attaches to the window, one impression is sent
 * through the shared callback, and the data object's expanded flag records that it was sent.
 */
package app.brandpage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.brandpage.BrandPageTracker;
import app.brandpage.callback.RestaurantClickCallback;
import app.brandpage.viewholder.ActionViewHolder;
import app.brandpage.viewholder.BrandHeaderViewHolder;
import app.brandpage.viewholder.ImageLoadCallback;
import app.brandpage.viewholder.MapClickListener;
import app.brandpage.viewholder.OrderNowClickListener;
import app.brandpage.viewholder.PlaceholderViewHolder;
import app.brandpage.viewholder.RestaurantClickListener;
import app.brandpage.viewholder.RestaurantViewHolder;
import app.bridge.AppUtils;
import app.feed.view.TextItemView;
import app.ui.binding2.ImageTextBinding;
import app.ui.image.ImageUrlUtils;
import app.util2.CommonHelpers;
import app.utils.ResourceHelper;

import com.application.zomato.R;
import com.application.zomato.activities.brandpage.data.header.BrandHeaderViewHolderData;
import com.application.zomato.activities.brandpage.data.list.BrandRestaurantsData;
import com.application.zomato.data.Restaurant;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.sexyadapter.SexyAdapter;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.zimageloader.ZImageLoader;

import f.j.b.f.h.a.um;

public class BrandPageAdapter extends SexyAdapter {
    public int position;
    public boolean loaded;
    public RestaurantClickCallback listener;
    /**
     * Number of entries in items that getDisplayCount leaves out. It is 2 by default, and the
     * constructor raises it to 3 when hasObpSnippet is true.
     */
    public int footerCount = 2;
    public String pageSource;
    /** The page's restaurant total from the server; paging stops once that many are loaded. */
    public int totalCount;

    /**
     * The callback is kept for every restaurant holder and for impression tracking. A null
     * pageSource is stored as an empty string, so holders never receive null.
     */
    public BrandPageAdapter(Context context, RestaurantClickCallback listener, boolean hasObpSnippet, String pageSource) {
        super(context);
        this.listener = listener;
        this.pageSource = pageSource == null ? "" : pageSource;
        if (hasObpSnippet) {
            footerCount = 3;
        }
    }

    /**
     * Maps view types to layouts and holders: 1 is the header, 3 a restaurant row, 5 a generic
     * empty item, 6 a shimmer row, 8 a footer placeholder and 7 an ImageTextBinding row. Any other
     * type returns null, so the adapter must report only these types.
     */
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 1:
                return new BrandHeaderViewHolder(CommonHelpers.inflateView(viewGroup, R.layout.snippet_brand_header,
                        viewGroup, false));
            case 3: {
                View v = LayoutInflater.from(context).inflate(R.layout.snippet_search_result, viewGroup, false);
                return new RestaurantViewHolder(context, v, listener, pageSource);
            }
            case 5: {
                View v = LayoutInflater.from(context).inflate(R.layout.snippet_generic_empty_item, viewGroup, false);
                return new ActionViewHolder(v);
            }
            case 6: {
                View v = LayoutInflater.from(context).inflate(R.layout.snippet_brand_page_shimmer, viewGroup, false);
                return new ShimmerViewHolder(this, v);
            }
            case 8: {
                View v = LayoutInflater.from(context).inflate(R.layout.snippet_brand_page_footer, viewGroup, false);
                return new PlaceholderViewHolder(v);
            }
            case 7:
                // Type 7 is inflated through data binding and given an empty TextItemView as its
                // image data.
                ImageTextBinding binding = ImageTextBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                binding.setImageData(new TextItemView(null));
                // Only the left and right padding are replaced with sushi_spacing_base; the
                // layout's own top and bottom padding are passed back unchanged.
                binding.getRoot().setPadding(ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base), binding.getRoot().getPaddingTop(),
                        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base), binding.getRoot().getPaddingBottom());
                return new FooterViewHolder(this, binding.getRoot());
        }

        return null;
    }

    public final void bindFooter(RecyclerView.ViewHolder holder) {
        PlaceholderViewHolder fHolder = (PlaceholderViewHolder) holder;
    }

    public final void bindEmptyItem() {

    }

    /**
     * Adds one row at the end of the list and shows it.
     */
    public void appendItem(CustomRecyclerViewData item) {
        // The item must be added before notifying, so that items.size() - 1 is its index.
        // Notifying that single index lets RecyclerView insert one row without rebinding the whole
        // list.
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Returns items minus footerCount, or 0 while items is null. For example, 12 items with
     * footerCount 3 gives 9.
     */
    public int getDisplayCount() {
        return items == null ? 0 : items.size() - footerCount;
    }


    /**
     * Dispatches on the view type and casts both the holder and the data object, so each
     * position's data must match the holder built for its type. Types 6 and 7 bind nothing here,
     * and types 5 and 8 go to the empty bind helpers.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1: {
                BrandHeaderViewHolder headerViewHolder = (BrandHeaderViewHolder) holder;
                BrandHeaderViewHolderData data = (BrandHeaderViewHolderData) items.get(position);
                headerViewHolder.titleText.setText(data.restaurantName);

                // Each optional header text is hidden with GONE when it is empty, which collapses
                // its space. A non-empty value only sets the text.
                if (!TextUtils.isEmpty(data.priceText)) {
                    headerViewHolder.subtitleText.setText(data.priceText);
                } else {
                    headerViewHolder.subtitleText.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(data.cuisineText)) {
                    headerViewHolder.timingText.setText(data.cuisineText);
                } else {
                    headerViewHolder.timingText.setVisibility(View.GONE);
                }

                // The subtitle field is used as the logo image URL. When it is empty, the whole
                // logoContainer is hidden rather than just the image.
                if (!TextUtils.isEmpty(data.subtitle)) {
                    ZImageLoader.loadImageWithPlaceholder(headerViewHolder.logoImage, null, data.subtitle, 5);

                    // brandKey is parsed as a colour and painted as a rounded background behind
                    // the logo, using the base corner radius. An empty key leaves the background
                    // as it is.
                    String brandColor = data.brandKey;
                    if (!TextUtils.isEmpty(brandColor)) {
                        ViewUtils.setRoundedBackground(headerViewHolder.logoImage, AppUtils.parseColor(brandColor),
                                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_corner_radius_base));
                    }

                } else {
                    holder.itemView.findViewById(R.id.logoContainer).setVisibility(View.GONE);
                }

                // The count field is used as the background image URL. The view is shown before
                // loading starts, and ImageLoadCallback shows it again, with a transition, once
                // the bitmap arrives.
                if (!TextUtils.isEmpty(data.count)) {
                    headerViewHolder.backgroundImage.setVisibility(View.VISIBLE);
                    ZImageLoader.loadImageWithCallback(headerViewHolder.backgroundImage, null, data.count,
                            5, new ImageLoadCallback(headerViewHolder));
                } else {
                    headerViewHolder.backgroundImage.setVisibility(View.GONE);
                }

                break;
            }
            case 3: {
                RestaurantViewHolder resViewHolder = (RestaurantViewHolder) holder;
                BrandRestaurantsData data = (BrandRestaurantsData) items.get(position);
                Restaurant restaurant = data.restaurant;
                resViewHolder.rootView.setOnClickListener(new RestaurantClickListener(resViewHolder, restaurant, position));
                resViewHolder.nameText.setText(restaurant.getName());
                resViewHolder.localityText.setText(restaurant.getLocalityVerbose());
                resViewHolder.addressText.setText(restaurant.getAddress());
                resViewHolder.timingTitleText.setTextColor(ResourceHelper.getColor(restaurant.getTimingUI().getOpenTitleColorText()));
                resViewHolder.timingTitleText.setText(restaurant.getTimingUI().getOpenTitle());
                String timingDescription = restaurant.getTimingUI().getTimingDescription();
                // The description and timing_divider are shown or hidden together, so the divider
                // never appears without a description.
                if (!TextUtils.isEmpty(timingDescription)) {
                    resViewHolder.timingDescriptionText.setText(timingDescription);
                    resViewHolder.timingDescriptionText.setVisibility(View.VISIBLE);
                    resViewHolder.itemView.findViewById(R.id.timing_divider).setVisibility(View.VISIBLE);
                } else {
                    resViewHolder.timingDescriptionText.setVisibility(View.GONE);
                    resViewHolder.itemView.findViewById(R.id.timing_divider).setVisibility(View.GONE);
                }
                // The distance is hidden only when the row is not selected and has no friendly
                // distance; a selected row shows the view even when its text is empty. INVISIBLE
                // keeps the view's space in the layout.
                if (!data.selected && TextUtils.isEmpty(restaurant.getDistance_friendly())) {
                    resViewHolder.distanceText.setVisibility(View.INVISIBLE);
                } else {
                    resViewHolder.distanceText.setVisibility(View.VISIBLE);
                    resViewHolder.distanceText.setText(restaurant.getDistance_friendly());
                }
                // This step runs after the distance step and can override it. With no location or
                // no map URL, both the map and the distance become INVISIBLE, so a selected row
                // without a map URL still hides its distance.
                if (restaurant.getLocation() != null && !TextUtils.isEmpty(restaurant.getLocation().getMapImageUrlWithoutSize())) {
                    // The map is requested as a square with order_item_rest_image_height pixels on
                    // each side. It is loaded into logoImage, which the holder binds to
                    // address_map_image.
                    int mapSize = ResourceHelper.getDimensionPixelOffset(R.dimen.order_item_rest_image_height);
                    String mapUrl = ImageUrlUtils.getResizedUrl(restaurant.getLocation().getMapImageUrlWithoutSize(), mapSize, mapSize);
                    ZImageLoader.loadImage(resViewHolder.logoImage, null, mapUrl);
                    resViewHolder.mapContainer.setVisibility(View.VISIBLE);
                    resViewHolder.mapContainer.setOnClickListener(new MapClickListener(resViewHolder, restaurant));
                } else {
                    resViewHolder.mapContainer.setVisibility(View.INVISIBLE);
                    resViewHolder.distanceText.setVisibility(View.INVISIBLE);
                }
                if (data.visible) {
                    resViewHolder.itemView.findViewById(R.id.bottom_separator).setVisibility(View.VISIBLE);
                } else {
                    resViewHolder.itemView.findViewById(R.id.bottom_separator).setVisibility(View.GONE);
                }
                Restaurant orderRestaurant = data.restaurant;
                // The order button shows only when the restaurant is present, shouldShowOrder and
                // isHasOnlineDelivery are true, and AppUtils.isOrderingEnabled returns true;
                // otherwise it is GONE.
                if (orderRestaurant != null && orderRestaurant.shouldShowOrder() && orderRestaurant.isHasOnlineDelivery()
                        && AppUtils.isOrderingEnabled()) {
                    // deliveringNow chooses both the label (order now, or closed for ordering) and
                    // whether the right-triangle icon-font glyph is set as the button's end
                    // drawable. The click listener is attached in either state.
                    boolean deliveringNow = data.restaurant.isDeliveringNow();
                    resViewHolder.orderNowButton.setText(ResourceHelper.getString(deliveringNow ? R.string.order_now_value : R.string.closed_for_ordering));
                    if (deliveringNow) {
                        SushiButton orderButton = resViewHolder.orderNowButton;
                        orderButton.setDrawableEnd(orderButton, ResourceHelper.getString(R.string.icon_font_right_triangle));
                    } else {
                        // clears the end drawable of the button
                        ZButton orderButton = resViewHolder.orderNowButton;
                        um.y3(orderButton, orderButton, "");
                    }
                    resViewHolder.orderNowButton.setOnClickListener(new OrderNowClickListener(resViewHolder, data));
                    resViewHolder.orderNowButton.setVisibility(View.VISIBLE);
                } else {
                    resViewHolder.orderNowButton.setVisibility(View.GONE);
                }
                break;
            }
            case 5: {
                bindEmptyItem();
                break;
            }
            case 8: {
                bindFooter(holder);
                break;
            }
        }
    }

    /**
     * Sends one impression per BrandRestaurantsData. The expanded flag is set before tracking, so
     * later attaches of the same data, such as after scrolling back, send nothing. Holders with no
     * adapter position (-1) or with a position past the end of items are skipped.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        if (holder.getAdapterPosition() <  items.size() && holder.getAdapterPosition() != -1) {
            CustomRecyclerViewData data = items.get(holder.getAdapterPosition());

            if (data instanceof BrandRestaurantsData && !((BrandRestaurantsData) data).expanded) {
                ((BrandRestaurantsData) data).expanded = true;

                // The constructor's callback is cast to BrandPageTracker here, so it must
                // implement that type.
                RestaurantClickCallback listener = this.listener;
                Restaurant res = ((BrandRestaurantsData) data).restaurant;
                int pos = holder.getAdapterPosition();
                ((BrandPageTracker) listener).trackRestaurantEvent(res, pos, "BrandPageResImpression");
            }
        }
    }
}
