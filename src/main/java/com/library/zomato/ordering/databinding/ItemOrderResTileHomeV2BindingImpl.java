/*
 * Pushes a RestaurantTileViewModel into the tile's views. Construction maps the inflated hierarchy
 * into a 29-slot array, hands the views to the abstract parent and calls invalidateAll, so the
 * first executeBindings run applies both the model values and the fixed corner radii. After that,
 * setData, or a change reported by the registered model through onFieldChange, sets the data bit
 * in mDirtyFlags and requests a rebind. executeBindings reads and clears the flags under the
 * instance lock, copies the model's fields into locals, then writes them to the views in one pass.
 */
package com.library.zomato.ordering.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.customViews.ZRatingView;
import com.zomato.ui.android.nitro.textViewNew.NitroIconFontTextView;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.android.tags.RestaurantTag;
import com.zomato.zdatakit.userModals.UserRating;

import app.home.brands.tile.RestaurantTileViewModel;
import app.ui.view2.ViewBindings;
import app.ui.image.ImageBindings;
import app.snippet.types.ImageBindingAdapter;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemOrderResTileHomeV2BindingImpl extends ItemOrderResTileHomeV2Binding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id, and each id maps to a slot from 19 to 28.
     * The 19 tagged views fill slots 0 to 18, so the total is the 29 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit value 1 marks the data variable as changed and bit value 2 marks a full invalidation.
     * Model values are bound when either bit is set (mask 3), and corner radii only for bit 2.
     * Every read and write of this field happens under this object's lock.
     */
    private long mDirtyFlags;
    /**
     * Root LinearLayout from slot 0, kept so its binding tag can be cleared.
     */
    private final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.root_container, 19);
        sViewsWithIds.put(R.id.start_guideline, 20);
        sViewsWithIds.put(R.id.end_guideline, 21);
        sViewsWithIds.put(R.id.middle_guideline, 22);
        sViewsWithIds.put(R.id.top_guideline, 23);
        sViewsWithIds.put(R.id.item_order_discount_tag_shimmer, 24);
        sViewsWithIds.put(R.id.right_barrier, 25);
        sViewsWithIds.put(R.id.text_barrier, 26);
        sViewsWithIds.put(R.id.text_separator, 27);
        sViewsWithIds.put(R.id.details_barrier, 28);
    }

    public ItemOrderResTileHomeV2BindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree and fills the 29-slot array; the private constructor
        // then casts each slot to its view type.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 29, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0 sets the data bit. Any other id returns false, and nothing is rebound.
     */
    private boolean onChangeData(RestaurantTileViewModel restaurantTileViewModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear the flags under the lock, so a bit set while this pass runs stays for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once, so a setData during this pass does not swap the model halfway through.
        RestaurantTileViewModel restaurantTileViewModel = this.mData;
        // Example: after invalidateAll the flags are 2 and 2 & 3 = 2, so model values are bound
        // along with the radii. After setData alone they are 1, and 1 & 3 = 1 binds model values
        // while 1 & 2 = 0 skips the radii.
        long dataDirtyFlags = dirtyFlags & 3;
        // These defaults stay in place when the model is null: null texts and arrays, zero sizes
        // and colors, false flags.
        int loyaltyImageWidth = 0;
        CharSequence trackText = null;
        int promoBackgroundColor = 0;
        String promoBottomLeftText = null;
        float imageAspectRatio = 0.0f;
        boolean hasPromo = false;
        boolean showShimmer = false;
        int loyaltyImageHeight = 0;
        String discount = null;
        String[] etaIconTexts = null;
        String extraText = null;
        String cuisines = null;
        String o2Text = null;
        boolean showAd = false;
        String loyaltyImageUrl = null;
        String cft = null;
        String[] trackIconTexts = null;
        String exclusiveText = null;
        int[] trackIconColors = null;
        int[] etaIconColors = null;
        UserRating userRating = null;
        int bottomLeftTextColor = 0;
        CharSequence etaText = null;
        String dynamicImageParams = null;
        int bottomRightTextColor = 0;
        int o2Color = 0;
        int cftColor = 0;
        boolean hasDiscount = false;
        String imageUrl = null;
        String title = null;
        String locality = null;
        String promoBottomRightText = null;
        boolean hasRating = false;
        if (dataDirtyFlags != 0) {
            // With a null model nothing is copied, yet the block further down still writes the
            // defaults to every view.
            if (restaurantTileViewModel != null) {
                loyaltyImageWidth = restaurantTileViewModel.loyaltyImageWidth;
                trackText = restaurantTileViewModel.distanceTitleText;
                promoBackgroundColor = restaurantTileViewModel.promoBackgroundColor;
                promoBottomLeftText = restaurantTileViewModel.promoBottomLeftText;
                imageAspectRatio = restaurantTileViewModel.imageAspectRatio;
                hasPromo = restaurantTileViewModel.hasPromo;
                showShimmer = restaurantTileViewModel.showShimmer;
                loyaltyImageHeight = restaurantTileViewModel.loyaltyImageHeight;
                discount = restaurantTileViewModel.discount;
                // Some view names differ from the model fields they read. The eta row takes the
                // cft icon texts, colors and title, the track row takes the distance fields, and
                // the ad badge follows isBoosted.
                etaIconTexts = restaurantTileViewModel.cftIconTexts;
                extraText = restaurantTileViewModel.extraText;
                cuisines = restaurantTileViewModel.cuisines;
                o2Text = restaurantTileViewModel.o2Text;
                showAd = restaurantTileViewModel.isBoosted;
                loyaltyImageUrl = restaurantTileViewModel.loyaltyImageUrl;
                cft = restaurantTileViewModel.cftText;
                trackIconTexts = restaurantTileViewModel.distanceIconTexts;
                exclusiveText = restaurantTileViewModel.exclusiveText;
                trackIconColors = restaurantTileViewModel.distanceIconColors;
                etaIconColors = restaurantTileViewModel.cftIconColors;
                userRating = restaurantTileViewModel.rating;
                bottomLeftTextColor = restaurantTileViewModel.bottomLeftTextColor;
                etaText = restaurantTileViewModel.cftTitleText;
                dynamicImageParams = restaurantTileViewModel.dynamicImageParams;
                bottomRightTextColor = restaurantTileViewModel.bottomRightTextColor;
                o2Color = restaurantTileViewModel.o2Color;
                cftColor = restaurantTileViewModel.cftColor;
                hasDiscount = restaurantTileViewModel.hasDiscount;
                imageUrl = restaurantTileViewModel.imageUrl;
                title = restaurantTileViewModel.title;
                locality = restaurantTileViewModel.locality;
                promoBottomRightText = restaurantTileViewModel.promoBottomRightText;
            }
            // Computed outside the null check, so a null model or a null rating gives false.
            hasRating = userRating != null;
        }
        // These radii come from resources, not the model, so they are applied only on a full
        // invalidation (bit 2) and not on each setData.
        if ((dirtyFlags & 2) != 0) {
            NitroTextView adView = this.itemOrderAd;
            Resources resources = adView.getResources();
            int cornerRadius = R.dimen.corner_radius;
            CornerRadiusUtils.setCornerRadius(adView, resources.getDimension(cornerRadius));
            NitroTextView exclusiveView = this.itemOrderExclusive;
            CornerRadiusUtils.setCornerRadius(exclusiveView, exclusiveView.getResources().getDimension(cornerRadius));
        }
        if (dataDirtyFlags != 0) {
            ImageBindings.setVisible(this.itemOrderAd, showAd);
            ViewBindings.setIconText(this.itemOrderEta, etaText, etaIconTexts, etaIconColors, null, false);
            ViewBindings.setTextOrHide(this.itemOrderExclusive, exclusiveText, null);
            this.itemOrderPiggybankImage.setMaxWidth(loyaltyImageWidth);
            this.itemOrderPiggybankImage.setMaxHeight(loyaltyImageHeight);
            ImageBindingAdapter.loadImage(this.itemOrderPiggybankImage, loyaltyImageUrl);
            // The address, cft and cuisine lines all take cftColor, while the description takes
            // o2Color. In each case the color is set before the text.
            this.itemOrderResAddress.setTextColor(cftColor);
            ViewBindings.setTextOrHide(this.itemOrderResAddress, locality, null);
            this.itemOrderResCft.setTextColor(cftColor);
            ViewBindings.setTextOrHide(this.itemOrderResCft, cft, null);
            this.itemOrderResCuisine.setTextColor(cftColor);
            ViewBindings.setTextOrHide(this.itemOrderResCuisine, cuisines, null);
            this.itemOrderResDescription.setTextColor(o2Color);
            ViewBindings.setTextOrHide(this.itemOrderResDescription, o2Text, null);
            ViewBindings.loadImageWithResize(this.itemOrderResImage, imageUrl, dynamicImageParams, imageAspectRatio);
            this.itemOrderResName.setSpan(extraText);
            ViewBindings.setTextOrHide(this.itemOrderResName, title, TextView.BufferType.SPANNABLE);
            // Rating and its visibility both derive from the same UserRating; a null rating is
            // still passed to setRating while the visibility flag is false.
            this.itemOrderResRating.setRating(userRating);
            ImageBindings.setVisible(this.itemOrderResRating, hasRating);
            TextViewBindingAdapter.setText(this.itemOrderTagDiscount, discount);
            ImageBindings.setVisible(this.itemOrderTagDiscount, hasDiscount);
            ViewBindings.setIconText(this.itemOrderTrack, trackText, trackIconTexts, trackIconColors, null, false);
            View promoContainerView = this.promoContainer;
            // The radius comes from R.dimen.corner_radius_small and the grey from a color
            // resource, so promoBackgroundColor is the only model-driven argument here.
            ViewBindings.setStroke(promoContainerView, promoContainerView.getResources().getDimension(R.dimen.corner_radius_small), promoBackgroundColor, ViewDataBinding.getColorFromResource(this.promoContainer, R.color.sushi_color_grey), 0.0f);
            this.promoDescription.setTextColor(bottomRightTextColor);
            ViewBindings.setTextOrHide(this.promoDescription, promoBottomRightText, null);
            ImageBindings.setVisible(this.promoGroup, hasPromo);
            this.promoText.setTextColor(bottomLeftTextColor);
            ViewBindings.setTextOrHide(this.promoText, promoBottomLeftText, null);
            ImageBindings.setVisible(this.shimmerView, showShimmer);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // True between a setData, a model change or invalidateAll and the next executeBindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 2 alone is enough, because the data mask 3 includes it,
            // so a full rebind also rebinds model values.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0, the model registered in setData, is observed, matching the count of
        // 1 given to the parent.
        if (i != 0) {
            return false;
        }
        return onChangeData((RestaurantTileViewModel) obj, i2);
    }

    @Override // com.library.zomato.ordering.databinding.ItemOrderResTileHomeV2Binding
    public void setData(RestaurantTileViewModel restaurantTileViewModel) {
        // Registers the new model at local field 0 and removes the listener from the previous one,
        // so changes from the old model no longer arrive.
        updateRegistration(0, restaurantTileViewModel);
        this.mData = restaurantTileViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers under variable id 151, the same id setVariable accepts, then
        // schedules executeBindings.
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Any other id is rejected with false. A non-null value of the wrong type fails the cast
        // below with ClassCastException.
        if (151 != i) {
            return false;
        }
        setData((RestaurantTileViewModel) obj);
        return true;
    }

    private ItemOrderResTileHomeV2BindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot order differs from parameter order (for example, itemOrderAd is slot 4 and
        // itemOrderTagDiscount is slot 1), so these casts must match the slots mapBindings fills.
        // The 1 is the count of observed local fields.
        super(bindingComponent, view, 1, (Barrier) objArr[28], (Guideline) objArr[21], (NitroTextView) objArr[4], (ImageView) objArr[24], (NitroIconFontTextView) objArr[13], (NitroTextView) objArr[5], (RoundedImageView) objArr[7], (NitroTextView) objArr[9], (NitroTextView) objArr[11], (NitroTextView) objArr[10], (NitroTextView) objArr[12], (RoundedImageView) objArr[3], (NitroTextView) objArr[8], (ZRatingView) objArr[6], (RestaurantTag) objArr[1], (NitroIconFontTextView) objArr[14], (Guideline) objArr[22], (View) objArr[15], (NitroTextView) objArr[17], (Group) objArr[18], (NitroTextView) objArr[16], (Barrier) objArr[25], (ConstraintLayout) objArr[19], (FrameLayout) objArr[2], (Guideline) objArr[20], (Barrier) objArr[26], (NitroZSeparator) objArr[27], (Guideline) objArr[23]);
        // All bits are set first; invalidateAll at the end replaces them with 2.
        this.mDirtyFlags = -1;
        // Clears the binding tags that mapBindings read to place each tagged view in its slot, one
        // call for each of slots 0 to 18.
        this.itemOrderAd.setTag(null);
        this.itemOrderEta.setTag(null);
        this.itemOrderExclusive.setTag(null);
        this.itemOrderPiggybankImage.setTag(null);
        this.itemOrderResAddress.setTag(null);
        this.itemOrderResCft.setTag(null);
        this.itemOrderResCuisine.setTag(null);
        this.itemOrderResDescription.setTag(null);
        this.itemOrderResImage.setTag(null);
        this.itemOrderResName.setTag(null);
        this.itemOrderResRating.setTag(null);
        this.itemOrderTagDiscount.setTag(null);
        this.itemOrderTrack.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        this.promoContainer.setTag(null);
        this.promoDescription.setTag(null);
        this.promoGroup.setTag(null);
        this.promoText.setTag(null);
        this.shimmerView.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(view);
        // Sets the flags to 2 and requests the first bind, which then runs both the radius block
        // and the model block.
        invalidateAll();
    }
}
