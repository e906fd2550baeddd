/*
 * Adapts a mixed list of order-history entries to a RecyclerView: order cards, a progress footer,
 * a full-page loader, a no-content overlay and a page header, each keyed by an integer view type.
 * createItemViewHolder builds the view for a type. onBindViewHolder casts the item at a position
 * to the data class that type implies and fills the view; order cards are laid out in one of three
 * ways chosen by their order type. Taps on cards go through listener objects that look the card up
 * again by position via getOrderItemAt and forward to the shared OrderItemListener. Cards carry
 * mutable flags, such as the impression and footer-progress state, and hideFooterProgressForTab
 * changes the latter before asking for a rebind.
 */
package ordering.history.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.history.recyclerview.data.NoContentViewCardData;
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData;
import com.zomato.library.payments.wallets.model.PageHeaderData;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.sexyadapter.SexyAdapter;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.utils.ViewUtilsKt;
import com.zomato.zimageloader.ZImageLoader;

import ordering.history.adapter.viewholder.OverlayViewHolder;
import app.orderhistory.recyclerview.holder.OrderItemViewHolder;
import ordering.history.adapter.viewholder.RatingButtonClickListener;
import ordering.history.adapter.viewholder.RepeatOrderClickListener;
import ordering.history.adapter.viewholder.RvItemData;
import ordering.history.adapter.viewholder.ViewSummaryClickListener;
import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.payments.methods.viewholder.PageHeaderBinder;
import app.utils.ResourceHelper;
import app.ui.listeners.ClickListener;

import java.util.ArrayList;
import java.util.Locale;

public class OrderHistoryAdapter extends SexyAdapter {
    /**
     * Receiver for card taps, read when a tap happens rather than when the row is built;
     * OrderItemClickListener skips the call while it is null.
     */
    public OrderItemListener listener;
    /**
     * When true, page header views (type 5) get their top padding replaced by the side padding
     * dimension; it is read only when such a holder is created, so a later change affects only
     * headers created afterwards.
     */
    public boolean headerPadding;

    /**
     * Clears showFooterProgress on each order card whose tab id equals the given name and notifies
     * that position alone, so the rebind swaps the footer spinner back for the repeat-order text;
     * non-order items are skipped, and matching cards that were not loading are still notified.
     */
    public final void hideFooterProgressForTab(String clickActionName) {
        for (int i = 0; i < this.items.size(); i++) {
            CustomRecyclerViewData item = this.items.get(i);
            if (item instanceof OrderItemCardData) {
                OrderItemCardData orderItemCardData = (OrderItemCardData) item;
                if (orderItemCardData.getTabId().equals(clickActionName)) {
                    orderItemCardData.showFooterProgress = false;
                    notifyItemChanged(i);
                }
            }
        }
    }

