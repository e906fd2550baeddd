/*
 * Builds the rows a RecyclerView shows on the cart page, on top of CartAdapter, whose fields
 * (items, subtotalData, cashbackAmount, discountRate and others) it fills and reads. setCartData
 * stores the bill, payment, promo, tip and recommendation data and ends by calling
 * onPaymentCleared. onPaymentCleared rebuilds the whole row list in a fixed order and hands it to
 * setItems, so the public restaurant fields must be set before setCartData for their row to
 * appear. addSpacers later marks the item-total and credit rows as loading in place and inserts a
 * spacer. addPromoRows and addRecommendations supply sections of that list, and createPromoData
 * builds the promo row data.
 */
package app.cart.page;

import android.text.TextPaint;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.CalculateCartExtra;
import com.library.zomato.ordering.data.CartRecommendation;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.PromoCodeDetails;
import com.library.zomato.ordering.data.SpecialInstructions;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.data.loyalty.ZLoyaltyLedger;
import com.library.zomato.ordering.data.tips.RunnrTip;
import com.library.zomato.ordering.renvilin.UserLoggedInCallbacks;
import com.library.zomato.ordering.nitro.cart.recommendations.models.CartHorizontalItemList;
import com.library.zomato.ordering.nitro.cart.recommendations.models.CartRecommendationItem;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.ApplyPromoRVData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.BillItemData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.CartInfoData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.CheckLabelRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PersonalDetailsRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PickupDetailsRVData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PromoAppliedRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PromoDisabledRVData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PromoErrorData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PromoRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.RestaurantCellData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.SpecialInstructionRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.SubTotalTotalRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.TipData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.ZCreditViewHolderData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.TitleData;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.CartPageOrderItemData;
import com.zomato.commons.helpers.Strings;
import com.zomato.ui.lib.utils.ViewUtilsKt;
import com.zomato.library.payments.paymentdetails.BillInfo;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import com.zomato.library.payments.promos.ZVoucher;
import com.zomato.library.payments.wallets.ZWallet;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.utils.fonts.FontWrapper;

import app.cart.checkout.payment.CartAdapter;
import app.cart.gold.PromoViewHolder;
import app.cart.recommendations.viewmodel.CartRecommendationViewModel;
import app.identifier.StringIdentifiable;
import app.ui.rv.snippets.SnippetActionCallbacks;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import app.util2.CommonHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Abstract: concrete subclasses supply the CartAdapter members this class does not override, such
 * as createOrderItemData.
 */
public abstract class CartPageBaseAdapter extends CartAdapter {
    /**
     * Read by hasRecommendations and addRecommendations; null or an empty recommendation list
     * means no recommendation section is built.
     */
    public CartRecommendation cartRecommendation;
    public SpecialInstructions specialInstructions;
    /**
     * Maps an extra's id to its checked flag. An extra row starts checked only when this map is
     * non-null, holds its id and maps it to true, so a null map leaves every extra unchecked.
     */
    public HashMap<Integer, Boolean> extraCheckedStates;
    /** What the presenter hands over with the order items: the user's contact details, the payment mode and the restaurant. */
    public String phone;
    public boolean isPhoneVerified;
    public String deliveryAlias;
    public boolean hasName;
    public boolean isPayOnline;
    /**
     * The restaurant row is added only when this is non-empty; the address and image are shown
     * only together with it.
     */
    public String restaurantName;
    public String restaurantAddress;
    public String restaurantImage;
    /**
     * Whether the rows built after the payment choice is cleared (CartRecyclerDataBuilder) list the
     * promo rows; that builder turns them off once the personal details show.
     */
    public boolean showPromoRows;

