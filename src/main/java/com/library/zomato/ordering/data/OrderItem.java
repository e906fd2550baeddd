/*
 * Holds one cart or order item. Fields that carry Gson's @SerializedName keys are filled from and
 * written to JSON, and the unannotated fields hold other state that accessors set, such as
 * category, slugs, source and the free or gold cost figures. Most methods are plain getters and
 * setters. The few with logic turn int flags into booleans, combine a flag with the type string,
 * recompute total_cost in setQuantity and match items by id. Call setUnit_cost before setQuantity,
 * because only setQuantity updates total_cost. The nested Container wraps one item under the key
 * item.
 */
package com.library.zomato.ordering.data;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData;
import com.library.zomato.ordering.menucart.models.LimitData;
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationMessageInfo;
import com.library.zomato.ordering.nitro.combo.api.data.MealsTag;
import com.zomato.ui.lib.data.ColorData;
import com.zomato.ui.lib.data.TagData;
import com.zomato.ui.lib.data.image.ImageData;
import com.zomato.zdatakit.restaurantModals.TextAndColorObject;

import app.location.CurrencyFormatter;
import app.util2.CommonHelpers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Java serialization of an instance succeeds only if every non-null field object it reaches is
 * itself serializable at runtime, including the lists, ColorData, ImageData and the two BottomText
 * objects. Implementing Cloneable is what lets Object.clone run inside clone() without throwing.
 */
public class OrderItem implements Serializable, Cloneable {

    /**
     * A new random value is made for each constructed instance, and nothing in this class assigns
     * it again. Object.clone copies fields without running initializers, so a clone keeps its
     * source's uuid.
     */
    public String uuid = UUID.randomUUID().toString();

    /**
     * Gson builds the object through the implicit no-arg constructor before it fills fields, so
     * defaults like this empty string stay when the JSON has no such key. An explicit JSON null
     * replaces the default with null.
     */
    @Expose
    @SerializedName("item_name")
    public String item_name = "";

    /**
     * isPresentInThisList uses this as the item's identity. That method calls equals on this
     * value, so it must be non-null on the item doing the check.
     */
    @Expose
    @SerializedName("id")
    public String item_id;

    @Expose
    @SerializedName("item_state")
    private String itemState;

    /**
     * The field is public, so writing it directly skips the total_cost recomputation that
     * setQuantity does.
     */
    @Expose
    @SerializedName("quantity")
    public int quantity;

    @Expose
    @SerializedName("type")
    public String type = "";

    /**
     * setQuantity multiplies this per-unit price by the new quantity. Changing the price through
     * setUnit_cost leaves total_cost at its old value until setQuantity runs again.
     */
    @Expose
    @SerializedName("unit_cost")
    public double unit_cost = 0.0d;

    /**
     * JSON, setTotal_cost or setQuantity (as unit_cost times quantity) can set this, and whichever
     * ran last wins. A later setQuantity discards a value that setTotal_cost put here.
     */
    @Expose
    @SerializedName("total_cost")
    private double total_cost = 0.0d;

    /**
     * This class has no setter for this field or for actualDisplayCost, so both come only from
     * JSON.
     */
    @Expose
    @SerializedName("actual_total_cost")
    private double actualTotalCost = 0d;

    @Expose
    @SerializedName("actual_display_cost")
    private String actualDisplayCost;

    @Expose
    @SerializedName("comment")
    public String comment = "";

    @Expose
    @SerializedName("instruction")
    private InstructionData instruction;

    @Expose
    @SerializedName("choose_text")
    public String choice_text = "";

    /**
     * Any clone shares this list, because clone replaces only groups. Adding to this list on a
     * clone also changes the source item.
     */
    @Expose
    @SerializedName("groups")
    public ArrayList<OrderGroup.Container> groupContainers = new ArrayList<>();

    /**
     * Mapped from the key groups_, separate from groupContainers under groups. setGroups stores
     * the passed list itself, so a caller that keeps that list shares it with this item.
     */
    @Expose
    @SerializedName("groups_")
    public ArrayList<OrderGroup> groups = new ArrayList<>();

    /**
     * tax_id, value, is_percentage and is_tax_inclusive have no JSON key annotation. Within this
     * class, only the tax_id accessors and toString read them.
     */
    public int tax_id = 0;

    public double value = 0;

    public boolean is_percentage;

    @Expose
    private boolean allowDefaultSelectionOverriding;

    public boolean is_tax_inclusive;

    /**
     * old_unit_cost and old_total_cost are stored independently of unit_cost and total_cost, and
     * no method here derives one from another.
     */
    @Expose
    @SerializedName("old_unit_cost")
    private double old_unit_cost = 0d;

    @Expose
    @SerializedName("old_total_cost")
    private double old_total_cost = 0d;

    @Expose
    @SerializedName("display_cost")
    private String display_cost = "";

