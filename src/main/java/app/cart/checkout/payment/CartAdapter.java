/*
 * Builds and binds the rows of a cart and checkout RecyclerView, where each row is a data object
 * carrying an integer type. createItemViewHolder inflates a holder for that type, and
 * onBindViewHolder casts the row and holder back and fills the views. The payment, promo and
 * credit state lives in public fields shared by every row. setPaymentMethod resets the promo
 * fields, copies them into the bound promo row through updatePromoData, and then
 * refreshPaymentViews rebuilds the payment row with updatePaymentItem and notifies the changed
 * positions. Bill lines are sorted into one subtotal row, and spacer rows are slotted in after the
 * last cart items. Subclasses decide compact mode and voucher applicability and receive the
 * payment-updated and payment-cleared callbacks.
 */
package app.cart.checkout.payment;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.CalculateCartExtra;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.PromoCodeDetails;
import com.library.zomato.ordering.data.tips.RunnrTip;
import com.library.zomato.ordering.nitro.cart.recommendations.models.CartHorizontalItemList;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.ApplyPromoRVData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.BillItemData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.CartInfoData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.CartSuggestionRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.CheckLabelRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.DeliveryDetailsRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.EditTextViewData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.GoldPurchaseTncRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.LoyaltyLedgerData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.MembershipItemData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PaymentItemRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PersonalDetailsRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PickupDetailsRVData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PromoAppliedRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PromoDisabledRVData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PromoErrorData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PromoRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.RestaurantCellData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.SpecialInstructionRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.SubTotalTotalRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.TvBaseBodyParaRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.ZCreditViewHolderData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.TitleData;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.CartPageOrderItemData;
import com.zomato.library.payments.banks.ZBank;
import com.zomato.library.payments.cards.ZCard;
import com.zomato.library.payments.paymentdetails.BillInfo;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import com.zomato.library.payments.paymentmethods.model.data.ZUpi;
import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentPageHeaderItem;
import com.zomato.library.payments.promos.ZVoucher;
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect;
import com.zomato.library.payments.wallets.ZWallet;
import com.zomato.ui.android.buttonsNew.ZCheckLabel;
import com.zomato.ui.android.helpers.LinearLayoutManager;
import com.zomato.ui.android.nitro.editText.PromoEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.sexyadapter.SexyAdapter;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zdatakit.restaurantModals.PickupAddress;
import com.zomato.zimageloader.ZImageLoader;

import app.cart.billing.holders.SpecialInstructionViewHolder;
import app.cart.gold.BillItemViewHolder;
import app.cart.gold.ButtonViewHolder;
import app.cart.gold.CartItemDetailViewHolder;
import app.cart.gold.CartItemViewHolder;
import app.cart.gold.CheckLabelViewHolder;
import app.cart.gold.CreditsDisabledClickListener;
import app.cart.gold.CreditsViewHolder;
import app.cart.gold.CheckboxToggleListener;
import app.cart.gold.DeliveryAddressViewHolder;
import app.cart.gold.DeliveryInfoViewHolder;
import app.cart.gold.EditorActionListener;
import app.cart.gold.ErrorRetryClickListener;
import app.cart.gold.GoldPurchaseTncViewHolder;
import app.cart.gold.HiddenPromoFieldClickListener;
import app.cart.gold.ImageTextViewHolder;
import app.cart.gold.LabelValueViewHolder;
import app.cart.gold.LeftIconViewHolder;
import app.cart.gold.LoyaltyLedgerViewHolder;
import app.cart.gold.MembershipItemViewHolder;
import app.cart.gold.NestedRecyclerViewHolder;
import app.cart.gold.PaddingEditTextHolder;
import app.cart.gold.PickupDetailsViewHolder;
import app.cart.gold.CartClickListener;
import app.cart.page.NoOpClickListener;
import app.cart.gold.ReloadClickListener;
import app.cart.gold.PromoCodeTextWatcher;
import app.cart.gold.PromoCodeViewHolder;
import app.cart.gold.PromoDisabledClickListener;
import app.cart.gold.PromoViewHolder;
import app.cart.gold.PromoVoucherClickListener;
import app.cart.gold.SuggestedItemAdapter;
import app.cart.gold.SushiButtonViewHolder;
import app.cart.gold.TextViewHolder;
import app.cart.gold.TitleViewHolder;
import app.cart.gold.TitleViewHolder2;
import app.cart.recommendations.viewmodel.RecommendationsSection;
import app.list.item.HorizontalListViewHolder2;
import app.list.item.LegacyItem;
import app.list.item.SpacingItemDecoration;
import app.list.item.Typed;
import app.menu.griditem.TitleSubtitleViewHolder;
import app.caption.header.HeaderViewHolder;
import app.payments.methods.viewholder.PageHeaderBinder;
import app.snippet.types.ImageBindingAdapter;
import app.ui.binding2.OptionsBinding;
import app.ui.color.ColorUtils;
import app.ui.view2.ViewBindings;
import app.location.CurrencyFormatter;
import app.utils.KeyboardHelper;
import app.utils.ResourceHelper;
import app.util2.CommonHelpers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Abstract base whose subclasses must supply isVoucherApplicable, isCompactMode,
 * onPaymentItemUpdated and onPaymentCleared. The items list and inflateView come from SexyAdapter.
 * Every method here that reads or changes positions works on that list, so indexes passed to the
 * notify calls are positions in items.
 */
abstract public class CartAdapter extends SexyAdapter {

    public CartAdapter() {
        // the add-address label is resolved here but not kept
        ResourceHelper.getString(R.string.add_new_address);
    }

    /**
     * Built once when the class loads, from the pay-via label plus one trailing space. In
     * non-compact mode updatePaymentItem puts it in front of a method name, so a label "Pay via"
     * and a card named "Visa 1234" give the title "Pay via Visa 1234".
     */
    public static final String payViaPrefix = String.format("%s ", ResourceHelper.getString(R.string.order_sdk_pay_via));
    /**
     * Read through ResourceHelper.getString and then used as a colour string. It is the fallback
     * subtitle colour in updatePaymentItem, and in case 12 it is parsed when a server colour
     * parses to 0.
     */
    public static final String defaultSubtitleColor = ResourceHelper.getString(R.color.z_color_grey);

    /**
     * Callback target for almost every row action: stepper changes, promo apply, bill actions,
     * loading and progress. It must be set before any holder is created, because case 44 of
     * createItemViewHolder calls getPaymentHeader on it directly.
     */
    public PaymentCallbacks cartActions;

    public String currency;
    public boolean currencySuffix;

    /**
     * The promo row object last bound in case 20. refreshPaymentViews looks up its position by
     * identity, and updatePromoData writes into it.
     */
    public PromoRvData promoData;
    /**
     * Single payment row, created lazily by addPaymentItems with type 12 and rewritten in place by
     * updatePaymentItem. It is null until addPaymentItems runs, and refreshPaymentViews treats
     * null as "payment cleared".
     */
    public PaymentItemRvData paymentItem;
    /**
     * Credit row built by addPaymentItems only when the wallet has a positive balance.
     * refreshPaymentViews re-notifies it so the toggle re-reads creditEnabled and
     * showCreditToggle.
     */
    public ZCreditViewHolderData creditData;
    /**
     * Receives the sorted bill groups from addBillItems, which calls it without a null check, so
     * it must be set before bills arrive.
     */
    public SubTotalTotalRvData subtotalData;

    /**
     * Wallet whose balance decides whether a credit row is shown. This field is separate from the
     * wallet that updatePaymentItem casts from selectedPaymentMethod.
     */
    public ZWallet wallet;
    public String paymentDescription;
    public String paymentTitle;
    public String paymentSubtitle;
    /**
     * Type string checked in updatePaymentItem ("card", "netbanking", "wallet", "upi",
     * "upi_collect" and others). It decides which class selectedPaymentMethod is cast to.
     */
    public String selectedPaymentType;
    /**
     * When false, case 4 locks the credit toggle unchecked and routes taps to
     * CreditsDisabledClickListener. It is true until setPaymentMethod changes it.
     */
    public boolean showCreditToggle = true;
    public boolean hasCreditBalance;
    /**
     * Checked state of the credit toggle. Case 4 reads this adapter-wide field, not the row, and
     * also uses it to colour the info text green.
     */
    public boolean creditEnabled;
    public boolean isSpecialInstructionSet;
    /**
     * Selected payment object, whose class must match selectedPaymentType (a card object for
     * "card", a bank object for "netbanking"). A mismatch fails the cast in updatePaymentItem with
     * a ClassCastException.
     */
    public Object selectedPaymentMethod;

    public int selectedItemCount;
    public PickupAddress pickupAddress;
    public double walletBalance;
    public PromoCodeDetails promoDetails;
    public boolean isPaymentLoading;
    /**
     * Only ever raises the cod-only flag on the payment row in the fallback branch of
     * updatePaymentItem. Case 12 then shows the online-payment-not-allowed note and removes the
     * row's click.
     */
    public boolean isCodOnly;
    public RunnrTip runnrTip;
    public double discountRate;
    public boolean treatsApplicable;
    public boolean treatsSubscriptionAdded;
    public boolean isTreatsApplied;
    public PersonalDetailsRvData personalDetails;
    /**
     * Applied voucher, copied into the promo row by updatePromoData and cleared by
     * setPaymentMethod.
     */
    public ZVoucher voucher;
    public String promoErrorMessage;
    /**
     * Starts as an empty string rather than null, so createPromoData and updatePromoData pass an
     * empty code until the user applies one.
     */
    public String promoCodeEntered = "";
    public String promoSubtitle = "";
    public boolean shouldHidePromoField = false;
    public double cashbackAmount = 0.0;
    public boolean shouldHidePromo = false;
    public List<OrderItem> orderItems;
    public List<CalculateCartExtra> calculatedExtras;
    public String paymentSubMessage;
    public String paymentMessage;
    /**
     * Holds the observer made by the most recent type 44 holder; an earlier observer is replaced
     * here, not removed.
     */
    public Observer<Typed> selectedPaymentLiveData;
    /**
     * Source the type 44 horizontal list observes. Every created type 44 holder registers with
     * observeForever, which stays active until removeObserver is called on it.
     */
    public MutableLiveData<Typed> paymentLiveData = new MutableLiveData<>();

