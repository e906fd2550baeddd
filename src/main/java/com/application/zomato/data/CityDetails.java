/*
 * Describes a city as parsed from JSON by Gson: identity, country, currency, coordinates, a string
 * of range definitions, and many feature switches. Most switches are stored as ints: only the
 * value 1 reads as true through the boolean getters, and the boolean setters write 1 or 0. Gson
 * builds the object through the no-argument constructor before filling fields, so the defaults
 * seeded there survive for any key absent from the JSON. The getCft methods reparse cftString on
 * each call into fixed four-slot arrays. The nested Container unwraps the object from a
 * "suggestion" key.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CityDetails implements Serializable {


    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("name")
    public String name = "";

    /**
     * The defaults here (country id 1, "India", "Rs." and coordinates "0") stay in place whenever
     * the JSON lacks these keys.
     */
    @Expose
    @SerializedName("country_id")
    public int countryId = 1;

    @Expose
    @SerializedName("country_name")
    public String countryName = "India";

    @Expose
    @SerializedName("currency")
    public String currency = "Rs.";

    /**
     * Coordinates are held as strings; getLatitude/getLongitude and their setters convert to and
     * from double.
     */
    @Expose
    @SerializedName("latitude")
    public String latitude = "0";

    @Expose
    @SerializedName("longitude")
    public String longitude = "0";

    @Expose
    @SerializedName("use_miles")
    public int useMiles;

    @Expose
    @SerializedName("use_numeric_cft")
    public int useNumericCft;

    /**
     * Expected to be a JSON object keyed "1", "2" and so on, each entry holding min, max and
     * label. The getCft methods parse this string on every call rather than keeping a parsed copy.
     */
    @Expose
    @SerializedName("cft_ranges")
    public String cftString;

    /**
     * Private with no setter; isEnableChatSupport is the only reader here, and the flag stays 0
     * unless the JSON supplies it.
     */
    @Expose
    @SerializedName("enable_chat_support")
    private int enableChatSupport;

    @Expose
    @SerializedName("has_pyd")
    public int hasPYD;

    @Expose
    @SerializedName("has_uber")
    public int hasUber;

    @Expose
    @SerializedName("filter_chains")
    public int filter_chains;
    
    @Expose
    @SerializedName("has_table_booking")
    public int hasTableBooking;

    @Expose
    @SerializedName("show_table_booking")
    public int showTableBooking;

    @Expose
    @SerializedName("has_daily_menus")
    public int hasDailyMenus;

    @Expose
    @SerializedName("is_user_city_red")
    public int isUserCityRed;

    @Expose
    @SerializedName("currency_affix")
    public String isCurrencySuffix;

    @Expose
    @SerializedName("open_tab_support")
    public int hasOpenTabSupport;

    @Expose
    @SerializedName("has_nye_events")
    public int hasNyeEvents;

    @Expose
    @SerializedName("online_ordering_support")
    public int hasOnlineOrdering;

    @Expose
    @SerializedName("has_red")
    public int hasRed;

    @Expose
    @SerializedName("is_state")
    public int isState;

    @Expose
    @SerializedName("state_id")
    public int stateId;

    @Expose
    @SerializedName("state_name")
    public String stateName;

    @Expose
    @SerializedName("state_code")
    public String stateCode;

    @Expose
    @SerializedName("has_collections")
    public int hasCollections;

    @Expose
    @SerializedName("hero_image")
    public String cityImage;

    @Expose
    @SerializedName("has_new_ad_format")
    public int hasNewAdsFormat;

    /**
     * Set to 1 in the constructor, so showLeaderBoard() reads true when the key is absent.
     */
    @Expose
    @SerializedName("show_leader_board")
    private int showLeaderBoard;

    @Expose
    @SerializedName("has_table_finder")
    public int hasTableFinder;

    @Expose
    @SerializedName("add_button_order_text")
    public String plusOrderText;


    /**
     * Only three defaults differ from plain Java zeros or "": hasCollections and showLeaderBoard
     * start at 1, and isCurrencySuffix starts at "prefix". Flags not mentioned here, such as
     * hasRed or hasUber, stay 0.
     */
    public CityDetails() {
        this.useMiles = 0;
        this.useNumericCft = 0;
        this.cftString = "";
        this.filter_chains = 0;
        this.hasTableBooking = 0;
        this.showTableBooking = 0;
        this.hasDailyMenus = 0;
        this.isCurrencySuffix = "prefix";
        this.hasOpenTabSupport = 0;
        this.hasOnlineOrdering = 0;
        this.isState = 0;
        this.stateId = 0;
        this.stateName = "";
        this.stateCode = "";
        this.hasCollections = 1;
        this.cityImage = "";
        this.hasNewAdsFormat = 0;
        this.hasTableFinder = 0;
        this.plusOrderText = "";
        this.showLeaderBoard = 1;

    }

    /**
     * Returns the max of up to four ranges in key order. For example,
     * {"1":{"min":0,"max":250},"2":{"min":250,"max":500}} gives [250, 500, 0, 0]. Any
     * JSONException stops filling and is swallowed, leaving the remaining slots at 0; this covers
     * bad JSON, the default "", and a missing key or field.
     */
    public int[] getCftMax() {
        int[] mArray = new int[4];
        try {
            JSONObject mJsonCftRanges = new JSONObject(cftString);
            for (int i=0; i < mJsonCftRanges.length(); i++) {
                // The key is built from the index as "1" to "4", so a gap in the numbering throws
                // and ends the loop early.
                mArray[i] = mJsonCftRanges.getJSONObject(""+(i+1)).getInt("max");
                // Stopping after the fourth slot keeps more than four ranges from overrunning the
                // array.
                if(i==3)
                    break;
            }
        } catch (JSONException ignored) {
        }

        return mArray;
    }

    /**
     * Same walk as getCftMax but reading "min"; the earlier example gives [0, 250, 0, 0].
     */
    public int[] getCftMin() {
        int[] mArray = new int[4];
        try {
            JSONObject mJsonCftRanges = new JSONObject(cftString);
            for (int i=0; i < mJsonCftRanges.length(); i++) {
                mArray[i] = mJsonCftRanges.getJSONObject(""+(i+1)).getInt("min");
                if(i==3)
                    break;
            }
        } catch (JSONException ignored) {
        }
        return mArray;
    }

    /**
     * Reads each range's "label"; because the array holds Strings, unfilled slots stay null rather
     * than 0.
     */
    public String[] getCftText() {
        String[] mArray = new String[4];
        try {
            JSONObject mJsonCftRanges = new JSONObject(cftString);
            for (int i=0; i < mJsonCftRanges.length(); i++) {
                mArray[i] = mJsonCftRanges.getJSONObject(""+(i+1)).getString("label");
                if(i==3)
                    break;
            }
        } catch (JSONException ignored) {
        }
        return mArray;
    }

    /**
     * Prefixes the currency to both bounds of each range and gives the last range an open-ended
     * form. With currency "Rs." and the two-range example it returns ["Rs.0 to Rs.250", "Rs.250 +
     * ", null, null].
     */
    public String[] getCftTextWithCurrency()
    {
        String[] mArray = new String[4];
        try {
            JSONObject mJsonCftRanges = new JSONObject(cftString);
            int length = mJsonCftRanges.length();
            for (int i=0; i < length; i++) {
                String min = currency + mJsonCftRanges.getJSONObject(""+(i+1)).getString("min");
                String max = currency + mJsonCftRanges.getJSONObject(""+(i+1)).getString("max");
                // The last range is judged against the full key count. With five or more ranges,
                // the fourth slot still gets the "to" form before the break.
                if(i<length-1)
                    mArray[i] = min+" to " + max;
                else
                    mArray[i] = min+" + ";
                if(i==3)
                    break;
            }
        } catch (JSONException ignored) {
        }
        return mArray;
    }

    public String getCityImage() { return cityImage; }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * True only when the stored affix is exactly "suffix"; "prefix" and any other value give
     * false.
     */
    public boolean isCurrencySuffix()
    {
        if(isCurrencySuffix.equals("suffix"))
            return true;
        else
            return false;
    }

    public boolean hasDailyMenus() {
        return this.hasDailyMenus == 1;
    }

    public boolean hasFilterChains() {
        return filter_chains == 1;
    }

    public boolean hasOnlineOrdering() {
        return hasOnlineOrdering == 1;
    }

    public boolean hasOpenTabSupport()
    {
        return hasOpenTabSupport == 1;
    }

    public boolean hasRed() {
        return hasRed == 1;
    }
    
    public boolean hasTableBooking()
    {
        return hasTableBooking == 1;
    }

    public boolean hasTableFinder() {
        return hasTableFinder == 1;
    }

    public boolean showTableBooking()
    {
        return showTableBooking == 1;
    }
    
    public int getId() {
        return id;
    }

    /**
     * Parses the stored string on every call. The "0" default gives 0.0, and a non-numeric value
     * throws NumberFormatException.
     */
    public double getLatitude() {
        return Double.parseDouble(latitude);
    }

    public double getLongitude() {
        return Double.parseDouble(longitude);
    }

    /**
     * Ignores support_localization and returns the same name as getName().
     */
    public String getName(boolean support_localization) { return name; }

    public String getName() {
        return name;
    }

    public String getPlusOrderText() { return plusOrderText; }

    public boolean hasPYD()
    {
        return this.hasPYD == 1;
    }
    
    public boolean hasUber() {
        return hasUber == 1;
    }
    
    public boolean isEnableChatSupport()
    {
    	return enableChatSupport == 1;
    }
    
    public boolean isNewAdsFormat()
    {
        return hasNewAdsFormat == 1;
    }

    public boolean isState() {
        return this.isState == 1;
    }

    public boolean isUseMiles() {
        return this.useMiles == 1;
    }


    public boolean isUseNumericCft() {
        return this.useNumericCft == 1;
    }

    public boolean isUserCityRed() {
        return this.isUserCityRed == 1;
    }

    public void setCityImage(String cityImage) { this.cityImage = cityImage; }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySuffix(boolean bn)
    {
        if(bn)
            this.isCurrencySuffix = "suffix";
        else
            this.isCurrencySuffix = "prefix";
    }

    public void setDailyMenus(boolean bn) {
        if (bn) {
            this.hasDailyMenus = 1;
        } else {
            this.hasDailyMenus = 0;
        }
    }

    public void setFilterChains(boolean bn) {
        if (bn) {
            this.filter_chains = 1;
        } else {
            this.filter_chains = 0;
        }
    }

    public void setHasOnlineOrdering(boolean bn) {
        if (bn) {
            this.hasOnlineOrdering = 1;
        } else {
            this.hasOnlineOrdering = 0;
        }
    }

    public void setHasPYD(boolean bn) {
        if (bn) {
            this.hasPYD = 1;
        } else {
            this.hasPYD = 0;
        }
    }

    public void setHasTableBooking(boolean bn) {
        if (bn) {
            this.hasTableBooking = 1;
        } else {
            this.hasTableBooking= 0;
        }
    }

    public void setHasUber(boolean bn) {
        if (bn) {
            hasUber = 1;
        } else {
            hasUber = 0;
        }
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores the decimal text produced by String.valueOf, e.g. 28.61 becomes "28.61", which
     * getLatitude parses back.
     */
    public void setLatitude(double latitude) {
        this.latitude = String.valueOf(latitude);
    }

    public void setLongitude(double longitude) {
        this.longitude = String.valueOf(longitude);
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean showLeaderBoard() {
        return showLeaderBoard == 1;
    }

    public void setOpenTabSupport(boolean bn)
    {
        if(bn)
            this.hasOpenTabSupport = 1;
        else
            this.hasOpenTabSupport = 0;
    }

    public void setShowTableBooking(boolean bn) {
        if (bn) {
            this.showTableBooking = 1;
        } else {
            this.showTableBooking = 0;
        }
    }

    public void setState(boolean bn) {
        if (bn) {
            this.isState = 1;
        } else {
            this.isState = 0;
        }
    }

    public void setUseMiles(boolean bn) {
        if (bn) {
            this.useMiles = 1;
        } else {
            this.useMiles = 0;
        }
    }

    public void setUseNumericCft(boolean bn) {
        if (bn) {
            this.useNumericCft = 1;
        } else {
            this.useNumericCft = 0;
        }
    }

    /**
     * Wraps a response whose city object sits under the "suggestion" key.
     */
    public static class Container implements Serializable {

        @Expose
        @SerializedName("suggestion")
        public CityDetails cityDetails;

        public CityDetails getCityDetails() {
            return cityDetails;
        }

        /**
         * Replaces the wrapped cityDetails.
         */
        public void setRestaurant(CityDetails cityDetails) {
            this.cityDetails = cityDetails;
        }
    }

}
