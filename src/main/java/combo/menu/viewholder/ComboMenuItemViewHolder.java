/*
 * Binds one combo meal card on top of the generic menu item holder: after the base bind it shows a
 * top tag, prefixes the name with an icon glyph colored by tag slug, loads the image, and switches
 * between an active stepper and a dimmed, inactive state for out-of-stock items. Taps on the card
 * and on the stepper's add and remove buttons all go to onItemTapped, which logs an analytics
 * event and hands the item to the listener cast to ComboMenuItemListener. It logs one impression
 * per item data object and replaces the base outline, image click and rating behavior.
 */
package combo.menu.viewholder;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.ZMenuDishRating;
import com.library.zomato.ordering.nitro.combo.api.data.MealsTag;
import com.library.zomato.ordering.nitro.combo.recyclerview.data.ComboMenuItemVHData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.tags.Tag;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.android.utils.fonts.FontWrapper;
import com.zomato.ui.lib.molecules.ZStepper;
import com.zomato.zimageloader.ZImageLoader;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import ordering.menu.combo.listener.callback.ComboMenuItemListener;
import ordering.menu.combo.listener.callback.MenuItemListener;
import app.menu.griditem.MenuItemViewHolder;
import app.utils.ResourceHelper;
import app.ui.SpanTextUtils;
import app.snippet.types.SubtextSpan;

import java.util.List;

/**
 * The listener passed in must also implement ComboMenuItemListener, since onItemTapped casts it.
 */
public class ComboMenuItemViewHolder extends MenuItemViewHolder {

    public final View mealsParent;
    public final Tag topTag;
    public static final int DEFAULT_TYPE = 0;

    public ComboMenuItemViewHolder(View view, MenuItemListener dishCallback) {
        super(view, dishCallback);
        topTag = view.findViewById(R.id.top_tag);
        mealsParent = view.findViewById(R.id.meals_parent);
    }

