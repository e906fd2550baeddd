/*
 * Creates and binds the rows of an order summary list, choosing each row's layout and holder from
 * an integer view type that must match the type carried by its data object. The base adapter's
 * item list holds the rows. Row controls get their click, long-click and copy listeners once, when
 * each holder is created, and each bind then only writes text, colors and visibility. The bill
 * item callbacks reach the presenter by casting the held action listener, and toggleFavorite edits
 * the favorite row's data in place before asking for a rebind. addHeader and applySidePadding are
 * helpers used while building rows and views.
 */
package app.order.summary.click;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.data.CrystalRefundData;
import com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2.TimelineDataType2;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.BillItemData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.LoyaltyLedgerData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.MenuItemRvData;
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity;
import com.library.zomato.ordering.order.ordersummary.data.KeyValueStringPairData;
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryCallData;
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryOrderDetailsData;
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryRestHeaderData;
import com.library.zomato.ordering.order.ordersummary.data.YourOrderData;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.sexyadapter.SexyAdapter;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.molecules.ZStepper;
import com.zomato.zimageloader.ZImageLoader;

import app.cart.gold.BillItemViewHolder;
import app.cart.gold.BillItemViewHolder.BillItemListener;
import app.cart.gold.LoyaltyLedgerViewHolder;
import app.cart.gold.MenuItemStepperListener;
import app.cart.gold.MenuItemViewHolder;
import app.caption.header.HeaderViewHolder;
import app.order.summary.viewholder.CallRestaurantViewHolder;
import app.order.summary.viewholder.FavoriteViewHolder;
import app.order.summary.viewholder.OrderDetailsViewHolder;
import app.order.summary.viewholder.PageTitleViewHolder;
import app.order.summary.viewholder.RatingViewHolder;
import app.order.summary.viewholder.RefundTimelineViewHolder;
import app.order.summary.viewholder.RestaurantHeaderViewHolder;
import app.refund.RefundCardClickListener;
import app.refund.RefundViewHolder;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;

import java.util.ArrayList;

public class OrderSummaryAdapter extends SexyAdapter {

    /**
     * View type ids; each data object's type must equal one of these for onBindViewHolder to cast
     * it correctly, and addHeader and toggleFavorite rely on the same values. They only need to be
     * distinct.
     */
    private static final int PAGE_TITLE = 1;
    private static final int RESTAURANT_HEADER = 2;
    private static final int RATING_BLOCK = 3;
    private static final int FAVORITE_BLOCK = 4;
    private static final int ORDER_DETAILS_BLOCK = 5;
    private static final int CALL_RESTAURANT_FOOTER_BLOCK = 6;
    private static final int REFUND_BLOCK = 7;
    private static final int DUMMY_BOTTOM_SPACE = 9;
    private static final int MENU_ITEM = 11;
    private static final int BILL_ITEM = 12;
    private static final int PAGE_TITLE_COLORED = 13;
    private static final int SEPARATOR_TYPE_ALL_SIDE_PADDING = 14;
    private static final int HEADER_ITEM_TYPE = 15;
    private static final int REFUND_TIMELINE = 16;
    private static final int LOYALTY_LEDGER = 25;

    /**
     * One shared separator row; addHeader appends this same instance every time, so any change to
     * it shows on every separator row in the list.
     */
    public final CustomRecyclerViewData separatorData = new CustomRecyclerViewData(SEPARATOR_TYPE_ALL_SIDE_PADDING);
    public int lastBoundPosition;
    public ActionListener actionListener;