    /**
     * Appends a type 2 header row with the given title, an empty caption and white colour. Case 2
     * of onBindViewHolder binds it through HeaderViewHolder. The caller owns the list, and nothing
     * is notified here.
     */
    public void addHeader(ArrayList<CustomRecyclerViewData> orderDetailsItems, String title) {
        HeaderRvData headerData = new HeaderRvData();
        headerData.setType(2);
        headerData.title = title;
        headerData.caption = "";
        headerData.color = Color.WHITE;
        orderDetailsItems.add(headerData);
    }

    /**
     * Sorts bill lines by their type key, compared case-insensitively, into the groups the
     * subtotal row renders, and hands them all to subtotalData in one call. Null entries are
     * skipped. A line with a null type would throw on equalsIgnoreCase.
     */
    public void addBillItems(List<BillInfo> bill) {
        ArrayList<BillInfo> billItems = new ArrayList<>();
        ArrayList<BillInfo> subTotal = new ArrayList<>();
        ArrayList<BillInfo> totalSection = new ArrayList<>();
        BillInfo savings = null;
        BillInfo loyaltyEarn = null;
        BillInfo cartInfo = null;
        BillInfo subtotal2 = null;

        for (BillInfo billInfo : bill) {
            if (billInfo == null) {
                continue;
            }
            String key = billInfo.getType();
            // Restaurant total and subtotal lines both collect into the subtotal group, in input
            // order.
            if (key.equalsIgnoreCase("restaurant_total") || (key.equalsIgnoreCase("subtotal"))) {
                subTotal.add(billInfo);
            } else if (key.equalsIgnoreCase("grand_total") || key.equalsIgnoreCase("total_user") || key.equalsIgnoreCase("total_cost")) {
                totalSection.add(billInfo);
            } else if (key.equalsIgnoreCase("savings") || (key.equalsIgnoreCase("voucher_discount") && !isVoucherApplicable())) {
                savings = billInfo;
            } else if (key.equalsIgnoreCase("loyalty_earn")) {
                loyaltyEarn = billInfo;
            } else if (key.equalsIgnoreCase("cart_info_text")) {
                cartInfo = billInfo;
            } else {
                // subtotal2 is both remembered on its own and kept in the general bill list, so it
                // reaches the subtotal row twice. The exact match on "subtotal" above does not
                // catch it.
                if (key.equalsIgnoreCase("subtotal2")) {
                    subtotal2 = billInfo;
                }
                billItems.add(billInfo);
            }
        }
        subtotalData.addData(billItems, subTotal, totalSection, savings, loyaltyEarn, cartInfo, subtotal2);
    }

    /**
     * Applies a fractional discount to a unit price and formats it. A rate of 0.25 on 200 gives
     * 0.75 × 200 = 150, formatted in the menu currency. A zero or negative rate or price, or a
     * missing currency, gives an empty string.
     */
    public String discountedPrice(double pricePerUnit, double discountRate) {
        if (discountRate > 0.0 && pricePerUnit > 0.0
                && MenuSingleton.instance.menuInfo.getCurrency() != null) {
            double discPrice = (1.0 - discountRate) * pricePerUnit;
            return formatPrice(discPrice);
        }
        return "";
    }

    /**
     * Formats through the currency and suffix flag of the menu held by MenuSingleton. It returns
     * an empty string when that menu has no currency, so callers may receive "" instead of a
     * number.
     */
    public String formatPrice(double price) {
        if (MenuSingleton.instance.menuInfo.getCurrency() != null) {
            return CurrencyFormatter.format(MenuSingleton.instance.menuInfo.getCurrency(), price, MenuSingleton.instance.menuInfo.isCurrencySuffix());
        }
        return "";
    }

    /**
     * Seeds a cart line row with type 7, the view type that createItemViewHolder and
     * onBindViewHolder treat as a cart item and that addSpacers searches for. It also carries the
     * adapter's treats flags and currency settings.
     */
    public CartPageOrderItemData createOrderItemData() {
        CartPageOrderItemData itemData = new CartPageOrderItemData();
        itemData.setTreatsApplicable(treatsApplicable);
        itemData.setTreatsSubscriptionAddedToCart(treatsSubscriptionAdded);
        itemData.setType(7);
        itemData.setCurrency(currency);
        itemData.setCurrencySuffix(currencySuffix);
        return itemData;
    }

    /**
     * Snapshot of the current promo fields. Later changes reach this object only through
     * updatePromoData, once it has been bound and stored as promoData.
     */
    public PromoRvData createPromoData() {
        return new PromoRvData(voucher, promoErrorMessage, shouldHidePromo, promoCodeEntered);
    }

    public abstract void onPaymentItemUpdated(PaymentItemRvData data);

