/*
 * Binds a menu grid item whose image can switch between a small thumbnail and a wide expanded
 * image, and animates the switch with ConstraintLayout constraint sets. When the root is a
 * ConstraintLayout, the constructor builds a transition set, derives the image sizes and keeps two
 * ConstraintSets: one cloned from the live layout for the collapsed state and one from the
 * expanded layout resource. bindItem lets the superclass bind text and controls, then loads images
 * for the current state and copies the views' visibilities into both sets. It swaps sets only when
 * the item's expanded flag differs from isExpandedLayoutApplied. toggleImageExpansion starts the
 * delayed transition, flips the expanded flag on the item and its inner data, and notifies the
 * listener.
 */
package app.menu.griditem;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeImageTransform;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zimageloader.ZImageLoader;

import app.location.CurrencyFormatter;
import app.ui.image.ImageUrlUtils;
import ordering.menu.combo.listener.callback.MenuItemListener;
import app.utils.ResourceHelper;

public class MenuPageGridItemViewHolder extends MenuItemViewHolder {

    /**
     * Records which ConstraintSet was last applied to the root, so bindItem applies a set only on
     * a change of state. It also decides which captured visibilities the two image views receive.
     */
    public boolean isExpandedLayoutApplied;
    /**
     * Image URL resized to expandedImageSize by availableWidth and handed to ImageLoadCallback2.
     * It is set to an empty string when the item has no image.
     */
    public String resizedImageUrl;
    public ImageView expandedImageView;
    public int expandedImageSize;
    public int availableWidth;
    public int imageWidth;
    public int expandedImageHeight;
    public ConstraintSet expandedConstraints;
    public ConstraintSet collapsedConstraints;
    public MenuItemListener callback;
    public TransitionSet transitionSet;
    public Transition fadeOutTransition;
    public Transition fadeInTransition;
    /**
     * These are baseline visibilities. The first two are read from the live views at construction,
     * giving the collapsed layout's defaults, and the last two come from the expanded set. They
     * stay 0 (View.VISIBLE) when the root is not a ConstraintLayout. bindItem writes them back on
     * each bind, so a GONE left by an imageless bind does not stick to a reused holder.
     */
    private int itemImageVisibility;
    private int expandedImageViewVisibility;
    private int expandedSetImageVisibility;
    private int expandedSetExpandedImageVisibility;

