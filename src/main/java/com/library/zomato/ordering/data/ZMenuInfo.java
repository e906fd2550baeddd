/*
 * Holds one restaurant menu response. Gson fills each field that has a @SerializedName key, and a
 * second set of lists without annotations (menus, items, taxes, charges, tabs, subzones, followed
 * users, reference menus) holds unwrapped objects that are only stored and returned through
 * setters and getters. The no-argument constructor sets defaults, so keys missing from the payload
 * leave empty lists, empty strings and fresh helper objects instead of nulls. Many flags arrive as
 * ints and are read as booleans by comparing with 1, and their boolean setters write only 0 or 1.
 * clone copies the main lists and nested objects but leaves the other references shared, and three
 * nested holders wrap a whole ZMenuInfo, a last-rating code and pre-order data.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData;
import com.library.zomato.ordering.data.dine.DineRunningOrderData;
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.menucart.categorySwitcher.CategorySwitcherMenuData;
import com.library.zomato.ordering.menucart.gold.data.OrderGoldData;
import com.library.zomato.ordering.menucart.models.CallServerData;
import com.library.zomato.ordering.menucart.models.CheckoutButtonData;
import com.library.zomato.ordering.menucart.models.FreeDeliveryChargeData;
import com.library.zomato.ordering.menucart.models.LimitItemData;
import com.library.zomato.ordering.menucart.models.MenuReviewData;
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailData;
import com.library.zomato.ordering.orderscheduling.data.UnavailableItemsBottomSheetData;
import com.zomato.commons.helpers.Strings;
import com.zomato.library.payments.paymentdetails.PaymentMethodsCollection;
import com.zomato.ui.lib.data.action.AlertActionData;
import com.zomato.ui.lib.data.button.ButtonData;
import com.zomato.ui.lib.data.text.TextData;
import com.zomato.ui.lib.snippets.SnippetResponseData;
import com.zomato.zdatakit.response.Place;
import com.zomato.zdatakit.restaurantModals.AgeLimitData;
import com.zomato.zdatakit.restaurantModals.ExtraDeliveryChargeBelowMinObject;
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner;
import com.zomato.zdatakit.restaurantModals.ZLocation;

import app.location.CurrencyFormatter;
import app.util2.CommonHelpers;
import app.menu.filter.data.ItemFilters;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Cloneable is what lets super.clone in clone return a field-by-field copy instead of
 * throwing CloneNotSupportedException. Serializable allows the whole object graph to be written
 * out, so every object it references must also be serializable for that to succeed.
 */
