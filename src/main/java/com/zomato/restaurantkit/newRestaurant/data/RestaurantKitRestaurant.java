/*
 * Holds one restaurant's detail data as read from JSON, where each annotated field takes the key
 * named in its @SerializedName, and adds detail fields on top of RestaurantCompact. An instance
 * initializer gives most fields empty strings, zero flags, empty lists or empty nested objects, so
 * a key missing from the JSON leaves a usable default instead of null. Many server values are 0/1
 * ints that getters turn into booleans, and several lists hold Container wrappers that getters
 * unwrap into fresh lists and setters wrap again. completeRestaurantObject copies a chosen set of
 * fields from another instance. Other helpers pick photo albums by category id, build the brunch
 * time line from stored HHMM strings, and combine search UI flags into show/hide decisions.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;
import com.zomato.restaurantkit.R;
import com.zomato.zdatakit.restaurantModals.AllDayTiming;
import com.zomato.zdatakit.restaurantModals.DealSlot;
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner;
import com.zomato.zdatakit.restaurantModals.PhotoAlbum;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ReviewHighlights;
import com.zomato.zdatakit.restaurantModals.TimingContainer;
import com.zomato.zdatakit.restaurantModals.TimingObject;
import com.zomato.zdatakit.restaurantModals.ZEvent;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.restaurantModals.ZPromo;

import app.holder.AppHolder;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import app.util2.CommonHelpers;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable so an instance can be passed whole between Android components; equality below is
 * decided by restaurant id only, so two instances with the same id but different details count as
 * equal.
 */