    public MenuPageGridItemViewHolder(View itemView, final MenuItemListener callback) {
        super(itemView, callback);

        this.callback = callback;
        // Transitions and constraint sets are built only for a ConstraintLayout root. Otherwise
        // they stay null, and bindItem skips its sync and layout switch. In that case
        // toggleImageExpansion passes a null set, for which TransitionManager uses its default
        // transition.
        if(itemView instanceof  ConstraintLayout){
            Transition changeBounds = new ChangeBounds();
            changeBounds.setInterpolator(new DecelerateInterpolator());
            changeBounds.setDuration(175L);

            Transition changeImageTransform  = new ChangeImageTransform();
            changeImageTransform.setDuration(175L);

            fadeOutTransition = new Fade(Fade.OUT);
            fadeOutTransition.setDuration(87L); // Half of changeBounds duration

            fadeInTransition = new Fade(Fade.IN);
            fadeInTransition.setDuration(87L);

            // The set runs its members together by default, so the bounds change, image matrix
            // change and fade-in all start at once when a delayed transition begins.
            transitionSet = new TransitionSet();
            transitionSet.addTransition(changeBounds);
            transitionSet.addTransition(changeImageTransform);
            transitionSet.addTransition(fadeInTransition);

            // Width available to the expanded image, in pixels: the display width minus one
            // padding dimension.
            availableWidth = ViewUtils.getDisplayWidth() -  ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_vertical_padding_24);  // app padding
            expandedImageSize = ResourceHelper.getDimensionPixelOffset2(R.dimen.expanded_image_menu_item);
            imageWidth = ResourceHelper.getDimensionPixelOffset2(R.dimen.menu_new_grid_item_image_width);
            // Scales the grid image width by the ratio of available width to expanded image size.
            // For example, imageWidth 300, availableWidth 1000 and expandedImageSize 500 give 300
            // * 2.0 = 600. Float division keeps the ratio from truncating before the multiply.
            expandedImageHeight = (int)(imageWidth * ((float)availableWidth / (float)expandedImageSize));

            collapsedConstraints = new ConstraintSet();
            // Snapshot of the inflated root's constraints, used as the collapsed state. It must be
            // taken before any set is applied to the view.
            collapsedConstraints.clone((ConstraintLayout) itemView);

            expandedConstraints = new ConstraintSet();
            // The expanded state comes from a separate layout resource. After cloning, only
            // item_image's width is overridden, to expandedImageSize.
            expandedConstraints.clone(itemView.getContext(), R.layout.item_menu_page_grid_menu_item_expanded_alt);
            expandedConstraints.getConstraint(R.id.item_image).layout.mWidth = expandedImageSize;
            expandedSetImageVisibility = expandedConstraints.getVisibility(R.id.item_image);
            expandedSetExpandedImageVisibility = expandedConstraints.getVisibility(R.id.item_image_expanded);
        }
        // This is looked up outside the ConstraintLayout branch and its visibility is read at
        // once. The view must therefore exist in any layout this holder is built with.
        expandedImageView = itemView.findViewById(R.id.item_image_expanded);
        itemImageVisibility = itemImage.getVisibility();
        expandedImageViewVisibility = expandedImageView.getVisibility();

    }

    @Override
    public void bindItem(MenuPageMenuItemRvData data) {
        super.bindItem(data);
        // A null or empty image URL takes the else branch, which hides both image views.
        if(!TextUtils.isEmpty(data.getItemImageUrl())) {
            resizedImageUrl = ImageUrlUtils.getResizedUrl(data.getItemImageUrl(), expandedImageSize, availableWidth);
            if (expandedConstraints != null && collapsedConstraints != null) {
                // Restores the image visibilities in both sets, because an earlier imageless bind
                // on this reused holder wrote GONE into them.
                collapsedConstraints.setVisibility(R.id.item_image, itemImageVisibility);
                collapsedConstraints.setVisibility(R.id.item_image_expanded, expandedImageViewVisibility);
                expandedConstraints.setVisibility(R.id.item_image, expandedSetImageVisibility);
                expandedConstraints.setVisibility(R.id.item_image_expanded, expandedSetExpandedImageVisibility);
            }
            // The live image views follow whichever set is currently applied. This matches what
            // applyTo would set, so the images stay consistent when no switch happens below.
            itemImage.setVisibility(isExpandedLayoutApplied ? expandedSetImageVisibility : itemImageVisibility);
            expandedImageView.setVisibility(isExpandedLayoutApplied ? expandedSetExpandedImageVisibility : expandedImageViewVisibility);
            if(data.isImageExpanded()) {



                // In the expanded state the large image takes clicks through
                // ClearFilterClickListener and the small image is disabled. The collapsed branch
                // reverses both.
                expandedImageView.setOnClickListener(new ClearFilterClickListener(this,data));
                expandedImageView.setEnabled(true);
                itemImage.setEnabled(false);

                // Both URLs derive from the original: the small one is square at imageWidth, and
                // the large one is imageWidth by expandedImageHeight.
                String smallImageURl = ImageUrlUtils.getResizedUrl(data.getItemImageUrl(),imageWidth,imageWidth);
                String largeImageURl = ImageUrlUtils.getResizedUrl(data.getItemImageUrl(),imageWidth,expandedImageHeight);
                ZImageLoader.loadImageWithPlaceholder(expandedImageView,null, largeImageURl,largeImageURl.equals(data.getItemImageUrl()) ? 0 : 7);

                // If resizing left the URL unchanged, the image is fetched sized to availableWidth
                // by expandedImageSize. Otherwise the resized URL is loaded with options. Both
                // paths report to ImageLoadCallback2 with the same URL.
                if(resizedImageUrl.equals(data.getItemImageUrl())){
                    ZImageLoader.loadUrlSized(itemImage.getContext(), resizedImageUrl, availableWidth, expandedImageSize, new ImageLoadCallback2(this, resizedImageUrl));
                }
                else{
                    ZImageLoader.loadWithOptions(itemImage.getContext(), resizedImageUrl, 7, Integer.MIN_VALUE, Integer.MIN_VALUE, new ImageLoadCallback2(this, resizedImageUrl));
                }

                // The thumbnail URL is also requested with the small image's scale type while the
                // large image is showing.
                ZImageLoader.loadWithScaleType(smallImageURl,smallImageURl.equals(data.getItemImageUrl()) ? 0 : 7, itemImage.getScaleType(), null);
            }
            else{
                // In the collapsed state the small image takes clicks through
                // ItemSectionClickListener and shows the square thumbnail. The large URL is
                // requested with the expanded view's scale type.
                itemImage.setOnClickListener(new ItemSectionClickListener(this,data));
                expandedImageView.setEnabled(false);
                itemImage.setEnabled(true);

                String smallImageURl = ImageUrlUtils.getResizedUrl(data.getItemImageUrl(),imageWidth,imageWidth);
                ZImageLoader.loadImageWithPlaceholder(itemImage,null, smallImageURl,smallImageURl.equals(data.getItemImageUrl()) ? 0 : 7);



                String largeImageURl = ImageUrlUtils.getResizedUrl(data.getItemImageUrl(),imageWidth,expandedImageHeight);
                ZImageLoader.loadWithScaleType(largeImageURl,largeImageURl.equals(data.getItemImageUrl()) ? 0 : 7, expandedImageView.getScaleType(), null);
            }


        }
        else{
            // With no image, both views are hidden both live and in each set, so a later applyTo
            // cannot show them again. The next bind that has an image restores the sets.
            itemImage.setVisibility(View.GONE);
            expandedImageView.setVisibility(View.GONE);
            collapsedConstraints.setVisibility(R.id.item_image,View.GONE);
            expandedConstraints.setVisibility(R.id.item_image,View.GONE);

            collapsedConstraints.setVisibility(R.id.item_image_expanded,View.GONE);
            expandedConstraints.setVisibility(R.id.item_image_expanded,View.GONE);
            resizedImageUrl = "";
        }

        // ⭐ UPDATE CONSTRAINTS ONLY IF BUILDERS ARE INITIALIZED
        boolean shouldUpdateLayout = false;
        // This runs after super.bindItem and copies that method's visibility choices. Both sets
        // get identical values, so only the constraints differ between the two states, not which
        // content is shown.
        if (expandedConstraints != null && collapsedConstraints != null) {
            // Sync visibility changes to ConstraintSetBuilders
            // This ensures when the layout switches, it uses the latest visibility state

            // Stepper and out of stock tag
            expandedConstraints.setVisibility(R.id.stepper_grid_item, stepper.getVisibility());
            expandedConstraints.setVisibility(R.id.out_of_stock_tag, outOfStockTag.getVisibility());
            collapsedConstraints.setVisibility(R.id.stepper_grid_item, stepper.getVisibility());
            collapsedConstraints.setVisibility(R.id.out_of_stock_tag, outOfStockTag.getVisibility());

            // Veg/Non-veg icon
            collapsedConstraints.setVisibility(R.id.veg_non_veg_icon, vegNonVegIcon.getVisibility());
            expandedConstraints.setVisibility(R.id.veg_non_veg_icon, vegNonVegIcon.getVisibility());

            // Customizations text
            collapsedConstraints.setVisibility(R.id.customizations_available_text, customizationsText.getVisibility());
            expandedConstraints.setVisibility(R.id.customizations_available_text, customizationsText.getVisibility());

            // Sub text view
            collapsedConstraints.setVisibility(R.id.tv_menu_item_sub_text, subTextView.getVisibility());
            expandedConstraints.setVisibility(R.id.tv_menu_item_sub_text, subTextView.getVisibility());

            // Price texts
            collapsedConstraints.setVisibility(R.id.item_price_text, priceText.getVisibility());
            expandedConstraints.setVisibility(R.id.item_price_text, priceText.getVisibility());
            collapsedConstraints.setVisibility(R.id.old_item_price_text, oldPriceText.getVisibility());
            expandedConstraints.setVisibility(R.id.old_item_price_text, oldPriceText.getVisibility());

            // Rating container
            if (ratingContainer != null) {
                // The rating container is matched by its runtime id rather than a fixed resource
                // id. This check and the ones below skip views absent from the layout, leaving
                // their stored visibility unchanged.
                collapsedConstraints.setVisibility(ratingContainer.getId(), ratingContainer.getVisibility());
                expandedConstraints.setVisibility(ratingContainer.getId(), ratingContainer.getVisibility());
            }

            // Description text
            if (descriptionText != null) {
                collapsedConstraints.setVisibility(R.id.description_text, descriptionText.getVisibility());
                expandedConstraints.setVisibility(R.id.description_text, descriptionText.getVisibility());
            }

            // Bogo Tag
            if (bogoTag != null) {
                collapsedConstraints.setVisibility(R.id.bogo_tag, bogoTag.getVisibility());
                expandedConstraints.setVisibility(R.id.bogo_tag, bogoTag.getVisibility());
            }

            // Discount Tag
            if (discountTag != null) {
                collapsedConstraints.setVisibility(R.id.menu_dish_discount_tag, discountTag.getVisibility());
                expandedConstraints.setVisibility(R.id.menu_dish_discount_tag, discountTag.getVisibility());
            }

            shouldUpdateLayout = true;
        }

// Apply layout based on expanded state
        if (shouldUpdateLayout) {
            // Sets are swapped only when the state changes: expanded data on a collapsed view gets
            // expandedConstraints, and the reverse gets collapsedConstraints. If the state
            // matches, the view keeps its layout and the updated sets wait for the next switch.
            if (data.isImageExpanded() && !isExpandedLayoutApplied) {
                expandedConstraints.applyTo((ConstraintLayout) itemView);
                isExpandedLayoutApplied = true;
            } else if (!data.isImageExpanded() && isExpandedLayoutApplied) {
                collapsedConstraints.applyTo((ConstraintLayout) itemView);
                isExpandedLayoutApplied = false;
            }
        }


    }

    public final void toggleImageExpansion(MenuPageMenuItemRvData item) {
        // The delayed transition must begin before the state changes. It records the current
        // bounds now and animates toward whatever layout the hierarchy has by the next frame.
        TransitionManager.beginDelayedTransition((ViewGroup) itemView, transitionSet);
        // The flag is flipped on the row model and then copied to its inner data, so both report
        // the same state.
        item.setImageExpanded(!item.isImageExpanded());
        item.getData().setImageExpanded(item.isImageExpanded());

        if (callback != null) {
            // The listener receives the item id, or an empty string when there is no inner data,
            // together with this holder's adapter position.
            callback.onQuantityChanged(item.getData()!= null ? item.getData().getId() : "", getAdapterPosition());
        }
    }

}