    @Expose
    @SerializedName("tag_ids")
    public String tagIds = "";

    public ArrayList<String> contents = new ArrayList<>();

    public List<String> checkoutTags = new ArrayList<>();

    public String serves = "";

    public boolean always_show_on_checkout = false;

    @Expose
    @SerializedName("item_tag_image")
    public String itemTagImageUrl = "";

    @Expose
    @SerializedName("item_image_url")
    private String imageUrl;

    /**
     * Stored as an int, but isHidden() reads it as true only for exactly 1. With the default of 1
     * the item reports hidden until JSON or setIsHidden(false) stores 0, and a value such as 2
     * reads as not hidden.
     */
    @Expose
    @SerializedName("is_hidden")
    private int isHidden = 1;

    @Expose
    @SerializedName("cart_item_background")
    private ColorData cartItemBackground;

    // This is currently being used to indicate whether to send this item in
    // order details or not.
    @Expose
    @SerializedName("deter_sending_item")
    private int shouldDeterSendingItem = 0;

    /**
     * Both bottom texts start as non-null objects, so the four bottom-text getters can call into
     * them. A null passed to setAddedBottomText or setNotAddedBottomText, or a JSON null, makes
     * those getters throw NullPointerException.
     */
    @Expose
    @SerializedName("added_bottom_text_field")
    public BottomText addedBottomText = new BottomText();

    @Expose
    @SerializedName("not_added_bottom_text_field")
    public BottomText notAddedBottomText = new BottomText();

    private double rating;

    private boolean isGoldApplicable;

    /**
     * A plain int with no accessor in this class. toString prints it as it is.
     */
    @Expose
    @SerializedName("mrp_item")
    public int is_mrp_item;
    /**
     * This flag is one of two routes to isTreatsFreeDish() returning true. The other is type being
     * exactly treat_dish.
     */
    @Expose
    @SerializedName("is_treats_free_dish")
    public int isTreatsFreeDish = 0;

    @Expose
    @SerializedName("offer")
    private BaseOfferData offerData;

    private String resultantDietaryTagImageUrl;

    @Expose
    private String customisationMessageIdentifier;

    private boolean isVeg;

    /**
     * This field, quantityCalculatedFreeAfterGold, costAfterFree, costAfterApplyingGold and
     * costBeforeBox have no JSON key, and nothing here computes them. They hold whatever their
     * setters last stored, starting at 0.
     */
    private int quantityCalculatedFree = 0;

    public boolean isCakeItem;

    private int quantityCalculatedFreeAfterGold;

    private double costAfterFree;

    /**
     * Filled from JSON as free_dish_quantity and kept apart from quantityCalculatedFree. No method
     * here relates the two.
     */
    @Expose
    @SerializedName("free_dish_quantity")
    private int freedishQuantity;

    @Expose
    @SerializedName("fb_slug")
    public String fbSlug = "";

    @Expose
    @SerializedName("duration_id")
    public int duration_id = 0;

    /**
     * isPlanItem reads this together with type. Clearing it through setIsPlan(false) does not make
     * isPlanItem false while type is still plan.
     */
    @Expose
    @SerializedName("is_plan")
    public boolean is_plan = false;

    @Expose
    @SerializedName("customizations_unavailable")
    private boolean customizations_unavailable;

    @Expose
    @SerializedName("item_unavailable")
    private boolean item_unavailable;

    @Expose
    private String secondaryCustomisationMessageTitle;

    @Expose
    @SerializedName("instructions")
    private ArrayList<MenuCustomisationMessageInfo> instructions;

    private String categoryId;

    private String categoryName;

    private String comboType;

    private String trackingDishType;

    // To store the max permissible quantity for this item
    private int maxQuantity;

    private double costAfterApplyingGold = 0;


    private LimitData weight;

    private LimitData volume;

    private boolean isStepperDisabled = false;

    @Expose
    @SerializedName("remove_popup_title")
    public String removePopupTitle = "";

    @Expose
    @SerializedName("remove_popup_text")
    public String removePopupText = "";

    @Expose
    @SerializedName("item_auto_add_toast_message")
    public String itemAutoAddToastMessage = "";

    @Expose
    @SerializedName("plan_not_added_cart_bottom_text")
    public String plan_not_added_cart_bottom_text = "";


    @Expose
    @SerializedName("item_auto_already_added_toast_message")
    public String item_auto_already_added_toast_message = "";

    @Expose
    @SerializedName("name_slug")
    private String nameSlug = "";

    @Expose
    @SerializedName("price_display_text")
    public String price_display_text = "";

    @Expose
    @SerializedName("sub_desc")
    public String sub_desc = "";

    /**
     * Public and without a JSON key, unlike sub_desc, which the key sub_desc fills.
     */
    public String subText;

