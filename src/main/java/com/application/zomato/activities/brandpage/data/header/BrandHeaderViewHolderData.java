/*
 * Builds the header row of a brand page from a BrandPage: restaurant name, subtitle, price text,
 * cuisine text, outlet count and brand key. The price text comes either from a numeric cost with
 * its currency or from a price symbol repeated according to the price range. The cuisine text
 * joins the first establishment type with the cuisines. A null page leaves every field at its
 * default, and brandKey stays empty.
 */
package com.application.zomato.activities.brandpage.data.header;

import com.application.zomato.R;
import com.application.zomato.data.Restaurant;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.utils.ResourceHelper;
import app.brandpage.data.BrandPage;

public class BrandHeaderViewHolderData extends CustomRecyclerViewData {
    public String cuisineText;
    public String brandKey = "";
    public String count;
    public String priceText;
    public String restaurantName;
    public String subtitle;

    public BrandHeaderViewHolderData(BrandPage page, String key) {
        super();
        if (page != null) {
            if (page.getRestaurant() != null) {
                this.restaurantName = page.getRestaurant().getName();
            }
            this.subtitle = page.getSubtitle();
            String cuisine = "";
            double zeroCft = 0.0d;
            String stringWithArgs;
            // A null restaurant leaves the price text and cuisine text unset.
            if (page.getRestaurant() == null) {
                this.priceText = null;
            } else if (page.getRestaurant().isUseNumericCft()) {
                // cuisine is still empty at this point, so a cost of zero or less gives an empty
                // price text.
                if (page.getRestaurant().getCft() > zeroCft) {
                    if (page.getRestaurant().isCurrencySuffix()) {
                        // The int cast truncates the cost, so 499.9 shows as 499. Here the amount
                        // comes before the currency; the other branch puts it after.
                        stringWithArgs = ResourceHelper.getStringWithArgs(R.string.buffet_rupee, String.valueOf((int) page.getRestaurant().getCft()) + " " + page.getRestaurant().getCurrency());
                    } else {
                        stringWithArgs = ResourceHelper.getStringWithArgs(R.string.buffet_rupee, page.getRestaurant().getCurrency() + " " + ((int) page.getRestaurant().getCft()));
                    }
                    this.priceText = stringWithArgs;
                } else {
                    this.priceText = cuisine;
                }
            } else {
                int countryId = page.getRestaurant().getCountryID();
                int priceRange = page.getRestaurant().getPriceRange();
                // Price range symbol depends on the restaurant's country
                String defaultSymbol = "$";
                String dollars = countryId == 1 ? "r" : countryId == 215 ? "1" : defaultSymbol;
                // All four slots get the symbol by default, and that text stays for any price
                // range outside 1 to 4.
                this.priceText = ResourceHelper.getStringWithArgs(R.string.brand_page_average_bill_unit, dollars, dollars, dollars, dollars);
                // Each range fills that many of the four slots with the symbol and the rest with
                // cuisine, which is still "" here. Range 2 passes (symbol, symbol, "", "").
                if (priceRange == 1) {
                    this.priceText = ResourceHelper.getStringWithArgs(R.string.brand_page_average_bill_unit, dollars, cuisine, cuisine, cuisine);
                } else if (priceRange == 2) {
                    this.priceText = ResourceHelper.getStringWithArgs(R.string.brand_page_average_bill_unit, dollars, dollars, cuisine, cuisine);
                } else if (priceRange == 3) {
                    this.priceText = ResourceHelper.getStringWithArgs(R.string.brand_page_average_bill_unit, dollars, dollars, dollars, cuisine);
                } else if (priceRange == 4) {
                    this.priceText = ResourceHelper.getStringWithArgs(R.string.brand_page_average_bill_unit, dollars, dollars, dollars, dollars);
                }
            }
            Restaurant restaurant = page.getRestaurant();
            if (restaurant != null && restaurant.getEstablishmentTypes() != null) {
                // Only the first establishment type is prefixed, so types [A, B] with cuisines "C"
                // give "A - C".
                if (restaurant.getEstablishmentTypes().isEmpty()) {
                    cuisine = restaurant.getCuisines();
                } else {
                    cuisine = restaurant.getEstablishmentTypes().get(0) + " - " + restaurant.getCuisines();
                }
            }
            this.cuisineText = cuisine;
            this.type = 1;
            this.count = page.count;
            this.brandKey = page.getBrandKey();
        }
    }
}
