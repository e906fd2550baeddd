/*
 * Screen that lists the places the current user has added. onCreate builds a StateManager around
 * the layout's state view and recycler, then loadAddedPlaces sends one Retrofit request. Its
 * callback shows an error state, an empty message, or a header followed by one row per place
 * through PlaceAdapter. The pending call is kept so onDestroy can cancel it, and the no-content
 * refresh button calls loadAddedPlaces again, replacing the stored call. PlaceAdapter chooses the
 * row layout from each item's view type: 0 for the page header, 111 for a place.
 */
package com.application.zomato.activities.addedplaces;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Response;

import com.application.zomato.R;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.android.sexyadapter.SexyAdapter;
import com.zomato.ui.lib.atom.ZIconSupportTextView;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.snippets.RatingSnippetItem;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zimageloader.ZImageLoader;

import app.ui.base.TrackedActivity;
import app.ui.pageheader.PageHeaderViewHolder2;
import app.ui.addedplaces.PlaceClickListener;
import app.ui.images.ImageResources;
import app.network.api.UserAddedListingsApi;
import app.config.token.NetworkUtils;
import app.network.callbacks.BaseApiCallback;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import app.util2.CommonHelpers;
import app.ui.state.StateLayout;
import app.ui.click.ClickListener;

import java.util.ArrayList;

public class AddedPlacesActivity extends TrackedActivity {
    public static final int DEFAULT_VALUE = 0;
    public StateManager stateManager;
    /**
     * Holds only the latest request; a refresh overwrites it, so onDestroy cancels just the most
     * recent call.
     */
    public retrofit2.Call<AddPlacesResponseContainer> pendingCall;
    /**
     * Callbacks declares no methods; this listener carries the activity to the click handler.
     */
    public Callbacks placeListener = new ActivityCallbacks(this);
    /**
     * Wired to the no-content view's refresh button in StateManager; it reruns the whole load,
     * loading state included.
     */
    public ClickListener refreshListener = new ClickListener() {
        @Override
        public void onClick(View v) {
            AddedPlacesActivity.this.loadAddedPlaces();
        }
    };

    public interface Callbacks {
    }

    /**
     * The place listener of an added places page: the click handler opens screens from its
     * activity.
     */
    public static class ActivityCallbacks implements Callbacks {
        public final AddedPlacesActivity this$0;

        public ActivityCallbacks(AddedPlacesActivity activity) {
            this.this$0 = activity;
        }
    }

    /**
     * Items mix one PageHeaderItem with AddedPlace entries. The view type set on each item picks
     * the holder, and binding casts by the same type, so each type must stay paired with its item
     * class.
     */
    public class PlaceAdapter extends SexyAdapter {
        public Callbacks listener;

