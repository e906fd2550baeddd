/*
 * Holds one orderable menu item as read from a JSON payload through Gson annotations, together
 * with client-side state that no annotation binds, such as quantity, selection, running totals and
 * category placement. Server flags that arrive as integers are exposed as booleans that are true
 * only for the value 1. The weight and volume getters return a running total that falls back to
 * the server value while the total is still zero. Copies come two ways: clone() makes a
 * field-by-field copy and then swaps in copied groups and bullet lists, while the three-argument
 * constructor copies a chosen set of fields, takes a new quantity and can reset selection and
 * quantity through the nested tree. In that tree each item holds ZMenuGroup lists and each group
 * holds further ZMenuItem lists; clearGroups and clearSubitems call each other to walk it.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData;
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateItemConfig;
import com.library.zomato.ordering.healthy.data.NutritionData;
import com.library.zomato.ordering.menucart.models.LimitData;
import com.library.zomato.ordering.menucart.rv.data.TagLabel;
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationMessageInfo;
import com.library.zomato.ordering.nitro.combo.api.data.MealsTag;
import com.library.zomato.ordering.nitro.menu.customisation.data.ComboDetails;
import com.zomato.ui.android.restaurantCarousel.Media;
import com.zomato.ui.lib.data.ColorData;
import com.zomato.ui.lib.data.TagData;
import com.zomato.ui.lib.data.text.StepperObject;
import com.zomato.ui.lib.data.text.TextData;
import com.zomato.ui.lib.data.textfield.TextFieldData;

import app.location.CurrencyFormatter;
import app.identifier.StringIdentifiable;
import app.util.collection.ListUtils;
import app.util2.CommonHelpers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Identified for StringIdentifiable by its display name rather than its id, so two items with
 * equal names give the same identifier.
 */
public class ZMenuItem implements Serializable, Cloneable, StringIdentifiable {

    public static final String TAG_VEG = "1";
    public static final String TAG_NON_VEG = "2";
    public static final String TAG_AGE_RESTRICTED = "17";

    /**
     * Hands the item list of each group to clearSubitems. A null group list does nothing, and
     * groups whose item list is null or empty are skipped. With clearSubitems this recurses from
     * item to group to item until a branch reaches an item that has no groups.
     */
    private void clearGroups(ArrayList<ZMenuGroup> groups) {
        if (groups != null) {
            for (ZMenuGroup group : groups) {
                if (group.getItems() != null && group.getItems().size() > 0) {
                    clearSubitems(group.getItems());
                }
            }
        }
    }

    /**
     * Resets each sub-item to unselected with quantity 0, then descends into that sub-item's own
     * groups. For example, an item whose group holds a sub-item, which in turn has a group of two
     * options, ends with all three of those items unselected at quantity 0. Only isSelected and
     * quantity change; price and totalPrice stay as they were.
     */
    private void clearSubitems(ArrayList<ZMenuItem> subitems) {
        if (subitems != null) {
            for (ZMenuItem subitem : subitems) {
                subitem.setIsSelected(false);
                subitem.quantity = 0;
                // The size check ends the recursion for a branch with an empty group list without
                // making another call.
                if (subitem.getGroups() != null && subitem.getGroups().size() > 0) {
                    clearGroups(subitem.getGroups());
                }
            }
        }
    }

    /**
     * Starts from Object.clone's field-by-field copy, so every reference field, such as tags,
     * media, offerData and groupContainers, is shared with the source except the two lists
     * replaced below.
     */
    @Override
    public Object clone() {
        try {
            final ZMenuItem item = (ZMenuItem) super.clone();
            // Only groups and the content bullet containers pass through
            // CurrencyFormatter.cloneList. Whatever that helper returns is stored through the
            // setters as the clone's lists.
            item.setGroups(CurrencyFormatter.cloneList(item.getGroups()));
            item.setContentBulletContainers(CurrencyFormatter.cloneList(item.getContentBulletContainers()));
            return item;
        } catch (CloneNotSupportedException e) {
            // Object.clone throws this only for classes that do not implement Cloneable, which
            // this class does. If the exception is caught, the caller receives whatever
            // CommonHelpers.logCloneError returns.
            return CommonHelpers.logCloneError(e);
        }
    }

    /**
     * Wraps one entry of the content_bullets array, whose objects carry their text under the key
     * bullet. getContents flattens these wrappers to plain strings, and setContents builds them
     * from strings.
     */
    public static class ContentBulletContainer implements Serializable, Cloneable {

        @Expose
        @SerializedName("bullet")
        public String bullet;