public class ZMenuInfo implements Serializable, Cloneable
{
    /**
     * The constructor gives this no default, so it stays null unless the payload has the key or
     * setBottomStickyText is called.
     */
    @SerializedName("bottom_sticky_text")
    @Expose
    private BottomStickyText bottomStickyText;
    /**
     * Read through getCartItemsToKeep and written through setCartItems, names that differ from the
     * field and its JSON key. When tracing a use, search for both names. It has no default, so it
     * is null when the key is absent.
     */
    @SerializedName("cart_item_data")
    @Expose
    private PreviousOrderRailData cartItems;
    @SerializedName("cart_cache_config")
    @Expose
    private CartCacheConfig cartCacheConfig;
    @SerializedName("place")
    @Expose
    public Place place;
    @SerializedName("unavailable_items_bottom_sheet_data")
    @Expose
    public UnavailableItemsBottomSheetData unavailableItemsBottomSheetData;
    /**
     * The constructor replaces this with a new HeroRailData. clone does not copy it, so a clone
     * and its original share the same rail object.
     */
    @SerializedName("hero_items")
    @Expose
    public HeroRailData heroRailData;
    @SerializedName("restaurant")
    @Expose
    public Restaurant restaurant;
    @SerializedName("user")
    @Expose
    public User user;
    @SerializedName("category_quick_links")
    @Expose
    public CategorySwitcherMenuData categorySwitcherMenuData;
    @SerializedName("prev_order_items")
    @Expose
    public PreviousOrderRailData previousOrderRailData;
    @SerializedName("dineout_running_order")
    @Expose
    public DineRunningOrderData dineRunningOrderData;
    /**
     * A float that stays 0 when the key is missing, so a zero here cannot tell "no data" apart
     * from a real zero time.
     */
    @SerializedName("average_pickup_time")
    @Expose
    public float avgPickupTime;
    /**
     * The constructor makes this an empty list, and clone replaces it with the result of
     * cloneList. A payload that sends an explicit null still leaves it null.
     */
    @SerializedName("recommended_items")
    @Expose
    public ArrayList<Dish> menuRecommendedDishes;
    /**
     * Has no JSON key of its own, unlike menuTabContainers below. It is filled only through
     * setMenuTabs and starts as an empty list.
     */
    private ArrayList<ZMenuTab> menuTabs;
    /**
     * Starts empty and is reached only through getMenus and setMenus. clone does not copy it, so
     * the clone and the original share one list of ZMenu objects.
     */
    private ArrayList<ZMenu> menus;
    private ArrayList<ZMenuItem> items;
    /**
     * This is one of the few unannotated lists the constructor leaves unset, so it is null until
     * setDeliverySubzones runs. clone still passes its current value, null included, to cloneList.
     */
    public ArrayList<ZLocation> deliverySubzones;
    /**
     * The JSON form of the subzones. The unannotated deliverySubzones list above is kept apart
     * from this one and is set only through its own setter.
     */
    @SerializedName("delivery_subzones")
    @Expose
    public ArrayList<ZLocation.OrderContainer> deliverySubzoneContainers;
    private ArrayList<ZMenuTax> taxes;
    private ArrayList<ZMenuCharge> charges;
    /**
     * Has no default and no JSON key, and clone does not copy it. It is null until
     * setPorOrderItems is called, and after cloning both objects point to the same list.
     */
    private ArrayList<OrderItem> porOrderItems;
    @SerializedName("offer")
    @Expose
    private BaseOfferData offerData;
    @SerializedName("header_data")
    @Expose
    private HeaderData headerData;
    @SerializedName("reviews")
    @Expose
    private MenuReviewData reviewData;
    @SerializedName("postback_params")
    @Expose
    private String postBackParams;
    @SerializedName("explore_menu_error_dialog")
    @Expose
    private AlertActionData exploreMenuFlowErrorDialog;
    @SerializedName("kitchen_closed_error_dialog")
    @Expose
    private AlertActionData kitchenClosedErrorDialog;
    @SerializedName("menu_error_message")
    @Expose
    private String menuErrorMessage;
    /**
     * Stored as an int. isCollapsibleMenuAvailable returns true only for exactly 1, so values such
     * as 2 or -1 read as false.
     */
    @SerializedName("is_collapsible_menu_available")
    @Expose
    private int isCollapsibleMenuAvailable;
    @SerializedName("accepts_loyalty")
    @Expose
    public int acceptsLoyalty;
    @SerializedName("promos_on_menu")
    @Expose
    private PromosOnMenu promosOnMenu;
    /**
     * Has no default, so getModifierGroups returns null when the payload omits the key. Callers
     * must check for null before iterating.
     */
    @SerializedName("modifier_groups")
    @Expose
    private ArrayList<ZMenuGroup.Container> modifierGroups;
    @SerializedName("currency_code")
    @Expose
    public String currencyCode;
    /**
     * This public boolean is not read or written by isCurrencySuffix or setIsCurrencySuffix. Those
     * two methods work only on the affix string, so this field can disagree with them.
     */
    public boolean isCurrencySuffix;
    @SerializedName("additional_offers")
    @Expose
    private List<Offer> additionalOffers;
    @SerializedName("age_limit_data")
    @Expose
    public AgeLimitData ageLimitData;
    @SerializedName("has_delivery_mode")
    @Expose
    public int hasDeliveryMode;
    @SerializedName("has_logistics")
    @Expose
    public int hasLogistics;
    @SerializedName("has_pickup_mode")
    @Expose
    public int hasPickupMode;
    @SerializedName("show_delivery_mode_screen")
    @Expose
    public int showDeliveryMode;
    @SerializedName("accepts_online_payment")
    @Expose
    public int hasOnlinePayment;
    @SerializedName("show_online_payment_text")
    @Expose
    public int showOnlinePaymentText;
    /**
     * The JSON key "should_add_payment_to_list" does not match the field or accessor name
     * (paymentTestFlag). Keep the key when renaming, or payloads will stop filling it.
     */
    @SerializedName("should_add_payment_to_list")
    @Expose
    private boolean paymentTestFlag;
    @SerializedName("status")
    @Expose
    public int status;
    /**
     * Both delivery time strings default to empty rather than null, so a missing key gives ""
     * through the getters.
     */
    @SerializedName("delivery_start_time")
    @Expose
    public String deliveryStartTime;
    @SerializedName("delivery_end_time")
    @Expose
    public String deliveryEndTime;
    /**
     * These three inclusion flags have no JSON key. They start false and change only through their
     * setters.
     */
    public boolean includeVat;
    public boolean includeServiceCharge;
    public boolean includeServiceTax;
    @SerializedName("should_hide_address_bar")
    @Expose
    private boolean shouldHideAddressBar;
    @SerializedName("address")
    @Expose
    private UserAddress userSelectedAddress;
    @SerializedName("should_hide_cuisine")
    @Expose
    private int shouldHideCuisine;
    @SerializedName("should_hide_rating")
    @Expose
    private int shouldHideRating;
    @SerializedName("should_show_egg_flag")
    @Expose
    private int shouldShowEggFlag;
    @SerializedName("egg_filter_name")
    @Expose
    private String eggFilterName;
    @SerializedName("should_hide_photo_review")
    @Expose
    private int shouldHidePhotoReview;
    /**
     * Keyed as "delivery_location" in JSON but named as a subzone here. It has no default and is
     * not copied by clone.
     */
    @SerializedName("delivery_location")
    @Expose
    private ZomatoLocation userDeliverySubzone;
    @SerializedName("service_tax")
    @Expose
    public double serviceTax;
    @SerializedName("service_charge")
    @Expose
    public double serviceCharge;
    @SerializedName("service_type")
    @Expose
    private String serviceType;
    @SerializedName("min_order")
    @Expose
    public double minOrder;
    @SerializedName("extra_charge_min_order")
    @Expose
    public double extraChargeMinOrder;
    /**
     * Stored as an int. isAcceptBelowMinOrder compares it with 1, and setAcceptBelowMinOrder
     * writes only 0 or 1.
     */
    @SerializedName("accept_below_min_order")
    @Expose
    public int acceptBelowMinOrder;
    @SerializedName("should_disable_cust_stepper")
    @Expose
    private boolean shouldDisableCustStepper;
    @SerializedName("acceptance_rate")
    @Expose
    public String acceptanceRate;
    @SerializedName("city_id")
    @Expose
    public int cityId;
    /**
     * The constructor creates an empty PaymentMethodsCollection. clone leaves the reference
     * shared, so changes to payment methods on a clone show up on the original.
     */
    @SerializedName("payment_methods")
    @Expose
    public PaymentMethodsCollection paymentMethodsCollection;
    @SerializedName("min_restaurant_rating")
    @Expose
    private double minRestaurantRating;
    /**
     * The JSON form of the followed users. followedUsers below holds User objects, is set
     * separately and is the one clone copies.
     */
    @SerializedName("followed_users_with_min_rating")
    @Expose
    private ArrayList<User.Container> followedUserContainers;
    public ArrayList<User> followedUsers;
    @SerializedName("last_rating")
    @Expose
    public ArrayList<LastRatingClass> prevOrdersRating;
    @SerializedName("snippet_button_text")
    @Expose
    public String snippetButtonText;
    @SerializedName("currency")
    @Expose
    public String currency;
    /**
     * Defaults to "prefix". isCurrencySuffix checks it for exactly "suffix", so any other value,
     * including unknown ones, counts as prefix.
     */
    @SerializedName("currency_affix")
    @Expose
    public String affix;
    @SerializedName("current_commission")
    @Expose
    public float currentCommission;
    @SerializedName("delivery_rating")
    @Expose
    public float deliveryRating;
    @SerializedName("average_delivery_time")
    @Expose
    public float avgDeliveryTime;
    @SerializedName("delivery_charge")
    @Expose
    public double deliveryCharge;
    @SerializedName("preferred_delivery_mode")
    @Expose
    public String preferredMode;
    /**
     * The constructor seeds this with one CartCategory whose id is 0, so a fresh instance never
     * holds an empty list here.
     */
    public ArrayList<CartCategory> cartCategories;
    @SerializedName("cart_category_mapping")
    @Expose
    public ArrayList<CartCategory.cartCategoryContainer> cartCategoriesContainers;
    @SerializedName("disclaimer_text")
    @Expose
    private TextData disclaimerText;
    @SerializedName("min_delivery_amount")
    @Expose
    private double minDeliveryAmount;
    @SerializedName("extra_delivery_charge_amount")
    @Expose
    private double extraDeliveryChargeAmount;
    @SerializedName("free_delivery_charge_data")
    @Expose
    private FreeDeliveryChargeData freeDeliveryChargeData;
    @SerializedName("menu_fab_button")
    @Expose
    public ButtonData menuFabButtonData;
    @SerializedName("should_expand_item_images")
    @Expose
    private boolean itemImageExpandable;
    @SerializedName("allow_zero_subtotal")
    @Expose
    private boolean zeroSubtotalAllowed;
    /**
     * Stored as an int. isAlwaysApplyDeliveryCharges returns true only for 1, and the constructor
     * sets it to 0.
     */
    @SerializedName("always_apply_delivery_charges")
    @Expose
    private int alwaysApplyDeliveryCharges;
    @SerializedName("extra_delivery_charge")
    @Expose
    private ExtraDeliveryChargeBelowMinObject extraDeliveryChargeBelowMin;
    /**
     * This and the four container lists after it are the JSON-side forms of charges, items, taxes,
     * menus and tabs. All start empty, and clone copies none of them, so they stay shared with the
     * original.
     */
    @SerializedName("charges")
    @Expose
    public ArrayList<ZMenuCharge.Container> chargeContainers;
    @SerializedName("full_item_list")
    @Expose
    public ArrayList<ZMenuItem.Container> itemContainers;
    @SerializedName("taxes")
    @Expose
    public ArrayList<ZMenuTax.Container> taxContainers;
    @SerializedName("menus")
    @Expose
    public ArrayList<ZMenu.Container> menuContainers;
    @SerializedName("menu_tabs")
    @Expose
    public ArrayList<ZMenuTab.Container> menuTabContainers;
    /**
     * The constructor replaces this with a new PreOrderInfo that holds empty lists and empty text.
     * clone does not copy it.
     */
    @SerializedName("preorder_info")
    @Expose
    private PreOrderInfo preOrderInfo;
    @SerializedName("top_snippets")
    @Expose
    public List<SnippetResponseData> topSnippets;
    @SerializedName("bottom_snippets")
    @Expose
    public List<SnippetResponseData> bottomSnippets;
    @SerializedName("footer_snippets")
    @Expose
    public List<SnippetResponseData> footerSnippets;
    /**
     * Starts at 1, written directly without validation, so by default getShowItemsFilter and
     * isShowVegFilter both return true. isShowEggFilter is true only when this holds 24.
     */
    @SerializedName("show_items_filter")
    @Expose
    private int showItemsFilter;
    @SerializedName("veg_filter_name")
    @Expose
    private String vegFilterName;
    @SerializedName("items_filter_display_string")
    @Expose
    private String itemsFilterDisplayString;
    @SerializedName("no_items_filter_display_string")
    @Expose
    private String noItemsFilterDisplayString;
    @SerializedName("items_filter_display_string_text_color")
    @Expose
    private String itemsFilterDisplayStringTextColor;
    /**
     * Starts at 0, written directly by the constructor. setItemsFilterApplied sends its argument
     * through validItemFilterOrDefault, so passing 0 to the setter stores 0 only if
     * ItemFilters.validFilters contains 0, and otherwise stores 1.
     */
    @SerializedName("items_filter_applied")
    @Expose
    private int itemsFilterApplied;
    /**
     * Defaults to a zero-length array, not null. clone does not copy the array, so writing into
     * its elements through one object changes the other.
     */
    @SerializedName("item_tags")
    @Expose
    private int[] itemTags;
    @SerializedName("color_config")
    @Expose
    private MenuColorConfig menuColorConfig;
    @SerializedName("o2_payment_options_display")
    @Expose
    private String o2PaymentOptionsDisplay;
    /**
     * The JSON form of the reference menus. It has a getter but no setter here, and referenceMenus
     * below is kept apart from it.
     */
    @SerializedName("reference_menus")
    @Expose
    private ArrayList<ZMenu.Container> referenceMenuContainers;
    /**
     * Starts empty, is set only through setReferenceMenus, and is not copied by clone.
     */
    private ArrayList<ZMenu> referenceMenus;
    @SerializedName("is_treats_user_subscribed")
    @Expose
    private boolean isTreatsUserSubscribed;
    @SerializedName("is_restaurant_treats_member")
    @Expose
    private int isRestaurantTreatsMember;
    @SerializedName("treats_string_for_interstitial")
    @Expose
    private String treatsStringForInterstitial;
    @SerializedName("treats_icon_for_interstitial")
    @Expose
    private String treatsIconForInterstitial;
    @SerializedName("tax_display_string")
    @Expose
    private String taxDisplayString;
    /**
     * An int flag read by getIsPinRequired as "equals 1". setIsPinRequired writes 1 for true and 0
     * for false.
     */
    @SerializedName("is_pin_required")
    @Expose
    private int isPinRequired;
    @SerializedName("gold_data")
    @Expose
    private OrderGoldData goldData;
    @SerializedName("tags")
    @Expose
    private ArrayList<FoodTag> foodTags;
    @SerializedName("call_server_data")
    @Expose
    private CallServerData callServerData;
    @SerializedName("limits")
    @Expose
    private ArrayList<LimitItemData> limits;
    @SerializedName("checkout_button")
    @Expose
    private CheckoutButtonData checkoutButtonData;
    @SerializedName("offers")
    @Expose
    private ArrayList<Offer> offers;
    @SerializedName("order_flow_switches")
    @Expose
    private ArrayList<OrderTypeSwitch> orderTypeSwitches;
    @SerializedName("should_enable_health_toggle")
    @Expose
    private int shouldEnableHealthToggle;
    @SerializedName("should_show_health_toggle")
    @Expose
    private int shouldShowHealthToggle;
    @SerializedName("healthy_filter_name")
    @Expose
    private String healthyFilterName;
    @SerializedName("should_show_saved_cart")
    @Expose
    private boolean shouldShowSavedCart;
    @SerializedName("disable_cooking_instruction")
    @Expose
    private int disableCookingInstructions;
    @SerializedName("res_delivery_info_string")
    @Expose
    private String resDeliverInfoString;
    /**
     * A boxed Boolean with no default, so it can be null. Unboxing it into a primitive boolean
     * when it is null throws NullPointerException.
     */
    @SerializedName("disable_sticky_header")
    @Expose
    public Boolean disableStickyHeader;
    @SerializedName("enable_optimisation")
    @Expose
    private boolean enableOptimisation;
    /**
     * The constructor sets an empty list. clone copies it into a new ArrayList only when it is not
     * null.
     */
    @SerializedName("blocker_items")
    @Expose
    private List<BlockerItemData> blockerItems;
    @SerializedName("enable_customisation_delta_prices")
    @Expose
    private boolean enableCustomisationDeltaPrices;
    @SerializedName("reload_after_switch")
    @Expose
    public boolean reloadTakeAwayData;
    @SerializedName("flatten_modifier_groups")
    @Expose
    private boolean flattenModifierGroups;
    @SerializedName("res_type")
    @Expose
    private String resType;
    /**
     * A public int read by isIvrVerificationFlag as "equals 1". setIvrVerificationFlag writes 1 or
     * 0.
     */
    @SerializedName("ivr_verification_flag")
    @Expose
    public int ivrVerificationFlag;
    /**
     * Public and reached only by direct field access, since no getter or setter is defined for it.
     * The constructor sets an empty list.
     */
    @SerializedName("template_config")
    @Expose
    public ArrayList<TemplateConfig> templateConfig;
    