    /**
     * Copies each argument into the adapter's fields and then rebuilds the rows. Some parameters
     * land in differently named fields: showPromoCode goes to shouldHidePromo, totalQty to
     * selectedItemCount and creditBalance to walletBalance.
     */
    public void setCartData(List<BillInfo> allBills, List<CalculateCartExtra> calculateCartExtras, ZWallet wallet, Object paymentMethod, String paymentMethodName, ZVoucher appliedPromo, String lastAppliedPromo, Boolean creditEnabled, boolean showPromoCode, boolean showZCreditSwitch, double creditBalance, boolean treatsApplicable, boolean treatsMemberSubscriptionAdded, ArrayList<OrderItem> resDataOrderItems, boolean isEnableHasCreditBalance, HashMap<Integer, Boolean> extraCheckedStates, RunnrTip runnrTipData, int totalQty, ZLoyaltyLedger loyaltyLedger, SpecialInstructions specialInstructions, PromoCodeDetails promoDetails, CartRecommendation cartRecommendation) {
        // The fresh subtotalData is in place before addBillItems runs, so the bills are not mixed
        // with those of an earlier call.
        this.subtotalData = new SubTotalTotalRvData();
        addBillItems(allBills);
        this.orderItems = resDataOrderItems;
        this.wallet = wallet;
        this.selectedPaymentMethod = paymentMethod;
        this.selectedPaymentType = paymentMethodName;
        this.calculatedExtras = calculateCartExtras;
        this.extraCheckedStates = extraCheckedStates;
        this.cartRecommendation = cartRecommendation;
        this.creditEnabled = creditEnabled;
        this.walletBalance = creditBalance;
        this.treatsSubscriptionAdded = treatsMemberSubscriptionAdded;
        this.treatsApplicable = treatsApplicable;
        this.shouldHidePromo = showPromoCode;
        this.showCreditToggle = showZCreditSwitch;
        this.hasCreditBalance = isEnableHasCreditBalance;
        this.runnrTip = runnrTipData;
        this.selectedItemCount = totalQty;
        this.voucher = appliedPromo;
        this.promoDetails = promoDetails;
        // The voucher callback fires and promoErrorMessage is cleared only for a non-null, valid voucher.
        // An invalid one leaves any earlier error text in place.
        if (appliedPromo != null && appliedPromo.isValid()) {
            cartActions.onPromoApplied();
            promoErrorMessage = "";
        }
        this.specialInstructions = specialInstructions;
        // Runs last because it reads every field assigned above; calling it earlier would build
        // rows from the previous cart state.
        onPaymentCleared();
    }

    @Override
    public void addSpacers() {
        if (!hasSpacers()) {
            int position = -1;
            for (CustomRecyclerViewData i : items) {
                int pos = items.indexOf(i);
                // Type 41 is the item-total row and type 4 the credit row, both built in
                // onPaymentCleared; each is flagged as loading and redrawn in place.
                if (i.getType() == 41) {
                    ((BillItemData) i).setLoading(true);
                    notifyItemChanged(pos);
                }
                if (i.getType() == 4) {
                    ZCreditViewHolderData zCreditViewHolderData = (ZCreditViewHolderData) i;
                    zCreditViewHolderData.setLoader(true);
                    notifyItemChanged(pos);
                }
            }
            // the spacer goes before the first item of type 14
            for (CustomRecyclerViewData itemData : items) {
                if (itemData.getType() == 14) {
                    position = items.indexOf(itemData);
                    break;
                }
            }
            // position is found before removeSpacers runs. The spacer (type 15) goes in only when
            // position > 0: a first type-14 row at index 0, or none at all (-1), gets no spacer.
            // Example: first type-14 row at index 7, so the spacer is inserted at 7 and that row
            // moves to 8.
            removeSpacers();
            if (position > 0) {
                CustomRecyclerViewData spacerTesting = new CustomRecyclerViewData(15);
                items.add(position, spacerTesting);
                notifyItemInserted(position);
            }
        }

    }