        /**
         * A shallow copy is complete here because the only field is a String, which is immutable.
         */
        @Override
        public Object clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                return CommonHelpers.logCloneError(e);
            }
        }

        public String getBullet() {
            return bullet;
        }

        public void setBullet(String bullet) {
            this.bullet = bullet;
        }
    }

    /**
     * Wraps an item under the JSON key item, for payloads that nest each item inside an object.
     */
    public static class Container implements Serializable, Cloneable {

        /**
         * Starts as a fresh ZMenuItem, so a Container built in code returns a non-null item until
         * setMenuItem replaces it.
         */
        @Expose
        @SerializedName("item")
        private ZMenuItem menuItem = new ZMenuItem();

        /**
         * The copy is shallow: the cloned Container refers to the same ZMenuItem object, so
         * changes to that item show through both containers.
         */
        @Override
        public Object clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                return CommonHelpers.logCloneError(e);
            }
        }

        public ZMenuItem getMenuItem() {
            return menuItem;
        }

        public void setMenuItem(ZMenuItem menuItem) {
            this.menuItem = menuItem;
        }
    }

    @Expose
    @SerializedName("name")
    public String name = "";

    /**
     * Bound to the JSON key groups. The separate groups field below has no annotation and is
     * filled through setGroups, so check which of the two a given code path populates.
     */
    @Expose
    @SerializedName("groups")
    public ArrayList<ZMenuGroup.Container> groupContainers = new ArrayList<>();

    public ArrayList<ZMenuGroup> groups = new ArrayList<>();

    @Expose
    @SerializedName("price")
    public double price = 0;

    /**
     * Running total, not read from JSON. setPrice overwrites it with the unit price, so a total
     * set earlier is lost: setTotalPrice(300) followed by setPrice(100) leaves totalPrice at 100.
     */
    public double totalPrice = 0;

    @Expose
    @SerializedName("min_price")
    public double minPrice = 0;

    @Expose
    @SerializedName("max_price")
    public double maxPrice = 0;

    /**
     * Client-side count, not read from JSON. clearSubitems resets it to 0, and the copy
     * constructor takes it from its argument instead of from the source.
     */
    public int quantity = 0;

    /**
     * Client-side flag, not read from JSON; it is set through setPartOfSingleSelectionGroup and
     * carried over by the copy constructor.
     */
    public boolean isPartOfSingleSelectionGroup = false;

    @Expose
    @SerializedName("desc")
    public String desc = "";

    @Expose
    @SerializedName("tax_id")
    public int taxId = 0;

    /**
     * Kept as a raw string; this class only stores and returns it and never splits or parses it.
     */
    @Expose
    @SerializedName("tag_ids")
    public String tagIds = "";

    /**
     * Integer flag from the server. Unlike the other 0/1 flags, its getter isMrpItem() returns the
     * raw int, while setMrpItem(boolean) stores 1 or 0.
     */
    @Expose
    @SerializedName("mrp_item")
    public int isMrpItem = 0;

    @Expose
    @SerializedName("tax_inclusive")
    public int isTaxInclusive = 0;

    /**
     * isDefault() reads this as true only when it equals 1; any other number, such as 2, counts as
     * false.
     */
    @Expose
    @SerializedName("is_default")
    private int isDefault = 0;

    @Expose
    @SerializedName("item_image_url")
    private String imageUrl;

    @Expose
    @SerializedName("item_image_thumb_url")
    private String imageUrlThumb = "";

    /**
     * Accepts either currency_affix or affix as the JSON key. isCurrencySuffix() is true only for
     * the exact string suffix, so null, prefix or any other text reads as prefix placement.
     */
    @SerializedName(alternate = {"affix"}, value = "currency_affix")
    @Expose
    private String currencyAffixString;

    /**
     * Holds the bullet wrappers. getContents returns their texts, and setContents and the copy
     * constructor both replace this list instead of adding to it.
     */
    @Expose
    @SerializedName("content_bullets")
    public ArrayList<ContentBulletContainer> contents;

    @Expose
    @SerializedName("currency")
    private String currency = "";

    /**
     * Client-side flag toggled by setDisplayed. It is not part of the JSON and the copy
     * constructor does not carry it over, so a copy starts at false.
     */
    public boolean isDisplayed = false;

    @Expose
    @SerializedName("always_show_on_checkout")
    private int alwaysShowOnCheckout = 0;

    @Expose
    @SerializedName("item_tag_image")
    private String itemTagImageUrl = "";

    @Expose
    @SerializedName("is_item_gold")
    private boolean isGoldApplicable = false;

    /**
     * Starts as a non-null BottomText, so getBottomTextColor and getAddedBottomTextText can
     * dereference it without a null check when the payload omits the field.
     */
    @Expose
    @SerializedName("added_bottom_text_field")
    private BottomText addedBottomText = new BottomText();

    @Expose
    @SerializedName("not_added_bottom_text_field")
    private BottomText notAddedBottomText = new BottomText();

    @Expose
    @SerializedName("is_treats_free_dish")
    private int isTreatsFreeDish = 0;

    @Expose
    @SerializedName("fb_slug")
    private String fbSlug = "";

    @Expose
    @SerializedName("duration_id")
    private int durationId = 0;

    @Expose
    @SerializedName("is_plan")
    private boolean isPlan = false;

    @Expose
    @SerializedName("remove_popup_title")
    private String removePopupTitle = "";

    @Expose
    @SerializedName("remove_popup_text")
    private String removePopupText = "";

    @Expose
    @SerializedName("item_auto_add_toast_message")
    private String itemAutoAddToastMessage = "";

    @Expose
    @SerializedName("plan_not_added_cart_bottom_text")
    private String planNotAddedCartBottomText = "";

    @Expose
    @SerializedName("item_auto_already_added_toast_message")
    private String itemAutoAlreadyAddedToastMessage = "";

    @Expose
    @SerializedName("price_display_text")
    private String priceDisplayText = "";

    @Expose
    @SerializedName("sub_desc")
    private String subDesc = "";

    /**
     * The 10 is only the list's initial capacity, not a limit on how many tag image URLs it can
     * hold.
     */
    @Expose
    @SerializedName("tag_images")
    private ArrayList<String> tagImagesList = new ArrayList<>(10);

    @Expose
    @SerializedName("show_item_image")
    private boolean showItemImage = false;

    @Expose
    @SerializedName("item_metadata")
    private String item_metadata = "";

    @Expose
    @SerializedName("tag_slugs")
    private List<String> tagSlugs = new ArrayList<>();

    /**
     * Accepts either nutrition or nutrition_info as the JSON key.
     */
    @SerializedName(alternate = {"nutrition_info"}, value = "nutrition")
    @Expose
    private NutritionData nutrition;

    @Expose
    @SerializedName("food_legends")
    private FoodLegends foodLegends = new FoodLegends();

    @Expose
    @SerializedName("info_tags")
    private List<TextData> infoTags = new ArrayList<>();

    @Expose
    @SerializedName("secondary_tag_slugs")
    private List<String> secondarySlugs = new ArrayList<>();

    @Expose
    @SerializedName("secondary_pill_tags")
    private List<String> secondaryPillTags = new ArrayList<>();

    @Expose
    @SerializedName("dietary_slugs")
    private List<String> dietaryTagSlugs = new ArrayList<>();

    @Expose
    @SerializedName("primary_tag_slugs")
    private List<String> primaryTagSlugs = new ArrayList<>();

    @Expose
    @SerializedName("tertiary_pill_tags")
    private List<String> tertiaryPillTags = new ArrayList<>();

    @Expose
    @SerializedName("primary_tag_labels")
    private ArrayList<TagLabel> primaryTagLabels = new ArrayList<>();

    @Expose
    @SerializedName("primary_tag_slug")
    private String primarySlug = "";

    /**
     * Not read from JSON. It stays null until setResultantDietaryTagUrl is called, and the copy
     * constructor does not carry it over.
     */
    private String resultantDietaryTagUrl;

    @Expose
    @SerializedName("disclaimer_tag_slugs")
    private List<String> disclaimerTags = new ArrayList<>();

    @Expose
    @SerializedName("checkout_tags")
    private List<String> checkoutTags = new ArrayList<>();

    @Expose
    @SerializedName("media")
    private ArrayList<Media> media = new ArrayList<>();

    /**
     * menuName, categoryId and the two ranks below are not read from JSON. They are set through
     * their setters and carried over by the copy constructor.
     */
    private String menuName;

    private String categoryId;

    private int categoryRank;

    private int dishCategoryRank;

    @Expose
    @SerializedName("instructions")
    private TextFieldData instructions;

    @Expose
    @SerializedName("item_state")
    private String itemState = "";

    @Expose
    @SerializedName("cart_description")
    private String cartDescription = "";

    @Expose
    @SerializedName("combo_details")
    private ComboDetails comboDetails;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Stored as an int, and getIsVisible() treats only 1 as visible. An item whose payload lacks
     * visible therefore keeps the int default 0 and reads as hidden.
     */
    @Expose
    @SerializedName("visible")
    private int isVisible;

    @Expose
    @SerializedName("is_expanded_by_default")
    private boolean imageExpanded;

    @Expose
    @SerializedName("has_detail_page")
    private boolean hasDetailPage;

    @Expose
    @SerializedName("should_fetch_details")
    private boolean shouldFetchDetails;

    @Expose
    @SerializedName("should_open_gallery")
    private boolean shouldOpenGallery;

    @Expose
    @SerializedName("rating")
    private ZMenuDishRating zMenuDishRating;

    @Expose
    @SerializedName("sub_text")
    private String subText;

    @Expose
    @SerializedName("auto_add")
    private int autoAdd;

    @Expose
    @SerializedName("auto_add_quantity")
    private int autoAddQuantity;

    @Expose
    @SerializedName("super_add_on")
    private TagData superAddonTag;

    @Expose
    @SerializedName("top_left_tag")
    private TagData imageTag;

    @Expose
    @SerializedName("cart_item_background")
    private ColorData cartItemBackground;

    @Expose
    @SerializedName("weight")
    private LimitData weight;

    /**
     * Running weight total set through setTotalWeight. While it is 0, getTotalWeight falls back to
     * the value inside weight; the copy constructor does not copy it.
     */
    private double totalWeight;

    @Expose
    @SerializedName("volume")
    private LimitData volume;

    /**
     * Same role for volume: while this is 0, getTotalVolume uses the value inside volume.
     */
    private double totalVolume;

    @Expose
    @SerializedName("tracking_dish_type")
    private String trackingDishType;

    @Expose
    @SerializedName("stepper")
    private StepperObject stepper;

    @Expose
    @SerializedName("disabled_text")
    private TextData disabledText;

    /**
     * currentSource and initialSource are not read from JSON and not copied by the copy
     * constructor, so a copy starts with both null.
     */
    private String currentSource;

    private String initialSource;

    @Expose
    @SerializedName("item_type")
    public String itemType;

    private String discountString;

    private String superAddOnSource;

    @Expose
    @SerializedName("customisation_tag_slug")
    private String customisationTagSlug;

    /**
     * Separate from the instructions field above, which is read from JSON. This one is only set in
     * code, and the copy constructor does not carry it over.
     */
    private InstructionData instruction;

    @Expose
    @SerializedName("customisation_tracking_metadata")
    private String trackingMetadata;

    /**
     * Public and also settable through setMaxQuantity. The copy constructor does not copy it, so a
     * copy starts at 0.
     */
    @Expose
    @SerializedName("max_quantity")
    public int maxQuantity;

    private String parentMenuName;

    // items which can be customized or not
    @Expose
    @SerializedName(alternate = { "is_customizable" }, value = "show_customisation")
    private boolean showCustomisation;

    @Expose
    @SerializedName("repeat_cust_with_partial_selection")
    private boolean repeatCustWithPartialSelection;

    @Expose
    @SerializedName("enable_customisation_on_cart")
    private boolean enableCustomisationOnCart;

    private String parentId;

    private FoodTag customisationTag;

    @Expose
    @SerializedName("bottom_tag")
    private MealsTag bottomTag;

    private boolean isBogoBannerShown = false;

    private boolean isRecommendedItem = false;

    @Expose
    @SerializedName("top_tag")
    private MealsTag topTag;

    @Expose
    @SerializedName("modifier_group_ids")
    private ArrayList<String> modifierGroupIds;

    @Expose
    @SerializedName("serves")
    private String serves;

    @Expose
    @SerializedName("object_id")
    public String objectId;

    @Expose
    @SerializedName("user_rating")
    private PreviousRatingData previousRatingData;

    @Expose
    @SerializedName("template_item_id")
    public String templateItemId;

    @Expose
    @SerializedName("template_item_config")
    public TemplateItemConfig templateItemConfig;

    /**
     * Has no explicit key, so Gson matches the field name itself under its default naming policy.
     * The same holds for customisationMessageInfoList and customisationMessageIdentifier below.
     */
    @Expose
    private String secondaryCustomisationMessageTitle;

    @Expose
    @SerializedName("discounted_text")
    public TextData discountedText;

    @Expose
    @SerializedName("allow_default_selection_overriding")
    private boolean allowDefaultSelectionOverriding;

    @SerializedName("membership")
    @Expose
    private MembershipData membershipData;

    @Expose
    @SerializedName("kind")
    private String itemKind;

    @Expose
    @SerializedName("name_slug")
    private String nameSlug;

    @Expose
    private ArrayList<MenuCustomisationMessageInfo> customisationMessageInfoList;

    @Expose
    private String customisationMessageIdentifier;

    @Expose
    @SerializedName("id")
    public String id;

    /**
     * Written by both setIsSelected and setSelected and read by both isSelected and getIsSelected.
     * clearSubitems sets it to false across nested sub-items.
     */
    public boolean isSelected;

    @Expose
    @SerializedName("display_item_price")
    private double displayItemPrice;

    @Expose
    @SerializedName("combo_type")
    private String comboType;

    @Expose
    @SerializedName("box_details")
    private BoxDetails boxDetails;

    @Expose
    @SerializedName("parent_menu_id")
    private String parentMenuId;

    /**
     * Accepts either tags or pill_tags. Unlike most list fields it has no initializer, so getTags
     * returns null when the payload omits both keys; tagObjects below behaves the same way.
     */
    @Expose
    @SerializedName(alternate = { "pill_tags" }, value = "tags")
    private List<String> tags;

    @Expose
    @SerializedName("tag_objects")
    private List<TagData> tagObjects;

    @Expose
    @SerializedName("free_dish_quantity")
    private int freedishQuantity;

    @Expose
    @SerializedName("offer")
    private BaseOfferData offerData;

    /**
     * This getter and the other int-backed flag getters below are true only when the stored value
     * is exactly 1.
     */
    public boolean isAlwaysShowOnCheckout() {
        return alwaysShowOnCheckout == 1;
    }

    /**
     * Returns the raw int, so callers make the comparison themselves; the value is 1 after
     * setMrpItem(true) and 0 after setMrpItem(false).
     */
    public int isMrpItem() {
        return isMrpItem;
    }

    public boolean isTaxInclusive() {
        return isTaxInclusive == 1;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Reads the color of the added-state text. The not-added text's color comes from
     * getNotAddedBottomTextColor instead.
     */
    public String getBottomTextColor() {
        return addedBottomText.getColor();
    }

    public String getImageUrlThumb() {
        return imageUrlThumb;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCurrencyAffixString() {
        return currencyAffixString;
    }

    public void setCurrencyAffixString(String currencyAffixString) {
        this.currencyAffixString = currencyAffixString;
    }

    /**
     * Builds a new list of the bullet texts in their stored order, so wrappers holding a and b
     * give a list of a and b. A null bullet becomes a null entry. Changes to the returned list do
     * not touch contents.
     */
    public ArrayList<String> getContents() {
        final ArrayList<String> contentsIngredients = new ArrayList<>();

        for (ContentBulletContainer bulletContainer : contents) {
            contentsIngredients.add(bulletContainer.getBullet());
        }

        return contentsIngredients;
    }

    public ArrayList<Media> getMedia() {
        return media;
    }

    public ArrayList<ContentBulletContainer> getContentBulletContainers() {
        return contents;
    }

    public List<String> getTagSlugs() {
        return tagSlugs;
    }

    /**
     * Looks for a tag slug that equals veg, ignoring case. VEG or Veg match, but non-veg or
     * veg-option do not, because equalsIgnoreCase compares the whole string. A null slug list, an
     * empty list or a list with no match returns false, and the first match ends the scan.
     */
    public boolean isVeg() {
        List<String> tags = getTagSlugs();

        if (tags == null) {
            return false;
        }


        for (String tag : tags) {
            if ("veg".equalsIgnoreCase(tag)) {
                return true;
            }
        }
        return false;
    }

    public List<String> getSecondarySlugs() {
        return secondarySlugs;
    }

    public List<String> getSecondaryPillTags() {
        return secondaryPillTags;
    }

    public List<String> getDietaryTagSlugs() {
        return dietaryTagSlugs;
    }

    public List<String> getPrimaryTagSlugs() {
        return primaryTagSlugs;
    }

    public List<String> getTertiaryPillTags() {
        return tertiaryPillTags;
    }

    public ArrayList<TagLabel> getPrimaryTagLabels() {
        return primaryTagLabels;
    }

    public String getPrimarySlug() {
        return primarySlug;
    }

    public List<String> getDisclaimerTags() {
        return disclaimerTags;
    }

    public List<String> getCheckoutTags() {
        return checkoutTags;
    }

    public List<TextData> getInfoTags() {
        return infoTags;
    }

    public String getSuperAddOnSource() {
        return superAddOnSource;
    }

    @SuppressWarnings("unused")
    public void setSuperAddOnSource(String superAddOnSource) {
        this.superAddOnSource = superAddOnSource;
    }

    @SuppressWarnings("unused")
    public BottomText getAddedBottomText() {
        return addedBottomText;
    }

    public String getAddedBottomTextText() {
        return addedBottomText.getText();
    }

    public BottomText getNotAddedBottomText() {
        return notAddedBottomText;
    }

    public String getNotAddedBottomTextColor() {
        return notAddedBottomText.getColor();
    }

    public String getNotAddedBottomTextText() {
        return notAddedBottomText.getText();
    }

    public boolean isTreatsFreeDish() {
        return isTreatsFreeDish == 1;
    }

    public int getDurationId() {
        return durationId;
    }

    public String getFbSlug() {
        return fbSlug;
    }

    public boolean isGoldApplicable() {
        return isGoldApplicable;
    }

    public String getItemTagImageUrl() {
        return itemTagImageUrl;
    }

    /**
     * True only for 1; getAutoAdd returns the raw int, and setAutoAdd stores whatever number it is
     * given.
     */
    public boolean isAutoAdd() {
        return autoAdd == 1;
    }

    public boolean isCurrencySuffix() {
        return "suffix".equals(currencyAffixString);
    }

    /**
     * Always writes one of the two words, so after this call isCurrencySuffix() matches the
     * argument even if the payload held some other value.
     */
    public void setIsCurrencySuffix(boolean value) {
        if (value) {
            currencyAffixString = "suffix";
        } else {
            currencyAffixString = "prefix";
        }
    }

    public String getRemovePopupText() {
        return removePopupText;
    }

    public String getRemovePopupTitle() {
        return removePopupTitle;
    }

    public boolean isPlan() {
        return isPlan;
    }

    public String getItemAutoAddToastMessage() {
        return itemAutoAddToastMessage;
    }

    public String getPlanNotAddedCartBottomText() {
        return planNotAddedCartBottomText;
    }

    public String getItemAutoAlreadyAddedToastMessage() {
        return itemAutoAlreadyAddedToastMessage;
    }

    public String getPriceDisplayText() {
        return priceDisplayText;
    }

    public String getSubDesc() {
        return subDesc;
    }

    public boolean isShowItemImage() {
        return showItemImage;
    }

    public String getItem_metadata() {
        return item_metadata;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getFreedishQuantity() {
        return freedishQuantity;
    }

    public String getItemType() {
        return itemType;
    }

    public BaseOfferData getOfferData() {
        return offerData;
    }

    public void setOfferData(BaseOfferData offerData) {
        this.offerData = offerData;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getCategoryId() {
        return categoryId;
    }
    public int getCategoryRank() {
        return categoryRank;
    }

    public int getDishCategoryRank() {
        return dishCategoryRank;
    }

    public FoodLegends getFoodLegends() {
        return foodLegends;
    }

    public ArrayList<ZMenuGroup.Container> getGroupContainers() {
        return groupContainers;
    }

    public void setGroupContainers(ArrayList<ZMenuGroup.Container> groupContainers) {
        this.groupContainers = groupContainers;
    }

    public ArrayList<ZMenuGroup> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<ZMenuGroup> groups) {
        this.groups = groups;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public NutritionData getNutrition() {
        return nutrition;
    }

    public void setNutrition(NutritionData nutrition) {
        this.nutrition = nutrition;
    }

    public String getItemState() {
        return itemState;
    }

    public void setItemState(String itemState) {
        this.itemState = itemState;
    }

    public String getDesc() {
        return desc;
    }

    public String getParentMenuId() {
        return parentMenuId;
    }

    public List<TagData> getTagObjects() {
        return tagObjects;
    }

    public String getCartDescription() {
        return cartDescription;
    }

    public InstructionData getInstruction() {
        return instruction;
    }

    public MealsTag getBottomTag() {
        return bottomTag;
    }

    public MealsTag getTopTag() {
        return topTag;
    }

    public ComboDetails getComboDetails() {
        return comboDetails;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isPartOfSingleSelectionGroup() {
        return isPartOfSingleSelectionGroup;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public String getType() {
        return type;
    }

    public boolean isImageExpanded() {
        return imageExpanded;
    }

    public double getPrice() {
        return price;
    }

    public BoxDetails getBoxDetails() {
        return boxDetails;
    }

    public String getComboType() {
        return comboType;
    }

    public double getDisplayItemPrice() {
        return displayItemPrice;
    }

    public ArrayList<String> getModifierGroupIds() {
        return modifierGroupIds;
    }

    public boolean isHasDetailPage() {
        return hasDetailPage;
    }

    public boolean isShouldFetchDetails() {
        return shouldFetchDetails;
    }

    public boolean isShouldOpenGallery() {
        return shouldOpenGallery;
    }

    public boolean getIsVisible() {
        return isVisible == 1;
    }

    public String getSubText() {
        return subText;
    }

    public int getAutoAdd() {
        return autoAdd;
    }

    public int getAutoAddQuantity() {
        return autoAddQuantity;
    }

    public TagData getSuperAddonTag() {
        return superAddonTag;
    }

    public MembershipData getMembershipData() {
        return membershipData;
    }

    public TagData getImageTag() {
        return imageTag;
    }

    public ZMenuDishRating getzMenuDishRating() {
        return zMenuDishRating;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrentSource() {
        return currentSource;
    }

    public String getInitialSource() {
        return initialSource;
    }

    public boolean isDisplayed() {
        return isDisplayed;
    }

    public LimitData getWeight() {
        return weight;
    }

    public LimitData getVolume() {
        return volume;
    }

    public String getTrackingDishType() {
        return trackingDishType;
    }

    public StepperObject getStepper() {
        return stepper;
    }

    public TextData getDisabledText() {
        return disabledText;
    }

    public String getServes() {
        return serves;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    /**
     * Returns weight with its value replaced by the effective total, keeping weight's display and
     * error message. With totalWeight 0 and a weight value of 250 the result carries 250; with
     * totalWeight 500 it carries 500 whatever weight holds. With no weight object the result is a
     * new LimitData holding only the number, with null display and error.
     */
    public LimitData getTotalWeight() {
        double value = 0;

        // A total of exactly 0 counts as not set. A weight whose value is null also takes the else
        // branch, which then yields the 0 total.
        if (totalWeight == 0 && weight != null && weight.getValue() != null) {
            value = weight.getValue();
        } else {
            value = totalWeight;
        }

        return weight != null ? weight.copy(value, weight.getDisplay(), weight.getErrorMessage()) :
                new LimitData(value, null, null);
    }

    /**
     * Follows the same rules as getTotalWeight, applied to volume and totalVolume.
     */
    public LimitData getTotalVolume() {
        double value = 0;

        if (totalVolume == 0 && volume != null && volume.getValue() != null) {
            value = volume.getValue();
        } else {
            value = totalVolume;
        }

        return volume != null ? volume.copy(value, volume.getDisplay(), volume.getErrorMessage()) :
                new LimitData(value, null, null);
    }

    public boolean isDefault() {
        return isDefault == 1;
    }

    public boolean isEnableCustomisationOnCart() {
        return enableCustomisationOnCart;
    }

    public FoodTag getCustomisationTag() {
        return customisationTag;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCustomisationTagSlug() {
        return customisationTagSlug;
    }

    public PreviousRatingData getPreviousRatingData() {
        return previousRatingData;
    }

    public String getParentMenuName() {
        return parentMenuName;
    }

    public void setCategoryRank(int categoryRank) {
        this.categoryRank = categoryRank;
    }

    public void setDishCategoryRank(int dishCategoryRank) {
        this.dishCategoryRank = dishCategoryRank;
    }

    public String getSecondaryCustomisationMessageTitle() {
        return secondaryCustomisationMessageTitle;
    }

    public String getTemplateItemId() {
        return templateItemId;
    }

    public TemplateItemConfig getTemplateItemConfig() {
        return templateItemConfig;
    }

    public TextData getDiscountedText() {
        return discountedText;
    }

    public boolean isRepeatCustWithPartialSelection() {
        return repeatCustWithPartialSelection;
    }

    public boolean isAllowDefaultSelectionOverriding() {
        return allowDefaultSelectionOverriding;
    }

    public String getTagIds() {
        return tagIds;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getItemKind() {
        return itemKind;
    }

    public String getNameSlug() {
        return nameSlug;
    }

    public ArrayList<MenuCustomisationMessageInfo> getCustomisationMessageInfoList() {
        return customisationMessageInfoList;
    }

    public String getCustomisationMessageIdentifier() {
        return customisationMessageIdentifier;
    }

    public boolean isBogoBannerShown() {
        return isBogoBannerShown;
    }

    public void setIsBogoBannerShown(boolean isBogoShown) {
        this.isBogoBannerShown = isBogoShown;
    }
    public boolean isShowCustomisation() {
        return showCustomisation;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTagImagesList(ArrayList<String> tagImagesList) {
        this.tagImagesList = tagImagesList;
    }

    public void setDisplayed(boolean displayed) {
        isDisplayed = displayed;
    }

    public int getQuantity() {
        return quantity;
    }

    @Override
    public String getStringIdentfier() {
        return getName();
    }

    /**
     * Matches by id with equals rather than by object identity, so a clone or constructor copy of
     * a listed item counts as present. A null or empty list returns false, and the scan stops at
     * the first match.
     */
    public boolean isPresentInThisMenu(ArrayList<ZMenuItem> menuSubItemList) {
        if (menuSubItemList != null && menuSubItemList.size() > 0) {

            for (ZMenuItem subitem : menuSubItemList) {
                if (this.getId().equals(subitem.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getResultantDietaryTagUrl() {
        return resultantDietaryTagUrl;
    }

    public boolean isRecommendedItem() {
        return isRecommendedItem;
    }

    public void setRecommendedItem(boolean recommendedItem) {
        isRecommendedItem = recommendedItem;
    }

    public void setAutoAdd(int autoAdd) {
        this.autoAdd = autoAdd;
    }

    public void setGoldApplicable(boolean goldApplicable) {
        isGoldApplicable = goldApplicable;
    }

    public void setCartDescription(String  cartDescription) {
        this.cartDescription = cartDescription;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the unit price and also resets totalPrice to it. Call setTotalPrice after this when the
     * total should differ from one unit's price.
     */
    public void setPrice(double price) {
        this.price = price;
        this.totalPrice = this.price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    public void setPartOfSingleSelectionGroup(boolean partOfSingleSelectionGroup) {
        isPartOfSingleSelectionGroup = partOfSingleSelectionGroup;
    }

    /**
     * Stores 1 for true and 0 for false. The int overload further down stores the number as given,
     * and getIsVisible() still reads only 1 as visible.
     */
    public void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible ? 1 : 0;
    }

    public void setSubDesc(String subDesc) {
        this.subDesc = subDesc;
    }

    /**
     * Rebuilds contents from plain strings, one wrapper per string in order; for example, Rice and
     * Dal give two wrappers. A null argument leaves the current contents untouched instead of
     * clearing them, and an empty list leaves contents empty.
     */
    public void setContents(ArrayList<String> contents) {
        if(contents!=null) {
            this.contents = new ArrayList<>();
            for (String content: contents){
                ContentBulletContainer contentBulletContainer = new ContentBulletContainer();
                contentBulletContainer.setBullet(content);
                this.contents.add(contentBulletContainer);
            }
        }
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show through
     * getContents.
     */
    public void setContentBulletContainers(ArrayList<ContentBulletContainer> contents){
        this.contents = contents;
    }

    /**
     * This setter and the other boolean setters for int flags below store 1 for true and 0 for
     * false, the values the int-backed getters test for.
     */
    public void setMrpItem(boolean isMrpItem) {
        if (isMrpItem) {
            this.isMrpItem = 1;
        } else {
            this.isMrpItem = 0;
        }
    }

    public void setTaxId(int taxId) {
        this.taxId = taxId;
    }

    public void setTaxInclusive(boolean taxInclusive) {
        if (taxInclusive) {
            this.isTaxInclusive = 1;
        } else {
            this.isTaxInclusive = 0;
        }
    }

    public void setDefault(boolean aDefault) {
        if (aDefault) {
            this.isDefault = 1;
        } else {
            this.isDefault = 0;
        }
    }

    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }

    public void setParentMenuName(String parentMenuName) {
        this.parentMenuName = parentMenuName;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * Changes only the running total and leaves price untouched. A later setPrice call overwrites
     * it.
     */
    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Setting 0 makes getTotalWeight fall back to weight's own value again.
     */
    public void setTotalWeight(double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public void setTotalVolume(double totalVolume) {
        this.totalVolume = totalVolume;
    }

    public void setCurrentSource(String source) {
        currentSource = source;
    }

    public void setInitialSource(String initialSource) {
        this.initialSource = initialSource;
    }

    public void setItemKind(String itemKind) {
        this.itemKind = itemKind;
    }

    public void setNameSlug(String nameSlug) {
        this.nameSlug = nameSlug;
    }

    public void setCustomisationMessageInfoList(ArrayList<MenuCustomisationMessageInfo> customisationMessageInfoList) {
        this.customisationMessageInfoList = customisationMessageInfoList;
    }

    public void setCustomisationMessageIdentifier(String customisationMessageIdentifier) {
        this.customisationMessageIdentifier = customisationMessageIdentifier;
    }

    public void setCustomisationTag(FoodTag customisationTag) {
        this.customisationTag = customisationTag;
    }

    public void setSuperAddonTag(TagData superAddonTag) {
        this.superAddonTag = superAddonTag;
    }

    public void setMembershipData(MembershipData membershipData) {
        this.membershipData = membershipData;
    }

    public void setAutoAddQuantity(int autoAddQuantity) {
        this.autoAddQuantity = autoAddQuantity;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setItemTagImageUrl(String itemTagImageUrl) {
        this.itemTagImageUrl = itemTagImageUrl;
    }

    public void setShowCustomisation(boolean showCustomisation) {
        this.showCustomisation = showCustomisation;
    }

    public void setEnableCustomisationOnCart(boolean enableCustomisationOnCart) {
        this.enableCustomisationOnCart = enableCustomisationOnCart;
    }

    public void setCartItemBackground(ColorData cartItemBackground) {
        this.cartItemBackground = cartItemBackground;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPreviousRatingData(PreviousRatingData previousRatingData) {
        this.previousRatingData = previousRatingData;
    }

    public void setRemovePopupTitle(String removePopupTitle) {
        this.removePopupTitle = removePopupTitle;
    }

    public void setRemovePopupText(String removePopupText) {
        this.removePopupText = removePopupText;
    }

    public void setRepeatCustWithPartialSelection(boolean repeatCustWithPartialSelection) {
        this.repeatCustWithPartialSelection = repeatCustWithPartialSelection;
    }

    public void setAllowDefaultSelectionOverriding(boolean allowDefaultSelectionOverriding) {
        this.allowDefaultSelectionOverriding = allowDefaultSelectionOverriding;
    }

    public void setItemAutoAddToastMessage(String itemAutoAddToastMessage) {
        this.itemAutoAddToastMessage = itemAutoAddToastMessage;
    }

    public void setItemAutoAlreadyAddedToastMessage(String itemAutoAlreadyAddedToastMessage) {
        this.itemAutoAlreadyAddedToastMessage = itemAutoAlreadyAddedToastMessage;
    }

    public void setIsPlan(boolean isPlan) {
        this.isPlan = isPlan;
    }

    public ColorData getCartItemBackground() {
        return cartItemBackground;
    }

    public TextFieldData getInstructions() {
        return instructions;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public ArrayList<String> getTagImagesList() {
        return tagImagesList;
    }

    public int getTaxId() {
        return taxId;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getTrackingMetadata() {
        return trackingMetadata;
    }

    public void setAlwaysShowOnCheckout(boolean alwaysShowOnCheckout) {
        if (alwaysShowOnCheckout) {
            this.alwaysShowOnCheckout = 1;
        } else {
            this.alwaysShowOnCheckout = 0;
        }
    }

    public void setCustomisationTagSlug(String customisationTagSlug) {
        this.customisationTagSlug = customisationTagSlug;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDiscountedText(TextData discountedText) {
        this.discountedText = discountedText;
    }

    public void setDisplayItemPrice(double displayItemPrice) {
        this.displayItemPrice = displayItemPrice;
    }

    public void setDurationId(int durationId) {
        this.durationId = durationId;
    }

    public void setFbSlug(String fbSlug) {
        this.fbSlug = fbSlug;
    }

    public void setFreedishQuantity(int freedishQuantity) {
        this.freedishQuantity = freedishQuantity;
    }

    public void setHasDetailPage(boolean hasDetailPage) {
        this.hasDetailPage = hasDetailPage;
    }

    public void setImageExpanded(boolean imageExpanded) {
        this.imageExpanded = imageExpanded;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageUrlThumb(String imageUrlThumb) {
        this.imageUrlThumb = imageUrlThumb;
    }

    public void setInstruction(InstructionData instruction) {
        this.instruction = instruction;
    }

    public void setInstructions(TextFieldData instructions) {
        this.instructions = instructions;
    }

    public void setIsTreatsFreeDish(boolean isTreatsFreeDish) {
        this.isTreatsFreeDish = isTreatsFreeDish ? 1 : 0;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setItem_metadata(String item_metadata) {
        this.item_metadata = item_metadata;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public void setParentMenuId(String parentMenuId) {
        this.parentMenuId = parentMenuId;
    }

    public void setPlanNotAddedCartBottomText(String planNotAddedCartBottomText) {
        this.planNotAddedCartBottomText = planNotAddedCartBottomText;
    }

    public void setPriceDisplayText(String priceDisplayText) {
        this.priceDisplayText = priceDisplayText;
    }

    public void setPrimaryTagLabels(ArrayList<TagLabel> primaryTagLabels) {
        this.primaryTagLabels = primaryTagLabels;
    }

    public void setResultantDietaryTagUrl(String resultantDietaryTagUrl) {
        this.resultantDietaryTagUrl = resultantDietaryTagUrl;
    }

    public void setSecondaryCustomisationMessageTitle(String secondaryCustomisationMessageTitle) {
        this.secondaryCustomisationMessageTitle = secondaryCustomisationMessageTitle;
    }

    /**
     * Writes the same field as setIsSelected, so either setter has the same effect.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setServes(String serves) {
        this.serves = serves;
    }

    public void setShouldFetchDetails(boolean shouldFetchDetails) {
        this.shouldFetchDetails = shouldFetchDetails;
    }

    public void setShouldOpenGallery(boolean shouldOpenGallery) {
        this.shouldOpenGallery = shouldOpenGallery;
    }

    public void setTemplateItemConfig(TemplateItemConfig templateItemConfig) {
        this.templateItemConfig = templateItemConfig;
    }

    public void setTemplateItemId(String templateItemId) {
        this.templateItemId = templateItemId;
    }

    public void setTrackingMetadata(String trackingMetadata) {
        this.trackingMetadata = trackingMetadata;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setzMenuDishRating(ZMenuDishRating zMenuDishRating) {
        this.zMenuDishRating = zMenuDishRating;
    }

    /**
     * Takes the raw number, so a value such as 2 is stored as is and getIsVisible() reports it as
     * hidden.
     */
    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }

    /**
     * Gson uses a class's no-argument constructor when it has one, so these defaults also apply to
     * items read from JSON that omit the matching keys.
     */
    public ZMenuItem() {
        // only this constructor starts with these defaults; the copy constructor leaves them unset
        this.imageUrl = "";
        // An empty, non-null list here lets getContents iterate for an item whose payload has no
        // content_bullets.
        this.contents = new ArrayList<>();
        this.parentId = "";
        this.objectId = "";
        this.templateItemId = "";
    }

    /**
     * Builds a new item from item with the given quantity. Most fields are assigned by reference,
     * so objects such as tags, media, tagSlugs, weight and offerData are shared with the source.
     * tagImagesList gets a fresh list, and groupContainers and groups pass through
     * CurrencyFormatter.cloneList. This constructor does not run the no-argument body, so fields
     * not assigned here keep their declaration defaults: maxQuantity is 0, objectId and serves are
     * null, and isDisplayed is false. When excludeChildItems is true, every nested sub-item ends
     * unselected with quantity 0.
     */
    public ZMenuItem(ZMenuItem item, int quantity, boolean excludeChildItems) {
        this.id = item.id;
        this.name = item.name;
        this.groupContainers = CurrencyFormatter.cloneList(item.groupContainers);
        this.price = item.price;
        this.groups = CurrencyFormatter.cloneList(item.groups);
        // Taken from the argument instead of the source, so a copy made with quantity 1 of an item
        // at quantity 3 starts at 1. Nested sub-items keep their own quantities unless
        // excludeChildItems clears them.
        this.quantity = quantity;
        this.isSelected = item.isSelected;
        this.isPartOfSingleSelectionGroup = item.isPartOfSingleSelectionGroup;
        // Copied as is, not recomputed from price or from the new quantity.
        this.totalPrice = item.totalPrice;
        this.minPrice = item.minPrice;
        this.maxPrice = item.maxPrice;
        this.desc = item.desc;
        this.taxId = item.taxId;
        this.tagIds = item.tagIds;
        this.displayItemPrice = item.displayItemPrice;
        this.comboType = item.comboType;
        this.boxDetails = item.boxDetails;
        this.imageUrlThumb = item.imageUrlThumb;
        // Runs after groups has been assigned above and acts on the list this copy now holds. With
        // excludeChildItems false, nested selections and quantities stay as copied.
        if (excludeChildItems) {
            clearGroups(getGroups());
        }
        this.isMrpItem = item.isMrpItem;
        this.isTaxInclusive = item.isTaxInclusive;
        this.isDefault = item.isDefault;
        this.parentMenuId = item.parentMenuId;
        if (item.imageUrl != null) {
            this.imageUrl = item.imageUrl;
        }
        if (item.contents != null) {
            // Shares the source's bullet list instead of copying it, unlike clone(), which passes
            // contents through cloneList.
            this.contents = item.contents;
        }
        // A fresh list filled from the source, so adding or removing entries on the copy's list
        // does not change the source's list. A null or empty source list gives an empty list.
        this.tagImagesList = new ArrayList<>();
        if (!ListUtils.isNullOrEmpty(item.tagImagesList)) {
            this.tagImagesList.addAll(item.tagImagesList);
        }
        this.alwaysShowOnCheckout = item.alwaysShowOnCheckout;
        this.itemTagImageUrl = item.itemTagImageUrl;
        this.isGoldApplicable = item.isGoldApplicable();
        this.addedBottomText = item.getAddedBottomText();
        this.notAddedBottomText = item.getNotAddedBottomText();
        // Goes through the boolean getter, so any stored value other than 1 becomes 0 in the copy;
        // a source holding 2 gives 0 here. By contrast, isMrpItem, isTaxInclusive, isDefault and
        // alwaysShowOnCheckout above copy the raw int.
        this.isTreatsFreeDish = item.isTreatsFreeDish() ? 1 : 0;
        this.fbSlug = item.getFbSlug();
        this.removePopupText = item.getRemovePopupText();
        this.durationId = item.getDurationId();
        this.isPlan = item.isPlan();
        this.removePopupTitle = item.getRemovePopupTitle();
        this.itemAutoAddToastMessage = item.getItemAutoAddToastMessage();
        this.planNotAddedCartBottomText = item.getPlanNotAddedCartBottomText();
        this.itemAutoAlreadyAddedToastMessage = item.getItemAutoAlreadyAddedToastMessage();
        this.priceDisplayText = item.getPriceDisplayText();
        this.subDesc = item.getSubDesc();
        this.showItemImage = item.isShowItemImage();
        // tags and tagObjects are copied only as references and may be null, since neither field
        // has an initializer.
        this.tags = item.tags;
        this.tagObjects = item.tagObjects;
        this.freedishQuantity = item.freedishQuantity;
        this.itemType = item.itemType;
        this.offerData = item.offerData;
        this.menuName = item.menuName;
        this.categoryId = item.categoryId;
        this.categoryRank = item.categoryRank;
        this.dishCategoryRank = item.dishCategoryRank;
        this.item_metadata = item.item_metadata;
        this.comboDetails = item.comboDetails;
        this.type = item.type;
        this.isVisible = item.isVisible;
        this.imageExpanded = item.imageExpanded;
        this.hasDetailPage = item.hasDetailPage;
        this.shouldFetchDetails = item.shouldFetchDetails;
        this.shouldOpenGallery = item.shouldOpenGallery;
        this.zMenuDishRating = item.zMenuDishRating;
        this.imageUrlThumb = item.imageUrlThumb;
        this.subText = item.subText;
        this.autoAdd = item.autoAdd;
        this.autoAddQuantity =item.autoAddQuantity;
        this.superAddonTag = item.superAddonTag;
        this.imageTag = item.imageTag;
        this.cartItemBackground = item.cartItemBackground;
        this.trackingDishType = item.trackingDishType;
        this.currency = item.currency;
        this.currencyAffixString = item.currencyAffixString;
        this.nutrition = item.nutrition;
        this.tagSlugs = item.tagSlugs;
        this.foodLegends = item.foodLegends;
        this.instructions = item.instructions;
        this.media = item.media;
        this.infoTags = item.infoTags;
        this.secondarySlugs = item.secondarySlugs;
        this.secondaryPillTags = item.secondaryPillTags;
        this.dietaryTagSlugs = item.dietaryTagSlugs;
        this.primaryTagSlugs = item.primaryTagSlugs;
        this.tertiaryPillTags = item.tertiaryPillTags;
        this.primaryTagLabels = item.primaryTagLabels;
        this.primarySlug = item.primarySlug;
        this.disclaimerTags = item.disclaimerTags;
        this.checkoutTags = item.checkoutTags;
        this.disabledText = item.disabledText;
        this.stepper = item.stepper;
        this.weight = item.weight;
        this.volume = item.volume;
        this.customisationTag = item.customisationTag;
        this.trackingMetadata = item.trackingMetadata;
        this.parentMenuName = item.parentMenuName;
        this.itemState = item.itemState;
        this.cartDescription = item.cartDescription;
        this.showCustomisation = item.showCustomisation;
        this.parentId = item.parentId;
        this.templateItemId = item.templateItemId;
        this.templateItemConfig = item.templateItemConfig;
        this.discountedText = item.discountedText;
        this.repeatCustWithPartialSelection = item.repeatCustWithPartialSelection;
        this.enableCustomisationOnCart = item.enableCustomisationOnCart;
        this.allowDefaultSelectionOverriding = item.allowDefaultSelectionOverriding;
        this.itemKind = item.itemKind;
        // The copied set ends here. Fields such as topTag, bottomTag, modifierGroupIds,
        // previousRatingData, membershipData and the customisation message fields are not copied,
        // so a copy starts with them null.
        this.nameSlug = item.getNameSlug();
    }

}