    // Unknown filter values fall back to 1
    private int validItemFilterOrDefault(final int value) {
        // The method keeps a value only when ItemFilters.validFilters.contains reports it. The two
        // setters that route through here therefore never store a value that set rejects, and the
        // caller gets no signal that its value was replaced.
        if (!ItemFilters.validFilters.contains(value)) {
            return 1;
        }
        return value;
    }
    
    /**
     * Gson uses an available no-argument constructor before filling fields. Every default set here
     * therefore survives for any key the payload leaves out, while a key sent as explicit JSON
     * null still overwrites the default with null.
     */
    public ZMenuInfo() {
        this.deliveryStartTime = "";
        this.deliveryEndTime = "";
        this.followedUserContainers = new ArrayList<User.Container>();
        this.followedUsers = new ArrayList<User>();
        this.prevOrdersRating = new ArrayList<LastRatingClass>();
        this.snippetButtonText = "";
        this.menuRecommendedDishes = new ArrayList<Dish>();
        this.menuTabs = new ArrayList<ZMenuTab>();
        this.menus = new ArrayList<ZMenu>();
        this.items = new ArrayList<ZMenuItem>();
        this.deliverySubzoneContainers = new ArrayList<ZLocation.OrderContainer>();
        this.taxes = new ArrayList<ZMenuTax>();
        this.charges = new ArrayList<ZMenuCharge>();
        this.additionalOffers = new ArrayList<Offer>();
        this.acceptanceRate = "";
        this.paymentMethodsCollection = new PaymentMethodsCollection();
        this.currency = "";
        // With this default, isCurrencySuffix returns false until the affix is set to "suffix".
        this.affix = "prefix";
        this.preferredMode = "";
        this.cartCategoriesContainers = new ArrayList<CartCategory.cartCategoryContainer>();
        this.cartCategories = new ArrayList<CartCategory>();
        // Seeds cartCategories with one category of id 0. Code that checks cartCategories.isEmpty
        // on a fresh instance sees a size of 1, not 0.
        final CartCategory category = new CartCategory();
        category.setCategoryId(0);
        this.cartCategories.add(category);
        this.minDeliveryAmount = 0.0;
        this.extraDeliveryChargeAmount = 0.0;
        this.freeDeliveryChargeData = new FreeDeliveryChargeData();
        this.alwaysApplyDeliveryCharges = 0;
        this.extraDeliveryChargeBelowMin = new ExtraDeliveryChargeBelowMinObject();
        this.chargeContainers = new ArrayList<ZMenuCharge.Container>();
        this.itemContainers = new ArrayList<ZMenuItem.Container>();
        this.taxContainers = new ArrayList<ZMenuTax.Container>();
        this.menuContainers = new ArrayList<ZMenu.Container>();
        this.menuTabContainers = new ArrayList<ZMenuTab.Container>();
        this.heroRailData = new HeroRailData();
        this.preOrderInfo = new PreOrderInfo();
        this.topSnippets = new ArrayList<SnippetResponseData>();
        this.bottomSnippets = new ArrayList<SnippetResponseData>();
        this.footerSnippets = new ArrayList<SnippetResponseData>();
        // Written directly, bypassing validItemFilterOrDefault, so this default is not checked
        // against ItemFilters.validFilters.
        this.showItemsFilter = 1;
        this.itemsFilterDisplayString = "";
        this.noItemsFilterDisplayString = "";
        this.itemsFilterDisplayStringTextColor = "";
        // Also bypasses validation. A fresh instance can hold 0 here even when
        // setItemsFilterApplied(0) would store 1, and isItemsFilterApplied returns false for it.
        this.itemsFilterApplied = 0;
        this.itemTags = new int[0];
        this.o2PaymentOptionsDisplay = "";
        this.referenceMenuContainers = new ArrayList<ZMenu.Container>();
        this.referenceMenus = new ArrayList<ZMenu>();
        this.isTreatsUserSubscribed = false;
        this.isRestaurantTreatsMember = 0;
        this.treatsStringForInterstitial = "";
        this.treatsIconForInterstitial = "";
        this.taxDisplayString = "";
        this.isPinRequired = 0;
        this.foodTags = new ArrayList<FoodTag>();
        this.callServerData = new CallServerData();
        this.limits = new ArrayList<LimitItemData>();
        this.checkoutButtonData = new CheckoutButtonData();
        this.offers = new ArrayList<Offer>();
        this.orderTypeSwitches = new ArrayList<OrderTypeSwitch>();
        this.shouldShowSavedCart = false;
        // Has the same effect as the field's implicit default of null. This sheet data is absent
        // until the payload or a setter supplies it.
        this.unavailableItemsBottomSheetData = null;
        this.reloadTakeAwayData = false;
        this.templateConfig = new ArrayList<TemplateConfig>();
        this.blockerItems = new ArrayList<BlockerItemData>();
    }
    