    @Override
    public void bindRvData(CustomRecyclerViewData data) {

        ComboMenuItemVHData item = (ComboMenuItemVHData) data;
        // The impression flag lives on the data object, so rebinding the same data while scrolling
        // does not log again, while a fresh data object would.
        if(item.getMenuInfo()!=null && item.getMenuInfo().getRestaurant()!=null && item.getData()!=null
                && !item.isImpressionTracked()) {
            String dishId = item.getData().getId();
            int resId = item.getMenuInfo().getRestaurant().getId();
            // getAdapterPosition returns NO_POSITION (-1) if the holder has no current adapter
            // position.
            int position = getAdapterPosition();
            AnalyticsEvent.Builder eventBuilder = AnalyticsEvent.builder();
            eventBuilder.eventName = "O2QuickMealItemImpression";
            eventBuilder.variable1 = dishId;
            eventBuilder.variable2 = String.valueOf(resId);
            eventBuilder.variable3 = String.valueOf(position);
            AnalyticsTracker.track(eventBuilder.build(), "");
            item.setImpressionTracked(true);
        }

        // The base bind runs first so the settings below override what it set on the shared views.
        super.bindRvData(data);

        // getData() is used here without the null check above, so item data must be non-null from
        // this point.
        MealsTag tag = item.getData().getTopTag();
        if(tag != null) {
            topTag.setVisibility(View.VISIBLE);
            topTag.setTagText(tag.getText());
            // Both server-given colors go through parseColorSafe.
            topTag.setTagTextColor(SpanTextUtils.parseColorSafe(tag.getTextColor()));
            topTag.setTagColor(SpanTextUtils.parseColorSafe(tag.getTextBgColor()));
        } else {
            topTag.setVisibility(View.GONE);
        }

        String icon = ResourceHelper.getString(R.string.ordersdk_zicon_veg_non_veg);
        SpannableString iconSpan = new SpannableString(icon);

        Context context = OrderSDK.getInstance().context;
        Typeface typeface = FontWrapper.getTypeface(FontWrapper.Fonts.IconFont);
        int color;
        // With no slugs, or none matching, the icon is green; the first slug equal to egg gives
        // yellow and to non-veg gives red, ignoring case, and the loop stops at that match.
        // Example: [spicy, Non-Veg, egg] gives red.
        List<String> slugs = item.getData().getTagSlugs();
        if(slugs != null){
            color = ResourceHelper.getColor(R.color.z_color_green);
            for(String slug : slugs) {
                if("egg".equalsIgnoreCase(slug)) {
                    color = ResourceHelper.getColor(R.color.color_yellow);
                    break;
                } else if("non-veg".equalsIgnoreCase(slug)) {
                    color = ResourceHelper.getColor(R.color.z_red);
                    break;
                }
            }
        } else {
            color = ResourceHelper.getColor(R.color.z_color_green);
        }

        float size = ResourceHelper.getDimension(com.zomato.ui.android.R.dimen.textview_basebodybold);

        iconSpan.setSpan(new SubtextSpan(typeface, color, size), 0, iconSpan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // A one-character $ placeholder is put before the name and then replaced by the styled
        // icon span, so the text reads icon, space, name.
        String textWithTag = "$ " + item.getData().getName();
        SpannableStringBuilder builder = new SpannableStringBuilder(textWithTag);
        // The literal starts with $, so indexOf gives 0 and the span replaces characters 0 to 1.
        int startIndex = textWithTag.indexOf("$");
        int endIndex = startIndex + 1;
        builder.replace(startIndex, endIndex, iconSpan);

        itemName.setText(builder);

        int width = ViewUtils.getScreenWidth()/2;
        ResourceHelper.getDimensionPixelOffset(com.library.zomato.ordering.R.dimen.nitro_side_padding);

        // The image loads only for a non-empty URL; otherwise the image view is GONE and takes no
        // space.
        if(!TextUtils.isEmpty(item.getItemImageUrl())) {
            ZImageLoader.loadImageWithSize(
                    itemImage,
                    null,
                    item.getItemImageUrl(),
                    R.drawable.icon_ads_place_holder,
                    R.drawable.icon_ads_place_holder);
            itemImage.setVisibility(View.VISIBLE);
        } else {
            itemImage.setVisibility(View.GONE);
        }

        descriptionText.setVisibility(View.GONE);

        // Out-of-stock cards are dimmed to 40% opacity and the stepper is made inactive; bindPrice
        // runs only for in-stock items.
        if(item.isOutOfStock()) {
            itemImage.setAlpha(0.4f);
            itemName.setAlpha(0.4f);
            oldPriceText.setAlpha(0.4f);
            priceText.setAlpha(0.4f);
            stepper.setInactive();
        } else {
            bindPrice(item);
            itemImage.setAlpha(1f);
            itemName.setAlpha(1f);
            itemName.setAlpha(1f);
            oldPriceText.setAlpha(1f);
            priceText.setAlpha(1f);
            stepper.setCountWithType(item.getQuantity(), 1, 1, stepper.animateCount);
        }

        // The stepper stays visible in both states and the base out-of-stock tag is hidden, so
        // stock state shows through the dimming and the inactive stepper.
        stepper.setVisibility(View.VISIBLE);
        outOfStockTag.setVisibility(View.GONE);

        // Clips the card to the rounded outline set in setupImageOutline.
        mealsParent.setClipToOutline(true);
        // A new listener per bind captures the current item, so a recycled holder acts on the data
        // it now shows.
        mealsParent.setOnClickListener(new ComboItemClickListener(this, item));
        descriptionText.setVisibility(View.GONE);
        // Without customization the text is GONE or INVISIBLE per isRemoveCustomizationText;
        // INVISIBLE keeps its layout space.
        if (item.isCustomizationAvailable()) {
            customizationsText.setVisibility(View.VISIBLE);
            customizationsText.setAllCaps(false);
            customizationsText.setTextColor(ResourceHelper.getColor(R.color.z_gold_text_color));
        } else {
            customizationsText.setVisibility(item.isRemoveCustomizationText() ? View.GONE : View.INVISIBLE);
        }

        // Add and remove both call onItemTapped, so quantity is not changed in this class; the
        // listener decides what happens. Reaching the max count does nothing.
        stepper.setStepperInterface(new ZStepper.StepperInterface() {
            @Override
            public void onAddClicked() {
                onItemTapped(item);
            }

            @Override
            public void onRemoveClicked() {
                onItemTapped(item);
            }

            @Override
            public void onMaxCountReached() {

            }
        });
        // The base veg icon is hidden and the discount tag cleared; the diet icon is drawn inside
        // the name text instead.
        vegNonVegIcon.setVisibility(View.GONE);
        discountTag.setDiscount("");
    }

    @Override
    public void setupImageOutline() {
        mealsParent.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0,
                        0,
                        view.getWidth(),
                        view.getHeight(),
                        ResourceHelper.getDimensionPixelOffset(com.library.zomato.ordering.R.dimen.nitro_between_padding)
                );
            }
        });
    }

    /**
     * Overridden empty so the base image click handling does not apply to meal cards.
     */
    @Override
    public void setupImageClick(MenuPageMenuItemRvData data) {
        // Do Nothing
    }

    /**
     * Overridden empty so no rating is bound on meal cards.
     */
    @Override
    public void bindRating(ZMenuDishRating rating) {
        // Do Nothing
    }

    /**
     * Logs the tap only when menu info, restaurant and item data are all present, then forwards to
     * the listener even when logging was skipped. serviceable is 1 when delivering now, else 0;
     * prices pass through String.valueOf, so a null price is logged as the text null.
     */
    public final void onItemTapped(ComboMenuItemVHData data) {

        if(data.getMenuInfo()!=null && data.getMenuInfo().getRestaurant()!=null && data.getData()!=null) {

            int resId = data.getMenuInfo().getRestaurant().getId();
            String dishId = data.getData().getId();
            int position = getAdapterPosition();

            int serviceable = 0;
            if(data.isDeliveringNow()) {
                serviceable = 1;
            }

            String price = data.getUnitPrice();
            String discountPrice = data.getDiscountPrice();
            AnalyticsEvent.Builder eventBuilder = AnalyticsEvent.builder();
            eventBuilder.eventName = "O2QuickMealsDishTapped";
            eventBuilder.variable1 = String.valueOf(resId);
            eventBuilder.variable2 = String.valueOf(dishId);
            eventBuilder.variable3 = String.valueOf(serviceable);
            eventBuilder.variable4 = String.valueOf(price);
            eventBuilder.variable5 = String.valueOf(discountPrice);
            eventBuilder.variable6 = String.valueOf(position);
            AnalyticsTracker.track(eventBuilder.build(), "");
        }

        ((ComboMenuItemListener)dishCallback).onComboItemImageClick(data, new ImageProperties(data.getItemImageUrl(), itemImage));
    }

}