    @Override
    public void onPaymentCleared() {

        // Holds the plan-item row. A plan item found in orderItems replaces it, the last such item
        // winning, and it is added only further down, after the middle bill section, if it carries
        // order data.
        CartPageOrderItemData orderItemIcdsSsData = createOrderItemData();

        ArrayList<CustomRecyclerViewData> itemsData = new ArrayList<>();

        if (!TextUtils.isEmpty(restaurantName))
            itemsData.add(new RestaurantCellData(restaurantName, restaurantAddress, restaurantImage));


        // The pickup block needs both shouldHidePromoField and a non-null pickupAddress; the
        // pickup row is given type 26 and is followed by a type-10 item.
        if (shouldHidePromoField) {
            if (pickupAddress != null) {
                PickupDetailsRVData pickupDetailsRVData = new PickupDetailsRVData(pickupAddress.getTitle(),
                        pickupAddress.getAddress(),
                        pickupAddress.getDistanceText(),
                        pickupAddress.getPickupTime(),
                        pickupAddress.getPickupDirection() == null ? "" : pickupAddress.getPickupDirection().getText(), "");
                pickupDetailsRVData.setBackgroundColor(pickupAddress.getBackgroundColor());
                pickupDetailsRVData.setSeparatorColor(pickupAddress.getSeparatorColor());
                pickupDetailsRVData.setTitleColor(pickupAddress.getTitleColor());
                pickupDetailsRVData.setType(26);
                itemsData.add(pickupDetailsRVData);
                CommonHelpers.addCustomItem(10, itemsData);
            }
        }
        if (!CollectionUtils.isNullOrEmpty(orderItems)) {
            for (OrderItem i : orderItems) {
                CartPageOrderItemData customRecyclerViewData = createOrderItemData();
                // The flag is true when cashbackAmount >= discountRate, the same test that picks
                // discounted price text for the bill rows below. Example: cashbackAmount 50 and
                // discountRate 50 gives true.
                customRecyclerViewData.setOrderData(i, walletBalance, cashbackAmount >= discountRate ? true : false);
                // Plan items are kept out of the ordinary item list.
                if (!i.isPlanItem()) {
                    itemsData.add(customRecyclerViewData);
                } else {
                    orderItemIcdsSsData = customRecyclerViewData;
                    orderItemIcdsSsData.setPriceDisplayText(i.getPrice_display_text());
                }
            }
        }
        // Needs specialInstructions with a non-empty cart title in both branches. A user key that
        // is non-empty after trimming is shown as the instruction text; a missing or
        // whitespace-only key falls to the second branch, which shows the cart title instead.
        if ( !TextUtils.isEmpty(MenuSingleton.INSTANCE.getUserKey()) && !TextUtils.isEmpty(MenuSingleton.INSTANCE.getUserKey().trim()) && specialInstructions != null && !TextUtils.isEmpty(specialInstructions.getCartTitle())) {
            SpecialInstructionRvData specialInstructionRvData = new SpecialInstructionRvData();
            specialInstructionRvData.setType(9);
            specialInstructionRvData.setSpecialIntruction(MenuSingleton.INSTANCE.getUserKey());
            itemsData.add(specialInstructionRvData);
        } else if (specialInstructions != null && !TextUtils.isEmpty(specialInstructions.getCartTitle())) {
            SpecialInstructionRvData specialInstructionRvData = new SpecialInstructionRvData();
            specialInstructionRvData.setType(9);
            specialInstructionRvData.setTitle(specialInstructions.getCartTitle());
            itemsData.add(specialInstructionRvData);
        }

        // The item-total row is typed 41 so that addSpacers can find it; its second argument is
        // discountedPrice text only when the cashback threshold is reached, otherwise an empty
        // string.
        if (subtotalData != null && subtotalData.getItemTotal() != null) {
            if (cashbackAmount >= discountRate) {
                itemsData.add(new CustomRecyclerViewData(34));
                BillItemData itemTotalCredit = new BillItemData(subtotalData.getItemTotal(), discountedPrice(subtotalData.getItemTotal().getCost(), walletBalance));
                itemTotalCredit.setType(41);
                itemsData.add(itemTotalCredit);
            } else {
                itemsData.add(new CustomRecyclerViewData(34));
                BillItemData itemTotalCredit = new BillItemData(subtotalData.getItemTotal(), "");
                itemTotalCredit.setType(41);
                itemsData.add(itemTotalCredit);
            }
        }
        addRecommendations(itemsData);
        // A tip section is framed by type-31 items. The currency symbol counts as a suffix only
        // when the affix equals "suffix" exactly; a null affix means prefix.
        if (runnrTip != null) {
            CommonHelpers.addCustomItem(31, itemsData);
            RunnrTip tip = runnrTip;
            ArrayList<TipData.TipAmount> tipOptions = new ArrayList<>();
            for (Integer amount : tip.getTipAmount()) {
                String affix;
                tipOptions.add(new TipData.TipAmount(amount.intValue(), tip.getCurrency().getSymbol(),
                        (affix = tip.getCurrency().getAffix()) != null && affix.equals("suffix")));
            }
            String affix;
            // The preselected tip option takes selectedItemCount as its amount.
            TipData.TipAmount selectedTip = new TipData.TipAmount(selectedItemCount, tip.getCurrency().getSymbol(),
                    (affix = tip.getCurrency().getAffix()) != null && affix.equals("suffix"));
            // The section's options come from the tip's amount list, and selectedTip marks the
            // preselected one.
            TipData tipViewHolderData = new TipData(tip.getTitle(), tip.getSubTitle(), tipOptions, selectedTip, null, true, true);
            tipViewHolderData.setBackgroundImage(tip.getImage());
            itemsData.add(tipViewHolderData);
        }
        // Added whether or not a tip section was built, so with a tip the section has a type-31
        // item on each side.
        CommonHelpers.addCustomItem(31, itemsData);

        // The credit row appears only for a non-null wallet with a positive balance. It is kept in
        // creditData and typed 4, which is the type addSpacers marks as loading.
        if (wallet != null && wallet.getBalance() > 0.0) {
            creditData = new ZCreditViewHolderData();
            creditData.setType(4);
            creditData.setCreditEnabled(creditEnabled);
            creditData.setCreditInfo(ResourceHelper.getStringWithArgs(R.string.payemnt_use_zomato_credits_amount, wallet.getBalance_display()));
            itemsData.add(creditData);
            itemsData.add(new CustomRecyclerViewData(31));
        }
        // Promo rows come from promoDetails.getState() and appear only when
        // hasCreditBalance is set.
        if (hasCreditBalance) {
            addPromoRows(itemsData);
            itemsData.add(new CustomRecyclerViewData(31));
        }
        if (subtotalData != null) {
            // Shared across the top, middle and bottom sections, total saving and loyalty rows, so
            // only the first bill row of all of them gets setFirst(true). Example: an empty top
            // section and two middle rows mark only the first middle row.
            boolean isFirstOfSection = true;
            //add top sections
            if (!CollectionUtils.isNullOrEmpty(subtotalData.getTopSection())) {
                for (BillInfo i : subtotalData.getTopSection()) {
                    if (cashbackAmount >= discountRate) {
                        BillItemData topSectionItemData = new BillItemData(i, discountedPrice(i.getCost(), walletBalance));
                        topSectionItemData.setFirst(isFirstOfSection);
                        topSectionItemData.setCart(true);
                        itemsData.add(topSectionItemData);
                    } else {
                        BillItemData topSectionItemData = new BillItemData(i, "");
                        topSectionItemData.setFirst(isFirstOfSection);
                        topSectionItemData.setCart(true);
                        itemsData.add(topSectionItemData);
                    }
                    if (isFirstOfSection)
                        isFirstOfSection = false;
                }
            }
            //add middle sections
            if (!CollectionUtils.isNullOrEmpty(subtotalData.getMiddleSection())) {
                for (BillInfo i : subtotalData.getMiddleSection()) {
                    if (cashbackAmount >= discountRate) {
                        BillItemData midSectionData = new BillItemData(i, discountedPrice(i.getCost(), walletBalance));
                        midSectionData.setFirst(isFirstOfSection);
                        midSectionData.setCart(true);
                        itemsData.add(midSectionData);
                    } else {
                        BillItemData midSectionData = new BillItemData(i, "");
                        midSectionData.setFirst(isFirstOfSection);
                        midSectionData.setCart(true);
                        itemsData.add(midSectionData);
                    }
                    if (isFirstOfSection)
                        isFirstOfSection = false;
                }
                // The type-21 item follows the middle section only when that section is non-empty.
                CommonHelpers.addCustomItem(21, itemsData);
            }

            //add plan item
            if (orderItemIcdsSsData != null && orderItemIcdsSsData.getOrderData() != null) {
                itemsData.add(orderItemIcdsSsData);
            }
            //add rest of the data
            for (BillInfo i : subtotalData.getBottomSection()) {
                if (cashbackAmount >= discountRate) {
                    BillItemData bottomData = new BillItemData(i, discountedPrice(i.getCost(), walletBalance));
                    bottomData.setFirst(isFirstOfSection);
                    bottomData.setCart(true);
                    itemsData.add(bottomData);
                } else {
                    BillItemData bottomData = new BillItemData(i, "");
                    bottomData.setFirst(isFirstOfSection);
                    bottomData.setCart(true);
                    itemsData.add(bottomData);
                }
                if (isFirstOfSection)
                    isFirstOfSection = false;
            }

            if (subtotalData.getTotalSaving() != null) {
                BillInfo totalsaving = subtotalData.getTotalSaving();
                if (cashbackAmount >= discountRate) {
                    BillItemData credTotalData = new BillItemData(totalsaving, discountedPrice(totalsaving.getCost(), walletBalance));
                    credTotalData.setCart(true);
                    credTotalData.setFirst(isFirstOfSection);
                    itemsData.add(credTotalData);
                } else {
                    BillItemData normalTotalData = new BillItemData(totalsaving, "");
                    normalTotalData.setCart(true);
                    normalTotalData.setFirst(isFirstOfSection);
                    itemsData.add(normalTotalData);
                }
                if (isFirstOfSection)
                    isFirstOfSection = false;
            }
            // The loyalty row never gets discounted price text, whatever the cashback threshold.
            if (subtotalData.getLoyaltyEarned() != null) {
                BillInfo loyaltyEarned = subtotalData.getLoyaltyEarned();
                BillItemData loyaltyEarnedBillItemData = new BillItemData(loyaltyEarned, "");
                loyaltyEarnedBillItemData.setCart(true);
                loyaltyEarnedBillItemData.setFirst(isFirstOfSection);
                itemsData.add(loyaltyEarnedBillItemData);
            }
            // When the last row built so far is of type 14, it is cast to BillItemData and marked
            // last.
            if (itemsData.size() > 0 && itemsData.get(itemsData.size() - 1).getType() == 14) {
                ((BillItemData) itemsData.get(itemsData.size() - 1)).setLast(true);
            }
        }
        // The extras block is a type-42 item, a title, a type-34 item, then one type-8 check row
        // per non-null extra. position counts only non-null extras but is compared with the full
        // list size. Example: three non-null extras get type-34 separators after the first and
        // second only.
        if (!CollectionUtils.isNullOrEmpty(calculatedExtras)) {
            itemsData.add(new CustomRecyclerViewData(42));
            itemsData.add(new TitleData(ResourceHelper.getString(R.string.more_instructions)));
            itemsData.add(new CustomRecyclerViewData(34));
            int position = 0;
            for (CalculateCartExtra cOptions : calculatedExtras) {
                if (cOptions == null)
                    continue;
                CheckLabelRvData labelRvData = new CheckLabelRvData();
                labelRvData.setType(8);
                labelRvData.setTitle(cOptions.getTitle());
                labelRvData.setSubTitle(cOptions.getSubtitle());
                labelRvData.setId(cOptions.getExtraId());
                if (extraCheckedStates != null && extraCheckedStates.containsKey(cOptions.getExtraId()) && extraCheckedStates.get(cOptions.getExtraId()))
                    labelRvData.setChecked(true);
                itemsData.add(labelRvData);
                if (position < calculatedExtras.size() - 1)
                    CommonHelpers.addCustomItem(34, itemsData);
                position++;
            }
        }
        // The personal-details row is kept in the personalDetails field and needs a special
        // instruction or applied treats.
        if (isSpecialInstructionSet || isTreatsApplied) {
            itemsData.add(new CustomRecyclerViewData(42));
            personalDetails = new PersonalDetailsRvData(paymentSubMessage, isPaymentLoading, paymentMessage, isSpecialInstructionSet);
            itemsData.add(personalDetails);
        }
        if(subtotalData !=null && subtotalData.getCartInfoText()!=null && !TextUtils.isEmpty(subtotalData.getCartInfoText().getItemName())) {
            itemsData.add(new CartInfoData(subtotalData.getCartInfoText().getItemName()));
        }
        // The type-43 row is always appended as the final row, even when every other section is
        // empty.
        CustomRecyclerViewData ITEM = new CustomRecyclerViewData();
        ITEM.setType(43);
        itemsData.add(ITEM);
        setItems(itemsData);
    }