    @Expose
    @SerializedName("item_metadata")
    private String item_metadata = "";

    /**
     * Starts non-null but has no setter, so only JSON can change it. A JSON null leaves
     * getCybeNexConfig returning null.
     */
    @Expose
    @SerializedName("generic_popup_config")
    private CybeNexConfig cybeNexConfig = new CybeNexConfig();

    /**
     * The elements are the nested Container type declared below, and each one wraps a single
     * OrderItem.
     */
    @Expose
    @SerializedName("generic_popup_items")
    private ArrayList<Container> cybeNexItems = new ArrayList<>();

    public String desc;

    /**
     * getBottomSeparator reads this as true for any positive value, and getTopSeparator treats
     * topSeparator the same way; for example, 2 reads true. This differs from the exactly-1 checks
     * in isHidden and shouldSkipValidation.
     */
    @Expose
    @SerializedName("bottom_separator")
    private int bottomSeparator =  0;

    @Expose
    @SerializedName("top_separator")
    private int topSeparator =  0;

    @Expose
    @SerializedName("item_type")
    public String itemType;

    @Expose
    @SerializedName("popup_tracking_type")
    private String popupTrackingType = "";

    @Expose
    @SerializedName("custom_popup_obj")
    private CustomCartPopupData customPopupObj;

    /**
     * These navigation and tracking strings default to empty, except menuTabId, which starts null.
     */
    private String parentCatgoryId = "";

    private String primarySlug = "";

    private String currentSource = "";

    private String initialSource = "";

    private List<String> secondarySlugs = new ArrayList<>();

    /**
     * Unlike secondarySlugs, this list has no initializer, so getTagSlugs returns null until
     * setTagSlugs runs.
     */
    private List<String> tagSlugs;

    private String parentMenuName = "";

    private String menuTabId;

    @Expose
    @SerializedName("item_name_color")
    public String itemNameColor;

    @Expose
    @SerializedName("bg_color")
    private String bgColor;

    @Expose
    @SerializedName("border_color")
    private String borderColor;

    @Expose
    @SerializedName("cart_description")
    private String cartDescription = "";

    private boolean isManualItemQuantityChange = false;

    /**
     * There is no setter, so shouldSkipValidation is true only when JSON supplies exactly 1. Both
     * 0 and 2 read as false.
     */
    @Expose
    @SerializedName("skip_validation")
    private int skipValidation;

    @SerializedName("parent_obj_id")
    private String parent_obj_id = "";

    /**
     * Public, and read by isAutoAddQuantity, which returns this int despite its is prefix.
     */
    public int autoAddQuantity;

    @Expose
    @SerializedName("obj_id")
    private String obj_id = "";


    /**
     * isSuperAddOn is derived from this field alone. setSuperAddonAddedFromCart does not affect
     * that result.
     */
    private String superAddOnSource;

    @Expose
    @SerializedName("top_tag")
    private MealsTag topTag;

    private boolean isSuperAddonAddedFromCart = false;

    public boolean isAutoAdd;

    public boolean isStepperDisabled() {
        return isStepperDisabled;
    }

    public void setStepperDisabled(boolean isStepperDisabled) {
        this.isStepperDisabled = isStepperDisabled;
    }

    public PromoOrderItem getPromoOrderItem() {
        return promoOrderItem;
    }

    /**
     * Filled from the JSON key is_item_gold. The separate isGoldApplicable flag has no JSON key
     * and changes only through setGoldApplicable.
     */
    @Expose
    @SerializedName("is_item_gold")
    private boolean isProApplicable;

    /**
     * Stays null unless JSON or setPriceLeftImage supplies an image. toString checks for that
     * before reading its URL.
     */
    @Expose
    @SerializedName("price_left_image")
    public ImageData priceLeftImage = null;

    @Expose
    @SerializedName("subtitle")
    public TextAndColorObject subtitle;
    @Expose
    @SerializedName("subtitle_tag")
    public TextAndColorObject subtitleTag;

    @Expose
    @SerializedName("display_discounted_price")
    private String displayDiscountedPrice;

    public void setPromoOrderItem(PromoOrderItem promoOrderItem) {
        this.promoOrderItem = promoOrderItem;
    }

    // The promo applied on this particular item
    private PromoOrderItem promoOrderItem;

    public void setGoldApplicable(boolean goldApplicable) {
        isGoldApplicable = goldApplicable;
    }

    public boolean isGoldApplicable() {
        return isGoldApplicable;
    }

    public boolean isProApplicable() {
        return isProApplicable;
    }

    public void setProApplicable(boolean proApplicable) {
        isProApplicable = proApplicable;
    }


    public int getQuantityCalculatedFreeAfterGold() {
        return quantityCalculatedFreeAfterGold;
    }

