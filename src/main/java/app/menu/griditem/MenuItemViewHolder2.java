/*
 * Holds the views of a menu item row for reuse across binds. The constructor looks up the title,
 * description, prices, stepper, tags, rating views and tag image container by id, and keeps the
 * item listener and context. It also gives both price texts their color once, at construction. Two
 * helpers return the side padding and build detached image views that load an image from a URL.
 */
package app.menu.griditem;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.tags.MenuDishDiscountTag;
import com.zomato.ui.android.tags.Tag;
import com.zomato.ui.lib.molecules.FlowLayout;
import com.zomato.ui.lib.molecules.ZStepper;
import com.zomato.ui.lib.snippets.ZMenuRating;
import com.zomato.zimageloader.ZImageLoader;

import ordering.menu.combo.listener.callback.MenuItemListener;
import app.ordering.holder.BaseViewHolder;
import app.utils.ResourceHelper;

public class MenuItemViewHolder2 extends BaseViewHolder  {

    public NitroTextView titleText;
    public NitroTextView descriptionText;
    public ZStepper stepper;
    public NitroTextView priceText;
    public NitroTextView subTextView;
    public TextView customizationText;
    public ImageView vegNonVegIcon;
    public NitroTextView subDescriptionText;
    public Context context;
    public MenuItemListener callback;
    public NitroTextView oldPriceText;
    public NitroTextView bogoTag;
    public Tag outOfStockTag;
    public ZMenuRating ratingView;
    public NitroTextView votesText;
    public View ratingLayout;
    public MenuDishDiscountTag discountTag;
    public NitroTextView bottomText;
    public FlowLayout tagImagesContainer;

    /**
     * Each lookup runs against the inflated row, and a view whose id is absent yields null. The
     * exceptions are priceText and oldPriceText, which must exist because their color is set right
     * away.
     */
    public MenuItemViewHolder2(View itemView, final MenuItemListener callback) {
        super(itemView);
        titleText = itemView.findViewById(R.id.tv_menu_item_title);
        descriptionText = itemView.findViewById(R.id.tv_menu_item_desc);
        priceText = itemView.findViewById(R.id.tv_menu_item_price);
        subTextView = itemView.findViewById(R.id.tv_menu_item_sub_text);
        customizationText = itemView.findViewById(R.id.tv_customization);
        vegNonVegIcon = itemView.findViewById(R.id.veg_non_veg_icon);
        stepper = itemView.findViewById(R.id.stepper_menu_item);
        subDescriptionText = itemView.findViewById(R.id.tv_menu_item_sub_desc);
        oldPriceText = itemView.findViewById(R.id.tv_old_item_price);
        this.callback = callback;
        this.context = itemView.getContext();
        bottomText = itemView.findViewById(R.id.treats_item_bottom_text);
        tagImagesContainer = itemView.findViewById(R.id.tag_images_container);
        // Both prices share one color resource. It is applied once per holder rather than on each
        // bind.
        oldPriceText.setTextColor(ResourceHelper.getColor3(R.color.z_price_color));
        priceText.setTextColor(ResourceHelper.getColor3(R.color.z_price_color));
        bogoTag = itemView.findViewById(R.id.bogo_tag);
        outOfStockTag = itemView.findViewById(R.id.out_of_stock_tag);
        ratingView = itemView.findViewById(R.id.menu_rating);
        votesText = itemView.findViewById(R.id.votes);
        ratingLayout = itemView.findViewById(R.id.rating_layout);
        discountTag = itemView.findViewById(R.id.menu_dish_discount_tag);

    }


    /**
     * Side padding in pixels, read through ResourceHelper on each call and not cached.
     */
    public final int getSidePadding() {
        return ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding);
    }

    /**
     * Creates a centered image view with the given layout params and loads the image into it.
     */
    public final ImageView createImageView(LinearLayout.LayoutParams layoutParams, String imageUrl){
        // The view uses the row's context and is not attached to any parent, so the caller must
        // add it.
        ImageView imageView = new ImageView(itemView.getContext());
        imageView.setLayoutParams(layoutParams);
        // CENTER_INSIDE scales the image down to fit without cropping and never enlarges it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ZImageLoader.loadImageSimple(imageView, imageUrl);
        return imageView;
    }
}
