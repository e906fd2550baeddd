/*
 * Renders one bill line of a cart in a RecyclerView: a title, a value and an optional
 * struck-through old value, with a link button and a prefix image. The constructor captures the
 * root layout's inflated background and padding. bind restores those and the default visibilities,
 * then switches on the bill item type to choose text styles, fallback colours and vertical
 * padding. Colours sent in the data take precedence over resource colours through resolveColor.
 * Spacing comes from applyItemPadding unless the row shows a separator. Two types swap the title
 * for a link button whose clicks go to listener objects built with this holder.
 */
package app.cart.gold;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.BillItemData;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.zomato.ui.android.buttons.ZLinkButton;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.data.text.ZImageData;
import com.zomato.ui.lib.utils.ViewUtilsKt;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.ui.SpanTextUtils;
import app.util2.CommonHelpers;
import app.utils.ResourceHelper;

public class BillItemViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout rootLayout;
    public NitroTextView titleText;
    public NitroTextView oldValueText;
    public NitroTextView valueText;
    public ZLinkButton linkButton;
    public ZImageView leftImage;
    /**
     * Row callbacks, null when the one-argument constructor is used, so any code reading it has to
     * allow for that.
     */
    public BillItemListener listener;
    /**
     * Background of the root layout as inflated. The savings branch can replace both this and the
     * padding, so bind puts them back first to keep a reused holder from carrying a bordered box
     * onto another row.
     */
    private final Drawable rootBackground;
    /**
     * Stored as left, top, right, bottom, the order setPadding takes them in bind.
     */
    private final int[] rootPadding;

    /**
     * Row-level callbacks a host can pass through the two-argument constructor.
     */
    public interface BillItemListener {
        void onRefresh();
        void onActionClick();
        void onBillItemClicked();
    }

    public BillItemViewHolder(View itemView) {
        this(itemView, null);
    }

    /**
     * Looks up the child views by id and captures the root layout's background and padding before
     * any bind can change them.
     */
    public BillItemViewHolder(View itemView, final BillItemListener listener) {
        super(itemView);
        rootLayout = itemView.findViewById(R.id.root);
        rootBackground = rootLayout.getBackground();
        rootPadding = new int[]{rootLayout.getPaddingLeft(), rootLayout.getPaddingTop(),
                rootLayout.getPaddingRight(), rootLayout.getPaddingBottom()};
        titleText = (NitroTextView) itemView.findViewById(R.id.tv_title);
        valueText = (NitroTextView) itemView.findViewById(R.id.tv_value);
        oldValueText = itemView.findViewById(R.id.tv_old_value);
        linkButton = (ZLinkButton) itemView.findViewById(R.id.bt_title);
        leftImage = itemView.findViewById(R.id.price_left_image);

        // Initial style and colour only; bind sets the style and colour again for whichever text
        // views each case leaves visible.
        titleText.setNitroTextViewType(6);
        valueText.setNitroTextViewType(6);
        titleText.setTextColor(ResourceHelper.getColor3(R.color.z_color_blue));
        valueText.setTextColor(ResourceHelper.getColor3(R.color.z_color_blue));

        // Default spacing is side padding left and right, the between gap on top and none below;
        // every case in bind replaces it.
        itemView.setPadding(sidePadding(), betweenPadding(), sidePadding(), 0);

        this.listener = listener;
    }

    /**
     * Resetting visibilities, background and padding first means each case only sets what differs
     * from the defaults. Every case also sets oldValueText visibility and the item view padding
     * itself.
     */
    public void bind(BillItemData billItemData) {
        titleText.setText(billItemData.getBillItemName());
        valueText.setText(billItemData.getBillItemValue());
        linkButton.setLinkText(billItemData.getBillItemName());
        linkButton.setVisibility(View.GONE);
        titleText.setVisibility(View.VISIBLE);
        valueText.setVisibility(View.VISIBLE);
        rootLayout.setBackground(rootBackground);
        rootLayout.setPadding(rootPadding[0], rootPadding[1], rootPadding[2], rootPadding[3]);

        // The prefix image is refreshed on every bind, before the type switch, so it does not
        // depend on the bill item type.
        ViewUtilsKt.setZImageDataOrHide(leftImage,
                ZImageData.Companion.fromImageData(
                        billItemData.getPrefixImageData(), Integer.MIN_VALUE, Integer.MIN_VALUE,
                        0, null, null, null, null
                ),
                null
        );

        // A switch on a String throws NullPointerException when getBillItemType() is null, so the
        // data must carry a type. Unlisted types fall to the grey default case.
        switch (billItemData.getBillItemType()) {

            case "subtotal":
            case "subtotal2":
            case "item_total":
                titleText.setNitroTextViewType(5);
                valueText.setNitroTextViewType(5);
                titleText.setTextColor(resolveColor(billItemData.getItemNameColor(), ResourceHelper.getColor3(R.color.z_text_color)));
                valueText.setTextColor(resolveColor(billItemData.getDisplayCostColor(), ResourceHelper.getColor3(R.color.z_text_color)));
                applyItemPadding(billItemData);

                // With a discount value present, the original value moves to oldValueText with a
                // strike-through and the discount value takes valueText. For example, a value of
                // "250" with a discount value of "200" shows 250 struck out beside 200.
                if (!TextUtils.isEmpty(billItemData.getBillDiscountItemValue())) {
                    oldValueText.setVisibility(View.VISIBLE);
                    oldValueText.setNitroTextViewType(5);
                    oldValueText.setText(billItemData.getBillItemValue());
                    oldValueText.setTextColor(resolveColor(billItemData.getDisplayCostColor(), ResourceHelper.getColor3(R.color.z_text_color)));
                    // The strike-through flag is OR-ed into the current paint flags, keeping any
                    // flags the text view already had.
                    oldValueText.setPaintFlags(oldValueText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    valueText.setText(billItemData.getBillDiscountItemValue());
                } else {
                    oldValueText.setVisibility(View.GONE);
                    valueText.setText(billItemData.getBillItemValue());
                }

                break;

            case "salt_discount":
                titleText.setNitroTextViewType(17);
                oldValueText.setVisibility(View.GONE);
                valueText.setNitroTextViewType(17);
                titleText.setTextColor(resolveColor(billItemData.getItemNameColor(), ResourceHelper.getColor3(R.color.z_color_blue)));
                valueText.setTextColor(resolveColor(billItemData.getDisplayCostColor(), ResourceHelper.getColor3(R.color.z_color_blue)));
                applyItemPadding(billItemData);
                break;

            case "restaurant_total":
                titleText.setNitroTextViewType(32);
                valueText.setNitroTextViewType(32);
                oldValueText.setVisibility(View.GONE);
                titleText.setTextColor(resolveColor(billItemData.getItemNameColor(), ResourceHelper.getColor3(R.color.z_text_color)));
                valueText.setTextColor(resolveColor(billItemData.getDisplayCostColor(), ResourceHelper.getColor3(R.color.z_text_color)));
                // With a separator shown, the row gets the between gap on top and no bottom
                // padding, instead of the first/last rule in applyItemPadding.
                if(billItemData.isSeparatorShown()) {
                    itemView.setPadding(sidePadding(), betweenPadding(), sidePadding(), 0);
                } else {
                    applyItemPadding(billItemData);
                }
                break;

            case "total":
            case "total_cost":
            case "total_user":
                titleText.setNitroTextViewType(33);
                valueText.setNitroTextViewType(33);
                oldValueText.setVisibility(View.GONE);
                titleText.setTextColor(resolveColor(billItemData.getItemNameColor(), ResourceHelper.getColor3(R.color.z_text_color)));
                valueText.setTextColor(resolveColor(billItemData.getDisplayCostColor(), ResourceHelper.getColor3(R.color.z_text_color)));
                applyItemPadding(billItemData);
                break;

            case "grand_total":
                titleText.setNitroTextViewType(2);
                valueText.setNitroTextViewType(2);
                oldValueText.setVisibility(View.GONE);
                titleText.setTextColor(resolveColor(billItemData.getItemNameColor(), ResourceHelper.getColor3(R.color.z_text_color)));
                valueText.setTextColor(resolveColor(billItemData.getDisplayCostColor(), ResourceHelper.getColor3(R.color.z_text_color)));
                applyItemPadding(billItemData);
                break;

            case "voucher_discount":
                titleText.setNitroTextViewType(4);
                valueText.setNitroTextViewType(4);
                oldValueText.setVisibility(View.GONE);
                titleText.setTextColor(resolveColor(billItemData.getItemNameColor(), ResourceHelper.getColor3(R.color.z_color_blue)));
                valueText.setTextColor(resolveColor(billItemData.getDisplayCostColor(), ResourceHelper.getColor3(R.color.z_color_blue)));
                if(billItemData.isSeparatorShown()) {
                    itemView.setPadding(sidePadding(), betweenPadding(), sidePadding(), 0);
                } else {
                    applyItemPadding(billItemData);
                }
                break;

            case "loyalty_burn":
                titleText.setNitroTextViewType(17);
                oldValueText.setVisibility(View.GONE);
                valueText.setNitroTextViewType(17);
                titleText.setTextColor(resolveColor(billItemData.getItemNameColor(), ResourceHelper.getColor3(R.color.loyalty_points_color)));
                valueText.setTextColor(resolveColor(billItemData.getDisplayCostColor(), ResourceHelper.getColor3(R.color.loyalty_points_color)));
                if(billItemData.isSeparatorShown()) {
                    itemView.setPadding(sidePadding(), betweenPadding(), sidePadding(), 0);
                } else {
                    applyItemPadding(billItemData);
                }
                break;

            case "loyalty_earn":
                titleText.setNitroTextViewType(32);
                oldValueText.setVisibility(View.GONE);
                valueText.setNitroTextViewType(32);
                titleText.setTextColor(resolveColor(billItemData.getItemNameColor(), ResourceHelper.getColor3(R.color.loyalty_points_color)));
                valueText.setTextColor(resolveColor(billItemData.getDisplayCostColor(), ResourceHelper.getColor3(R.color.loyalty_points_color)));
                if(billItemData.isSeparatorShown()) {
                    itemView.setPadding(sidePadding(), betweenPadding(), sidePadding(), 0);
                } else {
                    applyItemPadding(billItemData);
                }
                break;

            case "savings":
                titleText.setNitroTextViewType(32);
                valueText.setNitroTextViewType(32);
                oldValueText.setVisibility(View.GONE);
                titleText.setTextColor(resolveColor(billItemData.getItemNameColor(), ResourceHelper.getColor3(R.color.z_color_blue)));
                valueText.setTextColor(resolveColor(billItemData.getDisplayCostColor(), ResourceHelper.getColor3(R.color.z_color_blue)));
                if(billItemData.isSeparatorShown()) {
                    itemView.setPadding(sidePadding(), betweenPadding(), sidePadding(), 0);
                } else {
                    applyItemPadding(billItemData);
                }

                // A bordered, rounded background is applied only when a border colour is given.
                // Its background and inner padding are reset at the start of each bind.
                if(!TextUtils.isEmpty(billItemData.getBorderColor())) {
                    ViewUtils.setStrokedBackground(rootLayout,
                            resolveColor(billItemData.getBgColor(), ResourceHelper.getColor3(R.color.sushi_white)),
                            ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_macro),
                            resolveColor(billItemData.getBorderColor(), ResourceHelper.getColor3(R.color.sushi_white)),
                            ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_pico));
                    rootLayout.setPadding(sidePadding(),
                            ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_vertical_padding_8),
                            sidePadding(),
                            ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_vertical_padding_8));
                }
                break;

            case "cart_info_text":
                titleText.setNitroTextViewType(24);
                oldValueText.setVisibility(View.GONE);
                valueText.setVisibility(View.GONE);
                titleText.setTextColor(resolveColor(billItemData.getItemNameColor(), ResourceHelper.getColor3(R.color.z_color_grey)));
                if(billItemData.isSeparatorShown()) {
                    // Info text under a separator uses the nitro_vertical_padding_4 dimension on
                    // top in place of the between gap.
                    itemView.setPadding(sidePadding(), ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_vertical_padding_4), sidePadding(), 0);
                } else {
                    applyItemPadding(billItemData);
                }
                break;
            // The link button stands in for the title, showing the bill item name set on it at the
            // start of bind. The title's style is left untouched because it is hidden.
            case "cancellation_penalty":
                titleText.setVisibility(View.GONE);
                linkButton.setVisibility(View.VISIBLE);
                valueText.setNitroTextViewType(23);
                oldValueText.setVisibility(View.GONE);
                valueText.setTextColor(resolveColor(billItemData.getDisplayCostColor(), ResourceHelper.getColor3(R.color.z_color_grey)));
                applyItemPadding(billItemData);
                // A new listener built with this holder is set on each bind, replacing any
                // listener left from the row bound before.
                linkButton.setOnClickListener(new PageActionClickListener(this));
                break;

            case "taxes_and_charges":
                titleText.setVisibility(View.GONE);
                linkButton.setVisibility(View.VISIBLE);
                valueText.setNitroTextViewType(23);
                oldValueText.setVisibility(View.GONE);
                valueText.setTextColor(resolveColor(billItemData.getDisplayCostColor(), ResourceHelper.getColor3(R.color.z_color_grey)));
                applyItemPadding(billItemData);
                // The impression is logged only for cart rows. Marking the data object as tracked
                // stops a rebind of the same data, such as after scrolling, from logging it again;
                // a new data object would log again.
                if (billItemData.isCart() && !billItemData.isImpressionTracked()) {
                    MenuSingleton menuSingleton = MenuSingleton.instance;
                    // The event carries the resId and pendingMessage currently held by
                    // MenuSingleton.instance, the id turned into a string.
                    int resId = menuSingleton.resId;
                    String pendingMessage = menuSingleton.pendingMessage;
                    AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
                    builder.eventName = "O2TaxesAndChargesViewed";
                    builder.variable1 = String.valueOf(resId);
                    builder.variable2 = pendingMessage;
                    AnalyticsTracker.track(builder.build(), "");
                    billItemData.setImpressionTracked(true);
                }
                // Unlike cancellation_penalty, this listener also receives the bound billItemData.
                linkButton.setOnClickListener(new BillItemClickListener(this, billItemData));
                break;
            // Any type not listed gets grey type-17 text and the position-based padding.
            default:
                titleText.setNitroTextViewType(17);
                valueText.setNitroTextViewType(17);
                oldValueText.setVisibility(View.GONE);
                titleText.setTextColor(resolveColor(billItemData.getItemNameColor(), ResourceHelper.getColor3(R.color.z_color_grey)));
                valueText.setTextColor(resolveColor(billItemData.getDisplayCostColor(), ResourceHelper.getColor3(R.color.z_color_grey)));
                applyItemPadding(billItemData);
                break;
        }
    }

    /**
     * Both padding helpers read the dimension on every call rather than caching it.
     */
    public final int betweenPadding() {
        return ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_between_padding);
    }

    public final int sidePadding() {
        return ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding);
    }

    /**
     * Returns resourceColor when colorString is null or empty, otherwise the parsed string. For
     * example, a null item name colour on a total row gives z_text_color.
     */
    public final int resolveColor(String colorString, int resourceColor) {
        return TextUtils.isEmpty(colorString) ? resourceColor : SpanTextUtils.parseColorSafe(colorString);
    }

    /**
     * Chooses vertical padding by position. The first row gets side padding on top and the between
     * gap below, the last gets the reverse, and the rest get the between gap on both sides. A row
     * marked both first and last takes the first branch.
     */
    public void applyItemPadding(BillItemData billItemData) {
        if(billItemData.isFirst()) {
            itemView.setPadding(sidePadding(), sidePadding(), sidePadding(), betweenPadding());
        } else if (billItemData.isLast()) {
            itemView.setPadding(sidePadding(), betweenPadding(), sidePadding(), sidePadding());
        } else {
            itemView.setPadding(sidePadding(), betweenPadding(), sidePadding(), betweenPadding());
        }
    }
}
