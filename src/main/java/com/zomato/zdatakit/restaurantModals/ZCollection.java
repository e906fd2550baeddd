/*
 * Holds one user collection as read from JSON and exposes it through getters that add small rules
 * on top of the raw fields. Annotated fields are bound by Gson to the listed JSON keys. The rest,
 * such as the per-language title_ and description_ variants and the timing and weather data, are
 * filled through setters or direct field writes. getTitle and getDescription pick a localized
 * variant from the device's default Locale and fall back to the base title or description, while
 * setTimingSlotKey derives the numeric timing slot from its key. The nested Container unwraps a
 * response whose collection sits under user_collection.
 */
package com.zomato.zdatakit.restaurantModals;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.userModals.UserCompact;

import java.io.Serializable;
import java.util.Locale;

/**
 * POJO for User Collections
 */
public class ZCollection implements Serializable {

    public static String EVENT = "EVENT";
    public static String SEARCH_BASED = "search_based";

    /**
     * Read from user_collection_id; the no-arg constructor sets it to 0 and the other constructor
     * to the id it is given.
     */
    @Expose
    @SerializedName("user_collection_id")
    public int id;

    @Expose
    @SerializedName("name")
    public String title;

    @Expose
    @SerializedName("share_url")
    public String shareUrl;

    @Expose
    @SerializedName("description")
    public String description;

    public String shortDescription;

    @Expose
    @SerializedName("image_url")
    public String imageUrl;

    public String seoTitle;

    public String pageHeading;

    @Expose
    @SerializedName("tags")
    public String tags;

    /**
     * Read from num_restaurants; totalRestaurants below is bound to a separate key,
     * total_restaurants, and this class does not keep the two in step.
     */
    @Expose
    @SerializedName("num_restaurants")
    public int resCount;

    @Expose
    @SerializedName("num_bookmarks")
    public int bookmarkCount;


    public int fontType;

    public long lastUpdated;

    /**
     * Kept as an int read from is_bookmarked; getIsBookmarked treats only the value 1 as true, so
     * 0, 2 or -1 all read as not bookmarked, and setIsBookmarked writes only 1 or 0.
     */
    @Expose
    @SerializedName("is_bookmarked")
    public int isBookmarked;

    /**
     * Localized titles, one field per language or region variant, chosen by getTitle; they carry
     * no JSON annotation and start as empty strings, which getTitle treats as absent.
     */
    public String title_id;

    public String title_por;

    public String title_pt;

    public String title_tr;

    public String title_es;

    public String title_esCl;

    public String title_cs;

    public String title_sk;

    public String title_pl;

    public String title_it;

    public String webViewUrl;

    public String collectionTileSize;

    /**
     * Localized descriptions chosen by getDescription; description_pl is the one variant neither
     * constructor sets, so it starts null, which getDescription tolerates because it reads every
     * variant through orEmpty.
     */
    public String description_id;

    public String description_por;

    public String description_pt;

    public String description_tr;

    public String description_es;

    public String description_esCl;

    public String description_cs;

    public String description_sk;

    public String description_pl;

    public String description_it;

    /**
     * Set to "default" by the no-arg constructor but left null by the id constructor unless JSON
     * or setCollectionType supplies it.
     */
    @Expose
    @SerializedName("collection_type")
    public String collectionType;

    public String searchParam;
    public boolean updatedFlag;
    public boolean newFlag;
    public float temperatureInCelsius;
    public String weatherConditionIconKey;
    public String weatherConditionText;
    public String timingSlotKey;
    /**
     * Derived by setTimingSlotKey as 1 to 5 for a known slot and 0 otherwise; setTimingSlotValue
     * can also write it directly, so whichever of the two runs last decides the value.
     */
    public int timingSlotValue;
    public String timingSlotText;
    /**
     * The sponsored image fields are private and unannotated, so they reach this object only
     * through their setters; these inline defaults hold after either constructor, since neither
     * constructor resets them.
     */
    private String sponsoredImageUrl = "";
    private int sponsoredImageHeight = 0;
    private int sponsoredImageWidth = 0;

    @Expose
    @SerializedName("deeplink")
    public String deeplink;

    public String url;

    @Expose
    @SerializedName("user")
    public UserCompact collectionUser;

    @Expose
    @SerializedName("total_restaurants")
    public int totalRestaurants;

