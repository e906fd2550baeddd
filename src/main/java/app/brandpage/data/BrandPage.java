/*
 * A Gson model of the brand page response, where each field is filled from the JSON key named in
 * its SerializedName annotation. getRestaurantDataList turns the restaurants array into adapter
 * rows, and every row shares the page-level outletSortedText and shouldShowDistance values.
 */
package app.brandpage.data;

import com.application.zomato.activities.brandpage.data.api.FilterData;
import com.application.zomato.activities.brandpage.data.list.BrandRestaurantsData;
import com.application.zomato.data.Restaurant;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import java.util.ArrayList;
import java.util.List;

public class BrandPage {

    @SerializedName("restaurants")
    @Expose
    private List<Restaurant> restaurants;

    @SerializedName("num_found")
    @Expose
    private int numFound;

    @SerializedName("brand_color")
    @Expose
    private String brandColor;

    @SerializedName("text_color")
    @Expose
    private String textColor;

    @SerializedName("brand_dark_color")
    @Expose
    private String brandDarkColor;

    @SerializedName("brand_name")
    @Expose
    private String brandName;

    @SerializedName("brand_logo")
    @Expose
    private String brandLogo;

    @SerializedName("outlet_sorted_text")
    @Expose
    public String outletSortedText;

    /**
     * getRestaurantDataList copies this value, together with outletSortedText, into every row.
     */
    @SerializedName("should_show_distance")
    @Expose
    public boolean shouldShowDistance;

    @SerializedName("ccp_image")
    @Expose
    public String ccpImage;

    @SerializedName("obp_url")
    @Expose
    private String obpUrl;

    @SerializedName("outlet_display_text")
    @Expose
    private String outletDisplayText;

    @SerializedName("should_show_obp")
    @Expose
    private int shouldShowObp;

    @SerializedName("brand_page_restaurant")
    @Expose
    private Restaurant brandPageRestaurant;

    @SerializedName("available_filters")
    @Expose
    private List<FilterData> availableFilters;


    @SerializedName("subtitle")
    @Expose
    private String subtitle;

    @SerializedName("count")
    @Expose
    public String count;

    @SerializedName("brand_key")
    @Expose
    private String brandKey;

    /** The brand's own restaurant, which the page header describes. */
    public Restaurant getRestaurant() {
        // Reads the same field as getBrandPageRestaurant, so both getters return the same object.
        return brandPageRestaurant;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getBrandKey() {
        return brandKey;
    }

    public String getBrandColor() {
        return brandColor;
    }

    public Restaurant getBrandPageRestaurant() {
        return brandPageRestaurant;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public List<Restaurant> getRestaurants() {
        return restaurants;
    }

    public int getNumFound() {
        return numFound;
    }


    /**
     * Builds a new list with one BrandRestaurantsData per restaurant, in the order the server sent
     * them, and gives each the page's outletSortedText and shouldShowDistance. The restaurants
     * list must be non-null because the loop dereferences it. An empty list gives an empty result,
     * and each call creates new row objects, so their expanded flags start fresh.
     */
    public List<CustomRecyclerViewData> getRestaurantDataList() {
        List<CustomRecyclerViewData> dataList = new ArrayList<>();
        for (Restaurant res : getRestaurants()) {
            BrandRestaurantsData resData = new BrandRestaurantsData(res, outletSortedText, shouldShowDistance);
            dataList.add(resData);
        }

        return dataList;
    }
}