    /**
     * The listener must be an OrderSummaryActivity.SummaryActionListener whenever BILL_ITEM rows
     * are shown, because the bill item callbacks cast it to that type.
     */
    public OrderSummaryAdapter(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Each view type gets its own layout and holder. Views are inflated against the parent with
     * attachToRoot false, so they get RecyclerView layout params (the margin casts below depend on
     * this) without being attached yet. Listeners are set here, once per holder, rather than on
     * every bind.
     */
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup v, int viewType) {
        View convertView;
        LayoutInflater inflater = LayoutInflater.from(v.getContext());
        switch (viewType) {
            case DUMMY_BOTTOM_SPACE:
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the
                // width of -1 is MATCH_PARENT, and the height comes from a dimension resource, so
                // the row only adds blank space.
                final View dummybView = new View(v.getContext());
                dummybView.setLayoutParams(new RecyclerView.LayoutParams(-1, ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_dummy_bottom_space)));
                return new RecyclerView.ViewHolder(dummybView) {
                };
            case PAGE_TITLE:
                convertView = inflater.inflate(R.layout.order_page_header_layout, v, false);
                applySidePadding(convertView);
                return new PageTitleViewHolder(convertView);
            // Same layout and holder as PAGE_TITLE; the two types differ only in how
            // onBindViewHolder fills the texts.
            case PAGE_TITLE_COLORED:
                convertView = inflater.inflate(R.layout.order_page_header_layout, v, false);
                applySidePadding(convertView);
                return new PageTitleViewHolder(convertView);
            case RESTAURANT_HEADER:
                convertView = inflater.inflate(R.layout.order_restaurant_header_layout, v, false);
                applySidePadding(convertView);
                // The whole header row and its button get separate listeners; the button listener
                // also gets the holder and the loader view.
                convertView.setOnClickListener(new RestaurantClickListener(this));
                final ZButton headerButton = convertView.findViewById(R.id.restaurant_header_button);
                final ZProgressView headerProgress = convertView.findViewById(R.id.restaurant_header_button_loader);
                RestaurantHeaderViewHolder viewHolder = new RestaurantHeaderViewHolder(convertView);
                headerButton.setOnClickListener(new ButtonClickListener(this, viewHolder, headerButton, headerProgress));
                return viewHolder;
            case RATING_BLOCK:
                convertView = inflater.inflate(R.layout.order_rating_layout, v, false);
                applySidePadding(convertView);
                return new RatingViewHolder(convertView);
            case FAVORITE_BLOCK:
                // Unlike most rows this one uses the base adapter's inflateView helper, and only
                // the favorite toggle inside it is clickable.
                convertView = inflateView(R.layout.order_summary_layout, v);
                applySidePadding(convertView);
                FavoriteViewHolder favoriteViewHolder = new FavoriteViewHolder(convertView);
                convertView.findViewById(R.id.toggle_button_favorite).setOnClickListener(new FavoriteClickListener(this));
                return favoriteViewHolder;
            case ORDER_DETAILS_BLOCK:
                convertView = inflater.inflate(R.layout.order_details_layout, v, false);
                final OrderDetailsViewHolder orderDetailsViewHolder = new OrderDetailsViewHolder(convertView);
                applySidePadding(convertView);
                // The order number row is found inside the description container, and only it
                // reacts to a long press.
                final View orderNumberView = convertView.findViewById(R.id.order_details_description).findViewById(R.id.key_value_view_order_number);
                orderNumberView.setOnLongClickListener(
                        new LongClickCopyListener(this, orderDetailsViewHolder));
                return orderDetailsViewHolder;
            case CALL_RESTAURANT_FOOTER_BLOCK:
                convertView = inflater.inflate(R.layout.order_summary_footer_layout, v, false);
                final CallRestaurantViewHolder callRestaurantViewHolder = new CallRestaurantViewHolder(convertView);
                applySidePadding(convertView);
                // The whole footer row is the click target, not just the call button inside it.
                convertView.setOnClickListener(new CallClickListener(this, callRestaurantViewHolder));
                return callRestaurantViewHolder;
            case MENU_ITEM:
                // Menu rows get side padding here; in the non-summary case onBindViewHolder also
                // pads the inner root_menu_item.
                convertView = inflater.inflate(R.layout.item_menu_item, v, false);
                applySidePadding(convertView);
                return new MenuItemViewHolder(convertView);
            case BILL_ITEM:
                // Bill rows get no side padding. This case returns directly, so it never falls
                // into REFUND_BLOCK.
                convertView = inflater.inflate(R.layout.item_subtotal_individual, v, false);
                return new BillItemViewHolder(convertView, new BillItemListener() {
                    @Override
                    public void onActionClick() {
                        // The cast only succeeds when the adapter was built with a
                        // SummaryActionListener. Pop-up items are shown only if the presenter's
                        // view is still present, an order exists, and the list isn't null or
                        // empty; otherwise the tap does nothing.
                        OrderReorderPresenter presenter = ((OrderSummaryActivity.SummaryActionListener) OrderSummaryAdapter.this.actionListener).activity.presenter;
                        OrderSummaryView listener = presenter.viewRef.get();
                        ZTab order = presenter.tab;
                        if (listener != null && order != null && order.getOrder() != null) {
                            if (!CollectionUtils.isNullOrEmpty(order.getOrder().getPopUpItems())) {
                                listener.showReorderItems(order.getOrder().getPopUpItems());
                            }
                        }
                    }

                    @Override
                    public void onRefresh() {
                        // Same lookup as onActionClick, but this shows the cancellation pop-up
                        // items with the cancellation charges string as the tip text, under the
                        // same null and empty checks.
                        OrderReorderPresenter presenter = ((OrderSummaryActivity.SummaryActionListener) OrderSummaryAdapter.this.actionListener).activity.presenter;
                        OrderSummaryView listener = presenter.viewRef.get();
                        ZTab order = presenter.tab;
                        if (listener != null && order != null && order.getOrder() != null) {
                            if (!CollectionUtils.isNullOrEmpty(order.getOrder().getCancellationPopUpItems())) {
                                String tipText = ResourceHelper.getString2(R.string.cancellation_charges);
                                listener.showOrderItems(order.getOrder().getCancellationPopUpItems(), tipText);
                            }
                        }
                    }

                    /** The order summary's bill rows lead nowhere on a tap of the row itself. */
                    @Override
                    public void onBillItemClicked() {
                    }
                });

            case REFUND_BLOCK:
                convertView = inflater.inflate(R.layout.crystal_refund_layout, v, false);
                // Besides side padding, the refund card gets a bottom margin set through the
                // RecyclerView layout params. The holder's listener does nothing, so taps on the
                // card itself are ignored; only the button wired in onBindViewHolder acts.
                applySidePadding(convertView);
                ((RecyclerView.LayoutParams) convertView.getLayoutParams()).setMargins(
                        0, 0, 0,
                        ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_padding_10));