    /**
     * super.clone runs first and yields a copy whose fields all point to the original's objects.
     * Each getter call below therefore reads the original's list or object through the copy, and
     * the matching setter swaps in the cloneList or clone result on the copy only. Fields not
     * touched here stay shared.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        try {
            final ZMenuInfo zMenuInfo = (ZMenuInfo)super.clone();
            zMenuInfo.setMenuTabs(CurrencyFormatter.cloneList(zMenuInfo.getMenuTabs()));
            zMenuInfo.setItems(CurrencyFormatter.cloneList(zMenuInfo.getItems()));
            zMenuInfo.setDeliverySubzones(CurrencyFormatter.cloneList(zMenuInfo.getDeliverySubzones()));
            zMenuInfo.setTaxes(CurrencyFormatter.cloneList(zMenuInfo.getTaxes()));
            zMenuInfo.setCharges(CurrencyFormatter.cloneList(zMenuInfo.getCharges()));
            zMenuInfo.setCartCategories(CurrencyFormatter.cloneList(zMenuInfo.getCartCategories()));
            zMenuInfo.setFollowedUsers(CurrencyFormatter.cloneList(zMenuInfo.getFollowedUsers()));
            zMenuInfo.setMenuRecommendedDishes(CurrencyFormatter.cloneList(zMenuInfo.getMenuRecommendedDishes()));
            zMenuInfo.setFoodTags(CurrencyFormatter.cloneList(zMenuInfo.getFoodTags()));
            // Reads the limits field directly rather than through getLimits. It is the same
            // reference, so the effect matches the neighbouring lines.
            zMenuInfo.setLimits(CurrencyFormatter.cloneList(zMenuInfo.limits));
            zMenuInfo.setOffers(CurrencyFormatter.cloneList(zMenuInfo.getOffers()));
            zMenuInfo.setOrderTypeSwitches(CurrencyFormatter.cloneList(zMenuInfo.getOrderTypeSwitches()));
            // Each nested object is cloned only when it is not null. A null restaurant, user,
            // address and so on stays null in the copy, and a non-null one gets its own clone.
            if (zMenuInfo.getRestaurant() != null) {
                zMenuInfo.setRestaurant((Restaurant)zMenuInfo.getRestaurant().clone());
            }
            if (zMenuInfo.getUser() != null) {
                zMenuInfo.setUser((User)zMenuInfo.getUser().clone());
            }
            if (zMenuInfo.getUserSelectedAddress() != null) {
                zMenuInfo.setUserSelectedAddress((UserAddress)zMenuInfo.getUserSelectedAddress().clone());
            }
            if (zMenuInfo.getExtraDeliveryChargeBelowMin() != null) {
                zMenuInfo.setExtraDeliveryChargeBelowMin((ExtraDeliveryChargeBelowMinObject)zMenuInfo.getExtraDeliveryChargeBelowMin().clone());
            }
            if (zMenuInfo.getHeaderData() != null) {
                zMenuInfo.setHeaderData((HeaderData)zMenuInfo.getHeaderData().clone());
            }
            if (zMenuInfo.getCheckoutButtonData() != null) {
                zMenuInfo.setCheckoutButtonData((CheckoutButtonData)zMenuInfo.getCheckoutButtonData().clone());
            }
            if (zMenuInfo.getOfferData() != null) {
                zMenuInfo.setOfferData((BaseOfferData)zMenuInfo.getOfferData().clone());
            }
            if (zMenuInfo.getPreviousOrderRailData() != null) {
                zMenuInfo.setPreviousOrderRailData((PreviousOrderRailData)zMenuInfo.getPreviousOrderRailData().clone());
            }
            if (zMenuInfo.getMenuColorConfig() != null) {
                zMenuInfo.setMenuColorConfig((MenuColorConfig)zMenuInfo.getMenuColorConfig().clone());
            }
            // Only the list is new here. The BlockerItemData elements are the same objects in
            // both, so changing an element through the clone also changes it in the original.
            if (zMenuInfo.getBlockerItems() != null) {
                zMenuInfo.setBlockerItems(new ArrayList<BlockerItemData>(zMenuInfo.getBlockerItems()));
            }
            // Fields returned still shared with the original include menus, referenceMenus, all
            // container lists, the snippet lists, place, heroRailData, preOrderInfo,
            // paymentMethodsCollection, itemTags and goldData. Changing those through the clone
            // affects both objects.
            return zMenuInfo;
        }
        catch (CloneNotSupportedException ex) {
            return CommonHelpers.logCloneError(ex);
        }
    }
    
    public String getAcceptanceRate() {
        return this.acceptanceRate;
    }
    
    public int getAcceptsLoyalty() {
        return this.acceptsLoyalty;
    }
    
    /**
     * Starts as an empty list from the constructor, but a payload key set to null leaves it null.
     */
    public List<Offer> getAdditionalOffers() {
        return this.additionalOffers;
    }
    
    public AgeLimitData getAgeLimitData() {
        return this.ageLimitData;
    }
    
    public float getAvgDeliveryTime() {
        return this.avgDeliveryTime;
    }
    
    public float getAvgPickupTime() {
        return this.avgPickupTime;
    }
    
    /**
     * Returns the stored list itself, so changes made by a caller are seen by this object and by
     * any clone that shares it.
     */
    public List<BlockerItemData> getBlockerItems() {
        return this.blockerItems;
    }
    
    public List<SnippetResponseData> getBottomSnippets() {
        return this.bottomSnippets;
    }
    
    public BottomStickyText getBottomStickyText() {
        return this.bottomStickyText;
    }
    
    public CallServerData getCallServerData() {
        return this.callServerData;
    }
    
    public CartCacheConfig getCartCacheConfig() {
        return this.cartCacheConfig;
    }
    
    /**
     * On a fresh instance this holds the single seeded category with id 0, as set by the
     * constructor.
     */
    public ArrayList<CartCategory> getCartCategories() {
        return this.cartCategories;
    }
    
    public ArrayList<CartCategory.cartCategoryContainer> getCartCategoriesContainers() {
        return this.cartCategoriesContainers;
    }
    
    /**
     * Pairs with setCartItems, and both read or write the cartItems field. The result is null when
     * "cart_item_data" was not in the payload.
     */
    public PreviousOrderRailData getCartItemsToKeep() {
        return this.cartItems;
    }
    
    public ArrayList<ZMenuCharge.Container> getChargeContainers() {
        return this.chargeContainers;
    }
    
    public ArrayList<ZMenuCharge> getCharges() {
        return this.charges;
    }
    
    public CheckoutButtonData getCheckoutButtonData() {
        return this.checkoutButtonData;
    }
    
    public int getCityId() {
        return this.cityId;
    }
    
    public String getCurrency() {
        return this.currency;
    }
    
    public String getCurrencyCode() {
        return this.currencyCode;
    }
    
    public float getCurrentCommission() {
        return this.currentCommission;
    }
    
    public double getDeliveryCharge() {
        return this.deliveryCharge;
    }
    
    public String getDeliveryEndTime() {
        return this.deliveryEndTime;
    }
    
    public float getDeliveryRating() {
        return this.deliveryRating;
    }
    
    public String getDeliveryStartTime() {
        return this.deliveryStartTime;
    }
    
    public ArrayList<ZLocation.OrderContainer> getDeliverySubzoneContainers() {
        return this.deliverySubzoneContainers;
    }
    
