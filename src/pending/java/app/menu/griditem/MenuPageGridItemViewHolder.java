package app.menu.griditem;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zimageloader.ZImageLoader;

import app.location.CurrencyFormatter;
import ordering.menu.combo.listener.callback.MenuItemListener;
import app.utils.ResourceHelper;

/**
 * Grid menu item that switches between collapsed and expanded ConstraintLayout sets for its image.
 */
public class MenuPageGridItemViewHolder extends MenuItemViewHolder {

    public boolean isExpandedLayoutApplied;
    public String resizedImageUrl;
    public ImageView expandedImageView;
    public int expandedImageSize;
    public int availableWidth;
    public int imageWidth;
    public int expandedImageHeight;
    public n7.h.c.c expandedConstraints;
    public n7.h.c.c collapsedConstraints;
    public MenuItemListener callback;
    public n7.c0.s transitionSet;
    public n7.c0.m fadeOutTransition;
    public n7.c0.m fadeInTransition;

    public MenuPageGridItemViewHolder(View itemView, final MenuItemListener callback) {
        super(itemView, callback);

        this.callback = callback;
        if(itemView instanceof  ConstraintLayout){
            n7.c0.m changeBounds = new n7.c0.b();
            changeBounds.e = new DecelerateInterpolator();
            changeBounds.d_4 = 175L;

            n7.c0.m changeImageTransform  = new n7.c0.c();
            changeImageTransform.d_4 = 175L;

            fadeOutTransition = new n7.c0.d(1);
            // The fades run for 87 ms, about half of the 175 ms bounds change. Only fade-in is
            // added to transitionSet.
            fadeOutTransition.A(87L); // Half of changeBounds duration

            fadeInTransition = new n7.c0.d(2);
            fadeInTransition.A(87L);

            transitionSet = new n7.c0.s();
            transitionSet.J(changeBounds);
            transitionSet.J(changeImageTransform);
            transitionSet.J(fadeInTransition);

            availableWidth = ViewUtils.getDisplayWidth() -  ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_vertical_padding_24);  // app padding
            expandedImageSize = ResourceHelper.getDimensionPixelOffset2(R.dimen.expanded_image_menu_item);
            imageWidth = ResourceHelper.getDimensionPixelOffset2(R.dimen.menu_new_grid_item_image_width);
            // Expanded height scales the grid image width by availableWidth / expandedImageSize;
            // for example imageWidth 100, availableWidth 1000 and expandedImageSize 250 give 400.
            // The int cast truncates, and this is only set when itemView is a ConstraintLayout.
            expandedImageHeight = (int)(imageWidth * ((float)availableWidth / (float)expandedImageSize));

            collapsedConstraints = new n7.h.c.c();
            // Captures the inflated layout as the collapsed state. This has to run before any
            // expanded set is applied to the view.
            collapsedConstraints.e((ConstraintLayout) itemView);

            expandedConstraints = new n7.h.c.c();
            expandedConstraints.d(itemView.getContext(), R.layout.item_menu_page_grid_menu_item_expanded_alt);
            // Overrides the image size in the expanded set so it matches expandedImageSize, which
            // is also the size used for resizedImageUrl.
            expandedConstraints.j(R.id.item_image).d.d = expandedImageSize;
        }
        expandedImageView = itemView.findViewById(R.id.item_image_expanded);

    }

    @Override
    public void bindItem(MenuPageMenuItemRvData data) {
        super.bindItem(data);
        if(!TextUtils.isEmpty(data.getItemImageUrl())) {
            resizedImageUrl = CurrencyFormatter.resizeImageUrl(data.getItemImageUrl(), expandedImageSize, availableWidth);
            if(data.isImageExpanded()) {



                // While expanded, only the large image accepts taps and the small one is disabled;
                // the collapsed branch does the reverse.
                expandedImageView.setOnClickListener(new ClearFilterClickListener(this,data));
                expandedImageView.setEnabled(true);
                itemImage.setEnabled(false);

                String smallImageURl = CurrencyFormatter.resizeImageUrl(data.getItemImageUrl(),imageWidth,imageWidth);
                String largeImageURl = CurrencyFormatter.resizeImageUrl(data.getItemImageUrl(),imageWidth,expandedImageHeight);
                // Loader type 0 is used when resizing returned the original URL unchanged, and 7
                // when a resized variant was produced; this rule is applied to every load here.
                ZImageLoader.loadImageWithPlaceholder(expandedImageView,null, largeImageURl,largeImageURl.equals(data.getItemImageUrl()) ? 0 : 7);

                if(resizedImageUrl.equals(data.getItemImageUrl())){
                    ZImageLoader.loadUrlSized(itemImage.getContext(), resizedImageUrl, availableWidth, expandedImageSize, new ExpandedImageLoadCallback(this, resizedImageUrl));
                }
                else{
                    ZImageLoader.loadUrlWithType(itemImage.getContext(), resizedImageUrl, 7, Integer.MIN_VALUE, Integer.MIN_VALUE, new ExpandedImageLoadCallback(this, resizedImageUrl));
                }

                ZImageLoader.loadWithScaleType(smallImageURl,smallImageURl.equals(data.getItemImageUrl()) ? 0 : 7, itemImage.getScaleType(), null);
            }
            else{
                itemImage.setOnClickListener(new ItemSectionClickListener(this,data));
                expandedImageView.setEnabled(false);
                itemImage.setEnabled(true);

                String smallImageURl = CurrencyFormatter.resizeImageUrl(data.getItemImageUrl(),imageWidth,imageWidth);
                ZImageLoader.loadImageWithPlaceholder(itemImage,null, smallImageURl,smallImageURl.equals(data.getItemImageUrl()) ? 0 : 7);



                String largeImageURl = CurrencyFormatter.resizeImageUrl(data.getItemImageUrl(),imageWidth,expandedImageHeight);
                // The expanded image is preloaded while collapsed, so that toggling shows it
                // without waiting.
                ZImageLoader.loadWithScaleType(largeImageURl,largeImageURl.equals(data.getItemImageUrl()) ? 0 : 7, expandedImageView.getScaleType(), null);
            }


        }
        else{
            itemImage.setVisibility(View.GONE);
            expandedImageView.setVisibility(View.GONE);
            // With no image, both image views are hidden in both constraint sets. This keeps a
            // later set switch from bringing them back.
            collapsedConstraints.m(R.id.item_image,View.GONE);
            expandedConstraints.m(R.id.item_image,View.GONE);

            collapsedConstraints.m(R.id.item_image_expanded,View.GONE);
            expandedConstraints.m(R.id.item_image_expanded,View.GONE);
            // Cleared so that a recycled holder does not keep the previous item's URL.
            resizedImageUrl = "";
        }

        // ⭐ UPDATE CONSTRAINTS ONLY IF BUILDERS ARE INITIALIZED
        boolean shouldUpdateLayout = false;
        // Both constraint sets exist only when itemView is a ConstraintLayout. Otherwise the
        // image-less branch above dereferences collapsedConstraints before this check is reached.
        if (expandedConstraints != null && collapsedConstraints != null) {
            // Sync visibility changes to ConstraintSetBuilders
            // This ensures when the layout switches, it uses the latest visibility state

            // Stepper and out of stock tag
            expandedConstraints.m(R.id.stepper_grid_item, stepper.getVisibility());
            // Constraint sets carry their own visibility, so each one is synced with the current
            // view state. Otherwise applying a set would undo the visibility set by bindItem.
            expandedConstraints.m(R.id.out_of_stock_tag, outOfStockTag.getVisibility());
            collapsedConstraints.m(R.id.stepper_grid_item, stepper.getVisibility());
            collapsedConstraints.m(R.id.out_of_stock_tag, outOfStockTag.getVisibility());

            // Veg/Non-veg icon
            collapsedConstraints.m(R.id.veg_non_veg_icon, vegNonVegIcon.getVisibility());
            expandedConstraints.m(R.id.veg_non_veg_icon, vegNonVegIcon.getVisibility());

            // Customizations text
            collapsedConstraints.m(R.id.customizations_available_text, customizationText.getVisibility());
            expandedConstraints.m(R.id.customizations_available_text, customizationText.getVisibility());

            // Sub text view
            collapsedConstraints.m(R.id.tv_menu_item_sub_text, subTextView.getVisibility());
            expandedConstraints.m(R.id.tv_menu_item_sub_text, subTextView.getVisibility());

            // Price texts
            collapsedConstraints.m(R.id.item_price_text, priceText.getVisibility());
            expandedConstraints.m(R.id.item_price_text, priceText.getVisibility());
            collapsedConstraints.m(R.id.old_item_price_text, oldPriceText.getVisibility());
            expandedConstraints.m(R.id.old_item_price_text, oldPriceText.getVisibility());

            // Rating container
            if (ratingContainer != null) {
                collapsedConstraints.m(ratingContainer.getId(), ratingContainer.getVisibility());
                expandedConstraints.m(ratingContainer.getId(), ratingContainer.getVisibility());
            }

            // Description text
            if (descriptionText != null) {
                collapsedConstraints.m(R.id.description_text, descriptionText.getVisibility());
                expandedConstraints.m(R.id.description_text, descriptionText.getVisibility());
            }

            // Bogo Tag
            if (bogoTag != null) {
                collapsedConstraints.m(R.id.bogo_tag, bogoTag.getVisibility());
                expandedConstraints.m(R.id.bogo_tag, bogoTag.getVisibility());
            }

            // Discount Tag
            if (discountTag != null) {
                collapsedConstraints.m(R.id.menu_dish_discount_tag, discountTag.getVisibility());
                expandedConstraints.m(R.id.menu_dish_discount_tag, discountTag.getVisibility());
            }

            shouldUpdateLayout = true;
        }

// Apply layout based on expanded state
        if (shouldUpdateLayout) {
            // isExpandedLayoutApplied makes a rebind with an unchanged state skip reapplying
            // constraints. Only a change of state touches the layout.
            if (data.isImageExpanded() && !isExpandedLayoutApplied) {
                expandedConstraints.a((ConstraintLayout) itemView);
                isExpandedLayoutApplied = true;
            } else if (!data.isImageExpanded() && isExpandedLayoutApplied) {
                collapsedConstraints.a((ConstraintLayout) itemView);
                isExpandedLayoutApplied = false;
            }
        }


    }

    public final void toggleImageExpansion(MenuPageMenuItemRvData item) {
        // The transition is started before the flag flips. The resulting rebind then swaps
        // constraint sets inside the animated scene.
        n7.c0.q.a((ViewGroup) itemView, transitionSet);
        item.setImageExpanded(!item.isImageExpanded());
        item.getData().setImageExpanded(item.isImageExpanded());

        if (callback != null) {
            // An empty id is passed when the item has no data, though the line above has already
            // dereferenced getData().
            callback.onQuantityChanged(item.getData()!= null ? item.getData().getId() : "", getAdapterPosition());
        }
    }

}