    public int sidePadding() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding);
    }

    /**
     * Reports whether any type 15 row (the progress-layout spacer) is in the list. A null list
     * counts as none.
     */
    public boolean hasSpacers () {
        if (items == null) {
            return false;
        }

        for (CustomRecyclerViewData vd : items) {
            if (vd.getType() == 15) {
                return true;
            }
        }

        return false;
    }

    /**
     * Inserts a type 15 spacer after the last non-plan cart line and, if any plan lines exist,
     * another after the last plan line. It does nothing once any type 15 row exists. Example: rows
     * [header, item, item, plan] have their last item at index 2, so a spacer goes in at 3, giving
     * [header, item, item, spacer, plan]. The plan now sits at 4, so the second spacer goes in at
     * 5.
     */
    public void addSpacers() {

        if (hasSpacers()) {
            return;
        }

        // Removes rows of types 14 and 21 before positions are measured, so the indexes found
        // below are taken on the list as it is after that removal.
        removeSpacers();

        int lastIndex = -1;
        boolean hasPlan = false;
        int lastPlanIndex = -1;
        for (CustomRecyclerViewData vd : items) {
            int index = items.indexOf(vd);
            // Every type 7 row must be a CartPageOrderItemData, or this cast throws.
            if (vd.getType() == 7 &&
                ((CartPageOrderItemData)vd).isPlan() == false) {
                if (index > lastIndex) {
                    lastIndex = index;
                }
            }
        }

        // Inserting only after the scan finishes avoids changing the list during the for-each
        // loop. With no non-plan lines, lastIndex stays -1, the index is 0 and nothing is added.
        int insereIndex = lastIndex + 1;
        if (insereIndex > 0) {
            items.add(insereIndex, new CustomRecyclerViewData(15));
            notifyItemInserted(insereIndex);
        }

        // This scan runs on the list after the first insertion, so the plan positions already
        // include any spacer added above.
        for (CustomRecyclerViewData vd : items) {
            int index = items.indexOf(vd);
            if (vd.getType() == 7 &&
                    ((CartPageOrderItemData)vd).isPlan() == true) {
                if (index > lastPlanIndex) {
                    lastPlanIndex = index;
                }
                hasPlan = true;
            }
        }

        insereIndex = lastPlanIndex + 1;
        if (insereIndex > 0 && hasPlan) {
            items.add(insereIndex, new CustomRecyclerViewData(15));
            notifyItemInserted(insereIndex);
        }
    }

    /**
     * Drops every type 14 and type 21 row through the iterator, which is the only removal that
     * does not break the loop. Each row's position is looked up before it goes, so the removal
     * notice uses its current index.
     */
    public void removeSpacers() {
        Iterator<CustomRecyclerViewData> iterator = items.iterator();
        while (iterator.hasNext()) {
            CustomRecyclerViewData vd = iterator.next();
            int index = items.indexOf(vd);
            if (vd.getType() == 14 || vd.getType() == 21) {
                iterator.remove();
                notifyItemRemoved(index);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each case below casts both the row and the holder to the classes that
        // createItemViewHolder made for that type. A row whose class does not match its type fails
        // here with a ClassCastException. Types with no case (separators and blank spacers) need
        // no binding.
        CustomRecyclerViewData data = items.get(position);

        switch (getItemViewType(position)) {
            case 12: {
                final PaymentItemRvData payItemData = (PaymentItemRvData) data;
                final DeliveryInfoViewHolder paymentHolder = (DeliveryInfoViewHolder) holder;
                // Three layouts share this holder: add-payment, cash-only, and a selected method.
                // Recycled holders keep the previous row's state, so each branch sets the
                // visibility of every view it uses.
                if (payItemData.isAddPayment()) {
                    paymentHolder.header.setText(ResourceHelper.getString(R.string.payments_payment_methods));
                    paymentHolder.title.setText(payItemData.getTitle());
                    paymentHolder.title.setTextColorType(4);
                    if (!TextUtils.isEmpty(payItemData.getUrl())) {
                        paymentHolder.icon.setVisibility(View.VISIBLE);
                        ZImageLoader.loadImage(paymentHolder.icon, null, payItemData.getUrl());
                    } else {
                        paymentHolder.icon.setVisibility(View.GONE);
                    }
                    paymentHolder.tag.setVisibility(View.GONE);
                    paymentHolder.arrow.setVisibility(View.GONE);
                    paymentHolder.subtitle.setVisibility(View.GONE);
                    paymentHolder.description.setVisibility(View.GONE);
                    // Replaces the title container's layout params with wrap-content and aligned
                    // to the parent top, because the subtitle and description are hidden in this
                    // state.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    paymentHolder.titleContainer.setLayoutParams(params);
                    View.OnClickListener clickListener = paymentHolder.clickListener;
                    if (clickListener != null) {
                        paymentHolder.container.setOnClickListener(clickListener);
                    }
                } else if (payItemData.isCodOnly()) {
                    paymentHolder.header.setText(ResourceHelper.getString(R.string.payments_payment_methods));
                    paymentHolder.title.setText(payItemData.getTitle());
                    if (!TextUtils.isEmpty(payItemData.getUrl())) {
                        paymentHolder.icon.setVisibility(View.VISIBLE);
                        ZImageLoader.loadImage(paymentHolder.icon, null, payItemData.getUrl());
                    } else {
                        paymentHolder.icon.setVisibility(View.GONE);
                    }
                    paymentHolder.tag.setVisibility(View.GONE);
                    paymentHolder.description.setVisibility(View.VISIBLE);
                    paymentHolder.description.setTextColorType(3);
                    paymentHolder.description.setText(R.string.payment_restaurant_online_payment_not_allowed);
                    paymentHolder.arrow.setVisibility(View.GONE);
                    // A cash-only row is inert: its container click is cleared instead of opening
                    // the method picker.
                    paymentHolder.container.setOnClickListener(null);
                } else {
                    paymentHolder.header.setText(ResourceHelper.getString(R.string.payments_payment_methods));
                    paymentHolder.title.setText(payItemData.getTitle());
                    if (!TextUtils.isEmpty(payItemData.getUrl())) {
                        paymentHolder.icon.setVisibility(View.VISIBLE);
                        ZImageLoader.loadImage(paymentHolder.icon, null, payItemData.getUrl());
                    } else {
                        paymentHolder.icon.setVisibility(View.GONE);
                    }
                    paymentHolder.tag.setVisibility(View.GONE);
                    paymentHolder.arrow.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(payItemData.getSubtitle())) {
                        paymentHolder.subtitle.setVisibility(View.GONE);
                    } else {
                        paymentHolder.subtitle.setVisibility(View.VISIBLE);
                        paymentHolder.subtitle.setText(payItemData.getSubtitle());
                    }
                    if (TextUtils.isEmpty(payItemData.getDescription())) {
                        paymentHolder.description.setVisibility(View.GONE);
                    } else {
                        paymentHolder.description.setVisibility(View.VISIBLE);
                        paymentHolder.description.setText(payItemData.getDescription());
                    }
                    // A server colour that parses to 0 is treated as unusable and replaced by
                    // defaultSubtitleColor. An empty colour string leaves the text colour as it
                    // was.
                    if (!TextUtils.isEmpty(payItemData.getSubtitleColor())) {
                        int subtitleColor = ColorUtils.parseColor(payItemData.getSubtitleColor());
                        paymentHolder.subtitle.setTextColor(subtitleColor == 0
                                ? ColorUtils.parseColor(defaultSubtitleColor) : subtitleColor);
                    }
                    if (!TextUtils.isEmpty(payItemData.getDescriptionColor())) {
                        int descriptionColor = ColorUtils.parseColor(payItemData.getDescriptionColor());
                        paymentHolder.description.setTextColor(descriptionColor == 0
                                ? ColorUtils.parseColor(defaultSubtitleColor) : descriptionColor);
                    }
                    View.OnClickListener clickListener = paymentHolder.clickListener;
                    if (clickListener != null) {
                        paymentHolder.container.setOnClickListener(clickListener);
                    }
                }
                break;
            }

            case 20: {
                PromoRvData promoRvData = (PromoRvData) data;
                // Storing the bound row lets refreshPaymentViews find its position and lets
                // updatePromoData mutate the object the list really holds.
                this.promoData = promoRvData;
                PromoViewHolder promoHolder = (PromoViewHolder) holder;
                promoHolder.promoData = promoRvData;
                promoHolder.promoEditText.setOnEditorActionListener(new EditorActionListener(promoHolder));
                PromoEditText promoEditText = promoHolder.promoEditText;
                String promoIcon = PromoViewHolder.OFFER_ICON;
                int blueColor = R.color.z_color_blue;
                promoEditText.showLeftIconText(promoIcon, ResourceHelper.getColor(blueColor));
                // The hint comes from the voucher when it has one, and otherwise from the generic
                // have-a-promo-code string.
                promoHolder.promoEditText.setEditTextHint(promoRvData.getzVoucher() != null
                        && !TextUtils.isEmpty(promoRvData.getzVoucher().getHint()) ? promoRvData.getzVoucher().getHint()
                        : ResourceHelper.getString(R.string.refer_have_a_promo_code));
                // Error state: the entered code is kept visible, the keyboard is closed and the
                // field is locked, so the user can only tap the remove action, which goes through
                // the holder's apply listener. The underline and error text turn red and the icon
                // becomes the alert glyph.
                if (!TextUtils.isEmpty(promoRvData.getErrorMessage())) {
                    String enteredCode = promoRvData.getPromoCodeEntered();
                    String errorMessage = promoRvData.getErrorMessage();
                    if (!TextUtils.isEmpty(enteredCode)) {
                        promoHolder.promoEditText.setText(enteredCode);
                    }
                    KeyboardHelper.hideKeyboard(promoHolder.context, promoHolder.promoEditText);
                    promoHolder.promoEditText.clearFocus();
                    promoHolder.promoEditText.setEnabled(false);
                    promoHolder.promoEditText.setFocusable(false);
                    promoHolder.promoEditText.setFocusableInTouchMode(false);
                    promoHolder.promoEditText.setClickable(false);
                    promoHolder.promoEditText.setError(errorMessage);
                    PromoEditText errorEditText = promoHolder.promoEditText;
                    // Up to three lines so a long error message can wrap under the field.
                    errorEditText.setMaxLines(3);
                    errorEditText.setRightAction(ResourceHelper.getString(com.zomato.ui.android.R.string.uikit_remove),
                            ResourceHelper.getThemeColor(android.R.attr.colorAccent));
                    promoHolder.promoEditText.setOnRightActionClickListener(promoHolder.applyClickListener);
                    promoHolder.promoEditText.viewHolder.rightActionContainer.setVisibility(View.VISIBLE);
                    promoHolder.promoEditText.setTextColor(ResourceHelper.getColor(R.color.z_text_color));
                    ZEditTextFinal underlinedEditText = promoHolder.promoEditText;
                    int redColor = R.color.z_color_primary_red;
                    underlinedEditText.setUnderLineColor(ResourceHelper.getColor(redColor));
                    promoHolder.promoEditText.setErrorTextColor(ResourceHelper.getColor(redColor));
                    promoHolder.promoEditText.showLeftIconText(PromoViewHolder.ALERT_ICON,
                            ResourceHelper.getColor(R.color.z_color_error_red));
                } else {
                    // Applied state needs a voucher that reports itself valid. The field is
                    // locked, shows the display text or else the code, puts the voucher's bottom
                    // text underneath, and offers remove.
                    if (promoRvData.getzVoucher() != null
                            && (promoRvData.getzVoucher() == null || promoRvData.getzVoucher().isValid())) {
                        ZVoucher appliedVoucher = promoRvData.getzVoucher();
                        boolean dontChangeUnderLineColor = promoRvData.isDontChangeUnderLineColor();
                        if (appliedVoucher != null && appliedVoucher.isValid()) {
                            KeyboardHelper.hideKeyboard(promoHolder.context, promoHolder.promoEditText);
                            promoHolder.promoEditText.setEnabled(false);
                            promoHolder.promoEditText.setFocusable(false);
                            promoHolder.promoEditText.setFocusableInTouchMode(false);
                            promoHolder.promoEditText.setClickable(false);
                            promoHolder.promoEditText.clearFocus();
                            if (dontChangeUnderLineColor) {
                                promoHolder.promoEditText.setDontChangeUnderLineColor(true);
                            }
                            promoHolder.promoEditText.setUnderLineColor(ResourceHelper.getColor(R.color.z_color_separator));
                            PromoEditText appliedEditText = promoHolder.promoEditText;
                            appliedEditText.setMaxLines(3);
                            appliedEditText.setRightAction(ResourceHelper.getString(com.zomato.ui.android.R.string.uikit_remove),
                                    ResourceHelper.getThemeColor(android.R.attr.colorAccent));
                            promoHolder.promoEditText.setMessage(appliedVoucher.getBottomText());
                            // Color.parseColor throws IllegalArgumentException for a string it
                            // cannot read. A null bottom colour falls back to green.
                            promoHolder.promoEditText.setErrorTextColor(appliedVoucher.getBottomTextColor() != null
                                    ? Color.parseColor(appliedVoucher.getBottomTextColor())
                                    : ResourceHelper.getColor(R.color.z_color_green));
                            promoHolder.promoEditText.setText(TextUtils.isEmpty(appliedVoucher.getVoucherDisplayText())
                                    ? appliedVoucher.getCode() : appliedVoucher.getVoucherDisplayText());
                            promoHolder.promoEditText.setOnRightActionClickListener(promoHolder.applyClickListener);
                            promoHolder.promoEditText.viewHolder.rightActionContainer.setVisibility(View.VISIBLE);
                            promoHolder.promoEditText.setTextColor(ResourceHelper.getColor(blueColor));
                            promoHolder.promoEditText.showLeftIconText(promoIcon, ResourceHelper.getColor(blueColor));
                        }
                    } else {
                        // With no valid voucher the holder resets the field to an empty code.
                        promoHolder.bindPromo("");
                    }
                    // This watcher and the click set-up below run for both the applied and empty
                    // states, after the branch above.
                    promoHolder.promoEditText.setTextWatcher(new PromoCodeTextWatcher(promoHolder));
                    // A voucher that disables the field greys the icon, hides remove, and turns a
                    // tap into the voucher popup. A hidden field gets its own tap handler.
                    // Otherwise every click listener is cleared and the text can take focus on
                    // touch again.
                    if (promoRvData.getzVoucher() != null && promoRvData.getzVoucher().getDisablePromoField() != null) {
                        promoHolder.promoEditText.showLeftIconText(promoIcon, ResourceHelper.getColor(R.color.color_text_grey));
                        promoHolder.promoEditText.viewHolder.rightActionContainer.setVisibility(View.GONE);
                        promoHolder.promoEditText.setOnClickListenerOnEditText(
                                new PromoVoucherClickListener(promoHolder, promoRvData));
                    } else if (promoRvData.isShouldHidePromoField()) {
                        promoHolder.promoEditText.setOnClickListenerOnEditText(
                                new HiddenPromoFieldClickListener(promoHolder));
                    } else {
                        PromoEditText editableEditText = promoHolder.promoEditText;
                        editableEditText.viewHolder.textInputLayout.setOnClickListener(null);
                        editableEditText.viewHolder.editText.setOnClickListener(null);
                        editableEditText.setOnClickListener(null);
                        editableEditText.viewHolder.editText.setFocusableInTouchMode(true);
                    }
                }
                break;
            }

            case 28:
            case 7: {
                CartPageOrderItemData orderItemData = (CartPageOrderItemData) data;
                ((CartItemViewHolder) holder).bindItem(orderItemData, new CartItemViewHolder.CartItemListener() {
                    @Override
                    public void showMaxItemDialogOnStepper(String title, String message) {
                        cartActions.showDialog(title, message);
                    }

                    @Override
                    public void onOrderItemAdded(OrderItem item, int itemPosition) {
                        cartActions.onOrderItemAdded(item);
                    }

                    @Override
                    public void onOrderItemRemoved(OrderItem item, int itemPosition) {
                        cartActions.onOrderItemRemoved(item);
                    }
                });
                break;
            }

            case 3: {
                final PersonalDetailsRvData personalDetailsData = (PersonalDetailsRvData) data;
                final TitleSubtitleViewHolder personalDetailsViewHolder = (TitleSubtitleViewHolder) holder;
                personalDetailsViewHolder.titleView.setText(ResourceHelper.getString(R.string.personal_details));
                // When either the alias or the phone is empty, the format without a separator is
                // used. Null values become empty strings, so String.format never prints "null".
                if (TextUtils.isEmpty(personalDetailsData.getDeliveryAlias())
                        || TextUtils.isEmpty(personalDetailsData.getPhone())) {
                    personalDetailsViewHolder.subtitleView.setText(String.format(ResourceHelper.getString(R.string.order_personal_details_no_separator)
                            , (personalDetailsData.getDeliveryAlias() == null ? "" : personalDetailsData.getDeliveryAlias())
                            , (personalDetailsData.getPhone() == null ? "" : personalDetailsData.getPhone())));
                } else {
                    personalDetailsViewHolder.subtitleView.setText(String.format(ResourceHelper.getString(R.string.order_personal_details)
                            , (personalDetailsData.getDeliveryAlias() == null ? "" : personalDetailsData.getDeliveryAlias())
                            , (personalDetailsData.getPhone() == null ? "" : personalDetailsData.getPhone())));
                }
                // Both the alias and the phone must be verified to show the change label.
                // Otherwise the button invites adding details. The background is white in both
                // cases.
                if (personalDetailsData.isDeliveryAliasVerified()
                        && personalDetailsData.isPhoneVerfied()) {
                    personalDetailsViewHolder.itemView.setBackgroundColor(ResourceHelper.getColor(R.color.color_white));
                    personalDetailsViewHolder.changeButton.setColor(ResourceHelper.getColor(R.color.z_color_green));
                    personalDetailsViewHolder.changeButton.setText(ResourceHelper.getString(R.string.change_caps));
                } else {
                    personalDetailsViewHolder.itemView.setBackgroundColor(ResourceHelper.getColor(R.color.color_white));
                    personalDetailsViewHolder.changeButton.setText(ResourceHelper.getString(R.string.add));
                    personalDetailsViewHolder.changeButton.setColor(ResourceHelper.getColor(R.color.z_color_green));
                }
                break;
            }

            case 6: {
                final CartSuggestionRvData dat = (CartSuggestionRvData) data;
                final NestedRecyclerViewHolder nestedViewHolder = (NestedRecyclerViewHolder) holder;
                // A new adapter and layout manager are made on every bind, so a recycled nested
                // list shows only this row's suggestions. The holder's click listener is passed on
                // when present.
                SuggestedItemAdapter suggestedItemAdapter = new SuggestedItemAdapter(dat.getSuggestedItems());
                View.OnClickListener clickListener = nestedViewHolder.clickListener;
                if (clickListener != null) {
                    suggestedItemAdapter.clickListener = clickListener;
                }
                LinearLayoutManager manager = new LinearLayoutManager(nestedViewHolder.recyclerView.getContext(),
                        0, false);
                nestedViewHolder.recyclerView.setLayoutManager(manager);
                nestedViewHolder.recyclerView.setAdapter(suggestedItemAdapter);
                break;
            }

            case 9: {

                SpecialInstructionRvData specialData = (SpecialInstructionRvData) data;
                SpecialInstructionViewHolder specialInstructionViewHolder = (SpecialInstructionViewHolder) holder;
                // The row's instruction is overwritten from the menu singleton's user key before
                // it is read. An empty value shows the row title as the link and hides the clear
                // icon.
                specialData.setSpecialIntruction(MenuSingleton.instance.getUserKey());

                if (TextUtils.isEmpty(specialData.getSpecialIntruction())) {
                    specialInstructionViewHolder.specialInstructionText.setLinkText(specialData.getTitle());
                    specialInstructionViewHolder.crossIcon.setVisibility(View.GONE);
                } else {
                    specialInstructionViewHolder.specialInstructionText.setLinkText(specialData.getSpecialIntruction());
                    specialInstructionViewHolder.crossIcon.setVisibility(View.VISIBLE);
                }
                break;
            }

            case 8: {
                final CheckLabelRvData checkLabelRvData = (CheckLabelRvData) data;
                final CheckLabelViewHolder checkLabelViewHolder = (CheckLabelViewHolder) holder;

                checkLabelViewHolder.checkLabel.setT(checkLabelRvData);
                // The holder's check listener is attached only when it exists. The check listener
                // from createItemViewHolder reports the row id to cartActions.setProgress.
                if (checkLabelViewHolder.listener != null) {
                    checkLabelViewHolder.checkLabel.setOnCheckChangeListener(checkLabelViewHolder.listener);
                }

                break;
            }

            case 40: {
                final CartInfoData cartInfoData = (CartInfoData) data;
                TitleViewHolder2 titleView = (TitleViewHolder2) holder;
                titleView.titleView.setTextOrHide(cartInfoData.getTitle());
            }

            break;

            case 37: {
                final PromoDisabledRVData promoDisabledRVData = (PromoDisabledRVData) data;
                PromoCodeViewHolder promoHolder = (PromoCodeViewHolder) holder;
                // Without a popup object the disabled-promo row is plain text with no icons and no
                // tap. With one, the icon glyph is decoded from its hex entity and a tap opens the
                // popup through PromoDisabledClickListener.
                if (promoDisabledRVData.getApplyPopupObject() == null) {
                    promoHolder.titleText.setText(promoDisabledRVData.getTitle());
                    promoHolder.leftIcon.setVisibility(View.GONE);
                    promoHolder.rightIcon.setVisibility(View.GONE);
                    promoHolder.root.setOnClickListener(null);
                } else {
                    promoHolder.titleText.setText(promoDisabledRVData.getTitle());
                    promoHolder.leftIcon.setVisibility(View.VISIBLE);
                    promoHolder.rightIcon.setVisibility(View.VISIBLE);
                    promoHolder.leftIcon.setText(ViewUtils.hexEntityToChar(promoDisabledRVData.getLeftIconfont()));
                    promoHolder.root.setOnClickListener(new PromoDisabledClickListener(promoHolder,
                            promoDisabledRVData));
                }
            }

            break;

            case 38: {
                final ApplyPromoRVData applyPromoRVData = (ApplyPromoRVData) data;
                LeftIconViewHolder promoHolder = (LeftIconViewHolder) holder;
                // Tapping the apply-promo row goes through ReloadClickListener. The left icon
                // shows only when an icon glyph is given.
                promoHolder.root.setOnClickListener(new ReloadClickListener(promoHolder));
                promoHolder.titleText.setText(applyPromoRVData.getTitle());
                if (!TextUtils.isEmpty(applyPromoRVData.getLeftIconfont())) {
                    promoHolder.leftIcon.setVisibility(View.VISIBLE);
                    promoHolder.leftIcon.setText(ViewUtils.hexEntityToChar(applyPromoRVData.getLeftIconfont()));
                } else {
                    promoHolder.leftIcon.setVisibility(View.GONE);
                }
            }

            break;

            case 36: {
                final PromoAppliedRvData promoAppliedRVData = (PromoAppliedRvData) data;
                ButtonViewHolder promoHolder = (ButtonViewHolder) holder;
                promoHolder.titleText.setText(promoAppliedRVData.getTitle());
                promoHolder.subtitleText.setText(promoAppliedRVData.getSubtitle());
                promoHolder.rightTitleText.setText(promoAppliedRVData.getRightTitle());
                if (!TextUtils.isEmpty(promoAppliedRVData.getLeftIconfont())) {
                    promoHolder.iconFont.setVisibility(View.VISIBLE);
                    promoHolder.iconFont.setText(ViewUtils.hexEntityToChar(promoAppliedRVData.getLeftIconfont()));
                } else {
                    promoHolder.iconFont.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(promoAppliedRVData.getButtonTitle())) {
                    promoHolder.button.setVisibility(View.VISIBLE);
                    // The button title is upper-cased in the device's default locale.
                    promoHolder.button.setText(promoAppliedRVData.getButtonTitle().toUpperCase());
                    promoHolder.button.setOnClickListener(new CartClickListener(promoHolder));
                } else {
                    promoHolder.button.setVisibility(View.GONE);
                }
            }

            break;

            case 39: {
                final PromoErrorData promoErrorData = (PromoErrorData) data;
                SushiButtonViewHolder promoHolder = (SushiButtonViewHolder) holder;
                promoHolder.titleText.setText(promoErrorData.getTitle());
                // Each optional part of the promo error row (subtitle, icon, retry button) is
                // hidden when its text is empty, so recycled rows do not keep old content.
                if (TextUtils.isEmpty(promoErrorData.getSubtitle())) {
                    promoHolder.subtitleText.setVisibility(View.GONE);
                } else {
                    promoHolder.subtitleText.setVisibility(View.VISIBLE);
                    promoHolder.subtitleText.setText(promoErrorData.getSubtitle());
                }
                if (!TextUtils.isEmpty(promoErrorData.getLeftIconfont())) {
                    promoHolder.iconFont.setVisibility(View.VISIBLE);
                    promoHolder.iconFont.setText(ViewUtils.hexEntityToChar(promoErrorData.getLeftIconfont()));
                } else {
                    promoHolder.iconFont.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(promoErrorData.getButtonTitle())) {
                    promoHolder.button.setVisibility(View.VISIBLE);
                    promoHolder.button.setText(promoErrorData.getButtonTitle());
                    promoHolder.button.setOnClickListener(new ErrorRetryClickListener(promoHolder));
                } else {
                    promoHolder.button.setVisibility(View.GONE);
                }
            }

            break;

            case 2:
            case 45: {
                final HeaderRvData headerRvData = (HeaderRvData) data;
                final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.bind(headerRvData);
            }

            break;

            case 14: {
                final BillItemData billItemData = (BillItemData) data;
                final BillItemViewHolder billItemViewHolder = (BillItemViewHolder) holder;
                billItemViewHolder.bind(billItemData);
            }

            break;

            case 16: {
                DeliveryDetailsRvData deliveryDetailsData = (DeliveryDetailsRvData) data;
                ((DeliveryAddressViewHolder) holder).bindDeliveryDetails(deliveryDetailsData);
                break;
            }

            case 25: {
                LoyaltyLedgerViewHolder loyaltyLedgerViewHolder = (LoyaltyLedgerViewHolder) holder;
                final LoyaltyLedgerData loyaltyLedgerData = (LoyaltyLedgerData) data;
                loyaltyLedgerViewHolder.bind(loyaltyLedgerData);
                break;
            }

            case 5: {
                TextViewHolder txtHolder = (TextViewHolder) holder;
                TvBaseBodyParaRvData bodyParaData = (TvBaseBodyParaRvData) data;
                txtHolder.textView.setText(bodyParaData.getText());
            }

            break;

            case 41: {
                LabelValueViewHolder labelValueViewHolder = (LabelValueViewHolder) holder;
                BillItemData billItemData = (BillItemData) data;
                labelValueViewHolder.titleView.setText(billItemData.getBillItemName());
                labelValueViewHolder.valueView.setText(billItemData.getBillItemValue());
                labelValueViewHolder.titleView.setVisibility(View.VISIBLE);
                labelValueViewHolder.valueView.setVisibility(View.VISIBLE);
                NitroTextView labelView = labelValueViewHolder.titleView;
                String itemNameColor = billItemData.getItemNameColor();
                int textColor = R.color.z_text_color;
                // A missing or unreadable colour string falls back to the default text colour
                // through parseColorOr.
                labelView.setTextColor(CommonHelpers.parseColorOr(itemNameColor,
                        ResourceHelper.getColor(textColor)));
                labelValueViewHolder.valueView.setTextColor(CommonHelpers.parseColorOr(billItemData.getDisplayCostColor(),
                        ResourceHelper.getColor(textColor)));
                // With a discount, the original value moves to the struck-through old-value view
                // and the main value shows the discounted amount. The strike flag is OR-ed onto
                // the existing paint flags so other flags survive.
                if (!TextUtils.isEmpty(billItemData.getBillDiscountItemValue())) {
                    labelValueViewHolder.oldValueView.setTextColor(CommonHelpers.parseColorOr(billItemData.getDisplayCostColor(),
                            ResourceHelper.getColor(textColor)));
                    labelValueViewHolder.oldValueView.setVisibility(View.VISIBLE);
                    labelValueViewHolder.oldValueView.setText(billItemData.getBillItemValue());
                    TextView originalValueView = labelValueViewHolder.oldValueView;
                    originalValueView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | originalValueView.getPaintFlags());
                    labelValueViewHolder.valueView.setText(billItemData.getBillDiscountItemValue());
                } else {
                    labelValueViewHolder.oldValueView.setVisibility(View.GONE);
                    labelValueViewHolder.valueView.setText(billItemData.getBillItemValue());
                }
                // A loading bill line shows its spinner beside the value instead of replacing it.
                if (billItemData.isLoading()) {
                    labelValueViewHolder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    labelValueViewHolder.progressBar.setVisibility(View.GONE);
                }
            }

            break;

            case 4: {
                ZCreditViewHolderData zCreditData = (ZCreditViewHolderData) data;
                CreditsViewHolder zCreditViewHolder = (CreditsViewHolder) holder;
                boolean isCreditEnabled = creditEnabled;
                boolean isToggleEnabled = showCreditToggle;
                // The progress view and the credit layout are shown one at a time, depending on
                // whether the row is a loader.
                zCreditViewHolder.progressView.setVisibility(zCreditData.isLoader() ? View.VISIBLE : View.GONE);
                zCreditViewHolder.creditsLayout.setVisibility(!zCreditData.isLoader() ? View.VISIBLE : View.GONE);
                // With the toggle disabled, the row stays unchecked and unclickable, shows its
                // info in the default colour, and leaves the switch early through this case's
                // break.
                if (!isToggleEnabled) {
                    zCreditViewHolder.rootView.setOnClickListener(new CreditsDisabledClickListener(zCreditViewHolder));
                    zCreditViewHolder.zcreditToggle.setClickable(false);
                    zCreditViewHolder.zcreditToggle.setOnCheckedChangeListener(null);
                    zCreditViewHolder.zcreditToggle.jumpDrawablesToCurrentState();
                    zCreditViewHolder.zcreditToggle.setChecked(false);
                    zCreditViewHolder.infoTextView.setText(zCreditData.getCreditInfo());
                    zCreditViewHolder.infoTextView.setTextColor(ResourceHelper.getColor(R.color.z_text_color));
                    break;
                }
                zCreditViewHolder.zcreditToggle.setEnabled(true);
                zCreditViewHolder.zcreditToggle.setClickable(true);
                // The listener is removed before setChecked so that setting the state from code
                // does not fire the user's callback. jumpDrawablesToCurrentState drops the switch
                // animation a recycled holder would otherwise play.
                zCreditViewHolder.zcreditToggle.setOnCheckedChangeListener(null);
                zCreditViewHolder.zcreditToggle.jumpDrawablesToCurrentState();
                zCreditViewHolder.zcreditToggle.setChecked(isCreditEnabled);
                CompoundButton.OnCheckedChangeListener checkedChangeListener = zCreditViewHolder.checkedChangeListener;
                // The row tap is wired to flip the checkbox only when a change listener exists, so
                // without one the row tap keeps whatever listener it had.
                if (checkedChangeListener != null) {
                    zCreditViewHolder.zcreditToggle.setOnCheckedChangeListener(checkedChangeListener);
                    zCreditViewHolder.rootView.setOnClickListener(new CheckboxToggleListener(zCreditViewHolder));
                }
                zCreditViewHolder.infoTextView.setText(zCreditData.getCreditInfo());
                if (isCreditEnabled) {
                    zCreditViewHolder.infoTextView.setTextColor(ResourceHelper.getColor(R.color.z_color_green));
                } else {
                    zCreditViewHolder.infoTextView.setTextColor(ResourceHelper.getColor(R.color.z_text_color));
                }
            }

            break;

            case 1: {
                PageHeaderBinder viewHolder3 = (PageHeaderBinder) holder;
                PaymentPageHeaderItem headerData = (PaymentPageHeaderItem) data;
                viewHolder3.bind(headerData);
                break;
            }

            case 30: {
                ImageTextViewHolder imageTextViewHolder = (ImageTextViewHolder) holder;
                RestaurantCellData cellData = (RestaurantCellData) data;
                // Empty title, subtitle or image each hide their view. Non-empty values set
                // content without changing visibility.
                if (!TextUtils.isEmpty(cellData.getTitle())) {
                    imageTextViewHolder.titleText.setText(cellData.getTitle());
                } else {
                    imageTextViewHolder.titleText.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(cellData.getSubtitle())) {
                    imageTextViewHolder.subtitleText.setText(cellData.getSubtitle());
                } else {
                    imageTextViewHolder.subtitleText.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(cellData.getImage())) {
                    // The image loads with placeholder option 5 passed to the image loader.
                    ZImageLoader.loadImageWithPlaceholder(imageTextViewHolder.imageView, null, cellData.getImage(), 5);
                } else {
                    imageTextViewHolder.imageView.setVisibility(View.GONE);
                }
            }

            break;

            case 46: {
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                TitleData titleData = (TitleData) data;
                titleViewHolder.titleText.setTextOrHide(titleData.getTitle());
                break;
            }

            case 22: {
                MembershipItemViewHolder itemViewHolder = (MembershipItemViewHolder) holder;
                MembershipItemData membershipItemData = (MembershipItemData) data;
                // An empty image URL hides the image. The title, description and price are set as
                // given.
                if (!TextUtils.isEmpty(membershipItemData.getImageUrl())) {
                    ZImageLoader.loadImage(itemViewHolder.imageView, null, membershipItemData.getImageUrl());
                } else {
                    itemViewHolder.imageView.setVisibility(View.GONE);
                }
                itemViewHolder.titleView.setText(membershipItemData.getTitle());
                itemViewHolder.descriptionView.setText(membershipItemData.getDescription());
                itemViewHolder.priceView.setText(membershipItemData.getPrice());
            }

            break;

            case 23: {
                PaddingEditTextHolder editTextHolder = (PaddingEditTextHolder) holder;
                EditTextViewData editTextData = (EditTextViewData) data;
                // The row's item view is used as the edit text itself. Empty text and hint are
                // both set to an empty string, so a recycled field is cleared. A text watcher is
                // added only when the row has one.
                ZEditTextFinal editText = (ZEditTextFinal) editTextHolder.itemView;
                if (editText != null && editTextData != null) {
                    if (!TextUtils.isEmpty(editTextData.getText())) {
                        editText.setText(editTextData.getText());
                    } else {
                        editText.setText("");
                    }
                    if (!TextUtils.isEmpty(editTextData.getHint())) {
                        editText.setEditTextHint(editTextData.getHint());
                    } else {
                        editText.setEditTextHint("");
                    }
                    if (editTextData.getTextWatcher() != null) {
                        editText.setTextWatcher(editTextData.getTextWatcher());
                    }
                }
                break;
            }

            case 47: {
                GoldPurchaseTncViewHolder tncViewHolder = (GoldPurchaseTncViewHolder) holder;
                GoldPurchaseTncRvData rvData = (GoldPurchaseTncRvData) data;
                tncViewHolder.bind(rvData);
                break;
            }

            case 26: {
                final PickupDetailsViewHolder pickupDetailsViewHolder = (PickupDetailsViewHolder) holder;
                PickupDetailsRVData pickupDetailsRVData = (PickupDetailsRVData) data;
                pickupDetailsViewHolder.bind(pickupDetailsRVData);
            }

            break;

            case 44: {
                CartHorizontalItemList.Container item = (CartHorizontalItemList.Container) data;
                HorizontalListViewHolder2 viewHolder2 = (HorizontalListViewHolder2) holder;
                // The horizontal list is rebuilt from the container's item list on each bind.
                viewHolder2.bind(item.getItemList());
            }

            break;
        }
    }

    /**
     * Re-renders payment-related rows after a method change and does nothing until a method is
     * selected. With no payment row yet, it hands off to onPaymentCleared instead.
     */
    public void refreshPaymentViews() {
        if (selectedPaymentMethod == null) {
            return;
        }

        if (paymentItem != null) {
            // The position is looked up before the update. The row is notified only in compact
            // mode, because only then is it in the list (see addPaymentItems); in full mode
            // updatePaymentItem reports it through onPaymentItemUpdated.
            int paymentIndex = items.indexOf(paymentItem);
            updatePaymentItem();
            if (isCompactMode()) {
                notifyItemChanged(paymentIndex);
            }
            // The promo row is refreshed only if it is in the list, so a stale promoData left from
            // an earlier list does not trigger a notify.
            if (promoData != null) {
                int promoPosition = items.indexOf(promoData);
                if (promoPosition != -1) {
                    updatePromoData();
                    notifyItemChanged(promoPosition);
                }
            }
            // The credit row has no data to update here; notifying it makes case 4 re-read
            // creditEnabled and showCreditToggle.
            if (creditData != null) {
                int creditPosition = items.indexOf(creditData);
                if (creditPosition != -1) {
                    notifyItemChanged(creditPosition);
                }
            }
        } else {
            onPaymentCleared();
        }
    }

    /**
     * Appends the payment rows to a list being built. The payment row object is created once and
     * reused, so refreshes change the same instance. In compact mode it goes in with a type 10
     * separator after it, but only when a method is selected.
     */
    public void addPaymentItems(ArrayList<CustomRecyclerViewData> orderDetailsItems) {
        if (paymentItem == null) {
            paymentItem = new PaymentItemRvData();
            paymentItem.setType(12);
        }
        if (selectedPaymentMethod != null) {
            updatePaymentItem();
    
            if (isCompactMode()) {
                orderDetailsItems.add(paymentItem);
                orderDetailsItems.add(new CustomRecyclerViewData(10));
            }
        }

        // A credit row appears only for a wallet balance above zero. A new credit object replaces
        // the previous one each call, carrying creditEnabled and the balance display text.
        if (wallet != null && wallet.getBalance() > 0) {
            creditData = new ZCreditViewHolderData();
            creditData.setType(4);
            creditData.setCreditEnabled(creditEnabled);
            creditData.setCreditInfo(ResourceHelper.getStringWithArgs(R.string.payemnt_use_zomato_credits_amount,
                    wallet.getBalance_display()));
            orderDetailsItems.add(creditData);
        }
    }

    /**
     * Fills the shared payment row from selectedPaymentMethod according to selectedPaymentType,
     * and does nothing without a type. Each branch sets the title, icon, subtitle, description and
     * colours, and a null method leaves the row unchanged. In full mode the title gets
     * payViaPrefix and the subclass is told through onPaymentItemUpdated.
     */
    public void updatePaymentItem() {
        if (selectedPaymentType == null) {
            return;
        }

        if ("card".equalsIgnoreCase(selectedPaymentType)) {

            ZCard card = (ZCard) selectedPaymentMethod;
            if (card != null) {

                paymentItem.setTitle (isCompactMode() ? card.getCardName() : payViaPrefix + card.getCardName());
                paymentItem.setUrl(card.getImageUrl());
                paymentItem.setSubtitle(card.getSubtitle());
                paymentItem.setDescription(card.getDescription());
                // An empty subtitle colour becomes defaultSubtitleColor. The description colour is
                // passed through as given.
                paymentItem.setSubtitleColor(TextUtils.isEmpty(card.getSubtitleColor()) ?
                        defaultSubtitleColor : card.getSubtitleColor());
                paymentItem.setDescriptionColor(card.getDescriptionColor());
            }

        } else if ("netbanking".equalsIgnoreCase(selectedPaymentType) || "bank_transfer".equals(selectedPaymentType)) {

            ZBank bank = (ZBank) selectedPaymentMethod;
            if (bank != null) {

                paymentItem.setTitle(isCompactMode() ? bank.getName() : payViaPrefix + bank.getName());
                paymentItem.setUrl(bank.getImageUrl());
                paymentItem.setSubtitle(bank.getSubtitle());
                paymentItem.setDescription(bank.getDescription());
                paymentItem.setSubtitleColor(TextUtils.isEmpty(bank.getSubtitleColor()) ?
                        defaultSubtitleColor : bank.getSubtitleColor());
                paymentItem.setDescriptionColor(bank.getDescriptionColor());
            }

        } else if ("wallet".equalsIgnoreCase(selectedPaymentType)) {

            // This local wallet is the selected method and hides the wallet field, which stays
            // untouched.
            ZWallet wallet = (ZWallet) selectedPaymentMethod;
            if (wallet != null) {

                // The wallet type must be non-null or equals throws. A postpaid wallet shows only
                // its name. Others append the balance, so in full mode a name "Cash" with balance
                // "₹50" becomes payViaPrefix + "Cash (₹50)".
                if (wallet.getmWalletType().equals("postpaid_wallet")) {
                    paymentItem.setTitle(isCompactMode() ? wallet.getDisplayText() : payViaPrefix + wallet.getDisplayText());
                } else {
                    paymentItem.setTitle((isCompactMode() ? "" : payViaPrefix) +
                            wallet.getDisplayText() + " (" + wallet.getBalance_display() + ')');
                }

                paymentItem.setUrl(wallet.getWalletImage());
                paymentItem.setSubtitle(wallet.getSubtitle());
                paymentItem.setDescription(wallet.getDescription());
                paymentItem.setSubtitleColor(TextUtils.isEmpty(wallet.getSubtitleColor()) ?
                        defaultSubtitleColor : wallet.getSubtitleColor());
                paymentItem.setDescriptionColor(wallet.getDescriptionColor());
            }
        } else if ("upi".equalsIgnoreCase(selectedPaymentType)) {
            ZUpi upi = (ZUpi) selectedPaymentMethod;
            if (upi != null) {
                paymentItem.setTitle (isCompactMode() ? upi.getDisplayName() : payViaPrefix + upi.getDisplayName());
                paymentItem.setUrl(upi.getImageUrl());
                paymentItem.setSubtitle(upi.getSubtitle());
                paymentItem.setDescription(upi.getDescription());
                paymentItem.setSubtitleColor(TextUtils.isEmpty(upi.getSubtitleColor()) ?
                        defaultSubtitleColor : upi.getSubtitleColor());
                paymentItem.setDescriptionColor(upi.getDescriptionColor());
            }
        } else if ("upi_collect".equalsIgnoreCase(selectedPaymentType)) {
            ZUPICollect upi = (ZUPICollect) selectedPaymentMethod;
            if (upi != null) {
                paymentItem.setTitle (isCompactMode() ? upi.getName() : payViaPrefix + upi.getName());
                paymentItem.setUrl(upi.getImageUrl());
                paymentItem.setSubtitle(upi.getSubtitle());
                paymentItem.setDescription(upi.getDescription());
                paymentItem.setSubtitleColor(TextUtils.isEmpty(upi.getSubtitleColor()) ?
                        defaultSubtitleColor : upi.getSubtitleColor());
                paymentItem.setDescriptionColor(upi.getDescriptionColor());
            }
        } else {
            // Any other type is treated as a generic subtype, such as cash, so the object must be
            // a Subtype.
            Subtype subTypeObj = (Subtype) selectedPaymentMethod;
            if (subTypeObj != null) {
                PaymentItemRvData paymentItem;

                paymentItem = this.paymentItem;
                paymentItem.setTitle(isCompactMode() ? subTypeObj.getDisplayText() : payViaPrefix + subTypeObj.getDisplayText());
                paymentItem.setUrl(subTypeObj.getImageUrl());
                // The cod-only flag is only ever set here, never cleared, so once raised on the
                // shared row it stays.
                if (isCodOnly) {
                    paymentItem.setCodOnly(true);
                }
                paymentItem.setSubtitle(subTypeObj.getSubtitle());
                paymentItem.setDescription(subTypeObj.getDescription());
                paymentItem.setSubtitleColor(TextUtils.isEmpty(subTypeObj.getSubtitleColor()) ?
                        defaultSubtitleColor : subTypeObj.getSubtitleColor());
                paymentItem.setDescriptionColor(subTypeObj.getDescriptionColor());

            }
        }

        // Runs even when the cast method was null, so the subclass still receives the row in its
        // current state.
        if (!isCompactMode()) {
            onPaymentItemUpdated(paymentItem);
        }

    }

    public abstract boolean isVoucherApplicable();

    public abstract boolean isCompactMode();

    /**
     * Copies the adapter's promo fields onto the bound promo row. Because that row is the same
     * object held in items, the next bind of case 20 shows the new state.
     */
    public void updatePromoData() {
        if (promoData != null) {
            promoData.setShouldHidePromoField(shouldHidePromo);
            promoData.setzVoucher(voucher);
            promoData.setErrorMessage(promoErrorMessage);
            promoData.setPromoCodeEntered(promoCodeEntered);
        }
    }

    public abstract void onPaymentCleared();

    /**
     * Pads all four sides with the side padding.
     */
    public void setHorizontalPadding(View view) {
        view.setPadding(sidePadding(), sidePadding(), sidePadding(), sidePadding());
    }

    /**
     * Side padding only, with no top or bottom.
     */
    public void setHeaderPadding(View view) {
        view.setPadding(sidePadding(), 0, sidePadding(), 0);
    }

    /**
     * paymentMethod must be non-null, as its type is read straight away. Picking a method clears
     * the voucher, error and entered code, so any applied promo is dropped and the promo field
     * visibility comes from the new method.
     */
    public void setPaymentMethod(Subtype paymentMethod, boolean shouldHidePromo, boolean showCreditToggle) {
        this.selectedPaymentMethod = paymentMethod;
        this.selectedPaymentType = paymentMethod.getType();
        this.showCreditToggle = showCreditToggle;
        this.voucher = null;
        promoErrorMessage = "";
        promoCodeEntered = "";
        this.shouldHidePromo = shouldHidePromo;

        // The promo row takes the cleared state first, and then refreshPaymentViews rebuilds the
        // payment row and notifies the affected rows.
        updatePromoData();
        refreshPaymentViews();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Each type here must agree with the holder class that onBindViewHolder casts to for the
        // same type. An unknown type returns null.
        switch (viewType) {
            case 7: {
                View cartItemView = inflateView(R.layout.item_order_item_cart, parent);
                return new CartItemViewHolder(cartItemView);
            }
            case 28: {
                View view5 = inflateView(R.layout.item_order_item_bmd_cart, parent);
                return new CartItemDetailViewHolder(view5);
            }
            case 10:
            case 32:
                // Types 10 and 32 are plain separators with nothing to bind.
                return new RecyclerView.ViewHolder(inflateView(R.layout.item_separator, parent)) {};
            case 15: {
                View progressView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.progress_view_holder_layout, parent, false);
                // A width of -1 is MATCH_PARENT. This type 15 progress layout is the spacer that
                // addSpacers inserts, and it has a fixed height.
                progressView.setLayoutParams(new RecyclerView.LayoutParams(-1
                        , ResourceHelper.getDimensionPixelSize(R.dimen.nitro_dummy_bottom_space)));
                return new RecyclerView.ViewHolder(progressView) {};
            }
            case 33:
                return new RecyclerView.ViewHolder(inflateView(R.layout.item_separator_no_padding, parent)) {};
            case 34:
                return new RecyclerView.ViewHolder(inflateView(R.layout.item_separator_side_padding, parent)) {};
            case 31:
                return new RecyclerView.ViewHolder(inflateView(R.layout.item_broad_separator, parent)) {};
            case 13: {
                // Types 13, 29, 42 and 43 are blank full-width spacers that differ only in height
                // and background colour.
                View view4 = new View(parent.getContext());
                view4.setLayoutParams(new RecyclerView.LayoutParams(-1
                        , ResourceHelper.getDimensionPixelSize(R.dimen.nitro_cart_dummy_bottom_space)));
                return new RecyclerView.ViewHolder(view4) {};
            }
            case 29: {
                View view4 = new View(parent.getContext());
                view4.setLayoutParams(new RecyclerView.LayoutParams(-1
                        , ResourceHelper.getDimensionPixelSize(R.dimen.bmd_grey_dummy_space)));
                view4.setBackgroundColor(ResourceHelper.getColor(R.color.z_color_separator));
                return new RecyclerView.ViewHolder(view4) {};
            }
            case 42: {
                View v = new View(parent.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(-1
                        , ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_24)));
                v.setBackgroundColor(ResourceHelper.getColor(R.color.cart_background));
                return new RecyclerView.ViewHolder(v) {};
            }
            case 43: {
                View v = new View(parent.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(-1, ResourceHelper.getDimensionPixelSize(R.dimen.nitro_cart_dummy_bottom_space)));
                v.setBackgroundColor(ResourceHelper.getColor(R.color.cart_background));
                return new RecyclerView.ViewHolder(v) {};
            }
            case 12: {
                View view6 = inflateView(R.layout.item_cart_payment_method, parent);
                // The payment row pads all sides. Its click listener goes to the holder, and case
                // 12 attaches it to the container when the row is tappable.
                setHorizontalPadding(view6);
                return new DeliveryInfoViewHolder(view6,
                        new NavigateClickListener(this));
            }
            case 16: {
                View v = inflateView(R.layout.item_delivery_details, parent);
                setHorizontalPadding(v);
                // The delivery details holder gets separate listeners for its secondary and
                // tertiary actions, with the browse action attached afterwards.
                DeliveryAddressViewHolder deliveryAddressViewHolder = new DeliveryAddressViewHolder(v,
                        new TertiaryClickListener(this),
                        new SecondaryClickListener(this),true);
                deliveryAddressViewHolder.browseClickListener = new ActionClickListener(this);
                return deliveryAddressViewHolder;
            }
            case 6: {
                View suggestionView = inflateView(R.layout.item_rv_cart_suggestion, parent);
                return new NestedRecyclerViewHolder(suggestionView, NoOpClickListener.INSTANCE);
            }
            case 20: {
                View promoView = inflateView(R.layout.item_promo, parent);
                // The promo view has side padding on the left, top and right, and the smaller
                // between-padding at the bottom.
                promoView.setPadding(sidePadding(),
                    ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding),
                    sidePadding(),
                    ResourceHelper.getDimensionPixelSize(R.dimen.nitro_between_padding));

                // CartAdapterPaymentMarker lets the promo holder write an entered code back into
                // this adapter and trigger a recalculation.
                return new PromoViewHolder(promoView, new CartAdapterPaymentMarker(this), new PromoPopUpListener(this));
            }
            case 3: {
                View personalDetailsView = inflateView(R.layout.item_personal_details, parent);
                setHorizontalPadding(personalDetailsView);
                return new TitleSubtitleViewHolder(personalDetailsView,
                        new ProxyListenerR(this));
            }
            case 9: {
                // The special instruction header hides the bottom sheet, and the cross icon shows
                // loading through cartActions.
                SpecialInstructionViewHolder.InstructionActionListener actionListener = new SpecialInstructionViewHolder.InstructionActionListener() {
                    @Override
                    public void onHeaderClicked() {
                        cartActions.hideBottomSheet();
                    }

                    @Override
                    public void onCrossClicked() {
                        cartActions.showLoading();
                    }
                };
                return new SpecialInstructionViewHolder(inflateView(R.layout.item_special_instruction, parent), actionListener);
            }
            case 8: {
                ZCheckLabel.CheckChangeListener clickListener = new ZCheckLabel.CheckChangeListener() {
                    @Override
                    public boolean onBeforeCheckChange(ZCheckLabel view) {
                        return true;
                    }

                    @Override
                    public void onChecked(ZCheckLabel view) {
                        cartActions.setProgress(true, ((CheckLabelRvData) view.getT()).getId());
                    }

                    @Override
                    public void onUnchecked(ZCheckLabel view) {
                        cartActions.setProgress(false, ((CheckLabelRvData) view.getT()).getId());
                    }
                };
                return new CheckLabelViewHolder(inflateView(R.layout.item_cart_check_label, parent), clickListener);
            }

            case 40: {
                final View cartInfoView = inflateView(R.layout.item_cart_info_text, parent);
                return new TitleViewHolder2(cartInfoView);
            }

            case 21:
               return new RecyclerView.ViewHolder(inflateView(R.layout.item_separator_with_all_side_padding, parent)) {};

            case 39: {
                final View errorView = inflateView(R.layout.item_promo_error, parent);
                return new SushiButtonViewHolder(errorView, new ProxyListenerW(this));
            }

            case 37: {
                final View view = inflateView(R.layout.item_promo_disabled, parent);
                return new PromoCodeViewHolder(view, new PromoApplyListener(this));
            }

            case 38: {
                final View view2 = inflateView(R.layout.item_promo_apply, parent);
                return new LeftIconViewHolder(view2, new ProxyListenerU(this));
            }

            case 36: {
                final View promoAppliedView = inflateView(R.layout.item_promo_applied, parent);
                return new ButtonViewHolder(promoAppliedView, new ProxyListenerT(this));
            }

            case 22: {
                final View membershipItemView = inflateView(R.layout.item_treats_flow_treats_menu_item, parent);
                return new MembershipItemViewHolder(membershipItemView);
            }

            case 23:
                // This edit-text holder builds its own view from the context, without inflating a
                // layout into the parent.
                return new PaddingEditTextHolder(parent.getContext());
        
            case 1: {
                OptionsBinding optionsBinding = OptionsBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false);

                return new PageHeaderBinder(optionsBinding);
            }

            case 41: {
                final View odrItemTotalView = inflateView(R.layout.item_item_total, parent);
                return new LabelValueViewHolder(odrItemTotalView);
            }

            case 14: {
                final View subTotalView = inflateView(R.layout.item_subtotal_individual, parent);
                // Bill line actions map to cartActions: the action opens saved cards, refresh
                // re-runs promo application, and a tap shows the charges.
                BillItemViewHolder.BillItemListener listener = new BillItemViewHolder.BillItemListener() {
                    @Override
                    public void onActionClick() {
                        cartActions.showSavedCards();
                    }

                    @Override
                    public void onRefresh() {
                        cartActions.onPromoApplied();
                    }

                    @Override
                    public void onBillItemClicked() {
                        cartActions.showCharges();
                    }
                };
                setHorizontalPadding(subTotalView);

                return new BillItemViewHolder(subTotalView, listener);
            }

            case 4: {
                final View view10 = inflateView(R.layout.item_zcredit_toggle, parent);
                setHorizontalPadding(view10);
                // The current showCreditToggle is passed in when the holder is created. Case 4
                // reads the field again on every bind.
                return new CreditsViewHolder(view10, new ProxyCreditViewHolder(this), showCreditToggle, new PromoPopUpListener(this));
            }
            case 5: {
                View txtView = inflateView(R.layout.item_tv_base_body_para, parent);
                setHorizontalPadding(txtView);
                return new TextViewHolder(txtView);
            }

            case 30: {
                View imageTextView = inflateView(R.layout.item_restaurant, parent);
                return new ImageTextViewHolder(imageTextView);
            }

            case 35: {
                View addMoreView = inflateView(R.layout.item_add_more, parent);
                // The add-more row has no bind case; its only behaviour is this click listener on
                // the whole view.
                ResendClickListener resendClickListener = new ResendClickListener(this);
                addMoreView.setOnClickListener(resendClickListener);
                return new RecyclerView.ViewHolder(addMoreView) {};
            }

            case 26: {
                final View pickupDetailsView = inflateView(R.layout.item_pickup_details, parent);
                // Top and bottom margins of one side padding are set on the inflated layout
                // params, and requestLayout applies them. A tap on the pickup row calls
                // cartActions.hideLoading.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) pickupDetailsView.getLayoutParams();
                params.topMargin = ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding);
                params.bottomMargin = ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding);
                pickupDetailsView.requestLayout();
                pickupDetailsView.setPadding(sidePadding(), 0, sidePadding(), 0);
                return new PickupDetailsViewHolder(pickupDetailsView,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cartActions.hideLoading();
                            }
                        });
            }

            case 2: {
                HeaderViewHolder headerViewHolder;
                final View headerView = inflateView(R.layout.item_header_layout, parent);
                setHeaderPadding(headerView);
                headerViewHolder = new HeaderViewHolder(headerView);
                return headerViewHolder;
            }

            case 25: {
                LoyaltyLedgerViewHolder ledgerViewHolder;
                final View ledgerView = inflateView(R.layout.item_cart_ledger, parent);
                ledgerViewHolder = new LoyaltyLedgerViewHolder(ledgerView);
                return ledgerViewHolder;
            }

            case 27: {
                // blank view with a 16:9 height relative to the screen width
                View loaderView = new View(parent.getContext());
                // The height comes from the screen width: a 1080-pixel-wide screen gives 1080 ×
                // 0.5625 = 607.5, which the int cast cuts to 607.
                loaderView.setLayoutParams(new RecyclerView.LayoutParams(-1, (int) (ViewUtils.getScreenWidth() * 0.5625)));
                return new RecyclerView.ViewHolder(loaderView) {};
            }

            case 46: {
                final View tipHeaderView = inflateView(R.layout.item_tip_header, parent);
                setHeaderPadding(tipHeaderView);
                return new TitleViewHolder(tipHeaderView);
            }

            case 47: {
                // The gold purchase terms holder inflates its layout directly and receives its
                // action listener at construction.
                final ProxyListenerB goldPurchaseTncListener = new ProxyListenerB(this);
                View tncView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.gold_purchase_tnc, parent, false);
                return new GoldPurchaseTncViewHolder(tncView, goldPurchaseTncListener);
            }

            case 44: {
                // Each new type 44 holder wraps the payment header in a section that observes
                // paymentLiveData forever. The field keeps only the newest observer. Spacing
                // decoration and padding are added to the inner list, and restoreScroll is set on
                // the holder.
                LegacyItem item = cartActions.getPaymentHeader();
                RecommendationsSection selectedPaymentLiveData = new RecommendationsSection(item);
                this.selectedPaymentLiveData = selectedPaymentLiveData;
                paymentLiveData.observeForever(selectedPaymentLiveData);
                HorizontalListViewHolder2 itemsViewHolder = HorizontalListViewHolder2.create(parent, selectedPaymentLiveData);
                itemsViewHolder.itemView.setBackgroundColor(ResourceHelper.getColor(R.color.cart_background));
                itemsViewHolder.getRecyclerView().addItemDecoration(new SpacingItemDecoration(sidePadding(), Integer.MIN_VALUE));
                itemsViewHolder.getRecyclerView().setPadding(
                    0, 
                    sidePadding(), 
                    ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_6), 
                    ResourceHelper.getDimensionPixelSize(R.dimen.nitro_between_padding));
                itemsViewHolder.restoreScroll = true;
                return itemsViewHolder;
            }

            case 45: {
                // Type 45 reuses the header layout but sets a 10-unit top padding, zero top
                // margin, square corners, the cart background, and a different title style. Case 2
                // of onBindViewHolder binds it the same way as type 2.
                View holodorHeaderView = inflateView(R.layout.item_header_layout, parent);
                setHeaderPadding(holodorHeaderView);

                View rootLayout = holodorHeaderView.findViewById(R.id.root_page_header);
                rootLayout.setPadding(rootLayout.getPaddingStart(), ResourceHelper.getDimensionPixelSize(R.dimen.nitro_padding_10), rootLayout.getPaddingEnd(), 0);

                ViewBindings.setMarginTop(rootLayout, 0f);
                ImageBindingAdapter.setCornerRadius(rootLayout, 0f);

                holodorHeaderView.setBackgroundColor(ResourceHelper.getColor(R.color.cart_background));

                NitroTextView sectionTitleTextView = (NitroTextView) holodorHeaderView.findViewById(R.id.section_title);
                sectionTitleTextView.setNitroTextViewType(14);
                sectionTitleTextView.setTextColorType(0);

                return new HeaderViewHolder(holodorHeaderView);
            }

            default:
                return null;
        }

    }

    /** The promo rows' marker of this cart: clearing a promo resets this adapter's promo state. */
    public static final class CartAdapterPaymentMarker implements PaymentMarker {
        /**
         * The adapter whose promo fields this marker writes.
         */
        public final CartAdapter adapter;

        public CartAdapterPaymentMarker(CartAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * The code becomes the cart's entered code, with no error left from an earlier one, and
         * the cart recalculates with it.
         */
        @Override
        public void applyPromoCode(String promoCode) {
            // The entered code and the cleared error are copied into the promo row before the
            // callback. A rebind triggered by onPromoApplied then shows the new code and no stale
            // error.
            adapter.promoCodeEntered = promoCode;
            adapter.promoErrorMessage = "";
            adapter.updatePromoData();
            adapter.cartActions.onPromoApplied();
        }
    }
}