    /**
     * Can return null, because the constructor never sets this list.
     */
    public ArrayList<ZLocation> getDeliverySubzones() {
        return this.deliverySubzones;
    }
    
    public DineRunningOrderData getDineRunningOrderData() {
        return this.dineRunningOrderData;
    }
    
    public int getDisableCookingInstructions() {
        return this.disableCookingInstructions;
    }
    
    public TextData getDisclaimerText() {
        return this.disclaimerText;
    }
    
    public String getEggFilterName() {
        return this.eggFilterName;
    }
    
    public boolean getEnableCustomisationDeltaPrices() {
        return this.enableCustomisationDeltaPrices;
    }
    
    public AlertActionData getExploreMenuFlowErrorDialog() {
        return this.exploreMenuFlowErrorDialog;
    }
    
    public double getExtraChargeMinOrder() {
        return this.extraChargeMinOrder;
    }
    
    public double getExtraDeliveryChargeAmount() {
        return this.extraDeliveryChargeAmount;
    }
    
    public ExtraDeliveryChargeBelowMinObject getExtraDeliveryChargeBelowMin() {
        return this.extraDeliveryChargeBelowMin;
    }
    
    /**
     * Reads through restaurant without a null check. restaurant has no default, so calling this
     * before the restaurant is set throws NullPointerException.
     */
    public FakeReviewsHeaderBanner getFakeReviewsHeaderBanner() {
        return this.restaurant.getFakeReviewsHeaderBanner();
    }
    
    public ArrayList<User.Container> getFollowedUserContainers() {
        return this.followedUserContainers;
    }
    
    public ArrayList<User> getFollowedUsers() {
        return this.followedUsers;
    }
    
    public ArrayList<FoodTag> getFoodTags() {
        return this.foodTags;
    }
    
    public FreeDeliveryChargeData getFreeDeliveryChargeData() {
        return this.freeDeliveryChargeData;
    }
    
    public OrderGoldData getGoldData() {
        return this.goldData;
    }
    
    public HeaderData getHeaderData() {
        return this.headerData;
    }
    
    public String getHealthyFilterName() {
        return this.healthyFilterName;
    }
    
    public HeroRailData getHeroRailData() {
        return this.heroRailData;
    }
    
    /**
     * Converts the int field to a boolean. For example, 1 gives true, while 0, 2 or -1 give false.
     */
    public boolean getIsPinRequired() {
        return this.isPinRequired == 1;
    }
    
    public ArrayList<ZMenuItem.Container> getItemContainers() {
        return this.itemContainers;
    }
    
    public int[] getItemTags() {
        return this.itemTags;
    }
    
    /**
     * Returns the unwrapped items list, which starts empty and is replaced by a cloneList result
     * in clone. The JSON form is in itemContainers.
     */
    public ArrayList<ZMenuItem> getItems() {
        return this.items;
    }
    
    public String getItemsFilterDisplayString() {
        return this.itemsFilterDisplayString;
    }
    
    public String getItemsFilterDisplayStringTextColor() {
        return this.itemsFilterDisplayStringTextColor;
    }
    
    public AlertActionData getKitchenClosedErrorDialog() {
        return this.kitchenClosedErrorDialog;
    }
    
    public ArrayList<LimitItemData> getLimits() {
        return this.limits;
    }
    
    public MenuColorConfig getMenuColorConfig() {
        return this.menuColorConfig;
    }
    
    public ArrayList<ZMenu.Container> getMenuContainers() {
        return this.menuContainers;
    }
    
    /**
     * Never returns null. When menuErrorMessage was not sent or was set to null, this returns "",
     * so callers can check for emptiness alone.
     */
    public String getMenuErrorMessage() {
        String s;
        if ((s = this.menuErrorMessage) == null) {
            s = "";
        }
        return s;
    }
    
    public ButtonData getMenuFabButtonData() {
        return this.menuFabButtonData;
    }
    
    public ArrayList<Dish> getMenuRecommendedDishes() {
        return this.menuRecommendedDishes;
    }
    
    public ArrayList<ZMenuTab.Container> getMenuTabContainers() {
        return this.menuTabContainers;
    }
    
    public ArrayList<ZMenuTab> getMenuTabs() {
        return this.menuTabs;
    }
    
    /**
     * The same list object as the field, and also shared with every clone, because clone does not
     * copy menus.
     */
    public ArrayList<ZMenu> getMenus() {
        return this.menus;
    }
    
    public double getMinDeliveryAmount() {
        return this.minDeliveryAmount;
    }
    
    public double getMinOrder() {
        return this.minOrder;
    }
    
    public double getMinRestaurantRating() {
        return this.minRestaurantRating;
    }
    
    /**
     * Returns null whenever the payload had no "modifier_groups" key, since the constructor leaves
     * this unset.
     */
    public ArrayList<ZMenuGroup.Container> getModifierGroups() {
        return this.modifierGroups;
    }
    
    public String getNoItemsFilterDisplayString() {
        return this.noItemsFilterDisplayString;
    }
    
    public String getO2PaymentOptionsDisplay() {
        return this.o2PaymentOptionsDisplay;
    }
    
    public BaseOfferData getOfferData() {
        return this.offerData;
    }
    
    public ArrayList<Offer> getOffers() {
        return this.offers;
    }
    
    public ArrayList<OrderTypeSwitch> getOrderTypeSwitches() {
        return this.orderTypeSwitches;
    }
    
    public PaymentMethodsCollection getPaymentMethodsCollection() {
        return this.paymentMethodsCollection;
    }
    
    /**
     * The value comes from the JSON key "should_add_payment_to_list".
     */
    public boolean getPaymentTestFlag() {
        return this.paymentTestFlag;
    }
    
    public Place getPlace() {
        return this.place;
    }
    
    public ArrayList<OrderItem> getPorOrderItems() {
        return this.porOrderItems;
    }
    
    public String getPostBackParams() {
        return this.postBackParams;
    }
    
    public PreOrderInfo getPreOrderInfo() {
        return this.preOrderInfo;
    }
    
    public String getPreferredMode() {
        return this.preferredMode;
    }
    
    public ArrayList<LastRatingClass> getPrevOrdersRating() {
        return this.prevOrdersRating;
    }
    
    public PreviousOrderRailData getPreviousOrderRailData() {
        return this.previousOrderRailData;
    }
    
    public PromosOnMenu getPromosOnMenu() {
        return this.promosOnMenu;
    }
    
    public ArrayList<ZMenu.Container> getReferenceMenuContainers() {
        return this.referenceMenuContainers;
    }
    
    /**
     * Independent of getReferenceMenuContainers. Filling the containers does not populate this
     * list, which changes only through setReferenceMenus.
     */
    public ArrayList<ZMenu> getReferenceMenus() {
        return this.referenceMenus;
    }
    
    public String getResDeliverInfoString() {
        return this.resDeliverInfoString;
    }
    
    public String getResType() {
        return this.resType;
    }
    
    public Restaurant getRestaurant() {
        return this.restaurant;
    }
    
    public MenuReviewData getReviewData() {
        return this.reviewData;
    }
    
    public double getServiceCharge() {
        return this.serviceCharge;
    }
    
    public double getServiceTax() {
        return this.serviceTax;
    }
    
    public String getServiceType() {
        return this.serviceType;
    }
    
    public int getShouldEnableHealthToggle() {
        return this.shouldEnableHealthToggle;
    }
    
    public int getShouldHideCuisine() {
        return this.shouldHideCuisine;
    }
    
    public int getShouldHidePhotoReview() {
        return this.shouldHidePhotoReview;
    }
    
    public int getShouldHideRating() {
        return this.shouldHideRating;
    }
    
    public int getShouldShowEggFlag() {
        return this.shouldShowEggFlag;
    }
    
    public int getShouldShowHealthToggle() {
        return this.shouldShowHealthToggle;
    }
    
    /**
     * Returns the same result as isShowVegFilter, since both compare showItemsFilter with 1. A
     * value of 24 makes both false and isShowEggFilter true.
     */
    public boolean getShowItemsFilter() {
        return this.showItemsFilter == 1;
    }
    
    public String getSnippetButtonText() {
        return this.snippetButtonText;
    }
    
