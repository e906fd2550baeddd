/*
 * Shows a paged list of a brand's restaurants for one location: a header row, the restaurant rows,
 * then a trailing row of view type 6, which becomes an end row of type 7 once every result is
 * shown. onCreate reads the brand and location from the intent extras, builds the toolbar, adapter
 * and scroll listener, then calls reloadRestaurants. reloadRestaurants zeroes deliveringNowCount
 * and fetches from offset 0. fetchRestaurants builds an anonymous BrandRestaurantsTask whose
 * prepare, onResult and onNoResults callbacks edit the shared adapter and the isLoading and
 * isAtRockBottom flags. A location returned to onActivityResult replaces the entity fields and
 * reloads from the first page.
 */
package com.application.zomato.activities.brandpage;

import androidx.appcompat.app.ActionBar;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.activities.brandpage.data.header.BrandHeaderViewHolderData;
import com.application.zomato.activities.brandpage.data.list.BrandRestaurantsData;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.data.Restaurant;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.zomato.ui.android.helpers.LinearLayoutManager;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.sexyadapter.SexyAdapter;
import com.zomato.ui.android.toolbar.ZToolBar;

import app.client.main.base.views.state.ErrorStateBinding;
import app.ui.brandpage.RestaurantClickTracker;
import app.ui.brandpage.ReloadClickListener;
import app.ui.brandpage.BrandRestaurantsTask;
import app.ui.brandpage.BrandPageScrollListener;
import app.ui.brandpage.LocationSearchClickListener;
import app.brandpage.adapter.BrandPageAdapter;
import app.brandpage.data.BrandPage;
import app.client.main.features.brandpage.views.BrandPageViewHolder;
import app.tracking2.TrackingHelper;
import app.analytics.AnalyticsTracker;
import app.location.core.LocationController;
import app.utils.ResourceHelper;
import app.helpers.ActivityUtils;
import app.ui.base.ToolbarActivity;
import app.ui.base.ToolbarBackClickListener;
import app.ui.base.TrackedActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BrandPageActivity extends TrackedActivity {

    /**
     * Offset of the first page; a fetch at this offset rebuilds the list instead of appending to
     * it.
     */
    public static final int INITIAL_OFFSET = 0;

    public BrandPageViewHolder viewHolder;

    /**
     * Kept as the string from the "id" extra and run through Integer.parseInt on every reload, so
     * a null or non-numeric id throws there.
     */
    public String brandId;

    public int cityId;
    public String entityName;
    public double entityLatitude;
    public double entityLongitude;
    public int entityId;
    public String entityType;
    public String deeplinkQuery;
    /**
     * Sum of restaurants reporting isDeliveringNow across every page loaded since the last reload;
     * reloadRestaurants zeroes it so counts for an earlier location are not carried over.
     */
    public int deliveringNowCount = 0;
    public String brandColor;

    /**
     * Read from saved state by onRestoreInstanceState, while isAtRockBottom is set by onResult
     * once the adapter shows every result.
     */
    public boolean wasAtRockBottom;
    /**
     * True from prepare until onResult or onNoResults runs.
     */
    public boolean isLoading = false;
    public boolean isAtRockBottom;

    public BrandPageAdapter adapter;

    public RecyclerView.OnScrollListener scrollListener;

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Overwrites wasAtRockBottom only when the bundle holds the key that onSaveInstanceState
        // writes.
        if (savedInstanceState.containsKey("ROCK_BOTTOM")) {
            wasAtRockBottom = savedInstanceState.getBoolean("ROCK_BOTTOM");
        }

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under the same key that onRestoreInstanceState reads back into wasAtRockBottom.
        outState.putBoolean("ROCK_BOTTOM", isAtRockBottom);

        super.onSaveInstanceState(outState);
    }

    // View type 6 is the trailing row that follows the loaded items
    public static void removeTrailingLoader(BrandPageActivity activity) {
        // Only the last row is inspected, so a type 6 row anywhere else in the list stays.
        if (activity.adapter.getItemViewType((activity.adapter.getItemCount() - 1)) == 6) {
            activity.adapter.removeItem(activity.adapter.getItemCount() - 1);
        }
    }

    /**
     * Starts one request for the page at offset; the callbacks below run against this activity's
     * current fields, so location fields changed before the call shape the request.
     */
    public final void fetchRestaurants(int brandIdNumber, final int offset) {

        // The fetcher starts its request when constructed
        new BrandRestaurantsTask(brandIdNumber, offset, cityId, entityLatitude, entityLongitude, entityId, entityType, deeplinkQuery) {

            @Override
            public void onNoResults() {
                // Cleared before the validity check so the loading state ends even when the
                // activity is no longer usable.
                isLoading = false;
                if (ActivityUtils.isActivityInvalid(BrandPageActivity.this))
                    return;

                viewHolder.stateBinding.showErrorState(true);
            }

            @Override
            public void prepare() {
                // Only a first-page fetch touches the existing rows; later pages leave them in
                // place for onResult to append to.
                if (offset == INITIAL_OFFSET) {
                    BrandPageAdapter currentAdapter = BrandPageActivity.this.adapter;
                    if (currentAdapter != null) {
                        // An adapter with nothing to display gets no reset and no loader row.
                        if (currentAdapter.getDisplayCount() > 0) {
                            RecyclerView recyclerView = viewHolder.recyclerView;
                            recyclerView.scrollToPosition(0);
                            recyclerView.clearOnScrollListeners();
                            // Clearing listeners first keeps exactly one BrandPageScrollListener
                            // attached after the reset.
                            recyclerView.addOnScrollListener(scrollListener = new BrandPageScrollListener(BrandPageActivity.this));

                            // Drop rows of view type 3 before reloading
                            BrandPageAdapter pageAdapter = BrandPageActivity.this.adapter;
                            List<CustomRecyclerViewData> items = pageAdapter.items;
                            if (items != null) {
                                // Removal through the iterator is needed here, since removing
                                // inside a for-each loop would throw
                                // ConcurrentModificationException.
                                Iterator<CustomRecyclerViewData> iter = items.iterator();
                                while (iter.hasNext()) {
                                    if (iter.next().getType() == 3) {
                                        iter.remove();
                                    }
                                }
                                pageAdapter.notifyDataSetChanged();
                            }

                            removeTrailingLoader(BrandPageActivity.this);

                            // View type 7 is the end-of-list row
                            SexyAdapter sexyAdapter = BrandPageActivity.this.adapter;
                            // After removeTrailingLoader, a list that reached the end now ends in
                            // the type 7 row, so that row is dropped too before the loader is
                            // appended.
                            if (sexyAdapter.getItemViewType(sexyAdapter.getItemCount() - 1) == 7) {
                                sexyAdapter.removeItem(sexyAdapter.getItemCount() - 1);
                            }

                            // View type 5 is the loader shown while reloading
                            BrandPageAdapter loaderAdapter = BrandPageActivity.this.adapter;
                            List<CustomRecyclerViewData> loaderItems = loaderAdapter.items;
                            if (loaderItems != null) {
                                // The flag tells onResult to strip the type 5 loader before the
                                // list is rebuilt.
                                loaderAdapter.loaded = true;
                                // The loader goes at the end of whatever rows survived the
                                // clean-up above.
                                loaderItems.add(new CustomRecyclerViewData(5));
                                loaderAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // With no adapter at all, a first-page fetch shows the error layout
                        // instead of resetting the list.
                        showErrorView();
                    }
                }
                // Set on every pre-load, whatever the offset, and cleared only in onResult or
                // onNoResults.
                isLoading = true;
            }

            @Override
            public void onResult(BrandPage responseData, int pageOffset) {
                // Cleared before the validity check, matching onNoResults.
                isLoading = false;
                if (ActivityUtils.isActivityInvalid(BrandPageActivity.this))
                    return;

                // Hides an error layout left by an earlier failure and brings the list back.
                viewHolder.stateBinding.errorLayout.setVisibility(View.GONE);
                viewHolder.recyclerView.setVisibility(View.VISIBLE);

                if (pageOffset == INITIAL_OFFSET) {
                    BrandPageAdapter pageAdapter = BrandPageActivity.this.adapter;
                    // The loaded flag is reset only when items is non-null, so a null list leaves
                    // it set.
                    if (pageAdapter.loaded) {
                        if (pageAdapter.items != null) {
                            Iterator<CustomRecyclerViewData> iter = pageAdapter.items.iterator();
                            while (iter.hasNext()) {
                                CustomRecyclerViewData obj = iter.next();
                                if (obj.getType() == 5) {
                                    iter.remove();
                                }
                            }

                            pageAdapter.loaded = false;
                        }
                    }

                    SexyAdapter adapter = BrandPageActivity.this.adapter;

                    List<CustomRecyclerViewData> itemsList = new ArrayList<>();

                    // The new list is header first, then the page's restaurant rows, then the type
                    // 6 trailing row; setItems then replaces every row prepare left behind.
                    itemsList.add(0, new BrandHeaderViewHolderData(responseData, entityName));

                    itemsList.addAll(responseData.getRestaurantDataList());

                    itemsList.add(new CustomRecyclerViewData(6));

                    // Adds this page's delivering-now restaurants to the running count; a null
                    // restaurant list adds nothing.
                    if (responseData.getRestaurants() != null) {
                        for (Restaurant restaurant : responseData.getRestaurants()) {
                            if (restaurant.isDeliveringNow()) {
                                deliveringNowCount++;
                            }
                        }
                    }

                    adapter.setItems(itemsList);

                    // The server's total is kept on the adapter after every page, first or later.
                    BrandPageActivity.this.adapter.totalCount = responseData.getNumFound();

                    parseBrandColor(responseData.getBrandColor());

                    // Refreshed here because onActivityResult may have changed entityName before
                    // the reload.
                    getToolbar().setTitleString(entityName);

                    TrackingHelper.sendEventWithParams("brand_page_loaded", brandId == null ? "" : brandId, "", "");

                } else {

                    // A later page removes the trailing row, appends its rows, then appends a
                    // fresh type 6 row, e.g. header, 10 rows and the trailing row become header,
                    // 20 rows and the trailing row.
                    removeTrailingLoader(BrandPageActivity.this);

                    SexyAdapter adapter = BrandPageActivity.this.adapter;

                    List<CustomRecyclerViewData> itemList = new ArrayList<>();

                    itemList.addAll(responseData.getRestaurantDataList());

                    if (responseData.getRestaurants() != null) {
                        for (Restaurant restaurant : responseData.getRestaurants()) {
                            if (restaurant.isDeliveringNow()) {
                                deliveringNowCount++;
                            }
                        }
                    }

                    adapter.addItems(itemList);

                    BrandPageActivity.this.adapter.appendItem(new CustomRecyclerViewData(6));

                    BrandPageActivity.this.adapter.totalCount = responseData.getNumFound();
                }

                // When the adapter's display count equals getNumFound, e.g. 20 shown of 20 found,
                // the trailing row is swapped for the type 7 end row and isAtRockBottom is set.
                if (BrandPageActivity.this.adapter.getDisplayCount() == responseData.getNumFound()) {
                    removeTrailingLoader(BrandPageActivity.this);
                    SexyAdapter adapter = BrandPageActivity.this.adapter;
                    // After the trailing row is removed, the last row is the final restaurant row;
                    // if it is BrandRestaurantsData its visible flag is cleared before the end row
                    // follows it.
                    CustomRecyclerViewData header = adapter.getItem(adapter.getItemCount() - 1);
                    if (header instanceof BrandRestaurantsData)
                        ((BrandRestaurantsData) header).visible = false;
                    BrandPageActivity.this.adapter.appendItem(new CustomRecyclerViewData(7));
                    isAtRockBottom = true;
                }
            }
        };

    }

    public final void reloadRestaurants() {
        // Zeroed before the fetch because onResult only ever adds to it.
        deliveringNowCount = 0;
        // Always restarts from the first page, which makes prepare reset the list and onResult
        // rebuild it.
        fetchRestaurants(Integer.parseInt(brandId), INITIAL_OFFSET);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_brand_page);

        final View root = findViewById(R.id.brand_page_coordinator);

        viewHolder = new BrandPageViewHolder(root);

        Bundle b = getIntent().getExtras();

        final String id = b.getString("id");
        brandColor = b.getString("brand_color");

        parseBrandColor(brandColor);

        // Falls back to the app-wide cityId when the intent has no "city_id".
        cityId = b.getInt("city_id", ZomatoApp.instance.cityId);
        entityName = b.getString("entity_name");
        // Missing "lat", "lon" or "entity_id" extras read as zero.
        entityLatitude = b.getDouble("lat");
        entityLongitude = b.getDouble("lon");
        entityId = b.getInt("entity_id");
        entityType = b.getString("entity_type");
        deeplinkQuery = b.getString("deeplink_query", "");

        brandId = id;

        String title = entityName;
        String subtitle = ResourceHelper.getString(R.string.selected_location);

        LocationSearchClickListener titleClickListener = new LocationSearchClickListener(this);

        ActionBar actionBar = getSupportActionBar();

        // Without a support action bar no custom toolbar is built, so the title and location
        // listener below are never attached.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);

            ZToolBar toolbar = new ZToolBar(this, ZToolBar.ZToolbarType.DUAL_TITLE_NO_ACTION);
            // Title and subtitle are set only when isTitleNotEmpty accepts them.
            if (isTitleNotEmpty(title)) {
                toolbar.setTitleString(title);
            }
            if (isTitleNotEmpty(subtitle)) {
                toolbar.setSubtitleString(subtitle);
            }
            toolbar.setTitleLeftIndent(false);
            toolbar.setLeftIconType(0);
            toolbar.setOnLeftIconClickListener(new ToolbarBackClickListener(this));
            toolbar.setDualTitleContainerClickable(true);
            // The whole title and subtitle area becomes one tap target handled by the listener
            // built above.
            toolbar.setOnDualTitleContainerClickListener(titleClickListener);

            ToolbarActivity.applyDefaultColors(toolbar);

            actionBar.setCustomView(toolbar);
            actionBar.setDisplayShowCustomEnabled(true);

            resetToolbarPadding(toolbar);
            actionBar.setElevation(0);
        }

        ErrorStateBinding stateBinding = viewHolder.stateBinding;

        ReloadClickListener refreshListener = new ReloadClickListener(this);
        // The retry control of the error view is wired to ReloadClickListener, which gets this
        // activity.
        stateBinding.errorView.setOnRefreshClickListener(refreshListener);

        adapter = new BrandPageAdapter(this, new RestaurantClickTracker(this), false, brandId);
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        viewHolder.recyclerView.setAdapter(adapter);
        // Stored in scrollListener so prepare can replace it when a first-page fetch resets the
        // list.
        viewHolder.recyclerView.addOnScrollListener(scrollListener = new BrandPageScrollListener(this));

        // The fetch starts once the adapter exists, so the first page's prepare finds it and
        // shows no error view.
        reloadRestaurants();


    }

    public final int parseBrandColor(String brandColor) {
        try {
            // Adds a leading "#" when none is present, e.g. "e23744" becomes "#e23744"; any
            // exception, including one from a null brandColor, falls back to color_red.
            if (!brandColor.contains("#")) {
                brandColor = "#" + brandColor;
            }
            return Color.parseColor(brandColor);
        } catch (Exception e) {
            return ResourceHelper.getColor3(R.color.color_red);
        }
    }

    /**
     * Hides the list and shows the error layout together with its retry control.
     */
    public final void showErrorView() {
        viewHolder.recyclerView.setVisibility(View.GONE);
        viewHolder.stateBinding.errorLayout.setVisibility(View.VISIBLE);
        viewHolder.stateBinding.errorRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 17011 is handled; any other result leaves the
        // page as it was.
        if (requestCode == 17011 && resultCode == RESULT_OK) {

            LocationController.LocationHelper locationHelper = LocationController.Companion;

            ZomatoLocation zomatoLocation = locationHelper.getLocationOrNull();
            // cityId is always replaced, but the entity fields change only when a location is
            // available.
            cityId = locationHelper.getCityId();

            if (zomatoLocation != null) {
                entityName  = zomatoLocation.getEntityName();
                entityLatitude = zomatoLocation.getEntityLatitude();
                entityLongitude = zomatoLocation.getEntityLongitude();
                entityId  = zomatoLocation.getEntityId();
                entityType = zomatoLocation.getEntityType();
            }

            if (getToolbar() != null) {
                getToolbar().setTitleString(entityName);
            }
            // Reloads from the first page for the new location and resets deliveringNowCount.
            reloadRestaurants();

            TrackingHelper.sendEventWithParams("brand_page_location_selected", brandId == null ? "" : brandId, "", "");
            AnalyticsTracker.trackUserAction("brand_location_search",  "brand_" + (brandId == null ? "" : brandId), "", "",  "button_tap");

        }
    }

    @Override
    public void onBackPressed() {
        // Back tracking events are sent after the framework has handled the back press.
        super.onBackPressed();
        TrackingHelper.sendEventWithParams("brand_page_back_tap", "", "", "");
        AnalyticsTracker.trackUserAction("brand_title_pack",  "brand_" + (brandId == null ? "" : brandId), "", "",  "button_tap");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