public class RestaurantKitRestaurant extends RestaurantCompact
        implements Serializable {

    /**
     * Returned by getExperimentalFlow when only showRatingFlow is 1.
     */
    public static final String RATING_FLOW = "rating_flow";
    /**
     * Returned by getExperimentalFlow when only showReviewFlow is 1.
     */
    public static final String REVIEW_FLOW = "review_flow";
    /**
     * shouldDisableAllUserActions returns true for this status id and for STATUS_ID_NOT_APPROVED;
     * the initializer's default statusId of 1 matches neither.
     */
    public static final int STATUS_ID_PENDING_MODERATION = 2;
    public static final int STATUS_ID_NOT_APPROVED = 3;
    /**
     * Category id that getDefaultPhotoAlbum looks for first before falling back to the first album
     * in the list.
     */
    public static final String DEFAULT_PHOTO_ALBUM_ID = "all";
    /**
     * Seven entries: index 0 gives 2, index 1 gives 3 and so on up to index 5 giving 7, while the
     * last index, 6, wraps round to 1.
     */
    public static final int[] DAY_INDEX_MAPPING = new int[]{
            2,
            3,
            4,
            5,
            6,
            7,
            1
    };
    @Expose
    @SerializedName("bank_offers")
    public ArrayList<BankOffers> bankOffers;
    @Expose
    @SerializedName("tr_call_out")
    public BookCallOut bookCallOut;
    /**
     * Read only through getAcceptedWallets; it has no initializer, so it stays null when the JSON
     * lacks the key.
     */
    @Expose
    @SerializedName("accepted_wallets")
    private ArrayList<AcceptedWallet> acceptedWallets;
    @Expose
    @SerializedName("accepts_debit_cards")
    public int acceptsDebitCards;
    @Expose
    @SerializedName("brand_color")
    public String brandColor;
    @Expose
    @SerializedName("brand_logo")
    public String brandLogo;
    @Expose
    @SerializedName("chain_info")
    private ChainText chainInfo;
    @Expose
    @SerializedName("book_slots")
    public ArrayList<DealSlot.Container> dealSlotContainer;
    /**
     * Category id that getDisplayPhotoAlbum tries first; a null or unmatched value makes it fall
     * back to the default album.
     */
    @Expose
    @SerializedName("display_photo_category")
    private String displayPhotoCategory;
    @Expose
    @SerializedName("featured_menu_logo")
    public FeaturedMenuLogo featuredMenuLogo;
    @Expose
    @SerializedName("fire_safety_documents")
    public FireSafety fireSafetyDocs;
    @Expose
    @SerializedName("group_info")
    private ChainText groupInfo;
    @Expose
    @SerializedName("hi_res_image")
    public String hiResImage;
    @Expose
    @SerializedName("merchant_albums")
    private ArrayList<PhotoAlbum> merchantPhotoAlbums;
    @Expose
    @SerializedName("posts")
    public ArrayList<ZMerchantPost> merchantPosts;
    @Expose
    @SerializedName("num_outlets_str")
    public String numOutletsString;
    @Expose
    @SerializedName("restaurant_details_custom_objects")
    public ArrayList<RestaurantDetailsCustomObject> restaurantDetailsCustomObjects;
    /**
     * Source of the force-hide flags; every shouldShow... method treats a null value here as show.
     */
    @Expose
    @SerializedName("search_ui_info")
    private SearchUiInfo searchUiInfo;
    @Expose
    @SerializedName("section_icons")
    private SectionIcon sectionIcons;
    /**
     * Read together with showReviewFlow by getExperimentalFlow; only the 1/0 and 0/1 pairs pick a
     * flow.
     */
    @Expose
    @SerializedName("show_rating_flow")
    public int showRatingFlow;
    @Expose
    @SerializedName("show_review_flow")
    public int showReviewFlow;
    /**
     * shouldMenuClickRedirectToO2 is true only when this is exactly 1.
     */
    @Expose
    @SerializedName("switch_to_order_menu")
    public int switchToOrderMenu;
    /**
     * Customized timings; getHappyHourText reads its happy hours, and it is separate from
     * timingContainers below.
     */
    @Expose
    @SerializedName("all_timings_customized")
    public TimingContainer timingContainer;
    @Expose
    @SerializedName("trusted_reviews_image")
    private String trustedReviewImageUrl;
    @Expose
    @SerializedName("website")
    public String websiteString;
    @Expose
    @SerializedName("mezzo_number_of_bookings")
    public int mezzoNumberOfBookings = 0;
    /**
     * Unlike most flags here, isShowAdMob treats any non-zero value as true, so 2 also shows ads.
     */
    @Expose
    @SerializedName("show_ad_mob")
    public int showAdMob = 0;
    @Expose
    @SerializedName("discounts")
    public ArrayList<Discount.Container> discountContainers;
    @Expose
    @SerializedName("order_call_dialog_subtext")
    public String orderCallDialogSubtext;
    @Expose
    @SerializedName("order_call_dialog_footer_text")
    public String orderCallDialogFooterText;
    @Expose
    @SerializedName("order_call_dialog_title_text")
    public String orderCallDialogTitle;
    @Expose
    @SerializedName("always_show_order_call_dialog")
    public int mAlwaysSHowCallOrderDialog;
    @Expose
    @SerializedName("axisbank_discount_more_info")
    public String axisDiscountMoreInfo;
    public String aboutMe;
    @Expose
    @SerializedName("been_there_count")
    public int beenThereCount;
    @Expose
    @SerializedName("generic_cft")
    private GenericCFT genericCFT;
    @Expose
    @SerializedName("taxes_text")
    public String taxesText;
    /**
     * Not read from JSON through an annotation; the initializer sets it to 1.
     */
    public int originalPosition;
    @Expose
    @SerializedName("should_open_o2")
    public boolean shouldOpenO2;
    /**
     * shouldShowContextualPopUp is true only for exactly 1.
     */
    @Expose
    @SerializedName("show_customized_popup")
    public int showCustomizedPopup;
    @Expose
    @SerializedName("magic_cells")
    private List<MagicCell> magicCells = null;
    @Expose
    @SerializedName("disclaimer_data")
    private List<Disclaimer> disclaimerData = null;
    /**
     * Exposed as a boolean by isPermanentlyClosed, which is true only for exactly 1.
     */
    @Expose
    @SerializedName("permanently_closed_flag")
    private int isPermanentlyClosed = 0;
    @Expose
    @SerializedName("view_all_deeplink")
    private String viewAllDeeplink = "";
    /**
     * In-memory flag only, with no serialization annotations, toggled through setTracked and
     * isTracked.
     */
    private boolean isTracked = false;
    @Expose
    @SerializedName("review_highlights")
    public ReviewHighlights reviewHighlights;
    @Expose
    @SerializedName("reviews_section_text")
    public ReviewSectionText reviewSectionText;
    @Expose
    @SerializedName("fake_reviews_header_banner")
    private FakeReviewsHeaderBanner fakeReviewsHeaderBanner;
    @Expose
    @SerializedName("fake_review_card")
    private FakeReviewAdvisoryData fakeReviewAdvisory;
    /**
     * Defaults to -1 when the JSON has no "visual_group" key.
     */
    @Expose
    @SerializedName("visual_group")
    private int visualGroupId = -1;
    /**
     * isUseNumericCft is true only when this is exactly 1.
     */
    @Expose
    @SerializedName("use_numeric_cft")
    public int numericCFT;
    /**
     * Copied from the source instance by completeRestaurantObject and settable through
     * setObjectComplete.
     */
    public boolean isObjectComplete = false;
    @Expose
    @SerializedName("all_timings")
    public ArrayList<AllDayTiming.Container> timingContainers = new ArrayList<>();
    /**
     * Defaults to "Unknown" and has no serialization annotations, so it changes only through
     * setDistance_friendly or completeRestaurantObject.
     */
    public String distance_friendly = "Unknown";
    @Expose
    @SerializedName("is_pure_veg")
    public int isPureVeg = 0;
    @Expose
    @SerializedName("serves_veg_flag")
    public int servesVegFlag = 0;
    @Expose
    @SerializedName("serves_nonveg_flag")
    public int servesNonvegFlag = 0;
    @Expose
    @SerializedName("sports_bar_flag")
    public int sportsBarFlag = 0;
    @Expose
    @SerializedName("has_delivery")
    public int hasDelivery = 0;
    @Expose
    @SerializedName("has_wifi")
    public int hasWiFi = 0;
    @Expose
    @SerializedName("has_live_music")
    public int hasLiveMusic = 0;
    @Expose
    @SerializedName("has_ac")
    public int hasAC = 0;
    @Expose
    @SerializedName("editorReview")
    public String editor_review = "";
    /**
     * Stored raw; getAxisDiscountDetails passes it through Strings.htmlToText on each read.
     */
    @Expose
    @SerializedName("axisbank_discount_detail")
    public String axisDiscountDetails = "";
    @Expose
    @SerializedName("is_delivery_only")
    public int isDeliveryOnly = 0;
    /**
     * getEstablishmentTypes reduces each wrapper to its establishmentName.
     */
    @Expose
    @SerializedName("establishment_types")
    public ArrayList<Establishment.Container> establishmentTypeContainers = new ArrayList<>();
    @Expose
    @SerializedName("photo_count")
    public int photosCount = 0;
    @Expose
    @SerializedName("zomato_photo_count")
    public int zomatoPhotosCount = 0;
    @Expose
    @SerializedName("user_photo_count")
    public int userPhotosCount = 0;
    @Expose
    @SerializedName("text_menus")
    public ArrayList<TextMenu.Container> textMenuContainers = new ArrayList<>();
    @Expose
    @SerializedName("all_reviews_count")
    public int userReviewCount = 0;
    @Expose
    @SerializedName("my_reviews_count")
    public int userMyReviewCount = 0;
    @Expose
    @SerializedName("top_reviews_count")
    public int userTopReviewCount = 0;
    @Expose
    @SerializedName("network_reviews_count")
    public int userNetworkReviewCount = 0;
    @Expose
    @SerializedName("other_reviews_count")
    public int userOtherReviewCount = 0;
    @Expose
    @SerializedName("has_bar")
    public int hasBar = 0;
    @Expose
    @SerializedName("has_dine_in")
    public int hasDineIn;
    @Expose
    @SerializedName("accepts_credit_cards")
    public int acceptsCreditCards;
    @Expose
    @SerializedName("menu_flag")
    public int hasMenu;
    @Expose
    @SerializedName("happy_hour_details")
    public String hhDetails;
    @Expose
    @SerializedName("service_charge")
    public int serviceCharge;
    @Expose
    @SerializedName("vat")
    public int vat;
    @Expose
    @SerializedName("has_citibank_discount")
    public int hasCitibankDiscount;
    @Expose
    @SerializedName("has_emirates_discount")
    public int hasEmiratesDiscount;
    @Expose
    @SerializedName("has_axisbank_discount")
    public int hasAxisDiscount;
    @Expose
    @SerializedName("show_detailed_ratings")
    public int detailsFlag;
    @Expose
    @SerializedName("cost_of_beer")
    public float costOfBeer;
    @Expose
    @SerializedName("reservation_text")
    public String reservationText;
    @Expose
    @SerializedName("citibank_discount_detail")
    public String citibankDetail;
    @Expose
    @SerializedName("emirates_discount_detail")
    public String emiratesDetail;
    @Expose
    @SerializedName("sheesha_flag")
    public int sheeshaFlag;
    @Expose
    @SerializedName("outdoor_seating_flag")
    public int outdoorSeatingFlag;
    @Expose
    @SerializedName("smoking_area_flag")
    public int smokingAreaFlag;
    @Expose
    @SerializedName("meal_coupon_flag")
    public int mealCouponFlag;
    @Expose
    @SerializedName("meal_coupon_string")
    public String mealCouponString;
    @Expose
    @SerializedName("bar_byob_flag")
    public int barByobFlag;
    @Expose
    @SerializedName("bar_fullbar_flag")
    public int barFullbarFlag;
    @Expose
    @SerializedName("bar_wineandbeer_flag")
    public int barWineandbeerFlag;
    @Expose
    @SerializedName("bar_wineonly_flag")
    public int barWineonlyFlag;
    @Expose
    @SerializedName("halal_flag")
    public int halalFlag;
    @Expose
    @SerializedName("dish_string")
    public String dishString;
    @Expose
    @SerializedName("highlight_dish")
    public String highlightDish;
    @Expose
    @SerializedName("highlight_review")
    public String highlightReview;
    @Expose
    @SerializedName("is_open_now")
    public int openNow;
    /**
     * Default of 1 comes from the initializer; values 2 and 3 make shouldDisableAllUserActions
     * return true.
     */
    @Expose
    @SerializedName("status_id")
    public int statusId;
    @Expose
    @SerializedName("status_text")
    public String statusText;
    @Expose
    @SerializedName("is_obp")
    public int isObp;
    /**
     * Never null after construction unless the JSON or caller replaces it, since the initializer
     * creates an empty HighlightItems.
     */
    @Expose
    @SerializedName("highlights")
    public HighlightItems highlights;
    @Expose
    @SerializedName("highlighted_reviews")
    private HighlightedReviews highlightedReviews;
    @Expose
    @SerializedName("health_source")
    public String healthRatingSource;
    @Expose
    @SerializedName("health_text")
    public String healthRatingText;
    @Expose
    @SerializedName("health_rating")
    public String healthRatingValue;
    @Expose
    @SerializedName("suggestion_reason")
    public String suggestionReason;
    @Expose
    @SerializedName("type_of_suggestion")
    public String suggestionType;
    @Expose
    @SerializedName("is_ad")
    public boolean isAd;
    @Expose
    @SerializedName("other_outlets_str")
    public String outletNumberString;
    @Expose
    @SerializedName("num_outlets")
    public int numberOfOutlets;
    @Expose
    @SerializedName("entity_type")
    public String entityType;
    @Expose
    @SerializedName("entity_id")
    public int entityId;
    @Expose
    @SerializedName("offers")
    public ArrayList<ZPromo.Container> offerContainers;
    @Expose
    @SerializedName("known_for")
    public String knownFor;
    @Expose
    @SerializedName("distance_from_loc")
    public String distanceFromLoc;
    @Expose
    @SerializedName("checkins_count")
    public int checkinCount = 0;
    @Expose
    @SerializedName("search_params_chain")
    public String searchParamsChain;
    @Expose
    @SerializedName("price_range")
    public int priceRange = 0;
    @Expose
    @SerializedName("daily_menus")
    public ArrayList<DailyMenu.Container> dailyMenuContainers;
    @Expose
    @SerializedName("daily_menu_serving_time")
    public DailyMenuServingTime dailyMenuServingTime;
    @Expose
    @SerializedName("delivery_action_text")
    public String deliveryActionText;
    @Expose
    @SerializedName("custom_timings_text")
    public String mCustom_timings_text;
    @Expose
    @SerializedName("cft_alcohol_text")
    @Deprecated
    public String mCftAlcoholString;
    /**
     * getMyReview reads only the first entry of this list.
     */
    @Expose
    @SerializedName("my_review")
    public ArrayList<Review.Container> myReviewsContainer;
    @Expose
    @SerializedName("menu_display_type")
    public String menuType;
    @Expose
    @SerializedName("photos")
    public ArrayList<ZPhotoDetails.Container> photoContainers;
    /**
     * Rebuilt as a new list by setReviews and unwrapped by getReviews.
     */
    @Deprecated
    @Expose
    @SerializedName("reviews")
    public ArrayList<Review.Container> reviewContainers;
    /**
     * Not tied to any JSON key; the initializer gives this and topReviews empty lists.
     */
    public ArrayList<Review> networkReviews;
    public ArrayList<Review> topReviews;
    @Expose
    @SerializedName("blog_posts_count")
    public int blogPostCount;
    @Expose
    @SerializedName("buffet_details_expanded")
    public ArrayList<RestaurantBuffetDetails.Container> buffetDetailExpandedContainers;
    @Expose
    @SerializedName("metro_noun")
    public String metroNoun;
    @Expose
    @SerializedName("expert_reviews")
    public ArrayList<Review.Container> expertReviewContainers;
    @Expose
    @SerializedName("blogs_posts")
    public ArrayList<Review.Container> blogContainers;
    @Expose
    @SerializedName("book_table_conversion_text")
    private String bookTableConversionText;
    @Expose
    @SerializedName("zomato_events")
    public ArrayList<ZEvent.Container> restaurantEventContainers;
    /**
     * The brunch getters and setters all go through this object, so they need it non-null; the
     * initializer creates an empty one.
     */
    @Expose
    @SerializedName("brunches")
    public Brunch brunch;
    @Expose
    @SerializedName("menu_classified")
    public ArrayList<RestaurantMenuType> restaurantMenuTypes;
    @Expose
    @SerializedName("reservation_full_text")
    public String reservationFullText;
    @Expose
    @SerializedName("force_hide_order")
    public boolean hideOrderForRed;
    @Expose
    @SerializedName("res_button_text")
    public String resOrderButtonText;
    @Expose
    @SerializedName("menu_photo_order_button_text")
    public String menuPhotoOrderButtonText;
    @Expose
    @SerializedName("menu_list_order_button_text")
    public String menuSeeAllOrderButtonText;
    @Expose
    @SerializedName("special_info")
    public SpecialEvent specialEvent;
    @Expose
    @SerializedName("red_data")
    public RedData redData;
    @Expose
    @SerializedName("should_show_order_details_on_home_page")
    public int shouldShowOrderDetailsOnHomePage;
    @Expose
    @SerializedName("accepts_cash")
    public int acceptsCash;
    @Expose
    @SerializedName("accepted_payment_display")
    public String acceptedPaymentMethodsDisplay;
    @Expose
    @SerializedName("famous_reviewers")
    public FamousReviewers famousReviewers;
    @Expose
    @SerializedName("chain_deeplink")
    public String chainDeeplink;
    @Expose
    @SerializedName("campaign_title")
    public String campaignTitle;
    @Expose
    @SerializedName("campaign_text_color")
    public String campaignTextColor;
    @Expose
    @SerializedName("campaign_deeplink")
    public String campaignDeeplink;
    @Expose
    @SerializedName("is_booking_temp_unavailable")
    public int isBookingTemporaryUnavailable;
    @Expose
    @SerializedName("res_rating_meta")
    public ResRatingMeta resRatingMeta;
    @Expose
    @SerializedName("res_label_flag")
    public int restaurantLabelFlag;
    @Expose
    @SerializedName("res_label_text")
    public String restaurantLabelText;
    @Expose
    @SerializedName("res_label_color")
    public String restaurantLabelColor;
    @Expose
    @SerializedName("res_label_text_color")
    public String restaurantLabelTextColor;
    @Expose
    @SerializedName("enrichement_title")
    private String enrichmentTitle;
    @Expose
    @SerializedName("enrichement_title_color")
    private String enrichmentTitleColor;
    @Expose
    @SerializedName("enrichement_subtitle")
    private String enrichmentSubTitle;
    @Expose
    @SerializedName("enrichement_subtitle_color")
    private String enrichmentSubTitleColor;
    @Expose
    @SerializedName("timingui")
    private TimingUI timingUI;
    @Expose
    @SerializedName("function_booking_object")
    private FunctionBookingObject functionBookingObject;
    @Expose
    @SerializedName("cuisines_data")
    private List<CuisineData> cuisinesList;
    @Expose
    @SerializedName("specials")
    private List<ZomatoSpecial> specials;
    @Expose
    @SerializedName("about_restaurant")
    private String restaurantDescription;
    @Expose
    @SerializedName("show_photo_albums")
    private int showPhotoAlbums;
    /**
     * Searched by getPhotoAlbumOfId and flattened by getPhotosFromAlbum; setPhotoAlbums replaces
     * the list reference.
     */
    @Expose
    @SerializedName("photo_albums")
    private ArrayList<PhotoAlbum> photoAlbums;
    @Expose
    @SerializedName("ad_banner_text")
    private String adBannerText;
    /**
     * getHasFakeReviews is true only for exactly 1.
     */
    @Expose
    @SerializedName("has_fake_reviews")
    private int hasFakeReviews;
    @Expose
    @SerializedName("parking_availability")
    public ArrayList<GenericFilter> genericFilters;

    {
        // Runs in source order with the field initializers on every construction, including the
        // no-arg constructor Gson uses, so these values are the ones left when a JSON key is
        // absent.
        hasDelivery = 0;
        hasDineIn = 0;
        acceptsCreditCards = 0;
        isPureVeg = 0;
        hasMenu = 0;
        hhDetails = "";
        serviceCharge = 0;
        vat = 0;
        hasCitibankDiscount = 0;
        hasEmiratesDiscount = 0;
        hasAxisDiscount = 0;
        // Starts at 1, not 0, unlike the other flags in this block.
        detailsFlag = 1;
        costOfBeer = 0.0f;
        reservationText = "";
        citibankDetail = "";
        emiratesDetail = "";
        sheeshaFlag = 0;
        outdoorSeatingFlag = 0;
        smokingAreaFlag = 0;
        mealCouponFlag = 0;
        mealCouponString = "";
        barByobFlag = 0;
        barFullbarFlag = 0;
        barWineandbeerFlag = 0;
        barWineonlyFlag = 0;
        halalFlag = 0;
        dishString = "";
        highlightDish = "";
        highlightReview = "";
        openNow = 0;
        // Starts at 1, which is neither pending moderation nor not approved, so user actions stay
        // enabled by default.
        statusId = 1;
        statusText = "";
        // Starts at 1, so isObp reports true until the JSON or setObp changes it.
        isObp = 1;
        highlights = new HighlightItems();
        highlightedReviews = new HighlightedReviews();
        healthRatingSource = "";
        healthRatingText = "";
        healthRatingValue = "";
        suggestionReason = "";
        suggestionType = "";
        isAd = false;
        outletNumberString = "";
        numberOfOutlets = 0;
        entityType = "";
        entityId = 0;
        offerContainers = new ArrayList<ZPromo.Container>();
        knownFor = "";
        distanceFromLoc = "";
        checkinCount = 0;
        searchParamsChain = "";
        priceRange = 0;
        dailyMenuContainers = new ArrayList<DailyMenu.Container>();
        dailyMenuServingTime = new DailyMenuServingTime();
        textMenuContainers = new ArrayList<TextMenu.Container>();
        deliveryActionText = "";
        mCustom_timings_text = "";
        mCftAlcoholString = "";
        mCustom_timings_text = "";
        myReviewsContainer = new ArrayList<Review.Container>();
        menuType = "";
        photoContainers = new ArrayList<ZPhotoDetails.Container>();
        reviewContainers = new ArrayList<Review.Container>();
        networkReviews = new ArrayList<Review>();
        topReviews = new ArrayList<Review>();
        discountContainers = new ArrayList<>();
        blogPostCount = 0;
        buffetDetailExpandedContainers = new ArrayList<>();
        metroNoun = "";
        expertReviewContainers = new ArrayList<>();
        blogContainers = new ArrayList<>();
        restaurantEventContainers = new ArrayList<>();
        orderCallDialogSubtext = "";
        orderCallDialogFooterText = "";
        orderCallDialogTitle = "";
        mAlwaysSHowCallOrderDialog = 0;
        // Starts at 1 rather than 0.
        originalPosition = 1;
        brunch = new Brunch();
        restaurantMenuTypes = new ArrayList<>();
        bankOffers = new ArrayList<>();
        reservationFullText = "";
        hideOrderForRed = false;
        resOrderButtonText = "";
        menuPhotoOrderButtonText = "";
        menuSeeAllOrderButtonText = "";
        specialEvent = new SpecialEvent();
        redData = new RedData();
        shouldShowOrderDetailsOnHomePage = 0;
        acceptsCash = 0;
        acceptedPaymentMethodsDisplay = "";
        famousReviewers = new FamousReviewers();
        chainDeeplink = "";
        campaignTitle = "";
        campaignTextColor = "";
        campaignDeeplink = "";
        isBookingTemporaryUnavailable = 0;
        enrichmentTitle = "";
        enrichmentTitleColor = "";
        enrichmentSubTitle = "";
        enrichmentSubTitleColor = "";
        timingUI = new TimingUI();
        functionBookingObject = new FunctionBookingObject();
        // Initial capacity 1 keeps these empty default lists small; capacity does not limit how
        // many items they can hold.
        cuisinesList = new ArrayList<CuisineData>(1);
        specials = new ArrayList<ZomatoSpecial>(1);
        restaurantDescription = "";
        showPhotoAlbums = 0;
        photoAlbums = new ArrayList<PhotoAlbum>(1);
        // Assigning a field declared further down is legal in an initializer, and since that
        // declaration has no initializer of its own, this list stays in place.
        photosFromAlbum = new ArrayList<ZPhotoDetails>(1);
        adBannerText = "";
        hasFakeReviews = 0;
    }

    /**
     * Cache filled lazily by getPhotosFromAlbum and overwritten by setPhotosFromAlbum.
     */
    private List<ZPhotoDetails> photosFromAlbum;

    /**
     * No-arg constructor; Gson calls it when one exists, which is what makes the initializer
     * defaults apply to deserialized objects.
     */
    public RestaurantKitRestaurant() {
        super();
    }

    /**
     * Amenity highlights split into available and unavailable items, each list defaulting to
     * empty.
     */
    public static class HighlightItems implements Serializable {

        @Expose
        @SerializedName("icon")
        public String icon;
        @Expose
        @SerializedName("available")
        public ArrayList<Item> availableItems = new ArrayList<>();
        @Expose
        @SerializedName("unavailable")
        public ArrayList<Item> unavailableItems = new ArrayList<>();

        public String getIcon() {
            return icon;
        }

        /**
         * Total across both lists, so 3 available and 2 unavailable items give 5.
         */
        public int size() {
            return availableItems.size() + unavailableItems.size();
        }

        /**
         * One highlight entry with display text, a key and info text, each defaulting to an empty
         * string.
         */
        public static class Item implements Serializable {

            @Expose
            @SerializedName("text")
            public String itemName = "";
            @Expose
            @SerializedName("key")
            public String key = "";
            @Expose
            @SerializedName("infotip")
            public String infoText = "";

            public String getInfoText() {
                return infoText;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }
        }
    }

    /**
     * Private accessor used by completeRestaurantObject to read the flag from another instance.
     */
    private boolean isObjectComplete() {
        return isObjectComplete;
    }

    /**
     * Copies a fixed set of fields from another instance into this one, leaving every other field
     * unchanged. Daily menus and photos are cleared here and rebuilt from the source's unwrapped
     * lists. distanceFromLoc receives the htmlToText result from the source's getter, not its raw
     * field. hasMenu is normalized, so a source value of 2 becomes 0. The source must be non-null.
     */
    public void completeRestaurantObject(RestaurantKitRestaurant restaurant) {
        isObjectComplete = restaurant.isObjectComplete();
        setRatingEditorOverall(restaurant.getRatingEditorOverall());
        cft = restaurant.getCft();
        cftLunch = restaurant.getCftLunch();
        distance_friendly = restaurant.getDistance_friendly();
        photosCount = restaurant.getPhotosCount();
        userReviewCount = restaurant.getUserReviewCount();
        distanceFromLoc = restaurant.getDistanceFromLoc();
        // isHasMenu checks for exactly 1, so only that source value maps to 1 here.
        hasMenu = restaurant.isHasMenu() ? 1 : 0;
        numberOfOutlets = restaurant.getNumberOfOutlets();
        // The source list is built before setDailyMenus clears this object's containers, so
        // passing this same instance as the source keeps its menus.
        setDailyMenus(restaurant.getDailyMenus());
        setDailyMenusStartTime(restaurant.getDailyMenusStartTime());
        setDailyMenusEndTime(restaurant.getDailyMenusEndTime());
        mCustom_timings_text = restaurant.getCustomTimingsString();
        // setPhotos clears photoContainers in place and then refills it from the source's
        // unwrapped photos.
        setPhotos(restaurant.getPhotos());
        setHasImageMenu(restaurant.isHasImageMenu());
    }

    /**
     * True only when both superclass checks pass; the right-hand check is not called when the left
     * one is false.
     */
    public boolean doesRestaurantHaveOnlineDeliveryAndIsItDeliveringNow() {
        return isHasOnlineDelivery() && isDeliveringNow();
    }

    /**
     * Only RestaurantKitRestaurant instances can be equal, and only by id; null or any other type
     * gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof RestaurantKitRestaurant) {
            RestaurantKitRestaurant other = (RestaurantKitRestaurant) o;
            return other.getId() == super.getId();
        }
        return false;
    }

    public String getAcceptedPaymentMethodsDisplay() {
        return acceptedPaymentMethodsDisplay;
    }

    public ArrayList<AcceptedWallet> getAcceptedWallets() {
        return acceptedWallets;
    }

    public String getAdBannerText() {
        return adBannerText;
    }

    /**
     * Converts on each call, so the stored field keeps whatever setAxisDiscountDetails was given.
     */
    public String getAxisDiscountDetails() {
        return Strings.htmlToText(axisDiscountDetails);
    }

    public String getAxisDiscountMoreInfo() {
        return axisDiscountMoreInfo;
    }

    private String getCustomTimingsString() {
        return mCustom_timings_text;
    }

    public int getBeenThereCount() {
        return beenThereCount;
    }

    public BookCallOut getBookCallOut() {
        return bookCallOut;
    }

    public String getBookTableConversionText() {
        return bookTableConversionText;
    }

    public String getBrandColor() {
        return brandColor;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    /**
     * A null description gives an empty string instead of passing null to the converter.
     */
    public String getBrunchDescription() {
        return (brunch.description != null) ? Strings.htmlToText(brunch.description) : "";
    }

    /**
     * Parses the stored end time as an int, 0 when it is null or empty; a non-numeric string makes
     * Integer.parseInt throw NumberFormatException to the caller.
     */
    public int getBrunchEndTime() {
        int endtime = 0;
        if (brunch.endtime != null && !brunch.endtime.isEmpty()) {
            endtime = Integer.parseInt(brunch.endtime);
        }
        return endtime;
    }

    /**
     * Unwraps each price container into a new list; a null priceDetails gives an empty list.
     */
    public ArrayList<BrunchPriceDetails> getBrunchPriceDetails() {
        ArrayList<BrunchPriceDetails> priceDetailsObject = new ArrayList<>();
        if (brunch.priceDetails != null) {
            for (BrunchPriceDetails.Container priceContainer : brunch.priceDetails) {
                priceDetailsObject.add(priceContainer.getPriceDetails());
            }
        }

        return priceDetailsObject;
    }

    /**
     * Same parsing as getBrunchEndTime: "1130" gives 1130, null or empty gives 0, and non-numeric
     * text throws NumberFormatException.
     */
    public int getBrunchStartTime() {
        int startTime = 0;
        if (brunch.startTime != null && !brunch.startTime.isEmpty()) {
            startTime = Integer.parseInt(brunch.startTime);
        }
        return startTime;
    }

    /**
     * Uses the server subtitle when present; otherwise it builds "start - end" text from the HHMM
     * start and end times, in the device's 24-hour or 12-hour clock style, and passes both strings
     * into the brunch_timings resource.
     */
    public String getBrunchSubtitle() {
        String timeString;

        if (!TextUtils.isEmpty(brunch.subTitle)) {
            timeString = brunch.subTitle;
        } else {

            int start = getBrunchStartTime();
            int end = getBrunchEndTime();

            // Both suffixes start with a space so they can be appended right after the minutes.
            String am = CommonHelpers.newBuilderWithString(" ").append(ResourceHelper.getString(R.string.app_am_time)).toString();
            String pm = CommonHelpers.newBuilderWithString(" ").append(ResourceHelper.getString(R.string.app_pm_time)).toString();
            // Pads each number to two digits, so 9 becomes "09" and 0 becomes "00".
            DecimalFormat decimalFormat = new DecimalFormat("00");
            // Follows the device clock setting read through the application context held by
            // AppHolder.
            if (DateFormat.is24HourFormat(AppHolder.application)) {

                // HHMM split: 1130 gives hour 11 and minute 30, formatted as "11:30".
                int hour = start / 100;
                int min = start % 100;
                String startString = CommonHelpers.newBuilderTwoStrings(decimalFormat.format(hour), ":").append(decimalFormat.format(min)).toString();

                hour = end / 100;
                min = end % 100;
                String endString = CommonHelpers.newBuilderTwoStrings(decimalFormat.format(hour), ":").append(decimalFormat.format(min)).toString();
                timeString = ResourceHelper.getStringWithArgs(R.string.brunch_timings, startString, endString);


            } else {
                // 12-hour branch: hours 13 to 23 drop by 12 and take the pm suffix, 12 stays 12
                // with pm, and 0 to 11 keep am, so 1530 becomes "03:30" plus the pm suffix.
                int hour = start / 100;
                int min = start % 100;
                String startSuffix = am;
                if (hour >= 12) {
                    if (hour != 12) {
                        hour -= 12;
                    }
                    startSuffix = pm;
                }
                String startString = CommonHelpers.newBuilderTwoStrings(decimalFormat.format(hour), ":").append(decimalFormat.format(min)).append(startSuffix).toString();

                hour = end / 100;
                min = end % 100;

                if (hour >= 12) {
                    if (hour != 12) {
                        hour -= 12;
                    }
                    // am is reused as the end suffix; the start string is already built, so
                    // overwriting it here changes only the end text.
                    am = pm;
                }
                String endString = CommonHelpers.newBuilderTwoStrings(decimalFormat.format(hour), ":").append(decimalFormat.format(min)).append(am).toString();
                timeString = ResourceHelper.getStringWithArgs(R.string.brunch_timings, startString, endString);

            }
        }

        return timeString;
    }

    /**
     * Never returns null; a missing title gives an empty string.
     */
    public String getBrunchTitle() {
        return (brunch.title != null) ? brunch.title : "";
    }

    /**
     * Unwraps each buffet container into a new list; the source list is iterated directly, so it
     * must be non-null.
     */
    public ArrayList<RestaurantBuffetDetails> getBuffetDetailsExpanded() {
        ArrayList<RestaurantBuffetDetails> detailsList = new ArrayList<>();
        for (RestaurantBuffetDetails.Container buffetDetails : buffetDetailExpandedContainers) {
            detailsList.add(buffetDetails.getBuffetDetails());
        }
        return detailsList;
    }

    public String getCampaignDeeplink() {
        return campaignDeeplink;
    }

    public String getCampaignTextColor() {
        return campaignTextColor;
    }

    public String getCampaignTitle() {
        return campaignTitle;
    }

    public String getChainDeeplink() {
        return chainDeeplink;
    }

    public ChainText getChainInfo() {
        return chainInfo;
    }

    public int getCheckinCount() {
        return checkinCount;
    }

    public List<CuisineData> getCuisinesList() {
        return cuisinesList;
    }

    /**
     * Private accessors used by completeRestaurantObject to read another instance's counts.
     */
    private int getPhotosCount() {
        return photosCount;
    }

    private int getUserReviewCount() {
        return userReviewCount;
    }

    /**
     * Builds a fresh list on each call, so adding to or removing from the result does not change
     * dailyMenuContainers.
     */
    public ArrayList<DailyMenu> getDailyMenus() {
        final ArrayList<DailyMenu> dailyMenuList = new ArrayList<DailyMenu>();
        for (final DailyMenu.Container container : dailyMenuContainers) {
            dailyMenuList.add(container.getDailyMenu());
        }
        return dailyMenuList;
    }

    /**
     * Sets the daily menus list.
     *
     * @param dailyMenuList the new daily menus
     */
    private void setDailyMenus(final ArrayList<DailyMenu> dailyMenuList) {
        // Clears in place before refilling, so the existing list object keeps serving the field.
        dailyMenuContainers.clear();
        for (final DailyMenu dailyMenu : dailyMenuList) {
            final DailyMenu.Container container = new DailyMenu.Container();
            container.setDailyMenu(dailyMenu);
            dailyMenuContainers.add(container);
        }
    }

    /**
     * Both daily menu times are read from the shared dailyMenuServingTime object, which the
     * initializer creates.
     */
    public String getDailyMenusEndTime() {
        return dailyMenuServingTime.endTime;
    }

    /**
     * Sets the daily menus end time.
     *
     * @param endTime the new daily menus end time
     */
    private void setDailyMenusEndTime(final String endTime) {
        dailyMenuServingTime.endTime = endTime;
    }

    public String getDailyMenusStartTime() {
        return dailyMenuServingTime.startTime;
    }

    /**
     * Sets the daily menus start time.
     *
     * @param startTime the new daily menus start time
     */
    private void setDailyMenusStartTime(final String startTime) {
        dailyMenuServingTime.startTime = startTime;
    }

    public ArrayList<DealSlot.Container> getDealSlotContainer() {
        return dealSlotContainer;
    }

    /**
     * Returns null when there are no albums; otherwise the album whose category id is "all", or
     * the first album when none has that id.
     */
    public PhotoAlbum getDefaultPhotoAlbum() {
        if (CollectionUtils.isNullOrEmpty(photoAlbums)) {
            return null;
        }
        PhotoAlbum defaultPhotoAlbum = getPhotoAlbumOfId(DEFAULT_PHOTO_ALBUM_ID);
        if (defaultPhotoAlbum != null) {
            return defaultPhotoAlbum;
        } else {
            return photoAlbums.get(0);
        }
    }

    public List<Disclaimer> getDisclaimerData() {
        return disclaimerData;
    }

    /**
     * Prefers the album matching displayPhotoCategory; a null category never matches, because
     * equals(null) is false, so it falls back to getDefaultPhotoAlbum.
     */
    public PhotoAlbum getDisplayPhotoAlbum() {
        final PhotoAlbum albumAsperDisplayPhotoAlbum = getPhotoAlbumOfId(getDisplayPhotoCategory());
        if (albumAsperDisplayPhotoAlbum != null) {
            return albumAsperDisplayPhotoAlbum;
        }
        return getDefaultPhotoAlbum();
    }

    public String getDisplayPhotoCategory() {
        return displayPhotoCategory;
    }

    /**
     * Converted on each read; the raw value set by setDistanceFromLoc is kept as is.
     */
    public String getDistanceFromLoc() {
        return Strings.htmlToText(distanceFromLoc);
    }

    public String getDistance_friendly() {
        return distance_friendly;
    }

    public String getEnrichmentSubTitle() {
        return enrichmentSubTitle;
    }

    public String getEnrichmentSubTitleColor() {
        return enrichmentSubTitleColor;
    }

    public String getEnrichmentTitle() {
        return enrichmentTitle;
    }

    public String getEnrichmentTitleColor() {
        return enrichmentTitleColor;
    }

    public int getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    /**
     * Collects only the establishmentName of each container, in list order.
     */
    public ArrayList<String> getEstablishmentTypes() {
        final ArrayList<String> establishmentList = new ArrayList<String>();
        for (final Establishment.Container container : establishmentTypeContainers) {
            establishmentList.add(container.getEstablishment().establishmentName);
        }
        return establishmentList;
    }

    /**
     * Picks a flow from the two flags: 1/0 gives RATING_FLOW, 0/1 gives REVIEW_FLOW, and both 1,
     * both 0 or any other value gives an empty string.
     */
    public String getExperimentalFlow() {

        if (showRatingFlow == 1 && showReviewFlow == 0) {
            return RATING_FLOW;
        } else if (showRatingFlow == 0 && showReviewFlow == 1) {
            return REVIEW_FLOW;
        } else {
            return "";
        }
    }

    public FakeReviewAdvisoryData getFakeReviewAdvisory() {
        return fakeReviewAdvisory;
    }

    public FakeReviewsHeaderBanner getFakeReviewsHeaderBanner() {
        return fakeReviewsHeaderBanner;
    }

    public FamousReviewers getFamousReviewers() {
        return famousReviewers;
    }

    public FeaturedMenuLogo getFeaturedMenuLogo() {
        return featuredMenuLogo;
    }

    public FireSafety getFireSafetyDocs() {
        return fireSafetyDocs;
    }

    public FunctionBookingObject getFunctionBookingObject() {
        return functionBookingObject;
    }

    public GenericCFT getGenericCFT() {
        return genericCFT;
    }

    public ArrayList<GenericFilter> getGenericFilters() {
        return genericFilters;
    }

    public ChainText getGroupInfo() {
        return groupInfo;
    }

    /**
     * Joins the happy hour timings with ", ", so timings A, B and C give "A, B, C"; a null
     * container or a null or empty list gives an empty string.
     */
    public String getHappyHourText() {
        StringBuilder sb = new StringBuilder("");
        TimingContainer timingContainer = getTimingContainer();
        if (timingContainer != null) {
            List<TimingObject> timings = timingContainer.getHappyHours();
            if (!CollectionUtils.isNullOrEmpty(timings)) {
                // Stops one short of the end so the separator goes only between items.
                for (int i = 0, n = timings.size(); i < n - 1; i++) {
                    sb.append(timings.get(i).getTiming());
                    sb.append(", ");
                }
                //Adding the last item with out an appended comma(,)
                int lastIndex = timings.size() - 1;
                sb.append(timings.get(lastIndex).getTiming());
            }
        }
        return sb.toString();
    }

    public boolean getHasFakeReviews() {
        return hasFakeReviews == 1;
    }

    public HighlightedReviews getHighlightedReviews() {
        return highlightedReviews;
    }

    public String getKnownFor() {
        return Strings.htmlToText(knownFor);
    }

    public List<MagicCell> getMagicCells() {
        return magicCells;
    }

    public String getMenuPhotoOrderButtonText() {
        return menuPhotoOrderButtonText;
    }

    public String getMenuSeeAllOrderButtonText() {
        return menuSeeAllOrderButtonText;
    }

    public ArrayList<PhotoAlbum> getMerchantPhotoAlbums() {
        return merchantPhotoAlbums;
    }

    public ArrayList<ZMerchantPost> getMerchantPosts() {
        return merchantPosts;
    }

    /**
     * Returns the review of the first container, or null when the list is null or empty.
     */
    public Review getMyReview() {
        return myReviewsContainer != null && myReviewsContainer.size() > 0 ? myReviewsContainer.get(0).getReview() : null;
    }

    public String getNumOutletsString() {
        return numOutletsString;
    }

    public int getNumberOfOutlets() {
        return numberOfOutlets;
    }

    public String getOrderCallDialogFooterText() {
        return orderCallDialogFooterText;
    }

    public String getOrderCallDialogSubtext() {
        return orderCallDialogSubtext;
    }

    public String getOrderCallDialogTitle() {
        return orderCallDialogTitle;
    }

    public String getOutletNumberString() {
        return outletNumberString;
    }

    /**
     * Returns the first album whose category id equals the given id, skipping null albums and
     * albums without an id; with duplicate ids the earlier album wins. Null is returned when the
     * list is null or empty or nothing matches.
     */
    public PhotoAlbum getPhotoAlbumOfId(String photoAlbumId) {
        if (CollectionUtils.isNullOrEmpty(photoAlbums)) {
            return null;
        }
        for (PhotoAlbum album : photoAlbums) {
            if (album != null && album.getCategoryId() != null && album.getCategoryId().equals(photoAlbumId)) {
                return album;
            }
        }
        return null;
    }

    public List<PhotoAlbum> getPhotoAlbums() {
        return photoAlbums;
    }

    /**
     * Unwraps photoContainers into a new list on each call.
     */
    public ArrayList<ZPhotoDetails> getPhotos() {
        final ArrayList<ZPhotoDetails> photosList = new ArrayList<ZPhotoDetails>();

        for (final ZPhotoDetails.Container container : photoContainers) {
            photosList.add(container.getPhotoDetails());
        }

        return photosList;
    }

    /**
     * Lazily fills the cache: when it is null or empty, it flattens the photos of every album in
     * order, or, when there are no albums, copies the unwrapped photo list. Once the cache holds
     * photos it is returned as is, so later album changes do not show up. The returned list is the
     * cache itself.
     */
    @Deprecated
    public List<ZPhotoDetails> getPhotosFromAlbum() {
        if (CollectionUtils.isNullOrEmpty(photosFromAlbum)) {
            if (!CollectionUtils.isNullOrEmpty(getPhotoAlbums())) {
                // A fresh list is built from the albums each time the cache is rebuilt.
                photosFromAlbum = new ArrayList<ZPhotoDetails>(1);
                for (PhotoAlbum album : getPhotoAlbums()) {
                    // Albums with no photos are skipped rather than stopping the loop.
                    if (!CollectionUtils.isNullOrEmpty(album.getPhotos())) {
                        for (ZPhotoDetails.Container container : album.getPhotos()) {
                            photosFromAlbum.add(container.getPhotoDetails());
                        }
                    }
                }
            } else if (!CollectionUtils.isNullOrEmpty(getPhotos())) {
                photosFromAlbum.addAll(getPhotos());
            }
        }
        return photosFromAlbum;
    }

    public int getPriceRange() {
        return priceRange;
    }

    public RedData getRedData() {
        return redData;
    }

    public ResRatingMeta getResRatingMeta() {
        return resRatingMeta;
    }

    public String getResaurantOrderButtonText() {
        return resOrderButtonText;
    }

    public String getRestaurantDescription() {
        return restaurantDescription;
    }

    public ArrayList<RestaurantDetailsCustomObject> getRestaurantDetailsCustomObjects() {
        return restaurantDetailsCustomObjects;
    }

    public String getRestaurantLabelColor() {
        return restaurantLabelColor;
    }

    public String getRestaurantLabelText() {
        return restaurantLabelText;
    }

    public String getRestaurantLabelTextColor() {
        return restaurantLabelTextColor;
    }

    public ReviewSectionText getReviewSectionText() {
        return reviewSectionText;
    }

    /**
     * Unwraps reviewContainers into a new list; changes to the result do not reach the containers.
     */
    @Deprecated
    public ArrayList<Review> getReviews() {
        final ArrayList<Review> reviewsList = new ArrayList<Review>();
        for (final Review.Container container : reviewContainers) {
            reviewsList.add(container.getReview());
        }
        return reviewsList;
    }

    /**
     * Converted on each read; setSearchParamsChain stores the raw string.
     */
    public String getSearchParamsChain() {
        return Strings.htmlToText(searchParamsChain);
    }

    public SearchUiInfo getSearchUiInfo() {
        return searchUiInfo;
    }

    public SectionIcon getSectionIcons() {
        return sectionIcons;
    }

    public boolean getShouldShowOrderDetailsOnHomePage() {
        return shouldShowOrderDetailsOnHomePage == 1;
    }

    public List<ZomatoSpecial> getSpecials() {
        return specials;
    }

    public int getStatusId() {
        return statusId;
    }

    public String getSuggestionReason() {
        return suggestionReason;
    }

    public String getTaxesText() {
        return taxesText;
    }

    /**
     * Unwraps each text menu container into a new list on each call.
     */
    public ArrayList<TextMenu> getTextMenus() {
        final ArrayList<TextMenu> menuList = new ArrayList<TextMenu>();
        for (final TextMenu.Container container : textMenuContainers) {
            menuList.add(container.getTextMenu());
        }
        return menuList;
    }

    public TimingContainer getTimingContainer() {
        return timingContainer;
    }

    public TimingUI getTimingUI() {
        return timingUI;
    }

    public String getTrustedReviewImageUrl() {
        return trustedReviewImageUrl;
    }

    public int getUserNetworkReviewCount() {
        return userNetworkReviewCount;
    }

    public int getUserOtherReviewCount() {
        return userOtherReviewCount;
    }

    public int getUserTopReviewCount() {
        return userTopReviewCount;
    }

    public String getViewAllDeeplink() {
        return viewAllDeeplink;
    }

    public int getVisualGroupId() {
        return visualGroupId;
    }

    /**
     * The boolean getters from here on are true only for exactly 1, except isShowAdMob, which
     * accepts any non-zero value.
     */
    public boolean hasAxisBankDiscount() {
        return hasAxisDiscount == 1;
    }

    public boolean isAcceptsCash() {
        return acceptsCash == 1;
    }

    public boolean isAd() {
        return isAd;
    }

    public boolean isBookingTemporaryUnavailable() {
        return isBookingTemporaryUnavailable == 1;
    }

    public boolean isDeliveryOnly() {
        return isDeliveryOnly == 1;
    }

    private boolean isHasMenu() {
        return hasMenu == 1;
    }

    public boolean isHideOrderForRed() {
        return hideOrderForRed;
    }

    public boolean isObp() {
        return isObp == 1;
    }

    public boolean isPermanentlyClosed() {
        return isPermanentlyClosed == 1;
    }

    public boolean isRestaurantLabelAvailable() {
        return restaurantLabelFlag == 1;
    }

    public boolean isShowAdMob() {
        return showAdMob != 0;
    }

    public boolean isShowPhotoAlbums() {
        return showPhotoAlbums == 1;
    }

    public boolean isTracked() {
        return isTracked;
    }

    public boolean isUseNumericCft() {
        return numericCFT == 1;
    }

    public void setAcceptedPaymentMethodsDisplay(String acceptedPaymentMethodsDisplay) {
        this.acceptedPaymentMethodsDisplay = acceptedPaymentMethodsDisplay;
    }

    /**
     * Stores the boolean as 1 or 0 to match the server's int flag.
     */
    public void setAcceptsCash(boolean acceptsCash) {
        this.acceptsCash = acceptsCash ? 1 : 0;
    }

    public void setAd(boolean isAd) {
        this.isAd = isAd;
    }

    public void setAxisBankDiscount(boolean hasAxisBankDiscount) {
        this.hasAxisDiscount = hasAxisBankDiscount ? 1 : 0;
    }

    public void setAxisDiscountDetails(String axisDiscountDetails) {
        this.axisDiscountDetails = axisDiscountDetails;
    }

    public void setBeenThereCount(int beenThereCount) {
        this.beenThereCount = beenThereCount;
    }

    public void setBrunchDescription(String description) {
        brunch.description = description;
    }

    /**
     * Stored as a string so getBrunchEndTime can parse it back: 1530 is stored as "1530" and read
     * back as 1530.
     */
    public void setBrunchEndTime(int value) {
        brunch.endtime = String.valueOf(value);
    }

    /**
     * Wraps each item in a new container and replaces brunch.priceDetails with the new list.
     */
    public void setBrunchPriceDetails(ArrayList<BrunchPriceDetails> priceDetails) {
        ArrayList<BrunchPriceDetails.Container> brunchContainer = new ArrayList<>();
        for (BrunchPriceDetails details : priceDetails) {
            BrunchPriceDetails.Container container = new BrunchPriceDetails.Container();
            container.setBrunchPriceDetails(details);
            brunchContainer.add(container);
        }
        brunch.priceDetails = brunchContainer;
    }

    public void setBrunchStartTime(int value) {
        brunch.startTime = String.valueOf(value);
    }

    public void setBrunchTitle(String title) {
        brunch.title = title;
    }

    public void setChainDeeplink(String chainDeeplink) {
        this.chainDeeplink = chainDeeplink;
    }

    public void setCheckinCount(int checkinCount) {
        this.checkinCount = checkinCount;
    }

    public void setDealSlotContainer(ArrayList<DealSlot.Container> dealSlotContainer) {
        this.dealSlotContainer = dealSlotContainer;
    }

    /**
     * Takes the raw int; isDeliveryOnly later treats only 1 as true.
     */
    public void setDeliveryOnly(int isDeliveryOnly) {
        this.isDeliveryOnly = isDeliveryOnly;
    }

    public void setDisclaimerData(List<Disclaimer> disclaimerData) {
        this.disclaimerData = disclaimerData;
    }

    public void setDistanceFromLoc(String distanceFromLoc) {
        this.distanceFromLoc = distanceFromLoc;
    }

    public void setDistance_friendly(String distance_friendly) {
        this.distance_friendly = distance_friendly;
    }

    public void setEnrichmentSubTitle(String enrichmentSubTitle) {
        this.enrichmentSubTitle = enrichmentSubTitle;
    }

    public void setEnrichmentSubTitleColor(String enrichmentSubTitleColor) {
        this.enrichmentSubTitleColor = enrichmentSubTitleColor;
    }

    public void setEnrichmentTitle(String enrichmentTitle) {
        this.enrichmentTitle = enrichmentTitle;
    }

    public void setEnrichmentTitleColor(String enrichmentTitleColor) {
        this.enrichmentTitleColor = enrichmentTitleColor;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setFunctionBookingObject(FunctionBookingObject functionBookingObject) {
        this.functionBookingObject = functionBookingObject;
    }

    public void setGenericCFT(GenericCFT genericCFT) {
        this.genericCFT = genericCFT;
    }

    public void setHighlightedReviews(HighlightedReviews highlightedReviews) {
        this.highlightedReviews = highlightedReviews;
    }

    public void setKnownFor(String knownFor) {
        this.knownFor = knownFor;
    }

    public void setMagicCells(List<MagicCell> magicCells) {
        this.magicCells = magicCells;
    }

    public void setNumberOfOutlets(int numberOfOutlets) {
        this.numberOfOutlets = numberOfOutlets;
    }

    public void setObjectComplete(boolean objectComplete) {
        isObjectComplete = objectComplete;
    }

    /**
     * Converts the boolean to the 1/0 int that isObp reads.
     */
    public void setObp(boolean isObp) {
        this.isObp = isObp ? 1 : 0;
    }

    public void setOutletNumberString(String outletNumberString) {
        this.outletNumberString = outletNumberString;
    }

    /**
     * Takes the raw int; isPermanentlyClosed treats only 1 as true.
     */
    public void setPermanentlyClosed(int isPermanentlyClosed) {
        this.isPermanentlyClosed = isPermanentlyClosed;
    }

    public void setPhotoAlbums(ArrayList<PhotoAlbum> photoAlbums) {
        this.photoAlbums = photoAlbums;
    }

    /**
     * Clears the existing container list and refills it, so a null argument fails only after the
     * old photos are gone.
     */
    public void setPhotos(final ArrayList<ZPhotoDetails> photosList) {
        photoContainers.clear();

        for (final ZPhotoDetails photoDetails : photosList) {
            final ZPhotoDetails.Container photoContainer = new ZPhotoDetails.Container();
            photoContainer.setPhotoDetails(photoDetails);
            photoContainers.add(photoContainer);
        }
    }

    /**
     * A null or empty argument is ignored and keeps the current cache; otherwise the cache's
     * contents are replaced by a copy of the given photos.
     */
    public void setPhotosFromAlbum(List<ZPhotoDetails> photosFromAlbum) {
        if (!CollectionUtils.isNullOrEmpty(photosFromAlbum)) {
            if (this.photosFromAlbum == null) {
                this.photosFromAlbum = new ArrayList<ZPhotoDetails>(1);
            }
            this.photosFromAlbum.clear();
            this.photosFromAlbum.addAll(photosFromAlbum);
        }
    }

    public void setPriceRange(int priceRange) {
        this.priceRange = priceRange;
    }

    public void setRedData(RedData redData) {
        this.redData = redData;
    }

    public void setRestaurantOrderButtonText(String resOrderButtonText) {
        this.resOrderButtonText = resOrderButtonText;
    }

    /**
     * Unlike setPhotos, this replaces reviewContainers with a new list, so earlier references to
     * the old list keep their old contents.
     */
    public void setReviews(final ArrayList<Review> reviewsList) {
        reviewContainers = new ArrayList<Review.Container>();
        for (final Review review : reviewsList) {
            final Review.Container container = new Review.Container();
            container.setReview(review);
            reviewContainers.add(container);
        }
    }

    public void setSearchParamsChain(String searchParmsChain) {
        this.searchParamsChain = searchParmsChain;
    }

    /**
     * Maps the boolean to the 1/0 int read by getShouldShowOrderDetailsOnHomePage.
     */
    public void setShouldShowOrderDetailsOnHomePage(boolean shouldShowOrderDetailsOnHomePage) {
        if (shouldShowOrderDetailsOnHomePage) {
            this.shouldShowOrderDetailsOnHomePage = 1;
        } else {
            this.shouldShowOrderDetailsOnHomePage = 0;
        }
    }

    public void setTimingUI(TimingUI timingUI) {
        this.timingUI = timingUI;
    }

    /**
     * Clears and refills timingContainers in place, wrapping each AllDayTiming in its own
     * container.
     */
    public void setTimings(final ArrayList<AllDayTiming> timings) {
        timingContainers.clear();

        for (final AllDayTiming timing : timings) {
            final AllDayTiming.Container timingContainer = new AllDayTiming.Container();
            timingContainer.setAllDayTiming(timing);
            timingContainers.add(timingContainer);
        }
    }

    public void setTracked(boolean tracked) {
        isTracked = tracked;
    }

    public void setTrustedReviewImageUrl(String url) {
        trustedReviewImageUrl = url;
    }

    public void setUserNetworkReviewCount(int userNetworkReviewCount) {
        this.userNetworkReviewCount = userNetworkReviewCount;
    }

    public void setUserOtherReviewCount(int userOtherReviewCount) {
        this.userOtherReviewCount = userOtherReviewCount;
    }

    public void setUserTopReviewCount(int userTopReviewCount) {
        this.userTopReviewCount = userTopReviewCount;
    }

    public void setViewAllDeeplink(String viewAllDeeplink) {
        this.viewAllDeeplink = viewAllDeeplink;
    }

    /**
     * True for status ids 2 and 3; every other status, including the default 1, leaves user
     * actions enabled.
     */
    public boolean shouldDisableAllUserActions() {
        return getStatusId() == STATUS_ID_PENDING_MODERATION || getStatusId() == STATUS_ID_NOT_APPROVED;
    }

    public boolean shouldMenuClickRedirectToO2() {
        return switchToOrderMenu == 1;
    }

    public boolean shouldOpenO2() {
        return shouldOpenO2;
    }

    /**
     * The shouldShow... methods below default to true when searchUiInfo is null; otherwise each
     * returns the opposite of its force-hide flag.
     */
    public boolean shouldShowBankOffers() {
        return (searchUiInfo != null) ? !searchUiInfo.getForceHideCardOffers() : true;
    }

    public boolean shouldShowBooking() {
        return (searchUiInfo != null) ? !searchUiInfo.getForceHideBooking() : true;
    }

    public boolean shouldShowContextualPopUp() {
        return showCustomizedPopup == 1;
    }

    public boolean shouldShowEvents() {
        return (searchUiInfo != null) ? !searchUiInfo.getForceHideEvents() : true;
    }

    public boolean shouldShowGold() {
        return (searchUiInfo != null) ? !searchUiInfo.getForceHideGold() : true;
    }

    public boolean shouldShowOrder() {
        return (searchUiInfo != null) ? !searchUiInfo.getForceHideO2() : true;
    }

    /**
     * Builds a stripped copy from the given restaurant rather than from this one; a null argument
     * gives null.
     */
    public StrippedRestaurant getStrippedDownRestaurantObject(RestaurantKitRestaurant res) {
        return (res != null) ? new StrippedRestaurant(res) : null;
    }

    /**
     * Builds the stripped copy from this instance.
     */
    @Override
    public StrippedRestaurant getStrippedDownRestaurantObject() {
        return new StrippedRestaurant(this);
    }

    /**
     * Wrapper for JSON shaped as {"restaurant": {...}}, giving access to the inner object.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("restaurant")
        public RestaurantKitRestaurant restaurant;

        public RestaurantKitRestaurant getRestaurant() {
            return restaurant;
        }

        public void setRestaurant(RestaurantKitRestaurant restaurant) {
            this.restaurant = restaurant;
        }
    }

    /**
     * Daily menu serving times kept as raw strings; completeRestaurantObject copies both.
     */
    public static class DailyMenuServingTime implements Serializable {

        @Expose
        @SerializedName("start_time")
        public String startTime;

        @Expose
        @SerializedName("end_time")
        public String endTime;
    }

    /**
     * Brunch data. Start and end times arrive as strings that the getters parse as HHMM integers,
     * and a non-empty subTitle replaces the built time line.
     */
    public static class Brunch implements Serializable {

        @Expose
        @SerializedName("start_time")
        public String startTime;

        @Expose
        @SerializedName("end_time")
        public String endtime;

        @Expose
        @SerializedName("description")
        public String description;

        @Expose
        @SerializedName("price_details")
        public ArrayList<BrunchPriceDetails.Container> priceDetails;

        @Expose
        @SerializedName("title")
        public String title;

        @Expose
        @SerializedName("brunch_subtitle")
        public String subTitle;

    }
}