    public int getStatus() {
        return this.status;
    }
    
    /**
     * Reads the public field reloadTakeAwayData, which Gson fills from "reload_after_switch" and
     * which defaults to false.
     */
    public boolean getTakeAwayReloadFlag() {
        return this.reloadTakeAwayData;
    }
    
    public ArrayList<ZMenuTax.Container> getTaxContainers() {
        return this.taxContainers;
    }
    
    public String getTaxDisplayString() {
        return this.taxDisplayString;
    }
    
    public ArrayList<ZMenuTax> getTaxes() {
        return this.taxes;
    }
    
    public List<SnippetResponseData> getTopSnippets() {
        return this.topSnippets;
    }
    
    /**
     * Returns the stored string after Strings.htmlToText, while the setter stores the raw string.
     * Reading the value back after setting it can therefore give a different string.
     */
    public String getTreatsIconForInterstitial() {
        return Strings.htmlToText(this.treatsIconForInterstitial);
    }
    
    public String getTreatsStringForInterstitial() {
        return this.treatsStringForInterstitial;
    }
    
    public UnavailableItemsBottomSheetData getUnavailableItemsBottomSheetData() {
        return this.unavailableItemsBottomSheetData;
    }
    
    public User getUser() {
        return this.user;
    }
    
    public ZomatoLocation getUserDeliverySubzone() {
        return this.userDeliverySubzone;
    }
    
    public UserAddress getUserSelectedAddress() {
        return this.userSelectedAddress;
    }
    
    public String getVegFilterName() {
        return this.vegFilterName;
    }
    
    /**
     * Every has… and is… method below that compares an int with 1 treats only exactly 1 as true.
     */
    public boolean hasDeliveryMode() {
        return this.hasDeliveryMode == 1;
    }
    
    public boolean hasOnlinePayment() {
        return this.hasOnlinePayment == 1;
    }
    
    public boolean hasPickupMode() {
        return this.hasPickupMode == 1;
    }
    
    public boolean isAcceptBelowMinOrder() {
        return this.acceptBelowMinOrder == 1;
    }
    
    public boolean isAlwaysApplyDeliveryCharges() {
        return this.alwaysApplyDeliveryCharges == 1;
    }
    
    public boolean isCollapsibleMenuAvailable() {
        return this.isCollapsibleMenuAvailable == 1;
    }
    
    /**
     * Returns false when affix is null, "prefix" or any other text. For example, "Suffix" with a
     * capital letter is false, because equals is case-sensitive.
     */
    public boolean isCurrencySuffix() {
        return this.affix != null && this.affix.equals("suffix");
    }
    
    public boolean isFlattenModifierGroups() {
        return this.flattenModifierGroups;
    }
    
    public boolean isHasLogistics() {
        return this.hasLogistics == 1;
    }
    
    public boolean isIncludeServiceCharge() {
        return this.includeServiceCharge;
    }
    
    public boolean isIncludeServiceTax() {
        return this.includeServiceTax;
    }
    
    public boolean isIncludeVat() {
        return this.includeVat;
    }
    
    public boolean isItemImageExpandable() {
        return this.itemImageExpandable;
    }
    
    public boolean isItemsFilterApplied() {
        return this.itemsFilterApplied == 1;
    }
    
    public boolean isIvrVerificationFlag() {
        return this.ivrVerificationFlag == 1;
    }
    
    /**
     * Compares the int field with 1. The matching setter, setIsRestaurantTreatsMember, writes only
     * 0 or 1.
     */
    public boolean isRestaurantTreatsMember() {
        return this.isRestaurantTreatsMember == 1;
    }
    
    public boolean isShouldHideAddressBar() {
        return this.shouldHideAddressBar;
    }
    
    public boolean isShouldShowSavedCart() {
        return this.shouldShowSavedCart;
    }
    
    public boolean isShowDeliveryModeScreen() {
        return this.showDeliveryMode == 1;
    }
    
    /**
     * The only check in this class for the value 24 of showItemsFilter. It is true only when that
     * value was stored, either from JSON or after passing validItemFilterOrDefault in
     * setShowItemsFilter.
     */
    public boolean isShowEggFilter() {
        return this.showItemsFilter == 24;
    }
    
    public boolean isShowOnlinePaymentText() {
        return this.showOnlinePaymentText == 1;
    }
    
    /**
     * For example, a showItemsFilter of 1 makes this true and isShowEggFilter false, and 24 does
     * the reverse. Any other stored value makes both false.
     */
    public boolean isShowVegFilter() {
        return this.showItemsFilter == 1;
    }
    
    public boolean isTreatsUserSubscribed() {
        return this.isTreatsUserSubscribed;
    }
    
    public boolean isZeroSubtotalAllowed() {
        return this.zeroSubtotalAllowed;
    }
    
    /**
     * This boolean setter and the others like it store 1 for true and 0 for false, so the matching
     * "== 1" getter always returns the boolean that was passed in.
     */
    public void setAcceptBelowMinOrder(final boolean acceptBelowMinOrder) {
        if (acceptBelowMinOrder) {
            this.acceptBelowMinOrder = 1;
            return;
        }
        this.acceptBelowMinOrder = 0;
    }
    
    public void setAcceptanceRate(final String acceptanceRate) {
        this.acceptanceRate = acceptanceRate;
    }
    
    public void setAcceptsLoyalty(final int acceptsLoyalty) {
        this.acceptsLoyalty = acceptsLoyalty;
    }
    
    public void setAdditionalOffers(final List<Offer> additionalOffers) {
        this.additionalOffers = additionalOffers;
    }
    
    public void setAgeLimitData(final AgeLimitData ageLimitData) {
        this.ageLimitData = ageLimitData;
    }
    
    public void setAlwaysApplyDeliveryCharges(final boolean alwaysApplyDeliveryCharges) {
        if (alwaysApplyDeliveryCharges) {
            this.alwaysApplyDeliveryCharges = 1;
            return;
        }
        this.alwaysApplyDeliveryCharges = 0;
    }
    
    public void setAvgDeliveryTime(final float avgDeliveryTime) {
        this.avgDeliveryTime = avgDeliveryTime;
    }
    
    public void setAvgPickupTime(final float avgPickupTime) {
        this.avgPickupTime = avgPickupTime;
    }
    
    public void setBlockerItems(final List<BlockerItemData> blockerItems) {
        this.blockerItems = blockerItems;
    }
    
    public void setBottomSnippets(final List<SnippetResponseData> bottomSnippets) {
        this.bottomSnippets = bottomSnippets;
    }
    
    public void setBottomStickyText(final BottomStickyText bottomStickyText) {
        this.bottomStickyText = bottomStickyText;
    }
    
    public void setCallServerData(final CallServerData callServerData) {
        this.callServerData = callServerData;
    }
    
    /**
     * Replaces the whole list, including the category with id 0 seeded by the constructor. Passing
     * a list without it drops that seed.
     */
    public void setCartCategories(final ArrayList<CartCategory> cartCategories) {
        this.cartCategories = cartCategories;
    }
    
    public void setCartCategoriesContainers(final ArrayList<CartCategory.cartCategoryContainer> cartCategoriesContainers) {
        this.cartCategoriesContainers = cartCategoriesContainers;
    }
    
    /**
     * Writes the field that getCartItemsToKeep returns.
     */
    public void setCartItems(final PreviousOrderRailData cartItems) {
        this.cartItems = cartItems;
    }
    
    public void setCharges(final ArrayList<ZMenuCharge> charges) {
        this.charges = charges;
    }
    
    public void setCheckoutButtonData(final CheckoutButtonData checkoutButtonData) {
        this.checkoutButtonData = checkoutButtonData;
    }
    
    public void setCityId(final int cityId) {
        this.cityId = cityId;
    }
    
    public void setCurrency(final String currency) {
        this.currency = currency;
    }
    
    public void setCurrentCommission(final float currentCommission) {
        this.currentCommission = currentCommission;
    }
    
    public void setDeliveryCharge(final double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }
    
    public void setDeliveryEndTime(final String deliveryEndTime) {
        this.deliveryEndTime = deliveryEndTime;
    }
    