        public PlaceAdapter(Context context, Callbacks listener2) {
            super(context);
            this.listener = listener2;
        }

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            // Type 0 is the page header and 111 is an added place; any other type gets a null
            // holder.
            if (viewType != 0) {
                if (viewType != 111) {
                    return null;
                }
                return new PlaceViewHolder(inflateView(R.layout.layout_added_place, parent));
            }
            return new PageHeaderViewHolder2(inflateView(R.layout.snippet_nitro_page_header, parent));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int itemViewType = getItemViewType(position);
            if (itemViewType != 0) {
                if (itemViewType == 111) {
                    PlaceViewHolder placeViewHolder = (PlaceViewHolder) holder;
                    // This cast relies on loadAddedPlaces setting type 111 only on AddedPlace
                    // items.
                    AddedPlace addedPlace = (AddedPlace) this.items.get(position);
                    Callbacks cb = this.listener;
                    if (addedPlace != null) {
                        RestaurantCompact restaurant = addedPlace.getRestaurant();
                        if (restaurant != null) {
                            placeViewHolder.nameText.setText(restaurant.getName());
                            // The verbose locality is shown when non-empty; otherwise the short
                            // locality is used.
                            String loc = restaurant.getLocality();
                            if (!TextUtils.isEmpty(restaurant.getLocalityVerbose())) {
                                loc = restaurant.getLocalityVerbose();
                            }
                            placeViewHolder.localityText.setText(loc);
                            // An empty thumbnail URL falls back to a bundled drawable URI, so the
                            // loader still gets a source.
                            String thumbUrl = TextUtils.isEmpty(restaurant.getThumbimage()) ? "drawable://2131231172" : restaurant.getThumbimage();
                            ZImageLoader.loadImage(placeViewHolder.thumbImage, null, thumbUrl);
                        }
                        // The layout is shared with other listings, so parts that do not apply are
                        // handled here. Price, banner, timing, extra text, icons, rating,
                        // separator and footer are hidden, and cuisine and cost show fixed
                        // "unavailable" texts.
                        placeViewHolder.priceText.setVisibility(View.GONE);
                        placeViewHolder.bannerLayout.setVisibility(View.GONE);
                        placeViewHolder.cuisineText.setText(ResourceHelper.getString2(R.string.place_contribution_unavailable));
                        placeViewHolder.costText.setText(ResourceHelper.getString2(R.string.cost_unavailable));
                        placeViewHolder.dateText.setText(addedPlace.getDateAdded());
                        placeViewHolder.statusText.setText(addedPlace.getStatusText());
                        // The code must be hex digits, such as 00AA00, which becomes #00AA00.
                        // Color.parseColor throws IllegalArgumentException on a malformed value.
                        if (!TextUtils.isEmpty(addedPlace.getColorCodeString())) {
                            placeViewHolder.statusText.setTextColor(Color.parseColor(CommonHelpers.newBuilderWithString("#").append(addedPlace.getColorCodeString()).toString()));
                        }
                        placeViewHolder.timingText.setVisibility(View.GONE);
                        placeViewHolder.extraText.setVisibility(View.GONE);
                        placeViewHolder.iconText.setVisibility(View.GONE);
                        placeViewHolder.ratingSnippet.setVisibility(View.GONE);
                        placeViewHolder.ratingLabel.setVisibility(View.GONE);
                        placeViewHolder.separator.setVisibility(View.GONE);
                        placeViewHolder.footerLayout.setVisibility(View.GONE);
                        placeViewHolder.contentLayout.setPadding(0, 0, 0, 0);
                        // Each bind creates a new click listener carrying the holder, the place
                        // listener and this place.
                        placeViewHolder.itemView.setOnClickListener(new PlaceClickListener(placeViewHolder, cb, addedPlace));
                    }
                }
            } else {
                ((PageHeaderViewHolder2) holder).bind((PageHeaderItem) this.items.get(position));
            }
        }
    }

    /**
     * Caches the sub-views of layout_added_place once, so binding does no view lookups.
     */
    public class PlaceViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public LinearLayout bannerLayout;
        public LinearLayout contentLayout;
        public ZTextView costText;
        public ZTextView cuisineText;
        public ZTextView dateText;
        public ZTextView extraText;
        public LinearLayout footerLayout;
        public ZIconSupportTextView iconText;
        public ZTextView localityText;
        public ZTextView nameText;
        public ZTextView priceText;
        public ZTextView ratingLabel;
        public RatingSnippetItem ratingSnippet;
        public NitroZSeparator separator;
        public ZTextView statusText;
        public ZTextView timingText;
        public ZRoundedImageView thumbImage;

        public PlaceViewHolder(View itemView2) {
            super(itemView2);
            this.itemView = itemView2;
            this.nameText = (ZTextView) itemView2.findViewById(R.id.textView_title);
            this.localityText = (ZTextView) itemView2.findViewById(R.id.textView_subtitle);
            this.thumbImage = (ZRoundedImageView) itemView2.findViewById(R.id.imageView_logo);
            this.ratingLabel = (ZTextView) itemView2.findViewById(R.id.textView_nitro_snippet_rating);
            this.ratingSnippet = (RatingSnippetItem) itemView2.findViewById(R.id.rating_nitro_snippet);
            this.iconText = (ZIconSupportTextView) itemView2.findViewById(R.id.text_view_group_icons);
            this.priceText = (ZTextView) itemView2.findViewById(R.id.price_column);
            this.cuisineText = (ZTextView) itemView2.findViewById(R.id.cuisine_column);
            this.costText = (ZTextView) itemView2.findViewById(R.id.cost_column);
            this.timingText = (ZTextView) itemView2.findViewById(R.id.meta_data_column);
            this.bannerLayout = (LinearLayout) itemView2.findViewById(R.id.layout_review_banner);
            ZTextView textView = (ZTextView) itemView2.findViewById(R.id.review_banner_replacement_text);
            this.dateText = (ZTextView) itemView2.findViewById(R.id.added_date_text);
            this.statusText = (ZTextView) itemView2.findViewById(R.id.review_status_text);
            this.extraText = (ZTextView) itemView2.findViewById(R.id.review_extra_text);
            this.separator = (NitroZSeparator) itemView2.findViewById(R.id.nitro_zseparator);
            this.contentLayout = (LinearLayout) itemView2.findViewById(R.id.nitro_snippet_layout);
            this.footerLayout = (LinearLayout) itemView2.findViewById(R.id.review_button_container);
        }
    }

    /**
     * Owns the page's state layout and recycler, and keeps the place listener that each new
     * adapter receives.
     */
    public class StateManager {
        public StateLayout stateLayout;
        public RecyclerView recyclerView;
        public Callbacks listener;

        /**
         * The root must contain state_layout and recycler_view. LinearLayoutManager built from a
         * context lays rows out vertically.
         */
        public StateManager(View root, Callbacks listener2, ClickListener refreshListener) {
            this.stateLayout = new StateLayout(root.findViewById(R.id.state_layout));
            RecyclerView recyclerView2 = (RecyclerView) root.findViewById(R.id.recycler_view);
            this.recyclerView = recyclerView2;
            recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext()));
            this.listener = listener2;
            this.stateLayout.noContentView.setOnRefreshClickListener(refreshListener);
        }

        /**
         * Switches to a no-content view of the given type. Callers pass 0 after a network failure,
         * 1 for an unsuccessful or unreadable response, and 2 before the empty-list case.
         */
        public void showState(int stateInfoType) {
            this.stateLayout.setLoadingVisible(true);
            this.stateLayout.setContentVisible(false);
            this.stateLayout.setEmptyVisible(true);
            this.stateLayout.noContentView.setNoContentViewType(stateInfoType);
        }
    }

    /**
     * Shows the loading state, then enqueues a request built from the shared request params and
     * stores it in pendingCall.
     */
    public void loadAddedPlaces() {
        this.stateManager.stateLayout.setLoadingVisible(true);
        this.stateManager.stateLayout.setContentVisible(true);
        this.stateManager.stateLayout.setEmptyVisible(false);
        this.pendingCall = RetrofitHelper.INSTANCE.createZomatoService(UserAddedListingsApi.class).fetchUserAddedListings(NetworkUtils.getRequestParams());
        this.pendingCall.enqueue(new BaseApiCallback<AddPlacesResponseContainer>() {
            @Override
            public void onFailureImpl(retrofit2.Call<AddPlacesResponseContainer> call, Throwable t) {
                AddedPlacesActivity.this.stateManager.showState(0);
            }

            @Override
            public void onResponseImpl(retrofit2.Call<AddPlacesResponseContainer> call, Response<AddPlacesResponseContainer> response) {
                // A non-2xx status or an empty body both count as an unreadable response.
                if (!response.isSuccessful() || response.body() == null) {
                    AddedPlacesActivity.this.stateManager.showState(1);
                    return;
                }
                // The status must equal "success" exactly; a null response object or a null status
                // fails the same way.
                boolean success = response.body().getResponse() != null && response.body().getResponse().getStatus() != null && response.body().getResponse().getStatus().equals("success");
                if (!success) {
                    AddedPlacesActivity.this.stateManager.showState(1);
                    return;
                }
                ArrayList<AddedPlace> places = response.body().getResponse().getAddedPlaces();
                // For a null or empty list, showState(2) runs first. The type is then set to -1
                // with its own image and a no-added-places message, so the later settings are the
                // ones shown.
                if (CollectionUtils.isNullOrEmpty(places)) {
                    AddedPlacesActivity.this.stateManager.showState(2);
                    StateManager manager = AddedPlacesActivity.this.stateManager;
                    manager.stateLayout.setLoadingVisible(true);
                    manager.stateLayout.setContentVisible(false);
                    manager.stateLayout.setEmptyVisible(true);
                    manager.stateLayout.noContentView.setNoContentViewType(-1);
                    manager.stateLayout.noContentView.setImageDrawable(ImageResources.emptyStateImage);
                    manager.stateLayout.noContentView.setMessage(ResourceHelper.getString2(R.string.ncv_no_added_places));
                    return;
                }
                // Capacity is the place count plus one for the header: 5 places give 6. The list
                // is known to be non-empty here.
                ArrayList items = new ArrayList<>((!CollectionUtils.isNullOrEmpty(places) ? places.size() : 0) + 1);
                String pageTitle = ResourceHelper.getString2(R.string.places_you_have_added);
                PageHeaderItem pageHeaderItem = new PageHeaderItem(pageTitle);
                items.add(pageHeaderItem);
                // Type 111 is what routes each place to PlaceViewHolder in the adapter.
                for (AddedPlace place : places) {
                    place.setType(111);
                }
                items.addAll(places);
                StateManager manager = AddedPlacesActivity.this.stateManager;
                // A fresh adapter is built on each successful load, so a refresh replaces all rows
                // instead of merging them.
                PlaceAdapter p = new PlaceAdapter(AddedPlacesActivity.this, manager.listener);
                p.setItems(items);
                manager.recyclerView.setAdapter(p);
                manager.stateLayout.setLoadingVisible(false);
                manager.stateLayout.setContentVisible(false);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.id.toolbar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_added_places);
        // StateManager must exist before loadAddedPlaces, which reads its state layout straight
        // away.
        this.stateManager = new StateManager(findViewById(R.id.root), this.placeListener, this.refreshListener);
        setupToolbar("", true, 0, null);
        loadAddedPlaces();
    }

    @Override
    public void onDestroy() {
        // Cancels the latest request when the screen is destroyed; the field is null only if no
        // load was ever sent.
        if (this.pendingCall != null) {
            this.pendingCall.cancel();
        }
        super.onDestroy();
    }
}