    public void setQuantityCalculatedFreeAfterGold(int quantityCalculatedFreeAfterGold) {
        this.quantityCalculatedFreeAfterGold = quantityCalculatedFreeAfterGold;
    }

    public double getCostAfterApplyingGold() {
        return costAfterApplyingGold;
    }

    public void setCostAfterApplyingGold(double costAfterApplyingGold) {
        this.costAfterApplyingGold = costAfterApplyingGold;
    }

    public double getCostBeforeBox() {
        return costBeforeBox;
    }

    public void setCostBeforeBox(double costBeforeBox) {
        this.costBeforeBox = costBeforeBox;
    }

    private double costBeforeBox = 0;

    public void setRecommendedItem(boolean aggregatedCartItem) {
        isRecommendedItem = aggregatedCartItem;
    }

    public boolean isRecommendedItem() {
        return isRecommendedItem;
    }

    private boolean isRecommendedItem = false;

    public boolean isCakeItem() {
        return isCakeItem;
    }

    public void setIsCakeItem(boolean isCakeItem) {
        this.isCakeItem = isCakeItem;
    }

    public int getQuantityCalculatedFree() {
        return quantityCalculatedFree;
    }

    public void setQuantityCalculatedFree(int quantityCalculatedFree) {
        this.quantityCalculatedFree = quantityCalculatedFree;
    }

    public double getCostAfterFree() {
        return costAfterFree;
    }

    public void setCostAfterFree(double costAfterFree) {
        this.costAfterFree = costAfterFree;
    }

    public int getFreedishQuantity() {
        return freedishQuantity;
    }

    public void setFreedishQuantity(int freedishQuantity) {
        this.freedishQuantity = freedishQuantity;
    }

    public InstructionData getInstruction() {
        return instruction;
    }

    public void setInstruction(InstructionData instruction) {
        this.instruction = instruction;
    }

    public boolean isCustomizations_unavailable() {
        return customizations_unavailable;
    }

    public void setCustomizations_unavailable(boolean customizations_unavailable) {
        this.customizations_unavailable = customizations_unavailable;
    }

    public boolean isItem_unavailable() {
        return item_unavailable;
    }

    public void setItem_unavailable(boolean item_unavailable) {
        this.item_unavailable = item_unavailable;
    }

    public String getSecondaryCustomisationMessageTitle() {
        return secondaryCustomisationMessageTitle;
    }

    public void setSecondaryCustomisationMessageTitle(String secondaryCustomisationMessageTitle) {
        this.secondaryCustomisationMessageTitle = secondaryCustomisationMessageTitle;
    }

    public String getCustomisationMessageIdentifier() {
        return customisationMessageIdentifier;
    }

    public void setCustomisationMessageIdentifier(String customisationMessageIdentifier) {
        this.customisationMessageIdentifier = customisationMessageIdentifier;
    }

    public ArrayList<MenuCustomisationMessageInfo> getInstructions() {
        return instructions;
    }

    public void setInstructions(ArrayList<MenuCustomisationMessageInfo> instructions) {
        this.instructions = instructions;
    }


    public String getResultantDietaryTagImageUrl() {
        return resultantDietaryTagImageUrl;
    }

    public void setResultantDietaryTagImageUrl(String resultantDietaryTagImageUrl) {
        this.resultantDietaryTagImageUrl = resultantDietaryTagImageUrl;
    }

    public boolean isVeg() {
        return isVeg;
    }

    public void setVeg(boolean veg) {
        isVeg = veg;
    }

    public BaseOfferData getOfferData() {
        return offerData;
    }