    public void setDeliveryRating(final float deliveryRating) {
        this.deliveryRating = deliveryRating;
    }
    
    public void setDeliveryStartTime(final String deliveryStartTime) {
        this.deliveryStartTime = deliveryStartTime;
    }
    
    public void setDeliverySubzoneContainers(final ArrayList<ZLocation.OrderContainer> deliverySubzoneContainers) {
        this.deliverySubzoneContainers = deliverySubzoneContainers;
    }
    
    /**
     * Stores the reference as given. clone later passes it to cloneList, so the clone gets its own
     * list only through that call.
     */
    public void setDeliverySubzones(final ArrayList<ZLocation> deliverySubzones) {
        this.deliverySubzones = deliverySubzones;
    }
    
    public void setDineRunningOrderData(final DineRunningOrderData dineRunningOrderData) {
        this.dineRunningOrderData = dineRunningOrderData;
    }
    
    public void setEnableCustomisationDeltaPrices(final boolean enableCustomisationDeltaPrices) {
        this.enableCustomisationDeltaPrices = enableCustomisationDeltaPrices;
    }
    
    public void setExtraChargeMinOrder(final double extraChargeMinOrder) {
        this.extraChargeMinOrder = extraChargeMinOrder;
    }
    
    public void setExtraDeliveryChargeAmount(final double extraDeliveryChargeAmount) {
        this.extraDeliveryChargeAmount = extraDeliveryChargeAmount;
    }
    
    public void setExtraDeliveryChargeBelowMin(final ExtraDeliveryChargeBelowMinObject extraDeliveryChargeBelowMin) {
        this.extraDeliveryChargeBelowMin = extraDeliveryChargeBelowMin;
    }
    
    public void setFollowedUserContainers(final ArrayList<User.Container> followedUserContainers) {
        this.followedUserContainers = followedUserContainers;
    }
    
    public void setFollowedUsers(final ArrayList<User> followedUsers) {
        this.followedUsers = followedUsers;
    }
    
    public void setFoodTags(final ArrayList<FoodTag> foodTags) {
        this.foodTags = foodTags;
    }
    
    public void setFreeDeliveryChargeData(final FreeDeliveryChargeData freeDeliveryChargeData) {
        this.freeDeliveryChargeData = freeDeliveryChargeData;
    }
    
    public void setHasDeliveryMode(final boolean hasDeliveryMode) {
        if (hasDeliveryMode) {
            this.hasDeliveryMode = 1;
            return;
        }
        this.hasDeliveryMode = 0;
    }
    
    public void setHasLogistics(final boolean hasLogistics) {
        if (hasLogistics) {
            this.hasLogistics = 1;
            return;
        }
        this.hasLogistics = 0;
    }
    
    public void setHasOnlinePayment(final boolean hasOnlinePayment) {
        if (hasOnlinePayment) {
            this.hasOnlinePayment = 1;
            return;
        }
        this.hasOnlinePayment = 0;
    }
    
    public void setHasPickupMode(final boolean hasPickupMode) {
        if (hasPickupMode) {
            this.hasPickupMode = 1;
            return;
        }
        this.hasPickupMode = 0;
    }
    
    public void setHeaderData(final HeaderData headerData) {
        this.headerData = headerData;
    }
    
    public void setHeroRailData(final HeroRailData heroRailData) {
        this.heroRailData = heroRailData;
    }
    
    public void setIncludeServiceCharge(final boolean includeServiceCharge) {
        this.includeServiceCharge = includeServiceCharge;
    }
    
    public void setIncludeServiceTax(final boolean includeServiceTax) {
        this.includeServiceTax = includeServiceTax;
    }
    
    public void setIncludeVat(final boolean includeVat) {
        this.includeVat = includeVat;
    }
    
    /**
     * Writes the affix string, not the isCurrencySuffix field. true stores "suffix" and false
     * stores "prefix", so isCurrencySuffix then returns exactly b.
     */
    public void setIsCurrencySuffix(final boolean b) {
        if (b) {
            this.affix = "suffix";
            return;
        }
        this.affix = "prefix";
    }
    
    /**
     * Maps the boolean to 1 or 0 before storing, so getIsPinRequired returns b unchanged
     * afterwards.
     */
    public void setIsPinRequired(boolean b) {
        int isPinRequired;
        if (b) {
            isPinRequired = 1;
        }
        else {
            isPinRequired = 0;
        }
        this.isPinRequired = isPinRequired;
    }
    
    public void setIsRestaurantTreatsMember(boolean b) {
        int isRestaurantTreatsMember;
        if (b) {
            isRestaurantTreatsMember = 1;
        }
        else {
            isRestaurantTreatsMember = 0;
        }
        this.isRestaurantTreatsMember = isRestaurantTreatsMember;
    }
    
    public void setIsTreatsUserSubscribed(final boolean isTreatsUserSubscribed) {
        this.isTreatsUserSubscribed = isTreatsUserSubscribed;
    }
    
    public void setItemContainers(final ArrayList<ZMenuItem.Container> itemContainers) {
        this.itemContainers = itemContainers;
    }
    
    public void setItemTags(final int[] itemTags) {
        this.itemTags = itemTags;
    }
    
    public void setItems(final ArrayList<ZMenuItem> items) {
        this.items = items;
    }
    
    /**
     * Sends the value through validItemFilterOrDefault before storing. For example, when the set
     * rejects the value passed, the stored value is 1 and isItemsFilterApplied returns true even
     * if the caller meant something else.
     */
    public void setItemsFilterApplied(final int itemsFilterApplied) {
        this.itemsFilterApplied = this.validItemFilterOrDefault(itemsFilterApplied);
    }
    
    public void setItemsFilterDisplayString(final String itemsFilterDisplayString) {
        this.itemsFilterDisplayString = itemsFilterDisplayString;
    }
    
    public void setItemsFilterDisplayStringTextColor(final String itemsFilterDisplayStringTextColor) {
        this.itemsFilterDisplayStringTextColor = itemsFilterDisplayStringTextColor;
    }
    
    public void setIvrVerificationFlag(final boolean ivrVerificationFlag) {
        if (ivrVerificationFlag) {
            this.ivrVerificationFlag = 1;
            return;
        }
        this.ivrVerificationFlag = 0;
    }
    
    public void setLimits(final ArrayList<LimitItemData> limits) {
        this.limits = limits;
    }
    
    public void setMenuColorConfig(final MenuColorConfig menuColorConfig) {
        this.menuColorConfig = menuColorConfig;
    }
    
    public void setMenuRecommendedDishes(final ArrayList<Dish> menuRecommendedDishes) {
        this.menuRecommendedDishes = menuRecommendedDishes;
    }
    
    public void setMenuTabContainers(final ArrayList<ZMenuTab.Container> menuTabContainers) {
        this.menuTabContainers = menuTabContainers;
    }
    
    public void setMenuTabs(final ArrayList<ZMenuTab> menuTabs) {
        this.menuTabs = menuTabs;
    }
    
    public void setMenus(final ArrayList<ZMenu> menus) {
        this.menus = menus;
    }
    
    /**
     * Stores the amount as given, without range checks, so negative values are kept.
     */
    public void setMinDeliveryAmount(final double minDeliveryAmount) {
        this.minDeliveryAmount = minDeliveryAmount;
    }
    
    public void setMinOrder(final double minOrder) {
        this.minOrder = minOrder;
    }
    
    public void setMinRestaurantRating(final double minRestaurantRating) {
        this.minRestaurantRating = minRestaurantRating;
    }
    
    public void setNoItemsFilterDisplayString(final String noItemsFilterDisplayString) {
        this.noItemsFilterDisplayString = noItemsFilterDisplayString;
    }
    
    public void setO2PaymentOptionsDisplay(final String o2PaymentOptionsDisplay) {
        this.o2PaymentOptionsDisplay = o2PaymentOptionsDisplay;
    }
    
    public void setOfferData(final BaseOfferData offerData) {
        this.offerData = offerData;
    }
    
    public void setOffers(final ArrayList<Offer> offers) {
        this.offers = offers;
    }
    
    public void setOrderTypeSwitches(final ArrayList<OrderTypeSwitch> orderTypeSwitches) {
        this.orderTypeSwitches = orderTypeSwitches;
    }
    
