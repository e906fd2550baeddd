/*
 * A Gson-mapped model of one restaurant summary. JSON keys bind to fields through
 * @Expose/@SerializedName, and many yes/no values arrive as ints that boolean getters turn into
 * true or false. Location, rating and wishlist data live in nested RestaurantLocation, UserRating
 * and Wishlistuser objects, and many accessors dereference them without a null check, so the
 * defaults set by the no-arg constructor matter. Container and OuterContainer unwrap the
 * "restaurants" → "restaurant" JSON nesting into a flat list. init copies another instance field
 * by field for the copy constructor, and the ':'-separated phone strings are split into at most
 * three entries.
 */
package com.zomato.zdatakit.restaurantModals;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;
import com.zomato.ui.lib.data.NoteData;
import com.zomato.ui.lib.data.TagData;
import com.zomato.ui.lib.data.button.ButtonData;
import com.zomato.ui.lib.data.button.CircularIconData;
import com.zomato.ui.lib.snippets.RatingSnippetItemData;
import com.zomato.zdatakit.common.AppIndexInfo;
import com.zomato.zdatakit.userModals.UserRating;
import com.zomato.zdatakit.userModals.Wishlistuser;

import app.utils.CollectionUtils;
import app.base.ads.helpers.ActivityUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Implements Serializable, so Java serialization of an instance also needs every object it
 * references (location, rating, lists and so on) to be serializable.
 */
public class RestaurantCompact implements Serializable {
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("location")
    public RestaurantLocation location;
    @Expose
    @SerializedName("user")
    public Wishlistuser wishlistuser;
    @Expose
    @SerializedName("user_rating")
    public UserRating userRating;
    @Expose
    @SerializedName("app_indexing_info")
    public AppIndexInfo appIndexInfo;

    @Expose
    @SerializedName("mobile_phone")
    public String phone;
    @Expose
    @SerializedName("mobile_phone_display")
    public String phoneDisplay;
    @Expose
    @SerializedName("mobile_phone_dialer_display")
    public String phoneDialerDisplay;
    @Expose
    @SerializedName("featured_image")
    public String featuredImage;
    @Expose
    @SerializedName("obp_url")
    public String obpImage;
    @Expose
    @SerializedName("thumb")
    public String thumbimage;
    @Expose
    @SerializedName("currency_affix")
    public String currencyAffix;
    @Expose
    @SerializedName("cuisines")
    public String cuisines;
    @Expose
    @SerializedName("currency")
    public String currency;
    /**
     * Deprecated cost-for-two values default to 0 in the no-arg constructor and are carried across
     * by init through their deprecated getters.
     */
    @Deprecated
    @Expose
    @SerializedName("average_cost_for_two")
    public double cft;
    @Deprecated
    @Expose
    @SerializedName("average_cost_for_two_lunch")
    public double cftLunch;
    @Deprecated
    @Expose
    @SerializedName("average_cost_for_two_breakfast")
    public double cftBreakfast;
    @Expose
    @SerializedName("vendor_id")
    public int vendorId;
    /**
     * Raw int from JSON. isEnablePromosForVendorCOD treats only 1 as true, so any other value,
     * such as 2, reads as false.
     */
    @Expose
    @SerializedName("can_apply_promo_on_cash")
    public int enablePromosForVendorCOD;
    @Expose
    @SerializedName("image_menu_flag")
    public int hasImageMenu;
    /**
     * 1 means temporarily closed for isTempClosedFlag. getTempClosedFlag returns the raw int so
     * that init can copy values other than 0 and 1 unchanged.
     */
    @Expose
    @SerializedName("temp_closed_flag")
    public int tempClosedFlag;
    @Expose
    @SerializedName("is_permanently_closed")
    public int permanentlyClosedFlag;
    @Expose
    @SerializedName("opening_soon_flag")
    public int openingSoon;
    @Expose
    @SerializedName("uber_deeplink_info")
    public UberDeeplinkInfo uberDeeplinkInfo;
    @Expose
    @SerializedName("o2_featured_image")
    private String O2FeaturedImage;
    @Expose
    @SerializedName("chain_id")
    public int chainID;
    /**
     * Only the value 1 makes isBookingFormWebView return true.
     */
    @Expose
    @SerializedName("is_book_form_web_view")
    private int bookFormWebViewValue;
    @Expose
    @SerializedName("is_boosted_ad")
    private boolean isBoostedAd;

    /**
     * Defaults to 0, so a missing key reads as not delivering. Unlike the flags tested with == 1,
     * isDeliveringRightNow treats any nonzero value as true.
     */
    @Expose
    @SerializedName("is_delivering_now")
    public int isDeliveringNow = 0;
    @Expose
    @SerializedName("has_online_delivery")
    public int hasOnlineDelivery;
    @Expose
    @SerializedName("country_isd_code")
    public int countryISDCode;
    /**
     * isHasMyReview tests this flag with != 0, so any nonzero value counts as having a review.
     */
    @Expose
    @SerializedName("has_my_review")
    public int hasMyReview;
    @Expose
    @SerializedName("mezzo_provider")
    public String mezzoProvider;
    @Expose
    @SerializedName("medio_support")
    public int medioSupport = 0;
    @Expose
    @SerializedName("mezzo_support")
    public int mezzoSupport = 0;
    /**
     * Tested with != 0 by isDineKitchenOpenRightNow. init does not copy it, so a copy keeps the
     * default of 0.
     */
    @Expose
    @SerializedName("is_dine_kitchen_open_now")
    public int isDineKitchenOpenNow = 0;