    @Expose
    @SerializedName("app_horizontal_tile_url")
    public String horizontalTileImage;

    /**
     * Unlike getHorizontalTileImage, getLongTileImage applies no fallback, and neither constructor
     * sets this field, so it stays null unless JSON or direct assignment supplies it.
     */
    @Expose
    @SerializedName("app_long_tile_url")
    public String longTileImage;

    /**
     * Set to 2 here and again in both constructors; after construction only setdisplaySize changes
     * it.
     */
    public int displaySize = 2;

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("product_footer_text")
    public String productFooterText;

    /**
     * Turns null or a zero-length string into "" so callers can trim or measure it without a null
     * check; a whitespace-only string is returned unchanged.
     */
    public final String orEmpty(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * Sets most string fields to empty strings, collectionType to "default" and the collection as
     * not bookmarked; Gson uses a no-arg constructor when one exists, so these values stay for any
     * key missing from the JSON.
     */
    public ZCollection() {

        id = 0;
        title = "";
        shareUrl = "";
        description = "";
        shortDescription = "";
        imageUrl = "";
        seoTitle = "";
        pageHeading = "";
        tags = "";
        resCount = 0;
        bookmarkCount = 0;

        fontType = 0;

        lastUpdated = 0;
        isBookmarked = 0;
        title_id = "";
        title_por = "";
        title_pt = "";
        title_tr = "";
        title_es = "";
        title_esCl = "";
        title_cs = "";
        title_sk = "";
        title_pl = "";
        title_it = "";

        webViewUrl = "";
        // Tile size is held as a string, so its default is the text "0" rather than a number.
        collectionTileSize = "0";
        description_id = "";
        description_por = "";
        description_pt = "";
        description_tr = "";
        description_es = "";
        description_esCl = "";
        description_cs = "";
        description_sk = "";
        description_it = "";
        collectionType = "default";
        searchParam = "";
        updatedFlag = false;
        newFlag = false;
        temperatureInCelsius = 0f;
        weatherConditionIconKey = "";
        weatherConditionText = "";
        timingSlotKey = "";
        timingSlotValue = 0;
        timingSlotText = "";
        collectionUser = null;
        url = "";
        displaySize = 2;
    }

    /**
     * Unlike the no-arg constructor, this marks the collection bookmarked (isBookmarked = 1) and
     * leaves collectionType and searchParam null.
     */
    public ZCollection(int id) {

        this.id = id;
        title = "";
        shareUrl = "";
        description = "";
        shortDescription = "";
        imageUrl = "";
        tags = "";
        seoTitle = "";
        pageHeading = "";
        resCount = 0;
        bookmarkCount = 0;

        fontType = 0;

        lastUpdated = 0;
        collectionUser = null;
        isBookmarked = 1;
        title_id = "";
        title_por = "";
        title_pt = "";
        title_tr = "";
        title_es = "";
        title_esCl = "";
        title_cs = "";
        title_sk = "";
        title_pl = "";
        title_it = "";
        webViewUrl = "";
        collectionTileSize = "0";
        description_id = "";
        description_por = "";
        description_pt = "";
        description_tr = "";
        description_es = "";
        description_esCl = "";
        description_cs = "";
        description_sk = "";
        description_it = "";
        updatedFlag = false;
        newFlag = false;
        temperatureInCelsius = 0f;
        weatherConditionIconKey = "";
        weatherConditionText = "";
        timingSlotKey = "";
        timingSlotValue = 0;
        timingSlotText = "";
        url = "";
        displaySize = 2;
    }

    public int getBookmarkCount() {
        return this.bookmarkCount;
    }

    public String getCollectionTileSize() {
        return this.collectionTileSize;
    }

    public String getCollectionType() {
        return this.collectionType;
    }

    public UserCompact getCollectionUser() {
        return this.collectionUser;
    }

    public String getDeeplink() {
        return this.deeplink;
    }

    /**
     * Returns a localized description when loadLocalisedData is true and the variant for the
     * default Locale holds non-blank text, otherwise the base description. Branches are tried in
     * order and the first match wins: pt_BR picks description_por, while pt_PT or any other
     * Portuguese picks description_pt; Spanish in Chile (country compared ignoring case) picks
     * description_esCl, and other Spanish picks description_es. Blank variants fall through: with
     * Locale pt_BR, description_por "  " and description_pt "Olá", the BR branch fails on the
     * trimmed length and the general pt branch returns "Olá".
     */
    public String getDescription(boolean loadLocalisedData) {
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        if (loadLocalisedData) {
            // "in" is the language code Locale reports for Indonesian on Android, so that branch
            // selects the _id variant.
            if (language.equals("tr") && orEmpty(description_tr).trim().length() > 0)
                return description_tr;
            else if (language.equals("pt") && country.equals("BR") && orEmpty(description_por).trim().length() > 0)
                return description_por;
            else if (language.equals("pt") && country.equals("PT") && orEmpty(description_pt).trim().length() > 0)
                return description_pt;
            else if (language.equals("pt") && orEmpty(description_pt).trim().length() > 0)
                return description_pt;
            else if (language.equals("in") && orEmpty(description_id).trim().length() > 0)
                return description_id;
            else if (language.equals("es") && country.equalsIgnoreCase("CL") && orEmpty(description_esCl).trim().length() > 0)
                return description_esCl;
            else if (language.equals("es") && orEmpty(description_es).trim().length() > 0)
                return description_es;
            else if (language.equals("cs") && orEmpty(description_cs).trim().length() > 0)
                return description_cs;
            else if (language.equals("sk") && orEmpty(description_sk).trim().length() > 0)
                return description_sk;
            else if (language.equals("pl") && orEmpty(description_pl).trim().length() > 0)
                return description_pl;
            else if (language.equals("it") && orEmpty(description_it).trim().length() > 0)
                return description_it;
        }
        // Reached when localization is off, for any language not listed, or for a listed language
        // whose variant is null or blank; description itself is not checked for null or blank.
        return this.description;
    }

    public String getDescription_cs() {
        return this.description_cs;
    }

    public String getDescription_es() {
        return this.description_es;
    }

    public String getDescription_esCl() {
        return this.description_esCl;
    }

    public String getDescription_id() {
        return this.description_id;
    }

    public String getDescription_it() {
        return this.description_it;
    }

    public String getDescription_pl() {
        return this.description_pl;
    }

    public String getDescription_por() {
        return this.description_por;
    }

    public String getDescription_pt() {
        return this.description_pt;
    }

    public String getDescription_sk() {
        return this.description_sk;
    }

    public String getDescription_tr() {
        return this.description_tr;
    }

    public int getDisplaySize() {
        return this.displaySize;
    }

    public int getFontType() {
        return this.fontType;
    }

    /* Set horizontal image from the collection.
     * If Horizontal image is unavailable then square image will be used
     * for Horizontal use.
     */

    public String getHorizontalTileImage() {
        return TextUtils.isEmpty(horizontalTileImage)?imageUrl:horizontalTileImage;
    }

    public int getId() {
        return this.id;
    }

    public boolean getIsBookmarked() {
        return this.isBookmarked == 1;
    }

    public long getLastUpdated() {
        return this.lastUpdated;
    }

    public String getLongTileImage() {
        return this.longTileImage;
    }

    public String getPageHeading() {
        return this.pageHeading;
    }

    public String getProductFooterText() {
        return productFooterText;
    }

    public int getResCount() {
        return this.resCount;
    }

    public String getSearchParam() {
        return this.searchParam;
    }

    public String getSeoTitle() {
        return this.seoTitle;
    }

    public String getShareUrl() {
        return this.shareUrl;
    }

    public String getShortDescription() {
        return this.shortDescription;
    }

    public int getSponsoredImageHeight() {
        return this.sponsoredImageHeight;
    }

    public String getSponsoredImageUrl() {
        return this.sponsoredImageUrl;
    }

    public int getSponsoredImageWidth() {
        return this.sponsoredImageWidth;
    }

    public float getTemperatureInCelsius() {
        return this.temperatureInCelsius;
    }

    /**
     * Returns the key exactly as passed to setTimingSlotKey, so its letter case is whatever the
     * caller gave, even though matching ignored case.
     */
    public String getTimingSlotStringKey() {
        return this.timingSlotKey;
    }

    public String getTimingSlotText() {
        return this.timingSlotText;
    }

    public int getTimingSlotValue() {
        return this.timingSlotValue;
    }

    /**
     * Picks a localized title in the same language and country order as getDescription, but it
     * calls trim on each variant directly instead of through orEmpty. Because && stops at a failed
     * language test, only the variants for the current language are trimmed, and each of those
     * must be non-null or the call throws NullPointerException; the constructors set them all to
     * empty strings. For example, with Locale es_CL and title_esCl empty, the Chile branch fails
     * and title_es is returned if it has text, otherwise title.
     */
    public String getTitle(boolean loadLocalisedData) {
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        if (loadLocalisedData) {
            if (language.equals("tr") && this.title_tr.trim().length() > 0)
                return this.title_tr;
            else if (language.equals("pt") && country.equals("BR") && this.title_por.trim().length() > 0)
                return this.title_por;
            else if (language.equals("pt") && country.equals("PT") && this.title_pt.trim().length() > 0)
                return this.title_pt;
            else if (language.equals("pt") && this.title_pt.trim().length() > 0)
                return this.title_pt;
            else if (language.equals("in") && this.title_id.trim().length() > 0)
                return this.title_id;
            else if (language.equals("es") && country.equalsIgnoreCase("CL") && this.title_esCl.trim().length() > 0)
                return this.title_esCl;
            else if (language.equals("es") && this.title_es.trim().length() > 0)
                return this.title_es;
            else if (language.equals("cs") && this.title_cs.trim().length() > 0)
                return this.title_cs;
            else if (language.equals("sk") && this.title_sk.trim().length() > 0)
                return this.title_sk;
            else if (language.equals("pl") && this.title_pl.trim().length() > 0)
                return this.title_pl;
            else if (language.equals("it") && this.title_it.trim().length() > 0)
                return this.title_it;
        }
        // Also returned whenever loadLocalisedData is false, whatever the locale.
        return this.title;
    }

    public String getTitle_cs() {
        return this.title_cs;
    }

    public String getTitle_es() {
        return this.title_es;
    }

    public String getTitle_esCl() {
        return this.title_esCl;
    }

    public String getTitle_id() {
        return this.title_id;
    }

    public String getTitle_it() {
        return this.title_it;
    }

    public String getTitle_pl() {
        return this.title_pl;
    }

    public String getTitle_por() {
        return this.title_por;
    }

    public String getTitle_pt() {
        return this.title_pt;
    }

    public String getTitle_sk() {
        return this.title_sk;
    }

    public String getTitle_tr() {
        return this.title_tr;
    }

    public int getTotalRestaurants() {
        return this.totalRestaurants;
    }

    public String getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public String getWeatherConditionIconKey() {
        return this.weatherConditionIconKey;
    }

    /**
     * Returns weatherConditionText; no separate key field exists for the weather text.
     */
    public String getWeatherConditionTextKey() {
        return this.weatherConditionText;
    }

    public String getWebViewUrl() {
        return this.webViewUrl;
    }

    public boolean isNewFlag() {
        return this.newFlag;
    }

    public boolean isUpdatedFlag() {
        return this.updatedFlag;
    }

    public void setBookmarkCount(int bookmarkCount) {
        this.bookmarkCount = bookmarkCount;
    }

    public void setCollectionTileSize(String collectionTileSize) {
        this.collectionTileSize = collectionTileSize;
    }

    public void setCollectionType(String collectionType) {
        this.collectionType = collectionType;
    }

    public void setCollectionUser(UserCompact collectionUser) {
        this.collectionUser = collectionUser;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescription_cs(String description_cs) {
        this.description_cs = description_cs;
    }

    public void setDescription_es(String description_es) {
        this.description_es = description_es;
    }

    public void setDescription_esCl(String description_esCl) {
        this.description_esCl = description_esCl;
    }

    public void setDescription_id(String description_id) {
        this.description_id = description_id;
    }

    public void setDescription_it(String description_it) {
        this.description_it = description_it;
    }

    public void setDescription_pl(String description_pl) {
        this.description_pl = description_pl;
    }

    public void setDescription_por(String description_por) {
        this.description_por = description_por;
    }

    public void setDescription_pt(String description_pt) {
        this.description_pt = description_pt;
    }

    public void setDescription_sk(String description_sk) {
        this.description_sk = description_sk;
    }

    public void setDescription_tr(String description_tr) {
        this.description_tr = description_tr;
    }

    public void setFontType(int fontType) {
        this.fontType = fontType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsBookmarked(Boolean bookmarked) {
        // bookmarked is a boxed Boolean, so null throws NullPointerException when it is unboxed
        // here, before isBookmarked changes.
        if (bookmarked.booleanValue()) {
            this.isBookmarked = 1;
            return;
        }
        this.isBookmarked = 0;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setNewFlag(boolean newFlag) {
        this.newFlag = newFlag;
    }

    public void setPageHeading(String pageHeading) {
        this.pageHeading = pageHeading;
    }

    public void setResCount(int resCount) {
        this.resCount = resCount;
    }

    public void setSearchParam(String searchParam) {
        this.searchParam = searchParam;
    }

    public void setSeoTitle(String seoTitle) {
        this.seoTitle = seoTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSponsoredImageHeight(int sponsoredImageHeight) {
        this.sponsoredImageHeight = sponsoredImageHeight;
    }

    public void setSponsoredImageUrl(String sponsoredImageUrl) {
        this.sponsoredImageUrl = sponsoredImageUrl;
    }

    public void setSponsoredImageWidth(int sponsoredImageWidth) {
        this.sponsoredImageWidth = sponsoredImageWidth;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTemperatureInCelsius(float temperatureInCelsius) {
        this.temperatureInCelsius = temperatureInCelsius;
    }

    /**
     * Stores the key first and then matches it ignoring case, so "Dinner" gives 4 and "brunch"
     * gives 0. A null key is stored but then throws NullPointerException on equalsIgnoreCase,
     * which leaves timingSlotValue as it was.
     */
    public void setTimingSlotKey(String timingSlotKey) {
        this.timingSlotKey = timingSlotKey;
        if (timingSlotKey.equalsIgnoreCase("BREAKFAST")) {
            setTimingSlotValue(1);
            return;
        }
        if (timingSlotKey.equalsIgnoreCase("LUNCH")) {
            setTimingSlotValue(2);
            return;
        }
        if (timingSlotKey.equalsIgnoreCase("AFTERNOON")) {
            setTimingSlotValue(3);
            return;
        }
        if (timingSlotKey.equalsIgnoreCase("DINNER")) {
            setTimingSlotValue(4);
            return;
        }
        if (timingSlotKey.equalsIgnoreCase("NIGHT")) {
            setTimingSlotValue(5);
            return;
        }
        // Any key other than the five slots, including an empty string, resets the value to 0.
        setTimingSlotValue(0);
    }

    public void setTimingSlotText(String timingSlotText) {
        this.timingSlotText = timingSlotText;
    }

    public void setTimingSlotValue(int timingSlotValue) {
        this.timingSlotValue = timingSlotValue;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_cs(String title_cs) {
        this.title_cs = title_cs;
    }

    public void setTitle_es(String title_es) {
        this.title_es = title_es;
    }

    public void setTitle_esCl(String title_esCl) {
        this.title_esCl = title_esCl;
    }

    public void setTitle_id(String title_id) {
        this.title_id = title_id;
    }

    public void setTitle_it(String title_it) {
        this.title_it = title_it;
    }

    public void setTitle_pl(String title_pl) {
        this.title_pl = title_pl;
    }

    public void setTitle_por(String title_por) {
        this.title_por = title_por;
    }

    public void setTitle_pt(String title_pt) {
        this.title_pt = title_pt;
    }

    public void setTitle_sk(String title_sk) {
        this.title_sk = title_sk;
    }

    public void setTitle_tr(String title_tr) {
        this.title_tr = title_tr;
    }

    public void setUpdatedFlag(boolean updatedFlag) {
        this.updatedFlag = updatedFlag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWeatherConditionIconKey(String weatherConditionIconKey) {
        this.weatherConditionIconKey = weatherConditionIconKey;
    }

    public void setWeatherConditionText(String weatherConditionText) {
        this.weatherConditionText = weatherConditionText;
    }

    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
    }

    public void setdisplaySize(int displaySize) {
        this.displaySize = displaySize;
    }

    /**
     * Wraps a response whose collection lies under the user_collection key; the field starts as an
     * empty ZCollection, so getCollection returns a default object rather than null when that key
     * is absent.
     */
    public static class Container implements Serializable {

        @Expose
        @SerializedName("user_collection")
        public ZCollection zCollection = new ZCollection();

        public ZCollection getCollection() {
            return this.zCollection;
        }

        public void setCollection (ZCollection zCollection) {
            this.zCollection = zCollection;
        }
    }
}
