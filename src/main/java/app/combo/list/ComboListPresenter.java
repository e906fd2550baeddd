/*
 * Loads combo meals from the combos API and turns them into recycler rows for the combos activity,
 * one page at a time. init and refreshCombos start fetchCombos. Its callback keeps the first reply
 * in the response field, and treats a reply that arrives while that field is set as a further
 * page. An AsyncTask attaches user, address and location data to each restaurant menu, builds the
 * rows and stores them in items, then onPostExecute replaces or appends the adapter's rows.
 * Clearing response in refreshCombos makes the next reply a first page and makes any task still
 * running drop its result.
 */
package app.combo.list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;

import retrofit2.Call;
import retrofit2.Response;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZMenu;
import com.library.zomato.ordering.data.ZMenuCategory;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.combo.api.data.CombosResponse;
import com.library.zomato.ordering.nitro.combo.recyclerview.data.ComboDeliveryData;
import com.library.zomato.ordering.nitro.combo.recyclerview.data.ComboMenuItemVHData;
import com.library.zomato.ordering.nitro.combo.ui.CombosActivity;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.order.address.v2.AddressResultModel;
import com.zomato.commons.helpers.Strings;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.android.utils.fonts.FontWrapper;

import app.location.core.LocationChangeListener;
import app.location.core.LocationController;
import app.location.CurrencyFormatter;
import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.payments.common.PaymentConfig;
import app.ordering.menu.RestaurantMenuController;
import app.cache.OrderDataProcessor;
import app.utils.ResourceHelper;
import app.util2.CommonHelpers;
import combos.api.CombosApi;
import app.net.livedata.BaseApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComboListPresenter extends RestaurantMenuController implements LocationChangeListener {
    /**
     * Same object as the base view, kept as ComboListView and cast to CombosActivity wherever the
     * activity's adapter, overlay or presenter is needed.
     */
    public ComboListView view2;
    /**
     * First-page reply: null until a reply arrives and again after refreshCombos. Later pages are
     * merged into this object, and a background task holding a different object discards its
     * result.
     */
    public CombosResponse response;
    /**
     * True while the reply being handled is a further page; each AsyncTask copies it when created.
     */
    public boolean fromCache = false;
    /**
     * Set by fetchCombos and cleared when a request fails, comes back empty, or its rows reach the
     * adapter.
     */
    public boolean loading = false;
    /**
     * Raw query from the launch bundle, in a=1&b=2 form, parsed by parseQueryParams.
     */
    public String queryString;
    public boolean ready = true;
    /**
     * Rows built by the last background task: the adapter's whole list on a first page, only the
     * new rows on a further page.
     */
    public List<CustomRecyclerViewData> items;

    public ComboListPresenter(ComboListView view) {
        super(view);
        this.view2 = view;
    }

    /**
     * Appends one delivery row to the list passed in, not to the items field, and adds nothing
     * when no location is set; place id and place name fall back to empty strings when there is no
     * place.
     */
    public final void addDeliveryItem(List<CustomRecyclerViewData> items) {
        if (LocationController.LocationHelper.getLocationOrNull() == null) {
            return;
        }
        ComboDeliveryData data = new ComboDeliveryData(LocationController.LocationHelper.getLocationOrNull().getEntityName(),
                "", true,
                (LocationController.LocationHelper.getPlace() != null) ?
                        LocationController.LocationHelper.getPlace().getPlaceId()
                        : "",
                String.format(ResourceHelper.getString2(R.string.order_delivery_time_browse_valid_places),
                        (LocationController.LocationHelper.getPlace() != null) ?
                                LocationController.LocationHelper.getPlace().getPlaceName()
                                : ""),
                LocationController.LocationHelper.getLocationOrNull().isOrderLocation() == 1);
        items.add(data);
    }

    /**
     * Request 9999 with any result but OK clears the combos without refetching. A picked address
     * with a location on 977 or the address request code refetches. Request 121 with result code 3
     * reloads from the network.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 9999 && resultCode != Activity.RESULT_OK) {
            reloadCombos(false);
        }

        if (requestCode == 977
                || requestCode == CurrencyFormatter.ADDRESS_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.getSerializableExtra("extra_user_address") != null) {
                    AddressResultModel selectedAddress = (AddressResultModel)
                            data.getSerializableExtra("extra_user_address");

                    if (selectedAddress.getZomatoLocation() != null) {
                        // A new delivery location was picked, load the combos again
                        selectedAddress.getZomatoLocation().getLocationParams();
                        refreshCombos(true);
                    }
                }
            }
        } else if (requestCode == 121 && resultCode == 3) {
            reloadCombos(true);
        }
    }

    /**
     * Reads the current location params first, then clears and, when asked, fetches again; with
     * false the list is left cleared.
     */
    public final void reloadCombos(boolean fetchFromNetwork) {
        LocationController.LocationHelper.getLocationParams();
        refreshCombos(fetchFromNetwork);
    }

    public final void refreshCombos(boolean fetchFromNetwork) {
        // Nulling response makes the next reply be handled as a first page with no processed ids
        // sent, and makes any task still running for the old response skip its update.
        clearMenu();
        response = null;
        MenuSingleton.getInstance().reset();
        MenuSingleton.getInstance().addCartListener(this);

        // With false the held data is gone but no request is made.
        if (fetchFromNetwork) {
            ((CombosActivity) view2).setContentVisibility(true);
            HashMap<String, String> queryParams = parseQueryParams();
            Map<String, String> locationParams = LocationController.LocationHelper.getLocationParams();
            fetchCombos(queryParams, locationParams);
        }
    }

    /**
     * Sends the held response's processed restaurant ids, so a call made while a response is held
     * asks for the next page; on the first call or after refreshCombos it sends null.
     */
    public final void fetchCombos(HashMap<String, String> queryParams, Map<String, String> locationParams) {
        loading = true;
        CombosApi combosApi = RetrofitHelper.createZomatoService(CombosApi.class);
        combosApi.getCombos(queryParams, null,
                response != null ? response.getProcessedResIds() : null,
                locationParams).enqueue(new BaseApiCallback<CombosResponse>() {
            @Override
            public void onFailureImpl(Call<CombosResponse> call, Throwable throwable) {
                // The held response is left as it was, so a later call still counts as a further
                // page if one was held.
                loading = false;
                ((CombosActivity) view2).setContentVisibility(false);
                ((CombosActivity) view2).updateOverlay(true,
                        ResourceHelper.getString2(R.string.something_went_wrong_generic), false);
            }

            @Override
            public void onResponseImpl(Call<CombosResponse> call, Response<CombosResponse> response) {
                // The response parameter hides the field, so the field is reached through
                // ComboListPresenter.this; a null field marks a first page.
                if (ComboListPresenter.this.response == null) {
                    fromCache = false;
                    ComboListPresenter.this.response = response.body();
                    // An empty or missing combo list ends here with the overlay shown; the
                    // delivery row is built into a local list that is handed to the adapter.
                    if ((ComboListPresenter.this.response.getRestaurantsCombos() == null || ComboListPresenter.this.response.getRestaurantsCombos().isEmpty())) {
                        List items = new ArrayList();
                        addDeliveryItem(items);
                        loading = false;
                        ((CombosActivity) view2).setContentVisibility(false);
                        ((CombosActivity) view2).adapter.setItems(items);
                        ((CombosActivity) view2).adapter.notifyDataSetChanged();
                        ((CombosActivity) view2).updateOverlay(true,
                                TextUtils.isEmpty(ComboListPresenter.this.response.getEmptyMessage()) ?
                                        ResourceHelper.getString2(R.string.no_combo) :
                                        ComboListPresenter.this.response.getEmptyMessage(), true);
                        return;
                    } else {
                        ((CombosActivity) view2).updateOverlay(false,
                                ComboListPresenter.this.response.getEmptyMessage(), true);
                        ((CombosActivity) view2).bindFavouriteData(ComboListPresenter.this.response.getFavourite());
                    }
                } else {
                    // A reply that arrives while a response is held is a further page, to be
                    // merged in the background.
                    fromCache = true;
                }

                // Builds the list rows off the main thread
                new AsyncTask<CombosResponse, Integer, CombosResponse>() {
                    // Captured on the main thread when the task is created
                    private final CombosResponse heldResponse = ComboListPresenter.this.response;
                    // Copied now, so a later refresh or page that changes the fields cannot change
                    // how this task merges and builds rows.
                    private final boolean pageFromCache = fromCache;

                    @Override
                    protected CombosResponse doInBackground(CombosResponse[] responses) {
                        // On a first page this is the same object as heldResponse, so nothing is
                        // merged.
                        CombosResponse freshResponse = responses[0];

                        if (pageFromCache) {
                            // Merge the next page into the held response
                            heldResponse.setRestaurantsCombos(freshResponse.getRestaurantsCombos());
                            heldResponse.setProcessedResIds(freshResponse.getProcessedResIds());
                            heldResponse.setHasMore(freshResponse.getHasMore());
                        }
                        UserAddress userAddress = heldResponse.getAddress();
                        if (userAddress != null) {
                            // The address is flagged as delivered to before it is attached to
                            // every restaurant menu below.
                            userAddress.setRestaurantDelivers(true);
                        }

                        if (heldResponse.getRestaurantsCombos() != null) {
                            for (ZMenuInfo menuInfo :
                                    heldResponse.getRestaurantsCombos()) {
                                // Each restaurant menu gets the shared user, postback params,
                                // address and subzone before populateMenuInfo processes it.
                                menuInfo.setUser(heldResponse.getUser());
                                menuInfo.setPostBackParams(heldResponse.getPostBackParams());
                                menuInfo.setUserSelectedAddress(userAddress);
                                menuInfo.setUserDeliverySubzone(heldResponse.getDeliveryLocation());
                                OrderDataProcessor.populateMenuInfo(menuInfo);
                            }
                        }

                        List items = new ArrayList<CustomRecyclerViewData>();
                        if (heldResponse != null) {
                            if (!pageFromCache) {
                                // Only a first page starts with the delivery row, so further pages
                                // don't repeat it.
                                addDeliveryItem(items);
                            }
                            if (heldResponse.getRestaurantsCombos() != null) {
                                for (ZMenuInfo menuInfo :
                                        heldResponse.getRestaurantsCombos()) {
                                    Restaurant restaurant = menuInfo.getRestaurant();
                                    // Line limits are measured once per restaurant and shared by
                                    // all of its rows; ints[2] is 1 when no eligible item shows
                                    // customisation.
                                    int[] ints = findMaxLinesToUse(menuInfo);
                                    int maxDescriptionLines = ints[0];
                                    int maxTitleLines = ints[1];
                                    boolean removeCustomisationText = ints[2] == 1;

                                    // Positions restart at 0 for each restaurant and count only
                                    // items that pass the filter below, across all its menus and
                                    // categories.
                                    int index = 0;
                                    for (ZMenu menu :
                                            menuInfo.getMenus()) {
                                        for (ZMenuCategory zmenuCategory :
                                                menu.getCategories()) {
                                            for (ZMenuItem zMenuItem :
                                                    zmenuCategory.getItems()) {
                                                // Free dishes and MRP items get no row;
                                                // findMaxLinesToUse skips the same items, so the
                                                // limits match the rows built.
                                                if (!zMenuItem.isTreatsFreeDish() && zMenuItem.isMrpItem() != 1) {
                                                    ComboMenuItemVHData comboMenuItemVHData
                                                            = new ComboMenuItemVHData();
                                                    double discountPercent = (restaurant.getOffer()).getDiscountPercentage();
                                                    comboMenuItemVHData.setCurrency(restaurant.getCurrency());
                                                    comboMenuItemVHData.setData(zMenuItem, discountPercent);
                                                    comboMenuItemVHData.setPosition(index++);
                                                    comboMenuItemVHData.setServeText(zMenuItem.getServes());
                                                    comboMenuItemVHData.setType(3);
                                                    comboMenuItemVHData.setDeliveringNow(restaurant.isDeliveringNow());
                                                    comboMenuItemVHData.setMenuInfo(menuInfo);
                                                    comboMenuItemVHData.setMaxDescriptionLines(maxDescriptionLines);
                                                    comboMenuItemVHData.setMaxTitleLines(maxTitleLines);
                                                    comboMenuItemVHData.setRemoveCustomizationText(removeCustomisationText);
                                                    items.add(comboMenuItemVHData);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        CustomRecyclerViewData bottomHintData = new CustomRecyclerViewData();
                        bottomHintData.setType(7);
                        // Stored on the presenter for onPostExecute, which reads it back on the
                        // main thread.
                        ComboListPresenter.this.items = items;

                        return freshResponse;
                    }

                    @Override
                    protected void onPostExecute(CombosResponse freshResponse) {
                        super.onPostExecute(freshResponse);
                        // A refresh or new first page since this task was created replaced
                        // response, so these rows are stale and dropped; loading is then left to
                        // the newer request.
                        if (heldResponse != ComboListPresenter.this.response) {
                            return;
                        }
                        loading = false;
                        ((CombosActivity) view2).setContentVisibility(false);

                        // A first page replaces the adapter's rows and logs a page-load event; a
                        // further page appends to them.
                        if (!pageFromCache) {
                            List items = ((CombosActivity) view2).presenter.items;
                            ((CombosActivity) view2).adapter.setItems(items);
                            ((CombosActivity) view2).adapter.notifyDataSetChanged();
                            AnalyticsEvent.Builder eventBuilder = AnalyticsEvent.builder();
                            eventBuilder.eventName = "O2QuickMealsPageLoaded";
                            AnalyticsTracker.trackEvent(eventBuilder.build(), "");
                        } else {
                            List items = ((CombosActivity) view2).presenter.items;
                            // If several rows have type 8, only the last one's index is kept and
                            // removed.
                            int remove = -1;
                            boolean removeBottomItem = false;

                            int i = 0;
                            for (CustomRecyclerViewData data :
                                    ((CombosActivity) view2).adapter.getItems()) {
                                if (data.getType() == 8) {
                                    remove = i;
                                    removeBottomItem = true;
                                }
                                i++;
                            }

                            // The type-8 row is taken out before the new rows are appended, so it
                            // does not end up between two pages.
                            if (removeBottomItem) {
                                ((CombosActivity) view2).adapter.removeItemAt(remove);
                            }
                            ((CombosActivity) view2).adapter.addItems(items);
                            ((CombosActivity) view2).adapter.notifyDataSetChanged();
                        }
                    }
                }.execute(response.body());
            }
        });
    }

    /**
     * Returns {max description lines, max title lines, customisation flag} over one restaurant's
     * eligible items. Descriptions are measured at half the screen width in the regular font, and
     * titles in bold at a width computed from the side padding and half the screen. The flag is 1
     * when no eligible item shows customisation, else 0. Example: descriptions of 2 and 3 lines
     * and titles of 1 and 2 lines give {3, 2, flag}. With no eligible items the result is {0, 0,
     * 1}.
     */
    private int[] findMaxLinesToUse(ZMenuInfo menuInfo) {
        boolean showCustomisation = false;
        int maxDescriptionLines = 0;
        int maxTitleLines = 0;
        for (ZMenu menu :
                menuInfo.getMenus()) {
            for (ZMenuCategory zmenuCategory :
                    menu.getCategories()) {
                for (ZMenuItem zMenuItem :
                        zmenuCategory.getItems()) {
                    if (zMenuItem.isTreatsFreeDish() || zMenuItem.isMrpItem() == 1) {
                        continue;
                    }

                    TextPaint textDescPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    textDescPaint.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Regular));
                    // Dimensions are rounded up to whole pixels before being used as text size.
                    textDescPaint.setTextSize((int) Math.ceil(
                            ResourceHelper.getDimension2(R.dimen.textview_bodysubtext)));

                    TextPaint textTitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    textTitlePaint.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
                    textTitlePaint.setTextSize((int) Math.ceil(
                            ResourceHelper.getDimension2(R.dimen.textview_basebody)));

                    showCustomisation = showCustomisation || zMenuItem.isShowCustomisation();
                    int countDescLines = Strings.countLines(zMenuItem.getDesc(),
                            (ViewUtils.getScreenWidth()) / 2,
                            textDescPaint);
                    int countTitleLines = Strings.countLines(zMenuItem.getName(),
                            CommonHelpers.computeMinusProduct(R.dimen.nitro_side_padding, 2,
                                    (ViewUtils.getScreenWidth()) / 2),
                            textTitlePaint);
                    maxDescriptionLines = Math.max(maxDescriptionLines, countDescLines);
                    maxTitleLines = Math.max(maxTitleLines, countTitleLines);
                }
            }
        }

        return new int[]{maxDescriptionLines, maxTitleLines, showCustomisation ? 0 : 1};
    }

    /**
     * Splits "a=1&b=2" into {a: 1, b: 2}. A pair with no value maps to an empty string; a
     * repeated key keeps its last value.
     */
    public final HashMap<String, String> parseQueryParams() {
        HashMap<String, String> queryParams = new HashMap<>();
        // init stores whatever the bundle holds, which defaults to null.
        if (TextUtils.isEmpty(queryString)) {
            // A null or empty query gives an empty map, which fetchCombos still sends.
            return queryParams;
        }
        String[] queryParamsArray = queryString.split("&");

        for (String queryParam : queryParamsArray) {
            // Only the piece between the first and second '=' is kept, so "a=b=c" stores a to b,
            // and an empty piece from "&&" stores an empty key with an empty value.
            String[] keyValueArray = queryParam.split("=");
            queryParams.put(keyValueArray[0], keyValueArray.length > 1 ? keyValueArray[1] : "");
        }
        return queryParams;
    }

    /**
     * Needs a non-null bundle. It starts the first fetch directly rather than through
     * refreshCombos, so the menu singleton is not reset here. Because response is not yet set, the
     * reply is handled as a first page.
     */
    @Override
    public void init(Bundle bundle) {
        super.init(bundle);

        // queryString must be set before parseQueryParams below reads it.
        this.queryString = bundle.getString(CurrencyFormatter.QUERY_STRING_KEY, null);
        PaymentConfig.getInstance().key = "DELIVERY";
        HashMap<String, String> queryParams = parseQueryParams();

        ((CombosActivity) view2).setContentVisibility(true);
        Map<String, String> locationParams = LocationController.LocationHelper.getLocationParams();
        fetchCombos(queryParams, locationParams);
        MenuSingleton.getInstance().addCartListener(this);
        MenuSingleton.getInstance().isReadOnly = true;
    }
}