    public void setOfferData(BaseOfferData offerData) {
        this.offerData = offerData;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getComboType() {
        return comboType;
    }

    public void setComboType(String comboType) {
        this.comboType = comboType;
    }

    public String getTrackingDishType() {
        return trackingDishType;
    }

    public void setTrackingDishType(String trackingDishType) {
        this.trackingDishType = trackingDishType;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public LimitData getWeight() {
        return weight;
    }

    public void setWeight(LimitData weight) {
        this.weight = weight;
    }

    public LimitData getVolume() {
        return volume;
    }

    public void setVolume(LimitData volume) {
        this.volume = volume;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public String getRightButtonText() {
        return rightButtonText;
    }

    @Expose
    @SerializedName("right_button_text")
    public String rightButtonText;

    @Expose
    @SerializedName("popup_obj")
    public PopupObject popupObj;

    public PopupObject getPopupObj() {
        return popupObj;
    }

    public boolean isEnableCustomisationOnCart() {
        return enableCustomisationOnCart;
    }

    public void setEnableCustomisationOnCart(boolean enableCustomisationOnCart) {
        this.enableCustomisationOnCart = enableCustomisationOnCart;
    }

    public boolean enableCustomisationOnCart;

    public boolean repeatCustWithPartialSelection;

    public boolean isRepeatCustWithPartialSelection() {
        return repeatCustWithPartialSelection;
    }

    public void setRepeatCustWithPartialSelection(boolean repeatCustWithPartialSelection) {
        this.repeatCustWithPartialSelection = repeatCustWithPartialSelection;
    }

    public int getDishCategoryRank() {
        return dishCategoryRank;
    }

    public void setDishCategoryRank(int dishCategoryRank) {
        this.dishCategoryRank = dishCategoryRank;
    }

    private int dishCategoryRank;

    public boolean isAllowDefaultSelectionOverriding() {
        return allowDefaultSelectionOverriding;
    }

    public void setAllowDefaultSelectionOverriding(boolean allowDefaultSelectionOverriding) {
        this.allowDefaultSelectionOverriding = allowDefaultSelectionOverriding;
    }

    public double getTotal_cost() {
        return total_cost;
    }

    public String getActualDisplayCost() {
        return actualDisplayCost;
    }

    public double getActualTotalCost() {
        return actualTotalCost;
    }

    public void setTotal_cost(double total_cost) {
        this.total_cost = total_cost;
    }

    public String getChoice_text() {
        return choice_text;
    }

    public void setChoice_text(String choice_text) {
        this.choice_text = choice_text;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Recomputes total_cost from the current unit_cost, so the order of calls matters. With
     * unit_cost 120.5, setQuantity(3) gives total_cost 361.5, and a later setUnit_cost(100) leaves
     * 361.5 in place. No bound is applied: 0 gives a total of 0, a negative quantity gives a
     * negative total, and maxQuantity is not consulted.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
        total_cost = unit_cost * quantity;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getUnit_cost() {
        return unit_cost;
    }

    /**
     * Only the price changes here, so a caller that needs an up-to-date total_cost must call
     * setQuantity afterwards.
     */
    public void setUnit_cost(double unit_cost) {
        this.unit_cost = unit_cost;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ArrayList<OrderGroup.Container> getGroupContainers() {
        return groupContainers;
    }

    public void setGroupContainers(ArrayList<OrderGroup.Container> groupContainers) {
        this.groupContainers = groupContainers;
    }

    public int getTax_id() {
        return tax_id;
    }

    public void setTax_id(int tax_id) {
        this.tax_id = tax_id;
    }

    public double getOld_unit_cost() {
        return old_unit_cost;
    }

    public void setOld_unit_cost(double old_unit_cost) {
        this.old_unit_cost = old_unit_cost;
    }

    public double getOld_total_cost() {
        return old_total_cost;
    }

    public void setOld_total_cost(double old_total_cost) {
        this.old_total_cost = old_total_cost;
    }

    public String getDisplay_cost() {
        return display_cost;
    }

    public void setDisplay_cost(String display_cost) {
        this.display_cost = display_cost;
    }

    public String getTag_ids() {
        return tagIds;
    }

    public void setTag_ids(String tag_ids) {
        this.tagIds = tag_ids;
    }

    public String getItemTagImageUrl() {
        return itemTagImageUrl;
    }

    public void setItemTagImageUrl(String itemTagImageUrl) {
        this.itemTagImageUrl = itemTagImageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getItemState() {
        return itemState;
    }

    public void setItemState(String itemState) {
        this.itemState = itemState;
    }

    public boolean isHidden() {
        return isHidden == 1;
    }

    /**
     * Writes 1 for true and 0 for false, the only two values that isHidden() tells apart cleanly.
     */
    public void setIsHidden(boolean isHidden) {
        this.isHidden = isHidden ? 1 : 0;
    }

    /**
     * True only for exactly 1. The default 0, and any other number from JSON, read as false.
     */
    public boolean shouldDeterSendingItem() {
        return shouldDeterSendingItem == 1;
    }

    public void setShouldDeterSendingItem(boolean shouldDeterSendingItem) {
        this.shouldDeterSendingItem = shouldDeterSendingItem ? 1 : 0;
    }

    public List<String> getCheckoutTags() {
        return checkoutTags;
    }

    public void setCheckoutTags(List<String> checkoutTags) {
        this.checkoutTags = checkoutTags;
    }

    public ArrayList<String> getContents() {
        return contents;
    }

    public void setContents(ArrayList<String> contents) {
        this.contents = contents;
    }

    public String getServes() {
        return serves;
    }

    public void setServes(String serves) {
        this.serves = serves;
    }

    public boolean isAlways_show_on_checkout() {
        return always_show_on_checkout;
    }

    public void setAlways_show_on_checkout(boolean always_show_on_checkout) {
        this.always_show_on_checkout = always_show_on_checkout;
    }

    /**
     * Delegates to addedBottomText, so that object must be non-null. getBottomTextColor reads the
     * same object, and the two not-added getters read notAddedBottomText.
     */
    public String getAddedBottomTextText() {
        return addedBottomText.getText();
    }

    public String getBottomTextColor() {
        return addedBottomText.getColor();
    }

    public String getNotAddedBottomTextText() {
        return notAddedBottomText.getText();
    }

    public String getNotAddedBottomTextColor() {
        return notAddedBottomText.getColor();
    }

    /**
     * True if the int flag is exactly 1 or type is exactly treat_dish, compared case-sensitively.
     * For example, flag 0 with type treat_dish still returns true, so setIsTreatsFreeDish(false)
     * cannot clear it while the type stays. type must be non-null, or equals throws
     * NullPointerException.
     */
    public boolean isTreatsFreeDish() {
        return isTreatsFreeDish == 1 || type.equals("treat_dish");
    }

    public void setAddedBottomText(BottomText bottomText) {
        this.addedBottomText = bottomText;
    }

    public void setNotAddedBottomText(BottomText bottomText) {
        this.notAddedBottomText = bottomText;
    }


    public String getFbSlug() {
        return fbSlug;
    }

    public void setFbSlug(String fbSlug) {
        this.fbSlug = fbSlug;
    }

    public int getDuration_id() {
        return duration_id;
    }

    public void setDuration_id(int duration_id) {
        this.duration_id = duration_id;
    }

    /**
     * Works like isTreatsFreeDish: either is_plan or a type of exactly plan makes it true, and a
     * null type throws NullPointerException.
     */
    public boolean isPlanItem() {
        return is_plan || type.equals("plan");
    }

    public void setIsPlan(boolean is_plan) {
        this.is_plan = is_plan;
    }

    public void setIsTreatsFreeDish(boolean isTreatsFreeDish) {
        this.isTreatsFreeDish = isTreatsFreeDish ? 1 : 0;
    }

    public ArrayList<OrderGroup> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<OrderGroup> groups) {
        this.groups = groups;
    }

    /**
     * A linear scan that matches on item_id only, ignoring groups, quantity and uuid. A clone, or
     * a second line for the same dish with different customisations, counts as present. A null or
     * empty list returns false without touching item_id. Otherwise a null item_id on this item
     * throws NullPointerException at the first comparison, while a null id on a list element just
     * fails to match.
     */
    public boolean isPresentInThisList(ArrayList<OrderItem> list) {
        if (list != null && list.size() > 0) {
            for (OrderItem item : list) {
                if (getItem_id().equals(item.getItem_id())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Object.clone copies every field by reference. Apart from groups, the clone therefore shares
     * its lists (groupContainers, contents, checkoutTags, secondarySlugs, instructions) and nested
     * objects with the source, and keeps the same uuid. Because the class implements Cloneable,
     * super.clone does not throw here; the catch is only there because the exception is checked.
     */
    @Override
    public Object clone() {
        try {
            OrderItem clone = (OrderItem) super.clone();
            // Groups get their own copy so the clone does not share them
            clone.setGroups(CurrencyFormatter.copyGroups(clone.getGroups()));
            return clone;
        } catch (CloneNotSupportedException e) {
            return CommonHelpers.logCloneError(e);
        }
    }

    public String getBorderColor() {
        return borderColor;
    }

    public String getRemovePopupTitle() {
        return removePopupTitle;
    }

    public void setRemovePopupTitle(String removePopupTitle) {
        this.removePopupTitle = removePopupTitle;
    }

    public String getRemovePopupText() {
        return removePopupText;
    }

    public void setRemovePopupText(String removePopupText) {
        this.removePopupText = removePopupText;
    }

    public boolean isAutoAdd() {
        return isAutoAdd;
    }

    public void setAutoAdd(boolean autoAdd) {
        isAutoAdd = autoAdd;
    }


    public String getBgColor() {
        return bgColor;
    }

    public String getItemAutoAddToastMessage() {
        return itemAutoAddToastMessage;
    }

    public void setItemAutoAddToastMessage(String itemAutoAddToastMessage) {
        this.itemAutoAddToastMessage = itemAutoAddToastMessage;
    }

    public String getItem_auto_already_added_toast_message() {
        return item_auto_already_added_toast_message;
    }

    public void setItem_auto_already_added_toast_message(String item_auto_already_added_toast_message) {
        this.item_auto_already_added_toast_message = item_auto_already_added_toast_message;
    }

    public String getNameSlug() {
        return nameSlug;
    }

    public void setNameSlug(String name_slug) {
        this.nameSlug = name_slug;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public String getSub_desc() {
        return sub_desc;
    }

    public void setSub_desc(String sub_desc) {
        this.sub_desc = sub_desc;
    }

    public String getPrice_display_text() {
        return price_display_text;
    }

    public void setPrice_display_text(String price_display_text) {
        this.price_display_text = price_display_text;
    }

    public String getItem_metadata() {
        return item_metadata;
    }

    public void setItem_metadata(String item_metadata) {
        this.item_metadata = item_metadata;
    }

    public String getPlan_not_added_cart_bottom_text() {
        return plan_not_added_cart_bottom_text;
    }

    public void setPlan_not_added_cart_bottom_text(String plan_not_added_cart_bottom_text) {
        this.plan_not_added_cart_bottom_text = plan_not_added_cart_bottom_text;
    }

    public CybeNexConfig getCybeNexConfig() {
        return cybeNexConfig;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result alter this
     * item. The other list getters here behave the same way.
     */
    public ArrayList<Container> getCybeNexItems() {
        return cybeNexItems;
    }

    /**
     * Boxes the result of the comparison, so the returned Boolean is never null.
     */
    public Boolean getBottomSeparator() {
        return bottomSeparator > 0;
    }

    public Boolean getTopSeparator() {
        return topSeparator > 0;
    }

    public String getPopupTrackingType() {
        return popupTrackingType;
    }

    public CustomCartPopupData getCustomPopupObj() {
        return customPopupObj;
    }

    public String getParentCatgoryId() {
        return parentCatgoryId;
    }

    public void setParentCatgoryId(String parentCatgoryId) {
        this.parentCatgoryId = parentCatgoryId;
    }

    public String getPrimarySlug() {
        return primarySlug;
    }

    public void setPrimarySlug(String primarySlug) {
        this.primarySlug = primarySlug;
    }

    public String getCurrentSource() {
        return currentSource;
    }

    public void setCurrentSource(String currentSource) {
        this.currentSource = currentSource;
    }

    public String getInitialSource() {
        return initialSource;
    }

    public void setInitialSource(String initialSource) {
        this.initialSource = initialSource;
    }

    public List<String> getSecondarySlugs() {
        return secondarySlugs;
    }

    public void setSecondarySlugs(List<String> secondarySlugs) {
        this.secondarySlugs = secondarySlugs;
    }

    public List<String> getTagSlugs() {
        return tagSlugs;
    }

    public void setTagSlugs(List<String> tagSlugs) {
        this.tagSlugs = tagSlugs;
    }

    public String getParentMenuName() {
        return parentMenuName;
    }

    public void setParentMenuName(String parentMenuName) {
        this.parentMenuName = parentMenuName;
    }

    public String getMenuTabId() {
        return menuTabId;
    }

    public void setMenuTabId(String menuTabId) {
        this.menuTabId = menuTabId;
    }

    public String getItemNameColor() {
        return itemNameColor;
    }

    public void setItemNameColor(String itemNameColor) {
        this.itemNameColor = itemNameColor;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getCartDescription() {
        return cartDescription;
    }

    public void setCartDescription(String cartDescription) {
        this.cartDescription = cartDescription;
    }

    public boolean isManualItemQuantityChange() {
        return isManualItemQuantityChange;
    }

    public void setIsManualItemQuantityChange(boolean isManualItemQuantityChange) {
        this.isManualItemQuantityChange = isManualItemQuantityChange;
    }

    public boolean shouldSkipValidation() {
        return skipValidation == 1;
    }

    public String getParent_obj_id() {
        return parent_obj_id;
    }

    public void setParent_obj_id(String parent_obj_id) {
        this.parent_obj_id = parent_obj_id;
    }

    /**
     * Returns the autoAddQuantity count as an int, not a boolean.
     */
    public int isAutoAddQuantity() {
        return autoAddQuantity;
    }

    public void setAutoAddQuantity(int autoAddQuantity) {
        this.autoAddQuantity = autoAddQuantity;
    }

    public String getObj_id() {
        return obj_id;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    public ColorData getCartItemBackground() {
        return cartItemBackground;
    }

    public void setCartItemBackground(ColorData cartItemBackground) {
        this.cartItemBackground = cartItemBackground;
    }

    /**
     * TextUtils.isEmpty treats null and an empty string alike, so either gives false and any other
     * text gives true.
     */
    public boolean isSuperAddOn() {
        return !TextUtils.isEmpty(superAddOnSource);
    }

    public String getSuperAddOnSource() {
        return superAddOnSource;
    }

    public void setSuperAddOnSource(String superAddOnSource) {
        this.superAddOnSource = superAddOnSource;
    }

    public boolean isSuperAddonAddedFromCart() {
        return isSuperAddonAddedFromCart;
    }

    public void setSuperAddonAddedFromCart(boolean superAddonAddedFromCart) {
        isSuperAddonAddedFromCart = superAddonAddedFromCart;
    }

    public ImageData getPriceLeftImage() {
        return priceLeftImage;
    }

    public void setPriceLeftImage(ImageData priceLeftImage) {
        this.priceLeftImage = priceLeftImage;
    }

    public TextAndColorObject getSubtitle() {
        return subtitle;
    }

    public TextAndColorObject getSubtitleTag() {
        return subtitleTag;
    }

    public String getDisplayCostColor() {
        return displayCostColor;
    }

    public void setDisplayCostColor(String displayCostColor) {
        this.displayCostColor = displayCostColor;
    }

    public String getDisplayDiscountedPrice() {
        return displayDiscountedPrice;
    }

    public TagData getSuperAddOnTag() {
        return superAddOnTag;
    }

    public void setSuperAddOnTag(TagData superAddOnTag) {
        this.superAddOnTag = superAddOnTag;
    }

    public MealsTag getTopTag() {
        return topTag;
    }

    public void setTopTag(MealsTag topTag) {
        this.topTag = topTag;
    }

    @Expose
    @SerializedName("display_cost_color")
    private String displayCostColor;

    @Expose
    @SerializedName("super_add_on")
    private TagData superAddOnTag;

    /**
     * Wraps a single OrderItem under the JSON key item, as the cybeNexItems list uses it. The
     * initializer gives each new Container its own empty OrderItem with its own uuid. getItem
     * therefore returns non-null unless setItem or JSON supplies null.
     */
    public static class Container implements Serializable, Cloneable {

        @Expose
        @SerializedName("item")
        private OrderItem item = new OrderItem();

        public OrderItem getItem() {
            return item;
        }

        public void setItem(OrderItem item) {
            this.item = item;
        }

        /**
         * A shallow copy. Unlike OrderItem.clone, the new Container points at the same OrderItem
         * as this one, so edits made through either Container are seen by both.
         */
        @Override
        public Object clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                return new Object();
            }
        }
    }


    /**
     * Builds a debug string from a subset of fields. Lists and nested objects print through their
     * own toString, and priceLeftImage is reduced to its URL. Fields such as uuid, the gold and
     * free cost figures, the slugs and the sources are left out.
     */
    @Override
    public String toString() {

        String priceLeftImageUrl = "";
        // Guards the nested call, so a missing image prints an empty URL instead of throwing.
        if (priceLeftImage != null) {
            priceLeftImageUrl = priceLeftImage.getUrl();
        }

        // The label is_item_gold in this string prints isGoldApplicable, not isProApplicable, the
        // field filled from the JSON key is_item_gold.
        return "OrderItem{" +
                "item_name='" + item_name + '\'' +
                ", item_id=" + item_id +
                ", quantity=" + quantity +
                ", type='" + type + '\'' +
                ", unit_cost=" + unit_cost +
                ", total_cost=" + total_cost +
                ", comment='" + comment + '\'' +
                ", groupContainers=" + groupContainers +
                ", groups=" + groups +
                ", instruction=" + instruction +
                ", choice_text='" + choice_text + '\'' +
                ", is_mrp_item=" + is_mrp_item +
                ", customizations_unavailable=" + customizations_unavailable +
                ", item_unavailable=" + item_unavailable +
                ", old_unit_cost=" + old_unit_cost +
                ", old_total_cost=" + old_total_cost +
                ", display_cost='" + display_cost + '\'' +
                ", tagIds='" + tagIds + '\'' +
                ", itemTagImageUrl='" + itemTagImageUrl + '\'' +
                ", isHidden=" + isHidden +
                ", shouldDeterSendingItem=" + shouldDeterSendingItem +
                ", addedBottomText='" + addedBottomText + '\'' +
                ", notAddedBottomText='" + notAddedBottomText + '\'' +
                ", isTreatsFreeDish=" + isTreatsFreeDish + '\'' +
                ", fbSlug=" + fbSlug + '\'' +
                ", duration_id=" + duration_id +
                ", is_plan=" + is_plan +
                ", removePopupTitle='" + removePopupTitle + '\'' +
                ", removePopupText='" + removePopupText + '\'' +
                ", itemAutoAddToastMessage='" + itemAutoAddToastMessage + '\'' +
                ", plan_not_added_cart_bottom_text='" + plan_not_added_cart_bottom_text + '\'' +
                ", item_auto_already_added_toast_message='" + item_auto_already_added_toast_message + '\'' +
                ", sub_desc='" + sub_desc + '\'' +
                ", contents=" + contents +
                ", serves='" + serves + '\'' +
                ", always_show_on_checkout=" + always_show_on_checkout +
                ", is_tax_inclusive=" + is_tax_inclusive +
                ", tax_id=" + tax_id +
                ", value=" + value +
                ", is_percentage=" + is_percentage +
                ", desc='" + desc + '\'' +
                ", is_item_gold=" + isGoldApplicable +
                ", price_display_text='" + price_display_text + '\'' +
                ", item_metadata='" + item_metadata + '\'' +
                ", parent_menu_name='" + parentMenuName + '\'' +
                ", price_left_image='" + priceLeftImageUrl + '\'' +
                '}';
    }

}