    // View types: 0 order item, 1 footer progress, 3 full loader, 4 no-content overlay, 5 page header
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int type) {
        View view;
        int margin = (int) ResourceHelper.getDimension2(R.dimen.nitro_padding_8);
        int sidePadding = (int) ResourceHelper.getDimension2(R.dimen.nitro_side_padding);
        if (type == 0) {
            // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
            View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.ordering_item_view, parent, false);
            RvItemData viewHolder = new RvItemData(view2);
            // The click listener is attached once per holder rather than on every bind; it keeps
            // the holder and reads its adapter position when tapped, so it still finds the right
            // card after the holder is recycled for another row.
            view2.setOnClickListener(new OrderItemClickListener(this, viewHolder));
            return viewHolder;
        } else if (type == 1) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the footer
            // needs no binding, so onBindViewHolder has no branch for type 1.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_footer, parent, false)) {
            };
        } else {
            if (type == 3) {
                // The loader fills the parent, with the 8-padding dimension used both as the outer
                // margin and as the inner padding on every side.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(margin, margin, margin, margin);
                LinearLayout linearLayout = new LinearLayout(parent.getContext());
                linearLayout.setPadding(margin, margin, margin, margin);
                ProgressBar progressBar = new ProgressBar(parent.getContext(), null, android.R.attr.progressBarStyleInverse);
                progressBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.setLayoutParams(layoutParams);
                linearLayout.setBackgroundColor(ResourceHelper.getColor(R.color.color_white));
                // Gravity 17 is Gravity.CENTER, which places the wrap-content spinner in the
                // middle of the white container.
                linearLayout.setGravity(17);
                linearLayout.addView(progressBar);
                return new RecyclerView.ViewHolder(linearLayout) {
                };
            } else if (type == 4) {
                NitroOverlay view1 = new NitroOverlay(parent.getContext());
                // Full width but only as tall as its content, unlike the type 3 loader that fills
                // the parent.
                view1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new OverlayViewHolder(view1);
            } else if (type != 5) {
                return null;
            } else {
                // With headerPadding set only the top padding changes: start, end and bottom keep
                // the layout's values and the side padding dimension becomes the top inset.
                if (this.headerPadding) {
                    View inflateView = inflateView(R.layout.page_header_layout, parent);
                    inflateView.setPadding(inflateView.getPaddingStart(), sidePadding, inflateView.getPaddingEnd(), inflateView.getPaddingBottom());
                    view = inflateView;
                } else {
                    view = inflateView(R.layout.page_header_layout, parent);
                }
                return new PageHeaderBinder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is on view type; types 1 and 3 take no data, and any type without a branch is
        // left as it was created.
        int orderType = getItemViewType(position);
        if (orderType == 0) {
            RvItemData itemCardHolder = (RvItemData) holder;
            // Positions of type 0 are read as order cards; any other item class there would throw
            // ClassCastException.
            OrderItemCardData itemCardData = (OrderItemCardData) this.items.get(position);
            itemCardHolder.restaurantName.setText(itemCardData.getRestaurantName());
            itemCardHolder.restaurantAddress.setText(itemCardData.getAddress());
            ZImageLoader.loadImage(itemCardHolder.imageView, null, itemCardData.getImageUrl());
            // The switch below reads the order type from the holder, where it stays after the
            // bind.
            itemCardHolder.orderType = itemCardData.getOrderType();
            // The impression is logged once per card object: the flag lives on the data rather
            // than the holder, so rebinding or scrolling back to the same card does not send it
            // again.
            if (!itemCardData.getImpressionSent()) {
                AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                builder.eventName = "order_history_snippet_impression";
                builder.variable1 = itemCardData.getTabId();
                builder.variable2 = String.valueOf(itemCardData.getResId());
                builder.variable3 = itemCardData.getOrderStatusText();
                // variable4 is the holder's adapter position at bind time, and variable5 is "true"
                // only when the repeat-order link will be active, the same two-flag test used
                // further down.
                builder.variable4 = String.valueOf(itemCardHolder.getAdapterPosition());
                builder.variable5 = String.valueOf(itemCardData.isShowReorderButton() && itemCardData.isRestaurantDeliveringNow());
                AnalyticsTracker.trackEvent(builder.build(), "");
                itemCardData.setImpressionSent(true);
            }
            // Every branch sets the visibility of the shared row views explicitly because holders
            // are recycled across order types; a view left untouched keeps whatever the previous
            // card showed, and order types other than 1 to 3 leave the row as last bound.
            switch (itemCardHolder.orderType) {
                // Type 1 shows upper-case items and ordered-on labels in the default locale, item
                // count, order date, scheduled text and total, then either the rating-now snippet
                // or the plain status and rating list, then the repeat-order link.
                case 1:
                    itemCardHolder.zTextItemsLabel.setVisibility(View.GONE);
                    itemCardHolder.zTextItems.setVisibility(View.GONE);
                    itemCardHolder.zTextItemsLabelValue.setText(ResourceHelper.getString(R.string.items_label).toUpperCase(Locale.getDefault()));
                    itemCardHolder.zTextItemsLabelValue.setVisibility(View.VISIBLE);
                    itemCardHolder.zTextItemsValue.setText(ResourceHelper.getString(R.string.ordered_on).toUpperCase(Locale.getDefault()));
                    itemCardHolder.zTextItemsValue.setVisibility(View.VISIBLE);
                    ViewUtilsKt.setZTextData(itemCardHolder.moneyTextScheduledTxt, itemCardData.getScheduleOrderKey(), 8, null);
                    itemCardHolder.zTextItemsCount.setText(itemCardData.getItems());
                    itemCardHolder.zTextItemsCount.setVisibility(View.VISIBLE);
                    itemCardHolder.zTextTimeOrderOnDate.setText(itemCardData.getOrderedOnDetails());
                    itemCardHolder.zTextTimeOrderOnDate.setVisibility(View.VISIBLE);
                    ViewUtilsKt.setZTextData(itemCardHolder.zTextOrderTimeOrTotal, itemCardData.getScheduledOrderValue(), 8, null);
                    itemCardHolder.zTextTotal.setText(itemCardData.getTotalCostText());
                    itemCardHolder.zTextTotal.setVisibility(View.VISIBLE);
                    // With rating-now data, a non-empty status appears as a rounded chip, red for
                    // the exact text "Payment Incomplete" in any letter case and green for every
                    // other status, and the moneyTextRounded view inside the chip is hidden.
                    if (itemCardData.getRatingNowSnippetData() != null) {
                        if (!(TextUtils.isEmpty(itemCardData.getOrderStatusText()))) {
                            itemCardHolder.moneyTextRounded.setVisibility(View.GONE);
                            itemCardHolder.roundedTextLayout.setVisibility(View.VISIBLE);
                            if (itemCardData.getOrderStatusText().equalsIgnoreCase("Payment Incomplete")) {
                                itemCardHolder.setZTextShowDeliveryText(itemCardData.getOrderStatusText(), R.color.sushi_red_500, R.color.sushi_red_100);
                            } else {
                                itemCardHolder.setZTextShowDeliveryText(itemCardData.getOrderStatusText(), R.color.sushi_green_500, R.color.sushi_green_100);
                            }
                        } else {
                            itemCardHolder.roundedTextLayout.setVisibility(View.GONE);
                        }
                        LinearLayout ratingNowSnippetLayout = itemCardHolder.ratingNowParent;
                        // The snippet background comes from the data's colour, with the light grey
                        // resource passed to resolveColor as the fallback.
                        ratingNowSnippetLayout.setBackgroundColor(ViewUtils.resolveColor(ratingNowSnippetLayout.getContext(), itemCardData.getRatingNowSnippetData().getBgColor(), R.color.sushi_grey_050));
                        // Three cases in order: a button hides the label and rating list and shows
                        // the button holder; otherwise a null or empty rating list hides all
                        // three; otherwise the rating list and its label show without the button,
                        // so a snippet with a button and five ratings still shows only the button.
                        if (itemCardData.getRatingNowSnippetData().getButton() != null) {
                            itemCardHolder.zTextSnippetLabel.setVisibility(View.GONE);
                            itemCardHolder.ratingSnippet.setVisibility(View.GONE);
                            itemCardHolder.ratingNowButtonHolder.setVisibility(View.VISIBLE);
                            itemCardHolder.ratingNowBtn.setButtonData(itemCardData.getRatingNowSnippetData().getButton(), R.dimen.dimen_0, false);
                            // The listener is rebuilt on each bind with the current card, so a
                            // recycled holder does not carry the previous card into the tap.
                            itemCardHolder.ratingNowButtonHolder.setOnClickListener(new RatingButtonClickListener(itemCardHolder, itemCardData));
                        } else if (itemCardData.getRatingNowSnippetData().getRatingSnippetItemDataList() == null || itemCardData.getRatingNowSnippetData().getRatingSnippetItemDataList().size() <= 0) {
                            itemCardHolder.ratingNowButtonHolder.setVisibility(View.GONE);
                            itemCardHolder.zTextSnippetLabel.setVisibility(View.GONE);
                            itemCardHolder.ratingSnippet.setVisibility(View.GONE);
                        } else {
                            itemCardHolder.ratingNowButtonHolder.setVisibility(View.GONE);
                            itemCardHolder.ratingSnippet.setVisibility(View.VISIBLE);
                            itemCardHolder.ratingSnippet.setRatingData(itemCardData.getRatingNowSnippetData().getRatingSnippetItemDataList(), null);
                            ViewUtilsKt.setTextData(itemCardHolder.zTextSnippetLabel, itemCardData.getRatingNowSnippetData().getRatingLabel(), (Integer) 0, (Integer) 0);
                            itemCardHolder.zTextSnippetLabel.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Without rating-now data the chip and button are hidden and the status
                        // goes into the snippet label instead, red for "Payment Incomplete" and
                        // grey otherwise.
                        itemCardHolder.ratingNowButtonHolder.setVisibility(View.GONE);
                        itemCardHolder.roundedTextLayout.setVisibility(View.GONE);
                        if (!(TextUtils.isEmpty(itemCardData.getOrderStatusText()))) {
                            itemCardHolder.zTextSnippetLabel.setText(itemCardData.getOrderStatusText());
                            if (itemCardData.getOrderStatusText().equalsIgnoreCase("Payment Incomplete")) {
                                itemCardHolder.zTextSnippetLabel.setTextColor(ResourceHelper.getColor(R.color.sushi_red_500));
                            } else {
                                itemCardHolder.zTextSnippetLabel.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_600));
                            }
                            itemCardHolder.zTextSnippetLabel.setVisibility(View.VISIBLE);
                        } else {
                            itemCardHolder.zTextSnippetLabel.setVisibility(View.GONE);
                        }
                        // A null list and an empty one are treated alike: both hide the rating
                        // view.
                        if (itemCardData.getRatingSnippetItemDataList() == null || itemCardData.getRatingSnippetItemDataList().size() <= 0) {
                            itemCardHolder.ratingSnippet.setVisibility(View.GONE);
                        } else {
                            itemCardHolder.ratingSnippet.setVisibility(View.VISIBLE);
                            itemCardHolder.ratingSnippet.setRatingData(itemCardData.getRatingSnippetItemDataList(), null);
                        }
                    }
                    // The repeat-order link is red and tappable only when the card offers reorder
                    // and the restaurant is delivering now; otherwise it turns grey and its
                    // listener is cleared, so a recycled holder cannot fire the old card's
                    // reorder.
                    if (!itemCardData.isShowReorderButton() || !itemCardData.isRestaurantDeliveringNow()) {
                        itemCardHolder.zTextTime.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_600));
                        itemCardHolder.zTextTime.setOnClickListener(null);
                    } else {
                        itemCardHolder.zTextTime.setTextColor(ResourceHelper.getColor(R.color.sushi_red_500));
                        itemCardHolder.zTextTime.setOnClickListener(new RepeatOrderClickListener(itemCardHolder, itemCardData));
                    }
                    // The link text is reset on every bind, with the holder's itemColor passed for
                    // the icon; the visibility set next is overridden just below by the
                    // footer-progress check.
                    itemCardHolder.zTextTime.setTextWithIcon("$ " + ResourceHelper.getString(R.string.repeat_order), itemCardHolder.itemColor, null, null);
                    itemCardHolder.zTextTime.setVisibility(View.VISIBLE);
                    // While showFooterProgress is true the spinner takes the link's place;
                    // hideFooterProgressForTab clears the flag and rebinds the card to undo this.
                    if (itemCardData.showFooterProgress) {
                        itemCardHolder.footerProgressBar.setVisibility(View.VISIBLE);
                        itemCardHolder.zTextTime.setVisibility(View.GONE);
                    } else {
                        itemCardHolder.footerProgressBar.setVisibility(View.GONE);
                        itemCardHolder.zTextTime.setVisibility(View.VISIBLE);
                    }
                    break;
                // Type 2 hides the items, date, total and rating views and shows the status as a
                // blue chip whose moneyTextRounded view animates, an optional delivery time and a
                // view-summary link.
                case 2:
                    int bgColor = ResourceHelper.getColor(R.color.color_white);
                    float cornerRadius = ResourceHelper.getDimension2(R.dimen.zimageview_restaurant_big_height);
                    int strokWidth = ResourceHelper.getDimensionPixelOffset2(R.dimen.padding_tiny);
                    int dash_blue = ResourceHelper.getColor(R.color.z_color_blue);
                    itemCardHolder.zTextItemsLabel.setVisibility(View.GONE);
                    itemCardHolder.zTextItems.setVisibility(View.GONE);
                    itemCardHolder.itemsDivider.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(itemCardData.getOrderStatusText())) {
                        itemCardHolder.roundedTextLayout.setVisibility(View.VISIBLE);
                        itemCardHolder.moneyTextRounded.setVisibility(View.VISIBLE);
                        itemCardHolder.setZTextShowDeliveryText(itemCardData.getOrderStatusText(), R.color.sushi_blue_500, R.color.sushi_blue_100);
                        itemCardHolder.moneyTextRounded.startAnimating();
                        // Only when a status exists does the snippet container get a white rounded
                        // background with a blue stroke of the padding_tiny width.
                        itemCardHolder.snippetTextLayoutParent.setBackground(ViewUtils.getRoundedRectDrawable(bgColor, cornerRadius, strokWidth, dash_blue));
                    } else {
                        itemCardHolder.roundedTextLayout.setVisibility(View.GONE);
                    }
                    // The delivery time reuses the items label and count views; a null or empty
                    // time text hides both.
                    if (TextUtils.isEmpty(itemCardData.getDeliveryTimeText())) {
                        itemCardHolder.zTextItemsLabelValue.setVisibility(View.GONE);
                        itemCardHolder.zTextItemsCount.setVisibility(View.GONE);
                    } else {
                        itemCardHolder.zTextItemsLabelValue.setText(ResourceHelper.getString(R.string.delivery_time));
                        itemCardHolder.zTextItemsLabelValue.setVisibility(View.VISIBLE);
                        itemCardHolder.zTextItemsCount.setText(itemCardData.getDeliveryTimeText());
                        itemCardHolder.zTextItemsCount.setVisibility(View.VISIBLE);
                    }
                    itemCardHolder.zTextItemsValue.setVisibility(View.GONE);
                    itemCardHolder.zTextTimeOrderOnDate.setVisibility(View.GONE);
                    itemCardHolder.moneyTextScheduledTxt.setVisibility(View.GONE);
                    itemCardHolder.zTextOrderTimeOrTotal.setVisibility(View.GONE);
                    itemCardHolder.zTextSnippetLabel.setVisibility(View.GONE);
                    itemCardHolder.ratingSnippet.setVisibility(View.GONE);
                    itemCardHolder.zTextTime.setVisibility(View.VISIBLE);
                    itemCardHolder.zTextTime.setTextColor(ResourceHelper.getColor(R.color.sushi_red_500));
                    itemCardHolder.zTextTime.setText(ResourceHelper.getString(R.string.ordersdk_view_order_summary));
                    itemCardHolder.footerProgressBar.setVisibility(View.GONE);
                    // Unlike types 1 and 3, the link here always gets a listener, built with the
                    // current card.
                    itemCardHolder.zTextTime.setOnClickListener(new ViewSummaryClickListener(itemCardHolder, itemCardData));
                    break;
                // Type 3 shows item count and total with no status or rating views, and a checkout
                // label.
                case 3:
                    itemCardHolder.zTextItemsLabel.setVisibility(View.GONE);
                    itemCardHolder.zTextItems.setVisibility(View.GONE);
                    itemCardHolder.zTextItemsLabelValue.setText(ResourceHelper.getString(R.string.items_label));
                    itemCardHolder.zTextItemsLabelValue.setVisibility(View.VISIBLE);
                    itemCardHolder.zTextItemsCount.setText(itemCardData.getItems());
                    itemCardHolder.zTextItemsCount.setVisibility(View.VISIBLE);
                    itemCardHolder.zTextItemsValue.setText(ResourceHelper.getString(R.string.total));
                    itemCardHolder.zTextItemsValue.setVisibility(View.VISIBLE);
                    itemCardHolder.zTextTimeOrderOnDate.setText(itemCardData.getTotalCostText());
                    itemCardHolder.zTextTimeOrderOnDate.setVisibility(View.VISIBLE);
                    itemCardHolder.moneyTextScheduledTxt.setVisibility(View.GONE);
                    itemCardHolder.zTextOrderTimeOrTotal.setVisibility(View.GONE);
                    itemCardHolder.zTextSnippetLabel.setVisibility(View.GONE);
                    itemCardHolder.ratingSnippet.setVisibility(View.GONE);
                    itemCardHolder.zTextTime.setVisibility(View.VISIBLE);
                    itemCardHolder.zTextTime.setText(ResourceHelper.getString(R.string.checkout));
                    // Clearing the listener and turning clickability off means a holder reused
                    // from a type 1 or 2 card loses its old tap action.
                    itemCardHolder.zTextTime.setOnClickListener(null);
                    itemCardHolder.zTextTime.setClickable(false);
                    itemCardHolder.zTextTime.setTextColor(ResourceHelper.getColor(R.color.sushi_red_500));
                    itemCardHolder.footerProgressBar.setVisibility(View.GONE);
                    break;
            }
            itemCardHolder.interactionListener = new RvItemData.InteractionListener() {
            };
        } else if (orderType == 4) {
            NoContentViewCardData data = (NoContentViewCardData) this.items.get(position);
            // A null item at a no-content position leaves the overlay showing whatever it held
            // before.
            if (data != null) {
                OverlayViewHolder vh = (OverlayViewHolder) holder;
                NitroOverlayData nitroOverlayData = data.getNitroOverlayData();
                ClickListener listener2 = data.getListener();
                vh.nitroOverlay.setItem(nitroOverlayData);
                // The refresh listener is stored on the holder even when null, but only a non-null
                // one is set on the overlay's refresh view.
                vh.refreshClickListener = listener2;
                if (listener2 != null) {
                    vh.nitroOverlay.setCustomRefreshViewClickListener(listener2);
                }
            }
        } else if (orderType == 5) {
            ((PageHeaderBinder) holder).bindPageHeaderData((PageHeaderData) this.items.get(position));
        }
    }

    /**
     * Only stores its arguments: items through the base class, the listener and header flag in the
     * fields read later.
     */
    public OrderHistoryAdapter(ArrayList<CustomRecyclerViewData> items2, OrderItemListener listener2, boolean headerPadding2) {
        setItems(items2);
        this.listener = listener2;
        this.headerPadding = headerPadding2;
    }

    /**
     * Checked lookup used by click listeners: it returns null for a null list, a position outside
     * 0 to size-1 (including -1 from getAdapterPosition once a holder has no position), a null
     * entry or a non-order item, so callers need only a null check.
     */
    public final OrderItemCardData getOrderItemAt(int adapterPosition) {
        if (getItems() == null || adapterPosition < 0 || adapterPosition >= getItems().size() || getItems().get(adapterPosition) == null || !(getItems().get(adapterPosition) instanceof OrderItemCardData)) {
            return null;
        }
        return (OrderItemCardData) getItems().get(adapterPosition);
    }

    /**
     * Receives the taps an order card can produce; OrderItemClickListener passes the holder's
     * adapter position at the moment of the tap.
     */
    public interface OrderItemListener {
        void onRatingButtonClick(int position, OrderItemCardData orderItemCardData);

        void onRepeatOrderClick(int position, OrderItemCardData orderItemCardData);

        void onViewSummaryClick(int position, OrderItemCardData orderItemCardData);

        /**
         * hasRatingButton is true only when the card's rating-now snippet exists and carries a
         * button, the same case in which onBindViewHolder shows the button holder.
         */
        void onItemClick(int position, OrderItemCardData orderItemCardData, boolean hasRatingButton);

        /** A tap on the row, telling whether it shows a rating button (as OrderItemClickListener does). */
        default void onItemClick(int position, OrderItemCardData orderItemCardData) {
            // A null card gives false here rather than throwing, and is still forwarded to the
            // three-argument method.
            onItemClick(position, orderItemCardData, orderItemCardData != null && orderItemCardData.getRatingNowSnippetData() != null
                    && orderItemCardData.getRatingNowSnippetData().getButton() != null);
        }
    }

    /**
     * The callbacks of an order row's holder: the adapter it sits in and the holder whose current
     * position the row's click listeners read when tapped.
     */
    public static class OrderHistoryViewHolder implements OrderItemViewHolder.OrderItemCallbacks {
        public final OrderHistoryAdapter adapter;
        public final RecyclerView.ViewHolder viewHolder;

        public OrderHistoryViewHolder(OrderHistoryAdapter adapter, RecyclerView.ViewHolder viewHolder) {
            this.adapter = adapter;
            this.viewHolder = viewHolder;
        }
    }
}