    /**
     * Fixed to false for the cart page; subclasses cannot override it.
     */
    public final boolean isCheckoutPage() {
        return false;
    }


    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof SnippetActionCallbacks) {
            ((SnippetActionCallbacks) holder).onSecondaryAction();
        }
        if (holder instanceof PromoViewHolder) {
            UserLoggedInCallbacks.unregister((PromoViewHolder) holder);
        }
    }

    /**
     * The recommendation section (a separator, the header and the horizontal list of recommended
     * items), when the cart has recommendations.
     */
    public void addRecommendations(ArrayList<CustomRecyclerViewData> itemsData) {
        if (hasRecommendations()) {
            itemsData.add(new CustomRecyclerViewData(31));
            ArrayList recommendationSection = new ArrayList<>(2);
            // hasRecommendations has already checked this list, so inside this method the check
            // always passes.
            if (!CollectionUtils.isNullOrEmpty(cartRecommendation.getRecommendations())) {
                // An empty title from the server falls back to the string resource.
                String headerTitle = TextUtils.isEmpty(cartRecommendation.getTitle()) ? ResourceHelper.getString(R.string.ordersdk_cart_recommendation_title)
                        : cartRecommendation.getTitle();
                CustomRecyclerViewData headerRvData = new HeaderRvData(headerTitle);
                headerRvData.setType(45);
                recommendationSection.add(headerRvData);
                int recommendationCount = cartRecommendation.getRecommendations() != null ? cartRecommendation.getRecommendations().size() : 0;
                ArrayList recommendationItems = new ArrayList<>(recommendationCount);
                ArrayList<ZMenuItem> recommendations = cartRecommendation.getRecommendations();
                ArrayList<ZMenuItem> identifiables = new ArrayList<>(recommendations.size());
                identifiables.addAll(recommendations);
                float itemWidth = CartRecommendationViewModel.itemWidth;
                int horizontalPaddingRes = R.dimen.nitro_vertical_padding_8;
                int textSizeRes = R.dimen.textview_basebody;
                FontWrapper.Fonts fonts = FontWrapper.Fonts.Semibold;
                String longestIdentifier;
                if (CollectionUtils.isNullOrEmpty(identifiables)) {
                    longestIdentifier = "";
                } else {
                    // Usable text width is the item width minus padding on both sides, floored.
                    // Example: itemWidth 300 and 8 px padding give 284.
                    float textWidth = (float) Math.floor(itemWidth - ResourceHelper.getDimension(horizontalPaddingRes) * 2.0F);
                    // Flag 1 is Paint.ANTI_ALIAS_FLAG; the typeface and text size match the item
                    // title style used for measuring.
                    TextPaint paint = new TextPaint(1);
                    paint.setTypeface(FontWrapper.getTypeface(fonts));
                    paint.setTextSize((int) Math.ceil(ResourceHelper.getDimension(textSizeRes)));
                    int size = identifiables.size();
                    int maxLines = 0;
                    longestIdentifier = "";
                    // find the identifier that needs the most lines at this width
                    for (int index = 0; index < size; index++) {
                        // Each ZMenuItem is cast to StringIdentifiable to read the text that gets
                        // measured.
                        String stringIdentfier = ((StringIdentifiable) identifiables.get(index)).getStringIdentfier();
                        int lineCount = ViewUtilsKt.getLineCount(stringIdentfier, textWidth, paint);
                        // The strict comparison keeps the earliest identifier on a tie. If every
                        // line count is 0, longestIdentifier stays empty.
                        if (lineCount > maxLines) {
                            maxLines = lineCount;
                            longestIdentifier = stringIdentfier;
                        }
                    }
                }
                // Every recommendation item receives the same longestIdentifier, together with
                // walletBalance, shouldHidePromoField and currency.
                for (ZMenuItem item : cartRecommendation.getRecommendations()) {
                    recommendationItems.add(new CartRecommendationItem(cartRecommendation.getResId(), item, walletBalance, longestIdentifier, shouldHidePromoField, currency));
                }
                // The whole horizontal list is one row in the vertical list, wrapped in a
                // Container.
                recommendationSection.add(new CartHorizontalItemList.Container(new CartHorizontalItemList(recommendationItems)));
            }
            itemsData.addAll(recommendationSection);
        }
    }

    /**
     * Adds at most one promo row, chosen by an exact, case-sensitive match on the state string. A
     * null promoDetails, an empty state or an unknown state adds nothing, though onPaymentCleared
     * still appends its type-31 item after this call.
     */
    public void addPromoRows(ArrayList<CustomRecyclerViewData> itemsData) {
        if (promoDetails != null && !TextUtils.isEmpty(promoDetails.getState())) {
            switch (promoDetails.getState()) {
                case "applied":
                    PromoAppliedRvData promoRvData = new PromoAppliedRvData(promoDetails.getTitle(), promoDetails.getSubtitle(), promoDetails.getRightTitle(),promoDetails.getRightButtonTitle(), promoDetails.getIcon());
                    itemsData.add(promoRvData);
                    break;
                case "error":
                    PromoErrorData promoErrorData = new PromoErrorData(promoDetails.getTitle(),promoDetails.getSubtitle(),promoDetails.getButtonTitle(),promoDetails.getIcon());
                    itemsData.add(promoErrorData);
                    break;
                case "apply":
                    ApplyPromoRVData applyPromoRVData = new ApplyPromoRVData(promoDetails.getTitle(), promoDetails.getIcon());
                    itemsData.add(applyPromoRVData);
                    break;
                case "disabled":
                    PromoDisabledRVData promoRvData2 = new PromoDisabledRVData(promoDetails.getTitle(),promoDetails.getIcon(),promoDetails.getApplyPopupObj());
                    itemsData.add(promoRvData2);
                    break;
            }
        }
    }

    @Override
    public PromoRvData createPromoData() {
        // The promo row shows its default message when no payment method is selected, or when the
        // selected Subtype's display text equals "Cash on delivery" ignoring case; any other
        // method turns it off.
        PromoRvData promoRvData = new PromoRvData(voucher, promoErrorMessage, shouldHidePromo, promoCodeEntered);
        promoRvData.setFromOrder(true);
        if (selectedPaymentMethod == null ) {
            promoRvData.setShowDefaultMessage(true);
        } else if (selectedPaymentMethod instanceof Subtype && !TextUtils.isEmpty(((Subtype) selectedPaymentMethod).getDisplayText()) && ((Subtype) selectedPaymentMethod).getDisplayText().equalsIgnoreCase("Cash on delivery")) {
            promoRvData.setShowDefaultMessage(true);
        } else {
            promoRvData.setShowDefaultMessage(false);
        }
        return promoRvData;
    }

    @Override
    public boolean isVoucherApplicable() {
        // Always true, so every voucher counts as applicable on the cart page.
        return true;
    }


    /**
     * Requires a non-null recommendation object with a non-empty list; addRecommendations uses
     * this as its gate.
     */
    public final boolean hasRecommendations() {
        return cartRecommendation != null
                && !CollectionUtils.isNullOrEmpty(cartRecommendation.getRecommendations());
    }

    /**
     * True only when the two discounts fall on opposite sides of discountRate, with a value equal
     * to discountRate counting as reached. Example: discountRate 100, prevDiscount 90 and discount
     * 100 give true; prevDiscount 100 and discount 150 give false.
     */
    public boolean isThresholdCrossed(double discount, double prevDiscount) {
        return (discount < discountRate && prevDiscount >= discountRate) || (discount >= discountRate && prevDiscount < discountRate) ? true : false;
    }
}