                return new RefundViewHolder(
                        convertView,
                        NoOpListener.INSTANCE
                );

            case REFUND_TIMELINE:
                convertView = inflater.inflate(R.layout.layout_order_refund_status_v2, v, false);
                final RefundTimelineViewHolder timelineViewHolder = new RefundTimelineViewHolder(convertView);
                applySidePadding(convertView);
                // Only the footer's right icon is clickable, and its listener gets the timeline
                // holder.
                convertView.findViewById(R.id.footer_right_icon).setOnClickListener(new CopyClickListener(this, timelineViewHolder));
                return timelineViewHolder;

            case LOYALTY_LEDGER:
                // The ledger row keeps its layout padding as is; no side padding is applied.
                convertView = inflateView(R.layout.item_cart_ledger, v);
                return new LoyaltyLedgerViewHolder(convertView);

            case HEADER_ITEM_TYPE:
                // Headers get a top margin of the 24 dimension, in addition to side padding, to
                // set them apart from the rows above.
                convertView = inflater.inflate(R.layout.item_header_layout, v, false);
                ((RecyclerView.LayoutParams) convertView.getLayoutParams()).setMargins(0, ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_vertical_padding_24), 0, 0);
                applySidePadding(convertView);
                return new HeaderViewHolder(convertView);
            case SEPARATOR_TYPE_ALL_SIDE_PADDING:
                // The separator layout carries its own padding, so applySidePadding is not called.
                convertView = inflater.inflate(R.layout.item_separator_with_all_side_padding, v, false);
                return new RecyclerView.ViewHolder(convertView){};
            default:
                return null;
        }
    }

    /**
     * Appends up to two rows. For example, ("Bill", true) adds a header of type HEADER_ITEM_TYPE
     * followed by the shared separatorData, so the list grows by 2. A null or empty header text
     * adds nothing, including no separator, whatever isWithSeparator is.
     */
    public final void addHeader(ArrayList<CustomRecyclerViewData> dataList, String headerText, boolean isWithSeparator) {

        if (TextUtils.isEmpty(headerText))
            return;

        CustomRecyclerViewData headerData = new HeaderRvData(headerText);
        headerData.setType(HEADER_ITEM_TYPE);
        dataList.add(headerData);

        if (isWithSeparator)
            dataList.add(separatorData);
    }

    /**
     * Only the left and right padding are replaced with the side padding dimension; the top and
     * bottom padding from the layout are kept.
     */
    public final void applySidePadding(View convertView) {
        convertView.setPadding(ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding),
                convertView.getPaddingTop(),
                ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding),
                convertView.getPaddingBottom());
    }

    /**
     * Flips the favorite flag on the first row whose type is FAVORITE_BLOCK, then notifies only
     * that position so just that row rebinds. Its label and toggle state then update in
     * onBindViewHolder. If no such row exists, nothing changes.
     */
    public void toggleFavorite() {
        for (int i = 0; i < items.size(); i++) {
            CustomRecyclerViewData data = items.get(i);
            if (data.getType() == FAVORITE_BLOCK) {
                YourOrderData yourOrderData = (YourOrderData) data;
                yourOrderData.setFavorite(!yourOrderData.isFavorite());
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * The view type chosen here decides every cast below, so each data object must be of the class
     * its type implies, or binding throws ClassCastException. Each branch sets visibility both
     * ways where it can, because holders are reused across rows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CustomRecyclerViewData data = items.get(position);
        switch (getItemViewType(position)) {
            case PAGE_TITLE: {
                PageTitleViewHolder titleViewHolder = (PageTitleViewHolder) holder;
                KeyValueStringPairData pairData = (KeyValueStringPairData) data;
                String keyText = pairData.getKeyText();
                String valueText = pairData.getValueText();
                // An empty key or value hides its text view instead of leaving the previous row's
                // text showing.
                if (!TextUtils.isEmpty(keyText)) {
                    titleViewHolder.titleText.setText(keyText);
                    titleViewHolder.titleText.setVisibility(View.VISIBLE);
                } else {
                    titleViewHolder.titleText.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(valueText)) {
                    titleViewHolder.subtitleText.setText(valueText);
                    titleViewHolder.subtitleText.setVisibility(View.VISIBLE);
                } else {
                    titleViewHolder.subtitleText.setVisibility(View.GONE);
                }
                break;
            }
            case RESTAURANT_HEADER: {
                RestaurantHeaderViewHolder headerViewHolder = (RestaurantHeaderViewHolder) holder;
                OrderSummaryRestHeaderData headerData = (OrderSummaryRestHeaderData) data;
                // A null header row leaves the holder's previous texts in place.
                if (headerData != null) {
                    headerViewHolder.nameText.setText(headerData.getTitleText());
                    headerViewHolder.addressText.setText(headerData.getSubtitleText());
                    headerViewHolder.headerButton.setDataWithVisibility(headerData.getButtonData(), R.dimen.sushi_spacing_micro);
                }
                break;
            }
            case RATING_BLOCK: {
                RatingViewHolder ratingViewHolder = (RatingViewHolder) holder;
                KeyValueStringPairData ratingData = (KeyValueStringPairData) data;
                // The value text must be a decimal integer string: "4" gives a rating of 4, while
                // null, empty or non-numeric text throws NumberFormatException.
                ratingViewHolder.ratingBlock.setRating(Integer.parseInt(ratingData.getValueText()));
                break;
            }
            case FAVORITE_BLOCK: {
                FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) holder;
                YourOrderData yourOrderData = (YourOrderData) data;
                favoriteViewHolder.headerContainer.bind(yourOrderData.getHeaderRvData());
                // The label depends on the current flag, so after toggleFavorite flips it from
                // false to true the row reads as remove from favorites.
                String favoriteText = ResourceHelper.getString2(yourOrderData.isFavorite() ? R.string.remove_from_favorites
                        : R.string.mark_as_favorite);
                favoriteViewHolder.favoriteToggle.setText(favoriteText);
                favoriteViewHolder.favoriteToggle.updateSelectedState(yourOrderData.isFavorite(), false);
                break;
            }
            case ORDER_DETAILS_BLOCK: {
                OrderDetailsViewHolder detailsViewHolder = (OrderDetailsViewHolder) holder;
                OrderSummaryOrderDetailsData detailsData = (OrderSummaryOrderDetailsData) data;
                // The section header text is always the order details string; the row's data
                // supplies only the key-value pairs.
                detailsViewHolder.headerView.bind(new HeaderRvData(ResourceHelper.getString2(R.string.order_details)));
                detailsViewHolder.orderNumberView.bind(detailsData.getOrderNumberKeyValue());
                detailsViewHolder.paymentView.bind(detailsData.getPaymentKeyValue());
                detailsViewHolder.dateView.bind(detailsData.getTimeKeyValue());
                detailsViewHolder.phoneNumberView.bind(detailsData.getPhoneKeyValue());
                // The delivery address pair must be non-null, since its value is read with no
                // check; an empty value hides the address view found by id in the root.
                if (!TextUtils.isEmpty(detailsData.getDeliveryAddressKeyValue().getValueText())) {
                    detailsViewHolder.deliveryAddressView.bind(detailsData.getDeliveryAddressKeyValue());
                } else {
                    detailsViewHolder.rootView.findViewById(R.id.key_value_view_delivery_address).setVisibility(View.GONE);
                }
                // The scheduling pair may be null; a null pair or an empty value hides the whole
                // scheduling container.
                if (detailsData.getSchedulingKeyValue() != null
                        && !TextUtils.isEmpty(detailsData.getSchedulingKeyValue().getValueText())) {
                    detailsViewHolder.schedulingContainer.setVisibility(View.VISIBLE);
                    detailsViewHolder.schedulingView.bind(detailsData.getSchedulingKeyValue());
                } else {
                    detailsViewHolder.schedulingContainer.setVisibility(View.GONE);
                }
                break;
            }
            case CALL_RESTAURANT_FOOTER_BLOCK: {
                CallRestaurantViewHolder callViewHolder = (CallRestaurantViewHolder) holder;
                OrderSummaryCallData callData = (OrderSummaryCallData) data;
                callViewHolder.callRestaurantButton.setText(callData.getText());
                break;
            }
            case MENU_ITEM: {
                MenuItemRvData menuItemData = (MenuItemRvData) data;
                MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) holder;
                menuItemViewHolder.titleView.setText(menuItemData.getTitle());
                menuItemViewHolder.titleView.setTextColor(menuItemData.getTitleColor());
                if (menuItemData.isHideSeparator()) {
                    menuItemViewHolder.separatorView.setVisibility(View.GONE);
                } else {
                    menuItemViewHolder.separatorView.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(menuItemData.getDescription())) {
                    menuItemViewHolder.descriptionView.setVisibility(View.GONE);
                } else {
                    menuItemViewHolder.descriptionView.setVisibility(View.VISIBLE);
                    menuItemViewHolder.descriptionView.setText(menuItemData.getDescription());
                }
                menuItemViewHolder.costView.setText(menuItemData.getUnitPrice());
                // The total discount cost view is always hidden in this adapter.
                menuItemViewHolder.totalDiscountCostView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(menuItemData.getItemTotalCostWithoutDiscount())) {
                    menuItemViewHolder.costWithoutDiscountView.setVisibility(View.VISIBLE);
                    menuItemViewHolder.costWithoutDiscountView.setText(menuItemData.getItemTotalCostWithoutDiscount());
                    TextView originalPriceView = menuItemViewHolder.costWithoutDiscountView;
                    // The strike-through flag is ORed onto the existing paint flags, so other
                    // flags such as anti-aliasing are kept.
                    originalPriceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | originalPriceView.getPaintFlags());
                } else {
                    menuItemViewHolder.costWithoutDiscountView.setVisibility(View.GONE);
                }
                menuItemViewHolder.totalCostView.setText(menuItemData.getItemTotalCost());
                // INVISIBLE instead of GONE keeps the icon's space, so titles line up whether or
                // not an item has a tag image.
                if (!TextUtils.isEmpty(menuItemData.getTagImageUrl())) {
                    ZImageLoader.loadImage(menuItemViewHolder.vegNonVegIcon, null, menuItemData.getTagImageUrl());
                    menuItemViewHolder.vegNonVegIcon.setVisibility(View.VISIBLE);
                } else {
                    menuItemViewHolder.vegNonVegIcon.setVisibility(View.INVISIBLE);
                }
                // Color.parseColor throws IllegalArgumentException for a string it can't parse,
                // such as a bare name it doesn't know. When no color is given, the views keep
                // whatever color they had before.
                if (!TextUtils.isEmpty(menuItemData.getBottomTextColor())) {
                    menuItemViewHolder.bottomValueView.setTextColor(Color.parseColor(menuItemData.getBottomTextColor()));
                    menuItemViewHolder.bottomKeyView.setTextColor(Color.parseColor(menuItemData.getBottomTextColor()));
                }
                if (!TextUtils.isEmpty(menuItemData.getItemBottomText())) {
                    menuItemViewHolder.bottomKeyView.setText(menuItemData.getItemBottomText());
                    menuItemViewHolder.bottomKeyView.setVisibility(View.VISIBLE);
                } else {
                    menuItemViewHolder.bottomKeyView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(menuItemData.getItemDiscountValue())) {
                    menuItemViewHolder.bottomValueView.setText(menuItemData.getItemDiscountValue());
                    menuItemViewHolder.bottomValueView.setVisibility(View.VISIBLE);
                } else {
                    menuItemViewHolder.bottomValueView.setVisibility(View.GONE);
                }
                // Order summary items show a fixed quantity instead of the stepper
                if (menuItemData.isOrderSummaryItem()) {
                    menuItemViewHolder.stepper.setVisibility(View.GONE);
                    if (menuItemData.getQuantity() > 0) {
                        menuItemViewHolder.quantityView.setVisibility(View.VISIBLE);
                        menuItemViewHolder.quantityView.setText(String.valueOf(menuItemData.getQuantity()));
                    } else {
                        menuItemViewHolder.quantityView.setVisibility(View.GONE);
                    }
                    break;
                }
                // The stepper path: hide the fixed count, show the stepper, and pad the inner root
                // on top and sides but not at the bottom.
                menuItemViewHolder.quantityView.setVisibility(View.GONE);
                menuItemViewHolder.stepper.setVisibility(View.VISIBLE);
                int sidePadding = ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding);
                menuItemViewHolder.rootView.findViewById(R.id.root_menu_item).setPadding(sidePadding, sidePadding, sidePadding, 0);
                // Mode and flag are picked from the item: a plan gives mode 2 and flag 0, a
                // non-plan treats free dish gives mode 2 and flag 1, and any other item gives mode
                // 1 and flag 1. The stepper's own animateCount setting is passed back in.
                int stepperMode = 2;
                int stepperFlag = 0;
                if (!menuItemData.isPlan()) {
                    if (!menuItemData.isTreatsFreeDish()) {
                        stepperMode = 1;
                    }
                    stepperFlag = 1;
                }
                ZStepper stepper = menuItemViewHolder.stepper;
                stepper.setCountWithType(menuItemData.getQuantity(), stepperMode, stepperFlag, stepper.animateCount);
                // A new stepper listener is set on every bind, with the current holder and data,
                // so a reused holder never acts for the row it showed before.
                menuItemViewHolder.stepper.setStepperInterface(new MenuItemStepperListener(menuItemViewHolder, menuItemData));
                break;
            }
            case BILL_ITEM:
                ((BillItemViewHolder) holder).bind((BillItemData) data);
                break;
            case PAGE_TITLE_COLORED: {
                PageTitleViewHolder titleViewHolder = (PageTitleViewHolder) holder;
                KeyValueStringPairData pairData = (KeyValueStringPairData) data;
                String keyText = pairData.getKeyText();
                String valueText = pairData.getValueText();
                // This type never shows the title; the key text goes into the subtitle view
                // instead.
                titleViewHolder.titleText.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(keyText)) {
                    titleViewHolder.subtitleText.setText(keyText);
                    titleViewHolder.subtitleText.setVisibility(View.VISIBLE);
                    // The value holds a color int; fall back to the default color type if it doesn't parse
                    if (!TextUtils.isEmpty(valueText)) {
                        try {
                            // Integer.parseInt takes only decimal text, so a hex string such as
                            // "#FF0000" falls into the fallback. An empty value leaves the
                            // subtitle's previous color unchanged.
                            titleViewHolder.subtitleText.setTextColor(Integer.parseInt(valueText));
                        } catch (NumberFormatException e) {
                            titleViewHolder.subtitleText.setTextColorType(0);
                        }
                    }
                } else {
                    titleViewHolder.subtitleText.setVisibility(View.GONE);
                }
                break;
            }
            case REFUND_BLOCK: {
                RefundViewHolder refundViewHolder = (RefundViewHolder) holder;
                CrystalRefundData refundData = (CrystalRefundData) data;
                // A null refund row leaves the holder as it was.
                if (refundData == null) {
                    break;
                }
                // Each text is shown when present or hidden when absent, through the holder's
                // helper.
                refundViewHolder.setTextOrHide(refundViewHolder.titleView, refundData.getTitleText());
                refundViewHolder.setTextOrHide(refundViewHolder.subtitleView, refundData.getSubtitleText());
                refundViewHolder.setTextOrHide(refundViewHolder.onCardSubtitleView, refundData.getRefundSubtitle());
                // The button appears only when it has a title, and it gets a new listener tied to
                // this row's refund data on each bind.
                if (!TextUtils.isEmpty(refundData.getRefundButtonTitle())) {
                    refundViewHolder.onCardButton.setButtonText(refundData.getRefundButtonTitle());
                    refundViewHolder.onCardButton.setOnClickListener(new RefundCardClickListener(refundViewHolder, refundData));
                    refundViewHolder.onCardButton.setVisibility(View.VISIBLE);
                } else {
                    refundViewHolder.onCardButton.setVisibility(View.GONE);
                }
                break;
            }
            case REFUND_TIMELINE: {
                RefundTimelineViewHolder timelineViewHolder = (RefundTimelineViewHolder) holder;
                TimelineDataType2 timelineData = (TimelineDataType2) data;
                // The timeline view takes the whole data object; a null row leaves its previous
                // content in place.
                if (timelineData != null) {
                    timelineViewHolder.getTimelineView().setData(timelineData);
                }
                break;
            }
            case LOYALTY_LEDGER:
                ((LoyaltyLedgerViewHolder) holder).bind((LoyaltyLedgerData) data);
                break;
            case HEADER_ITEM_TYPE:
                ((HeaderViewHolder) holder).bind((HeaderRvData) data);
                break;
            default:
                break;
        }
    }

    /**
     * Declares no methods and serves only as the type of the field passed to the constructor.
     */
    public interface ActionListener {
    }
}