    /**
     * These three fields have no JSON annotations. They change only through their setters, and
     * init does not copy them.
     */
    public boolean isZomatoBookRes;
    public boolean isDimmiRes;
    public String resType;
    @Expose
    @SerializedName("subzone_id")
    public int subzone_id = 0;
    @Expose
    @SerializedName("loyalty_image")
    private String loyaltyImage;

    /**
     * Client-side flag with no JSON annotation. Read and written through
     * isWishlistRunning/setWishlistRunning and carried over by init.
     */
    public boolean isWishlistRunning;

    /**
     * Starts as true, so ratings show unless setShowRating(false) is called. init copies it.
     */
    public boolean showRating = true;

    @Expose
    @SerializedName("rating_snippets")
    private List<RatingSnippetItemData> ratingSnippetItemDataList;

    @Expose
    @SerializedName("loyalty_object")
    private RestaurantLoyaltyObject loyaltyObject;

    public static final String DIMMI = "DIMMI";
    public static final String SHAWMAN = "SHAWMAN";
    public static final String RESDIARY = "RESDIARY";
    public static final String OPENTABLE = "OPENTABLE";
    public static final String BOOKATABLE = "BOOKATABLE";
    public static final String MOBIKON = "MOBIKON";
    public static final String REZBOOK = "REZBOOK";
    public static final String ZOMATO_BOOK = "ZOMATO_BOOK";
    public static final String OTHER = "OTHER";
    public static final String OPENTABLE_COM = "OPENTABLE_COM";
    @Expose
    @SerializedName("book_form_web_view_url")
    private String bookformUrl;

    /**
     * getAdsJumboPayload hands this list unchanged to ActivityUtils.getAdsPayload. The no-arg
     * constructor starts it as an empty list, and init shares the source's list rather than
     * copying it.
     */
    @Expose
    @SerializedName("ads_meta_data")
    private ArrayList<KeyValue> adsMetaDeta;

    @Expose
    @SerializedName("wishlisters_count")
    private int bookmarkCount;

    /**
     * Initialised to an empty string, so getExclusiveZomatoText returns "" when the JSON has no
     * such key.
     */
    @Expose
    @SerializedName("exclusive_zomato_text")
    private String exclusiveZomatoText = "";

    @Expose
    @SerializedName("runnr_text")
    private String runnrText;

    @Expose
    @SerializedName("treats_text")
    private String treatsText;

    @Expose
    @SerializedName("my_review_id")
    public String myReviewId;

    @Expose
    @SerializedName("average_delivery_time_display")
    private String averageDeliveryTimeDisplay;

    @Expose
    @SerializedName("min_order_display")
    private String minOrderDisplay;

    @Expose
    @SerializedName("payment_display")
    private String paymentDisplay;

    @Expose
    @SerializedName("payment_info_display_string")
    private String paymentInfoDisplayString;

    @Expose
    @SerializedName("store_type")
    private String storeType;

    @Expose
    @SerializedName("right_icon")
    private CircularIconData rightIconData;

    @Expose
    @SerializedName("download_button")
    private ButtonData downloadButtonData;

    @Expose
    @SerializedName("actions")
    private List<ButtonData> actions;

    @Expose
    @SerializedName("bottom_tags")
    private List<TagData> tagsList;

    @Expose
    @SerializedName("max_weight_allowed_display")
    private String maxWeightDisplay;

    @Expose
    @SerializedName("note")
    private NoteData userNote;

    /**
     * The three pickup ints default to 0 and feed canOrder through getHasPickup,
     * getIsPickupAvailable and getIsPickupFlow, each of which tests == 1.
     */
    @Expose
    @SerializedName("has_takeaway")
    public int hasPickup = 0;
    @Expose
    @SerializedName("is_takeaway_available")
    public int isPickupAvailable = 0;
    @Expose
    @SerializedName("is_takeaway_flow")
    public int isPickupFlow = 0;
    @Expose
    @SerializedName("takeaway_object")
    public PickupAddress pickupAddress;

    /**
     * Requires a non-null wishlistuser. The no-arg constructor supplies one; the (id, name,
     * location) constructor does not.
     */
    public boolean isUserFavourite() {
        return wishlistuser.isUserFavourite();
    }

    /**
     * The boolean overload stores 1 or 0, while the int overload stores any value as given.
     */
    public void setTempClosedFlag(boolean flag) {
        this.tempClosedFlag = flag ? 1 : 0;
    }

    public void setTempClosedFlag(int tempClosedFlag) {
        this.tempClosedFlag = tempClosedFlag;
    }

    public void setPermanentlyClosedFlag(boolean flag) {
        this.permanentlyClosedFlag = flag ? 1 : 0;
    }

    public void setOpeningSoon(boolean flag) {
        this.openingSoon = flag ? 1 : 0;
    }