    public void setPaymentMethodsCollection(final PaymentMethodsCollection paymentMethodsCollection) {
        this.paymentMethodsCollection = paymentMethodsCollection;
    }
    
    public void setPaymentTestFlag(final boolean paymentTestFlag) {
        this.paymentTestFlag = paymentTestFlag;
    }
    
    public void setPlace(final Place place) {
        this.place = place;
    }
    
    public void setPorOrderItems(final ArrayList<OrderItem> porOrderItems) {
        this.porOrderItems = porOrderItems;
    }
    
    public void setPostBackParams(final String postBackParams) {
        this.postBackParams = postBackParams;
    }
    
    public void setPreOrderInfo(final PreOrderInfo preOrderInfo) {
        this.preOrderInfo = preOrderInfo;
    }
    
    public void setPreferredMode(final String preferredMode) {
        this.preferredMode = preferredMode;
    }
    
    public void setPrevOrdersRating(final ArrayList<LastRatingClass> prevOrdersRating) {
        this.prevOrdersRating = prevOrdersRating;
    }
    
    public void setPreviousOrderRailData(final PreviousOrderRailData previousOrderRailData) {
        this.previousOrderRailData = previousOrderRailData;
    }
    
    /**
     * The only way to fill referenceMenus. The containers parsed from "reference_menus" are not
     * converted by anything in this class.
     */
    public void setReferenceMenus(final ArrayList<ZMenu> referenceMenus) {
        this.referenceMenus = referenceMenus;
    }
    
    public void setRestaurant(final Restaurant restaurant) {
        this.restaurant = restaurant;
    }
    
    public void setServiceCharge(final double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }
    
    public void setServiceTax(final double serviceTax) {
        this.serviceTax = serviceTax;
    }
    
    public void setShouldHideAddressBar(final boolean shouldHideAddressBar) {
        this.shouldHideAddressBar = shouldHideAddressBar;
    }
    
    public void setShouldShowEggFlag(final int shouldShowEggFlag) {
        this.shouldShowEggFlag = shouldShowEggFlag;
    }
    
    public void setShowDeliveryModeScreen(final boolean showDeliveryModeScreen) {
        if (showDeliveryModeScreen) {
            this.showDeliveryMode = 1;
            return;
        }
        this.showDeliveryMode = 0;
    }
    
    /**
     * Filtered like setItemsFilterApplied. For example, setShowItemsFilter(24) stores 24 when
     * ItemFilters.validFilters contains it, making isShowEggFilter true. Otherwise it stores 1,
     * and isShowVegFilter and getShowItemsFilter return true.
     */
    public void setShowItemsFilter(final int showItemsFilter) {
        this.showItemsFilter = this.validItemFilterOrDefault(showItemsFilter);
    }
    
    public void setShowOnlinePaymentText(final boolean showOnlinePaymentText) {
        if (showOnlinePaymentText) {
            this.showOnlinePaymentText = 1;
            return;
        }
        this.showOnlinePaymentText = 0;
    }
    
    public void setSnippetButtonText(final String snippetButtonText) {
        this.snippetButtonText = snippetButtonText;
    }
    
    public void setStatus(final int status) {
        this.status = status;
    }
    
    public void setTaxDisplayString(final String taxDisplayString) {
        this.taxDisplayString = taxDisplayString;
    }
    
    public void setTaxes(final ArrayList<ZMenuTax> taxes) {
        this.taxes = taxes;
    }
    
    public void setTopSnippets(final List<SnippetResponseData> topSnippets) {
        this.topSnippets = topSnippets;
    }
    
    /**
     * Stores the raw string. getTreatsIconForInterstitial converts it through Strings.htmlToText
     * on every read.
     */
    public void setTreatsIconForInterstitial(final String treatsIconForInterstitial) {
        this.treatsIconForInterstitial = treatsIconForInterstitial;
    }
    
    public void setTreatsStringForInterstitial(final String treatsStringForInterstitial) {
        this.treatsStringForInterstitial = treatsStringForInterstitial;
    }
    
    public void setUser(final User user) {
        this.user = user;
    }
    
    public void setUserDeliverySubzone(final ZomatoLocation userDeliverySubzone) {
        this.userDeliverySubzone = userDeliverySubzone;
    }
    
    public void setUserSelectedAddress(final UserAddress userSelectedAddress) {
        this.userSelectedAddress = userSelectedAddress;
    }
    
    /**
     * Reads the boolean from "should_disable_cust_stepper", false when the key is absent.
     */
    public boolean shouldDisableCustStepper() {
        return this.shouldDisableCustStepper;
    }
    
    public boolean shouldEnableOptimisation() {
        return this.enableOptimisation;
    }
    
    /**
     * Wraps one ZMenuInfo under the JSON key "express_restaurants". The constructor creates an
     * empty ZMenuInfo, so a payload without that key still yields a non-null menuInfo with all of
     * ZMenuInfo's defaults.
     */
    public static class ExpressMenuInfoContainer implements Serializable, Cloneable
    {
        @SerializedName("express_restaurants")
        @Expose
        public ZMenuInfo menuInfo;
        
        public ExpressMenuInfoContainer() {
            this.menuInfo = new ZMenuInfo();
        }
        
        /**
         * super.clone copies only the menuInfo reference, so the container's clone and the
         * original share the same ZMenuInfo. Call menuInfo.clone separately if an independent copy
         * is needed.
         */
        @Override
        public Object clone() {
            try {
                return super.clone();
            }
            catch (CloneNotSupportedException ex) {
                ex.printStackTrace();
                return new Object();
            }
        }
        
        public ZMenuInfo getMenuInfo() {
            return this.menuInfo;
        }
        
        public void setMenuInfo(final ZMenuInfo menuInfo) {
            this.menuInfo = menuInfo;
        }
    }
    
    /**
     * Holds one rating code from the "last_rating" list. The two constants give the codes "r" and
     * "u" as named values.
     */
    public static class LastRatingClass implements Serializable, Cloneable
    {
        public static final String RATING_STREAK_REJECTED_ORDERS = "r";
        public static final String RATING_STREAK_UNRATED_ORDERS = "u";
        @SerializedName("rating")
        @Expose
        public String lastRating;
        
        /**
         * The default "u" equals RATING_STREAK_UNRATED_ORDERS, so an entry whose "rating" key is
         * missing reads as the unrated code.
         */
        public LastRatingClass() {
            this.lastRating = "u";
        }
        
        public String getLastRating() {
            return this.lastRating;
        }
        
        /**
         * Takes any string without checking it against the two constants.
         */
        public void setLastRating(final String lastRating) {
            this.lastRating = lastRating;
        }
    }
    
    /**
     * Pre-order data with slots in both JSON form (preOrderSlotContainers, key "slots") and
     * unwrapped form (preOrderSlots). The two lists are set independently.
     */
    public static class PreOrderInfo implements Serializable, Cloneable
    {
        @SerializedName("slots")
        @Expose
        private ArrayList<PreOrderSlot.Container> preOrderSlotContainers;
        private ArrayList<PreOrderSlot> preOrderSlots;
        @SerializedName("text")
        @Expose
        private String text;
        
        /**
         * All three fields start non-null, so getText returns "" and both slot getters return
         * empty lists when the payload omits them.
         */
        public PreOrderInfo() {
            this.text = "";
            this.preOrderSlots = new ArrayList<PreOrderSlot>();
            this.preOrderSlotContainers = new ArrayList<PreOrderSlot.Container>();
        }
        
        public ArrayList<PreOrderSlot.Container> getPreOrderSlotContainers() {
            return this.preOrderSlotContainers;
        }
        
        public ArrayList<PreOrderSlot> getPreOrderSlots() {
            return this.preOrderSlots;
        }
        
        public String getText() {
            return this.text;
        }
        
        /**
         * Only the unwrapped slots have a setter. preOrderSlotContainers can change only through
         * Gson or by mutating the list that its getter returns.
         */
        public void setPreOrderSlots(final ArrayList<PreOrderSlot> preOrderSlots) {
            this.preOrderSlots = preOrderSlots;
        }
        
        public void setText(final String text) {
            this.text = text;
        }
    }
}