    public String getExclusiveZomatoText() {
        return exclusiveZomatoText;
    }

    public boolean isDimmiRes() {
        return isDimmiRes;
    }

    public void setDimmiRes(boolean dimmiRes) {
        isDimmiRes = dimmiRes;
    }

    public boolean isZomatoBookRes() {
        return isZomatoBookRes;
    }

    public void setZomatoBookRes(boolean zomatoBookRes) {
        isZomatoBookRes = zomatoBookRes;
    }

    public String getResType() {
        return resType;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }

    /**
     * Returns "" when location is null; otherwise runs the locality text through
     * Strings.htmlToText before returning it.
     */
    public String getLocalityVerbose() {
        return location == null ? "" : Strings.htmlToText(location.getLocalityVerbose());
    }

    /**
     * Does nothing when location is null, so the value is lost rather than causing an exception.
     */
    public void setLocalityVerbose(String localityVerbose) {
        if (location != null) {
            location.setLocalityVerbose(localityVerbose);
        }
    }

    public String getAddress() {
        return location == null ? "" : Strings.htmlToText(location.getAddress());
    }

    /**
     * Unlike setLocality, this has no null guard and requires location to be set.
     */
    public void setAddress(String address) {
        location.setAddress(address);
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocality() {
        return location == null ? "" : Strings.htmlToText(location.getLocality());
    }

    public void setLocality(String locality) {
        if (location != null) {
            location.setLocality(locality);
        }
    }

    /**
     * getCity, getCityId and setCityId all dereference location directly and require it to be
     * non-null.
     */
    public String getCity() {
        return location.getCity();
    }

    public int getCityId() {
        return location.getCityId();
    }

    public void setCityId(int cityId) {
        location.setCityId(cityId);
    }

    /**
     * The latitude is held as a string in location and parsed here, e.g. "12.97" gives 12.97. A
     * null location or a null or empty string gives 0, and a non-numeric string makes
     * Double.parseDouble throw NumberFormatException.
     */
    public double getLatitude() {
        if (location != null && !TextUtils.isEmpty(location.getLatitude()))
            return Double.parseDouble(location.getLatitude());
        return 0;
    }

    /**
     * Stored through String.valueOf, e.g. 12.5 becomes "12.5", which getLatitude parses back.
     * Requires a non-null location.
     */
    public void setLatitude(double latitude) {
        location.setLatitude(String.valueOf(latitude));
    }

    public double getLongitude() {
        // Unlike getLatitude, there is no location null check here. Only an empty or null string
        // falls back to 0.
        if (!TextUtils.isEmpty(location.getLongitude()))
            return Double.parseDouble(location.getLongitude());
        return 0;
    }

    public void setLongitude(double longitude) {
        location.setLongitude(String.valueOf(longitude));
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public AppIndexInfo getAppIndexInfo() {
        return appIndexInfo;
    }

    public String getPhoneDisplay() {
        return phoneDisplay;
    }

    public void setPhoneDisplay(String phoneDisplay) {
        this.phoneDisplay = phoneDisplay;
    }

    public String getPhoneDialerDisplay() {
        return phoneDialerDisplay;
    }

    public void setPhoneDialerDisplay(String phoneDialerDisplay) {
        this.phoneDialerDisplay = phoneDialerDisplay;
    }

    public String getFeaturedImage() {
        return featuredImage;
    }

    public void setFeaturedImage(String featuredImage) {
        this.featuredImage = featuredImage;
    }

    public String getObpUrl() {
        return obpImage;
    }

    public void setObpUrl(String obpImage) {
        this.obpImage = obpImage;
    }

    public String getThumbimage() {
        return thumbimage;
    }

    public void setThumbimage(String thumbimage) {
        this.thumbimage = thumbimage;
    }

    public String getCurrencyAffix() {
        return currencyAffix;
    }

    public void setCurrencyAffix(String currencyAffix) {
        this.currencyAffix = currencyAffix;
    }

    public String getCuisines() {
        return cuisines;
    }

    public void setCuisines(String cuisines) {
        this.cuisines = cuisines;
    }

    @Deprecated
    public double getCft() {
        return cft;
    }

    @Deprecated
    public void setCft(double cft) {
        this.cft = cft;
    }

    @Deprecated
    public double getCftLunch() {
        return cftLunch;
    }

    @Deprecated
    public void setCftLunch(double lunch) {
        this.cftLunch = lunch;
    }


    @Deprecated
    public double getCftBreakfast() {
        return cftBreakfast;
    }

    /**
     * Converts the int bookFormWebViewValue into a boolean, with 1 meaning true.
     */
    public boolean isBookingFormWebView() {
        return bookFormWebViewValue == 1;
    }

    public UberDeeplinkInfo getUberDeeplinkInfo() {
        return uberDeeplinkInfo;
    }

    public void setUberDeeplinkInfo(UberDeeplinkInfo uberDeeplinkInfo) {
        this.uberDeeplinkInfo = uberDeeplinkInfo;
    }

    public boolean isCurrencySuffix() {
        // True only for the exact string "suffix". A null affix or any other value, including
        // different letter case, gives false.
        return getCurrencyAffix() != null && getCurrencyAffix().equals("suffix");
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isDeliveringNow() {
        // Delegates to canOrder rather than reading the isDeliveringNow field. It can therefore be
        // true for a pickup-only restaurant and false while delivering in the pickup flow. Use
        // isDeliveringRightNow for the raw flag.
        return canOrder();
    }

    public void setDeliveringNow(boolean isDeliveringNow) {
        this.isDeliveringNow = isDeliveringNow ? 1 : 0;
    }

    /**
     * Matches the JSON shape where each list element wraps one restaurant under the key
     * "restaurant". The default instance keeps getRestaurant non-null unless the JSON or
     * setRestaurant supplies null.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("restaurant")
        public RestaurantCompact rest = new RestaurantCompact();

        public RestaurantCompact getRestaurant() {
            return rest;
        }

        public void setRestaurant(RestaurantCompact rest) {
            this.rest = rest;
        }
    }

    /**
     * Holds the "restaurants" array. It starts as an empty list, so getRestaurants returns an
     * empty list rather than null when the key is absent.
     */
    public static class OuterContainer implements Serializable {
        @Expose
        @SerializedName("restaurants")
        public ArrayList<Container> restaurantsContainerArray = new ArrayList<>(0);

        /**
         * Returns null only if the array was set to null. Otherwise it returns a new list in
         * container order, holding the same RestaurantCompact instances the containers hold, not
         * copies.
         */
        public ArrayList<RestaurantCompact> getRestaurants() {
            ArrayList<RestaurantCompact> restaurantArray;
            if (restaurantsContainerArray != null) {
                restaurantArray = new ArrayList<RestaurantCompact>();
                // Each container element must be non-null, because getRestaurant is called on
                // every one of them.
                for (Container container : restaurantsContainerArray) {
                    RestaurantCompact compactRest = new RestaurantCompact();
                    compactRest = container.getRestaurant();
                    restaurantArray.add(compactRest);
                }
                return restaurantArray;
            } else {
                return null;
            }
        }
    }

    /**
     * Parses the aggregate rating string, e.g. "4.2" gives 4.2. A null or empty string gives 0,
     * and an unparsable value such as "abc" prints the stack trace and also gives 0. Requires
     * userRating to be non-null.
     */
    public double getRatingEditorOverall() {
        try {
            if (userRating.aggregateRating != null && !userRating.aggregateRating.isEmpty()) {
                return Double.valueOf(userRating.aggregateRating);
            } else {
                return 0;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return 0;
    }

    public void setRatingEditorOverall(double ratingEditorOverall) {
        // Stored as text through String.valueOf, e.g. 4.0 becomes "4.0", which
        // getRatingEditorOverall parses back.
        this.userRating.aggregateRating = String.valueOf(ratingEditorOverall);
    }

    public String getRatingText() {
        return userRating.ratingText;
    }

    public void setRatingText(String ratingText) {
        userRating.ratingText = ratingText;
    }

    /**
     * Unlike getRatingEditorOverall, there is no try/catch here. A value such as "1,200" makes
     * Integer.valueOf throw NumberFormatException, while "120" gives 120 and null or empty gives
     * 0.
     */
    public int getRatingVotes() {
        String rateString = userRating.votes;
        if (rateString != null && !rateString.isEmpty()) {
            return Integer.valueOf(userRating.votes);
        } else {
            return 0;
        }
    }

    public void setRatingVotes(int ratingVotes) {
        userRating.votes = String.valueOf(ratingVotes);

    }

    public String getRatingColor() {
        return userRating.ratingColor;
    }

    public void setRatingColor(String ratingColor) {
        userRating.ratingColor = ratingColor;
    }

    public void setWishlistuser(Wishlistuser wishlistuser) {
        this.wishlistuser = wishlistuser;
    }

    public int getVendorId() {
        return vendorId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public boolean isEnablePromosForVendorCOD() {
        return (enablePromosForVendorCOD == 1);
    }

    /**
     * Maps true to 1 and false to 0, matching the == 1 test in isEnablePromosForVendorCOD.
     */
    public void setEnablePromosForVendorCOD(boolean enablePromosForVendorCOD) {
        if(enablePromosForVendorCOD)
            this.enablePromosForVendorCOD = 1;
        else
            this.enablePromosForVendorCOD = 0;
    }

    public boolean isHasImageMenu() {
        return (hasImageMenu == 1);
    }

    public void setHasImageMenu(boolean hasImageMenu) {
        this.hasImageMenu = hasImageMenu ? 1 : 0;
    }

    public boolean isTempClosedFlag() {
        return (tempClosedFlag == 1);
    }

    public int getTempClosedFlag() {
        return tempClosedFlag;
    }

    public boolean isPermanentlyClosedFlag() {
        return (permanentlyClosedFlag == 1);
    }

    public boolean isOpeningSoon() {
        return (openingSoon == 1);
    }

    public String getO2FeaturedImage() {
        return O2FeaturedImage;
    }

    public void setO2FeaturedImage(String o2FeaturedImage) {
        O2FeaturedImage = o2FeaturedImage;
    }

    public int getChainID() {
        return chainID;
    }

    public void setChainID(int chainID) {
        this.chainID = chainID;
    }

    /**
     * Null-safe: gives false when there is no wishlistuser.
     */
    public boolean isUserWishlist() {
        if (wishlistuser != null) {
            return wishlistuser.isUserWishlist();
        } else {
            return false;
        }
    }

    /**
     * Does nothing when wishlistuser is null, so the flag is dropped silently.
     */
    public void setWishlistFlag(boolean bookmarked) {
        if (wishlistuser != null)
            wishlistuser.setUserWishlist(bookmarked);

    }

    /**
     * Requires location to be non-null, as does getCountryID.
     */
    public void setCountryID(int value) {
        location.setCountryID(value);
    }

    /**
     * Any rating above 0 is formatted with getRatingNumberFormat, e.g. 4 gives "4.0" and 3.75
     * gives "3.75" in an English locale, or "4,0" in a German one. A rating of 0, which includes
     * missing or unparsable ratings, shows as "-".
     */
    public String getUserVisibleRating() {
        double rating = getRatingEditorOverall();
        return rating > 0 ? getRatingNumberFormat().format(rating) : "-";
    }

    /**
     * Builds a fresh format for the device's default locale on each call. The DecimalFormat check
     * is needed because NumberFormat.getInstance may return another subclass, in which case the
     * format is returned without the one-decimal settings.
     */
    public static NumberFormat getRatingNumberFormat() {
        NumberFormat numberFormat = NumberFormat.getInstance();

        if (numberFormat instanceof DecimalFormat) {
            ((DecimalFormat) numberFormat).setDecimalSeparatorAlwaysShown(true);
            // Forces at least one fraction digit so whole ratings keep a decimal, e.g. 4 becomes
            // "4.0". The default maximum of three fraction digits is left unchanged.
            numberFormat.setMinimumFractionDigits(1);
        }

        return numberFormat;
    }

    public String getPaymentDisplay() {
        return paymentDisplay;
    }

    public void setPaymentDisplay(String paymentDisplay) {
        this.paymentDisplay = paymentDisplay;
    }

    /**
     * Requires wishlistuser to be non-null, and stores the rating as text through String.valueOf.
     */
    public void setRating_user(double rating_user) {
        this.wishlistuser.setRating(String.valueOf(rating_user));
    }

    public double getRating_user() {
        // A null wishlistuser gives 0. getRating must return a non-null string, because isEmpty is
        // called on it, and that string must be numeric or Double.valueOf throws.
        if (wishlistuser != null && !wishlistuser.getRating().isEmpty())
            return Double.valueOf(wishlistuser.getRating());
        else return 0;
    }

    public String getRatingColor_user() {
        return wishlistuser.getRatingColor();
    }

    public void setRatingColor_user(String ratingColor_user) {
        wishlistuser.setRatingColor(ratingColor_user);
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    // Splits the ':'-separated dialer numbers, keeping at most three
    public List<String> getPhoneDialerList() {
        // A null string gives an empty list rather than null, so callers can iterate the result
        // directly.
        if (phoneDialerDisplay == null) {
            return new ArrayList<String>();
        }

        // StringTokenizer skips empty tokens between repeated delimiters, so "111::222" gives two
        // entries and "111:222:333:444" gives the first three. Whitespace inside a token is kept.
        StringTokenizer tokens = new StringTokenizer(phoneDialerDisplay, ":");
        // An empty string or one made only of ':' yields no tokens and falls through to the empty
        // list.
        if (tokens.hasMoreTokens()) {
            final int cInt = tokens.countTokens();
            final int maxPhonecnt = 3;
            ArrayList<String> originalPhonedialerList = new ArrayList<String>(maxPhonecnt);
            int cnt = 0;
            while (cnt < cInt && cnt < maxPhonecnt) {
                cnt++;
                originalPhonedialerList.add(tokens.nextToken());
            }
            return originalPhonedialerList;
        }
        return new ArrayList<String>();
    }

    /**
     * Joins up to three numbers from getPhoneList, trimmed and separated by ", ". For example,
     * "123 : 456" gives "123, 456, ", which the trim turns into "123, 456," and the final
     * substring into "123, 456". With no numbers at all it returns "".
     */
    public String getCuratedPhoneList() {
        String phone = "";
        List<String> originalPhoneList = getPhoneList();
        StringBuilder versionBuilder = new StringBuilder();
        if (CollectionUtils.isNullOrEmpty(originalPhoneList)) {
            return versionBuilder.toString();
        }
        int size = originalPhoneList.size();
        for (int pos = 0; pos < size; pos++) {
            String originalPhone = originalPhoneList.get(pos);
            // Tokens from StringTokenizer are never zero-length, so this skip never fires for
            // them. A whitespace-only token passes and appends an empty string plus ", ".
            if (TextUtils.isEmpty(originalPhone)) {
                continue;
            }
            versionBuilder.append(originalPhone.trim());
            versionBuilder.append(", ");
        }
        phone = versionBuilder.toString().trim();
        // Removes the comma left after trim. The builder is never empty here, because the list is
        // non-empty and each entry appends at least ", ".
        phone = phone.substring(0, phone.length() - 1);
        return phone;
    }

    // Splits the ':'-separated phone numbers, keeping at most three
    public List<String> getPhoneList() {
        if (phone == null) {
            return new ArrayList<String>();
        }
        // Same splitting as getPhoneDialerList, but applied to the phone field: ':'-separated,
        // empty tokens dropped, at most three kept.
        StringTokenizer tokens = new StringTokenizer(phone, ":");
        if (tokens.hasMoreTokens()) {
            final int cInt = tokens.countTokens();
            final int maxPhonecnt = 3;
            ArrayList<String> originalPhoneList = new ArrayList<String>(maxPhonecnt);
            int cnt = 0;
            while (cnt < cInt && cnt < maxPhonecnt) {
                cnt++;
                originalPhoneList.add(tokens.nextToken());
            }
            return originalPhoneList;
        }
        return new ArrayList<String>();
    }

    public boolean getIsPickupFlow() {
        return isPickupFlow == 1;
    }

    public boolean getIsPickupAvailable() {
        return isPickupAvailable == 1;
    }

    public boolean getHasPickup() {
        return hasPickup == 1;
    }

    public boolean canOrder() {
        // True when the restaurant is delivering now and the pickup flow is off, or when it offers
        // pickup and pickup is currently available. For example, isDeliveringNow=1 with
        // isPickupFlow=1 and hasPickup=0 gives false, while hasPickup=1 with isPickupAvailable=1
        // gives true whatever the delivery state.
        return (isDeliveringRightNow() && !getIsPickupFlow()) || (getHasPickup() && getIsPickupAvailable());
    }

    public void setUserFavourite(String flag) {
        // Any string other than exactly "false" sets favourite to true, including "0" or "FALSE".
        // A null flag or a null wishlistuser throws.
        wishlistuser.setUserFavorite(!flag.equals("false"));
    }

    public void setUserBeenThere(boolean value) {
        // Converts the boolean to "true" or "false" so that it goes through the same string path
        // as setUserBeenthereFlag.
        setUserBeenthereFlag(value ? "true" : "false");
    }

    public void setUserBeenthereFlag(String flag) {
        // The flag is compared only when wishlistuser is non-null, so a null wishlistuser makes
        // the call a no-op even when flag is null.
        if (wishlistuser != null)
            wishlistuser.setUserBeenThere(!flag.equals("false"));
    }

    public boolean isUserBeenThere() {
        // Requires a non-null wishlistuser, unlike the guarded setter above.
        return wishlistuser.isUserBeenThere();
    }

    public StrippedRestaurantCompact getStrippedDownRestaurantObject(RestaurantCompact rest) {
        // Works on the argument rather than on this instance, and returns null for a null
        // argument.
        if (rest != null)
            return new StrippedRestaurantCompact(rest);
        else
            return null;
    }

    public StrippedRestaurantCompact getStrippedDownRestaurantObject() {
        return new StrippedRestaurantCompact(this);
    }

    public boolean isHasOnlineDelivery() {
        return hasOnlineDelivery == 1;
    }

    public void setHasOnlineDelivery(boolean hasOnlineDelivery) {
        this.hasOnlineDelivery = hasOnlineDelivery ? 1 : 0;
    }

    public boolean isDeliveringRightNow() {
        // Reads the raw flag, with any nonzero value meaning true. isDeliveringNow instead applies
        // the combined canOrder rule.
        return isDeliveringNow != 0;
    }

    public boolean isDineKitchenOpenRightNow() {
        return isDineKitchenOpenNow != 0;
    }

    public int getCountryISDCode() {
        return countryISDCode;
    }

    public void setCountryISDCode(int countryISDCode) {
        this.countryISDCode = countryISDCode;
    }

    public boolean isHasMyReview() {
        return hasMyReview != 0;
    }

    public void setHasMyReview(boolean hasMyReview) {
        this.hasMyReview = hasMyReview ? 1 : 0;
    }

    public String getMezzoProvider() {
        return mezzoProvider;
    }

    public void setMezzoProvider(String mezzoProvider) {
        this.mezzoProvider = mezzoProvider;
    }

    public List<RatingSnippetItemData> getRatingSnippetItemDataList() {
        return ratingSnippetItemDataList;
    }

    public void setRatingSnippetItemDataList(List<RatingSnippetItemData> ratingSnippetItemDataList) {
        this.ratingSnippetItemDataList = ratingSnippetItemDataList;
    }

    public boolean isMedioSupport() {
        return medioSupport == 1;
    }

    public void setMedioSupport(boolean medioSupport) {
        this.medioSupport = medioSupport ? 1 : 0;
    }

    public int getCountryID() {
        // Requires location to be non-null.
        return location.getCountryID();
    }

    public boolean isWishlistRunning() {
        return isWishlistRunning;
    }

    public void setWishlistRunning(boolean wishlistRunning) {
        isWishlistRunning = wishlistRunning;
    }

    public int getSubzoneId() {
        return subzone_id;
    }

    public void setSubzoneId(int subzone_id) {
        this.subzone_id = subzone_id;
    }

    public boolean isMezzoSupport() {
        return mezzoSupport == 1;
    }

    public void setMezzoSupport(boolean mezzoSupport) {
        this.mezzoSupport = mezzoSupport ? 1 : 0;
    }

    public String getLoyaltyImage() {
        return loyaltyImage;
    }

    public void setLoyaltyImage(String loyaltyImage) {
        this.loyaltyImage = loyaltyImage;
    }

    public String getLoyaltyTopImage() {
        // loyaltyObject is not set by any constructor or by init, so these loyalty getters return
        // null unless it came from JSON.
        if (loyaltyObject == null) {
            return null;
        }
        return loyaltyObject.getImage();
    }

    public String getLoyaltyTopText() {
        // Checks both the object and its title before reading the text, so a missing title gives
        // null rather than an exception. getLoyaltyTopTextColor uses the same guard.
        if (loyaltyObject == null || loyaltyObject.getTitle() == null) {
            return null;
        }
        return loyaltyObject.getTitle().getText();
    }

    public String getLoyaltyTopTextColor() {
        if (loyaltyObject == null || loyaltyObject.getTitle() == null) {
            return null;
        }
        return loyaltyObject.getTitle().getColor();
    }

    public boolean isBoostedAd() {
        return isBoostedAd;
    }

    public void setBoostedAd(boolean boostedAd) {
        isBoostedAd = boostedAd;
    }

    public boolean isShowRating() {
        return showRating;
    }

    public void setShowRating(boolean showRating) {
        this.showRating = showRating;
    }

    public String getBookformUrl() {
        return bookformUrl;
    }

    public Map<String, String> getAdsJumboPayload(String adid, String location) {
        // The parameter named location shadows the location field and is passed through as given,
        // together with the ads metadata list.
        return ActivityUtils.getAdsPayload(adid, location, adsMetaDeta);
    }

    public int getBookmarkCount() {
        return bookmarkCount;
    }

    public void setBookmarkCount(int count) {
        this.bookmarkCount = count;
    }

    public String getRunnrText() {
        return runnrText;
    }

    public String getTreatsText() {
        return treatsText;
    }

    public void setTreatsText(String treatsText) {
        this.treatsText = treatsText;
    }

    public String getMyReviewId() {
        return myReviewId;
    }

    public void setMyReviewId(String myReviewId) {
        this.myReviewId = myReviewId;
    }


    public List<TagData> getTagsList() {
        return tagsList;
    }

    public void setTagsList(List<TagData> tagsList) {
        this.tagsList = tagsList;
    }

    public String getAverageDeliveryTimeDisplay() {
        return averageDeliveryTimeDisplay;
    }

    public void setAverageDeliveryTimeDisplay(String averageDeliveryTimeDisplay) {
        this.averageDeliveryTimeDisplay = averageDeliveryTimeDisplay;
    }

    public String getMinOrderDisplay() {
        return minOrderDisplay;
    }

    public void setMinOrderDisplay(String minOrderDisplay) {
        this.minOrderDisplay = minOrderDisplay;
    }

    public String getPaymentInfoDisplayString() {
        return paymentInfoDisplayString;
    }

    public void setPaymentInfoDisplayString(String paymentInfoDisplayString) {
        this.paymentInfoDisplayString = paymentInfoDisplayString;
    }

    public String getStoreType() {
        return storeType;
    }

    public ButtonData getDownloadButtonData() {
        return downloadButtonData;
    }

    public void setDownloadButtonData(ButtonData downloadButtonData) {
        this.downloadButtonData = downloadButtonData;
    }

    public CircularIconData getRightIconData() {
        return rightIconData;
    }

    public void setRightIconData(CircularIconData rightIconData) {
        this.rightIconData = rightIconData;
    }

    public List<ButtonData> getActions() {
        return actions;
    }

    public void setActions(List<ButtonData> actions) {
        this.actions = actions;
    }


    public PickupAddress getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(PickupAddress pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public ArrayList<KeyValue> getAdsMetaDeta() {
        return adsMetaDeta;
    }

    public void setAdsMetaDeta(ArrayList<KeyValue> adsMetaDeta) {
        this.adsMetaDeta = adsMetaDeta;
    }

    public NoteData getUserNote() {
        return userNote;
    }

    public void setUserNote(NoteData userNote) {
        this.userNote = userNote;
    }

    public String getMaxWeightDisplay() {
        return maxWeightDisplay;
    }

    public UserRating getUserRating() {
        return userRating;
    }

    public void setUserRating(UserRating userRating) {
        this.userRating = userRating;
    }

    public void setAppIndexInfo(AppIndexInfo appIndexInfo) {
        this.appIndexInfo = appIndexInfo;
    }

    public RestaurantLocation getLocation() {
        return location;
    }

    public void setLocation(RestaurantLocation location) {
        this.location = location;
    }

    @Override
    public String toString() {
        // Uses getName, so this never returns null.
        return getName();
    }

    /**
     * Field initializers run first, then init overwrites the fields it copies. Fields that init
     * skips keep their initial values, e.g. exclusiveZomatoText stays "" and loyaltyObject stays
     * null. A null rest throws.
     */
    public RestaurantCompact(RestaurantCompact rest) {
        init(rest);
    }

    /**
     * Only these three fields are set. wishlistuser, userRating and appIndexInfo stay null, so set
     * them before calling accessors that dereference them, such as isUserFavourite or
     * getRatingVotes.
     */
    public RestaurantCompact(int id, String name, RestaurantLocation location) {
        this.id = id;
        this.name = name;
        this.location = location;
    }

    /**
     * Gives every nested object a non-null instance and every string an empty value, so instances
     * built directly, or by Gson through this constructor, survive the accessors that dereference
     * without checks.
     */
    public RestaurantCompact() {
        this.name = "";
        this.location = new RestaurantLocation();
        this.wishlistuser = new Wishlistuser();
        this.userRating = new UserRating();
        this.appIndexInfo = new AppIndexInfo();
        this.phone = "";
        this.phoneDisplay = "";
        this.phoneDialerDisplay = "";
        this.featuredImage = "";
        this.obpImage = "";
        this.thumbimage = "";
        this.currencyAffix = "";
        this.cuisines = "";
        this.currency = "";
        this.cft = 0;
        this.cftLunch = 0;
        this.cftBreakfast = 0;
        this.vendorId = 0;
        this.enablePromosForVendorCOD = 0;
        this.hasImageMenu = 0;
        this.tempClosedFlag = 0;
        this.permanentlyClosedFlag = 0;
        this.openingSoon = 0;
        this.uberDeeplinkInfo = new UberDeeplinkInfo();
        this.O2FeaturedImage = "";
        this.chainID = 0;
        this.bookFormWebViewValue = 0;
        this.isBoostedAd = false;
        this.loyaltyImage = "";
        this.adsMetaDeta = new ArrayList<>();
        this.bookmarkCount = 0;
    }

    /**
     * A shallow copy: nested objects and lists are shared with rest, so setLocality on the copy
     * also changes the source's location. Pickup, loyalty, tag, action, button, store type and
     * bookmark fields are not copied, so canOrder on a copy depends only on the delivery path.
     */
    public void init(RestaurantCompact rest) {
        this.id = rest.getId();
        // getName maps null to "", so the copy's name is never null even when the source's is.
        this.name = rest.getName();
        this.location = rest.getLocation();
        this.wishlistuser = rest.wishlistuser;
        this.userRating = rest.getUserRating();
        this.appIndexInfo = rest.appIndexInfo;
        this.phone = rest.getPhone();
        this.phoneDisplay = rest.getPhoneDisplay();
        this.phoneDialerDisplay = rest.getPhoneDialerDisplay();
        this.featuredImage = rest.getFeaturedImage();
        this.obpImage = rest.getObpUrl();
        this.thumbimage = rest.getThumbimage();
        this.currencyAffix = rest.getCurrencyAffix();
        this.cuisines = rest.getCuisines();
        this.currency = rest.getCurrency();
        this.cft = rest.getCft();
        this.cftLunch = rest.getCftLunch();
        this.cftBreakfast = rest.getCftBreakfast();
        this.vendorId = rest.getVendorId();
        this.enablePromosForVendorCOD = rest.enablePromosForVendorCOD;
        this.hasImageMenu = rest.hasImageMenu;
        // Copies the raw int rather than the boolean, so values other than 0 and 1 survive the
        // copy.
        this.tempClosedFlag = rest.getTempClosedFlag();
        this.permanentlyClosedFlag = rest.permanentlyClosedFlag;
        this.openingSoon = rest.openingSoon;
        this.uberDeeplinkInfo = rest.getUberDeeplinkInfo();
        this.O2FeaturedImage = rest.getO2FeaturedImage();
        this.chainID = rest.getChainID();
        this.bookFormWebViewValue = rest.bookFormWebViewValue;
        this.isBoostedAd = rest.isBoostedAd();
        this.adsMetaDeta = rest.getAdsMetaDeta();
        // Copies the raw field rather than calling isDeliveringNow(), which would return the
        // combined canOrder result instead of the flag.
        this.isDeliveringNow = rest.isDeliveringNow;
        this.hasOnlineDelivery = rest.hasOnlineDelivery;
        this.countryISDCode = rest.getCountryISDCode();
        this.hasMyReview = rest.hasMyReview;
        this.mezzoProvider = rest.getMezzoProvider();
        this.medioSupport = rest.medioSupport;
        this.mezzoSupport = rest.mezzoSupport;
        this.subzone_id = rest.getSubzoneId();
        this.runnrText = rest.getRunnrText();
        this.treatsText = rest.getTreatsText();
        this.myReviewId = rest.getMyReviewId();
        this.averageDeliveryTimeDisplay = rest.averageDeliveryTimeDisplay;
        this.minOrderDisplay = rest.getMinOrderDisplay();
        this.paymentDisplay = rest.getPaymentDisplay();
        this.paymentInfoDisplayString = rest.getPaymentInfoDisplayString();
        this.bookformUrl = rest.getBookformUrl();
        this.isWishlistRunning = rest.isWishlistRunning();
        this.showRating = rest.isShowRating();
        this.ratingSnippetItemDataList = rest.getRatingSnippetItemDataList();
        this.userNote = rest.getUserNote();
    }


}
