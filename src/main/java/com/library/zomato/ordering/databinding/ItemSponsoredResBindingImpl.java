/*
 * Binds a BaseHrvRestaurantViewModel to a restaurant card: a clickable root, a sized inner
 * container with padding, the image, a discount tag, a rating view, and name, description,
 * secondary description, highlight and locality texts. setViewModel registers the model as
 * observed field 0, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings snapshots and clears the bits, reads each value from the view model and its
 * getData() result, and writes all views when either bit is set. A corner radius from resources is
 * applied only under bit 2.
 */
package com.library.zomato.ordering.databinding;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.customViews.ZRatingView;
import com.zomato.ui.android.mvvm.data.BaseHRVRestaurantData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.tags.Tag;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zdatakit.userModals.UserRating;

import app.delayclick.DelayedClickListener;
import app.ui.view2.ViewBindings;
import app.ui.listing.ActionClickListener;
import app.ui.listing.BaseHrvRestaurantViewModel;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;
import app.ui.color.ActivityCleaner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Holds eleven of the twelve bound views itself. Only index 2 goes to the superclass, as resImage.
 */
public class ItemSponsoredResBindingImpl extends ItemSponsoredResBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final NitroTextView mboundView10;
    @NonNull
    private final NitroTextView mboundView11;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final Tag mboundView4;
    @NonNull
    private final ZRatingView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final NitroTextView mboundView7;
    @NonNull
    private final NitroTextView mboundView8;
    @NonNull
    private final NitroTextView mboundView9;

    // state
    private long mDirtyFlags = -1L;

    public ItemSponsoredResBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings collects the 12 bound views of the inflated tree into the array that the
        // private constructor unpacks by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock lets a change that arrives during the view
        // writes set new bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseHrvRestaurantViewModel baseHrvRestaurantViewModel = this.mViewModel;
        // Bit 1 comes from setViewModel or onChangeViewModel, and bit 2 from invalidateAll. Either
        // one recomputes every value.
        long viewModelDirty = 3 & dirtyFlags;
        int localityVisibility;
        int backgroundColor;
        float[] cornerRadii;
        int secondaryDescriptionVisibility;
        String descriptionText;
        int descriptionVisibility;
        int ratingVisibility;
        int defaultPadding;
        int discountVisibility;
        int totalLineCount;
        int cardWidth;
        String imageUrl;
        int endPadding;
        SpannableStringBuilder secondaryDescription;
        int startPadding;
        String discount;
        String highlightText;
        int highlightVisibility;
        String locality;
        String resName;
        DelayedClickListener clickListener;
        int imageHeight;
        UserRating rating;
        int imageWidth;
        ImageView.ScaleType scaleType;
        int descriptionMaxLines;
        // A null view model falls to the defaults below even when a dirty bit is set. The views
        // then receive null texts, zero sizes and paddings, VISIBLE states and a null click
        // listener.
        if (viewModelDirty != 0 && baseHrvRestaurantViewModel != null) {
            BaseHRVRestaurantData restaurantData = baseHrvRestaurantViewModel.getData();
            // The highlight hides only when its text is null or empty and the line count is 0. For
            // example, empty text with a count of 2 stays VISIBLE, and setMinLines(2) later
            // reserves two blank lines.
            highlightVisibility = TextUtils.isEmpty(restaurantData != null ? restaurantData.getHighlightText() : null) && baseHrvRestaurantViewModel.getTotalLineCount() == 0 ? View.GONE : View.VISIBLE;
            restaurantData = baseHrvRestaurantViewModel.getData();
            imageUrl = restaurantData != null ? restaurantData.getResImageURL() : null;
            defaultPadding = baseHrvRestaurantViewModel.getDefaultPadding();
            restaurantData = baseHrvRestaurantViewModel.getData();
            locality = restaurantData != null ? restaurantData.getResLocalityVerbose() : null;
            localityVisibility = baseHrvRestaurantViewModel.getLocalityVisibility();
            // A new listener is built on every rebind: the view model is wrapped in
            // ActionClickListener, which is in turn wrapped in DelayedClickListener.
            clickListener = new DelayedClickListener(new ActionClickListener(baseHrvRestaurantViewModel));
            restaurantData = baseHrvRestaurantViewModel.getData();
            resName = restaurantData != null ? restaurantData.getResName() : null;
            imageWidth = baseHrvRestaurantViewModel.getWidth();
            restaurantData = baseHrvRestaurantViewModel.getData();
            // Rating and secondary description hide only when getData() or the value itself is
            // null. The discount below hides on null or empty text through TextUtils.isEmpty.
            ratingVisibility = (restaurantData != null ? restaurantData.getRating() : null) == null ? View.GONE : View.VISIBLE;
            restaurantData = baseHrvRestaurantViewModel.getData();
            secondaryDescriptionVisibility = (restaurantData != null ? restaurantData.getSecondaryDescriptionTextBuilder() : null) == null ? View.GONE : View.VISIBLE;
            cardWidth = baseHrvRestaurantViewModel.getCardWidth();
            restaurantData = baseHrvRestaurantViewModel.getData();
            rating = restaurantData != null ? restaurantData.getRating() : null;
            backgroundColor = baseHrvRestaurantViewModel.getBackgroundColor();
            imageHeight = baseHrvRestaurantViewModel.getHeight();
            // One max-lines value caps both the description and the secondary description.
            descriptionMaxLines = baseHrvRestaurantViewModel.getDescriptionMaxLines();
            cornerRadii = baseHrvRestaurantViewModel.getCornerRadii();
            scaleType = baseHrvRestaurantViewModel.getScaleType();
            restaurantData = baseHrvRestaurantViewModel.getData();
            discountVisibility = TextUtils.isEmpty(restaurantData != null ? restaurantData.getDiscount() : null) ? View.GONE : View.VISIBLE;
            restaurantData = baseHrvRestaurantViewModel.getData();
            descriptionText = restaurantData != null ? restaurantData.getDescriptionText() : null;
            endPadding = baseHrvRestaurantViewModel.getEndPadding();
            restaurantData = baseHrvRestaurantViewModel.getData();
            secondaryDescription = restaurantData != null ? restaurantData.getSecondaryDescriptionTextBuilder() : null;
            totalLineCount = baseHrvRestaurantViewModel.getTotalLineCount();
            descriptionVisibility = baseHrvRestaurantViewModel.getDescriptionVisibility();
            restaurantData = baseHrvRestaurantViewModel.getData();
            highlightText = restaurantData != null ? restaurantData.getHighlightText() : null;
            restaurantData = baseHrvRestaurantViewModel.getData();
            discount = restaurantData != null ? restaurantData.getDiscount() : null;
            startPadding = baseHrvRestaurantViewModel.getStartPadding();
        } else {
            discount = null;
            imageWidth = 0;
            scaleType = null;
            highlightText = null;
            imageUrl = null;
            locality = null;
            clickListener = null;
            cardWidth = 0;
            startPadding = 0;
            endPadding = 0;
            totalLineCount = 0;
            highlightVisibility = View.VISIBLE;
            localityVisibility = View.VISIBLE;
            imageHeight = 0;
            secondaryDescription = null;
            descriptionText = null;
            resName = null;
            defaultPadding = 0;
            ratingVisibility = View.VISIBLE;
            rating = null;
            discountVisibility = View.VISIBLE;
            descriptionVisibility = View.VISIBLE;
            descriptionMaxLines = 0;
            secondaryDescriptionVisibility = View.VISIBLE;
            backgroundColor = 0;
            cornerRadii = null;
        }
        // All views are written together only when bit 1 or 2 is set. The default-branch values
        // are written as they are.
        if (viewModelDirty != 0) {
            this.mboundView0.setOnClickListener(clickListener);
            // The inner container's width comes from getCardWidth. Its start and end paddings are
            // set separately from the uniform padding used on the content layout below.
            ActivityCleaner.setLayoutWidth(this.mboundView1, cardWidth);
            CornerRadiusUtils.setPaddingStart(this.mboundView1, startPadding);
            CornerRadiusUtils.setPaddingEnd(this.mboundView1, endPadding);
            this.mboundView10.setMinLines(totalLineCount);
            this.mboundView10.setVisibility(highlightVisibility);
            TextViewBindingAdapter.setText(this.mboundView10, highlightText);
            TextViewBindingAdapter.setText(this.mboundView11, locality);
            this.mboundView11.setVisibility(localityVisibility);
            // The image takes its own height and width from getHeight and getWidth, independent of
            // the card width.
            CornerRadiusUtils.setLayoutHeight(this.mboundView3, imageHeight);
            ActivityCleaner.setLayoutWidth(this.mboundView3, imageWidth);
            this.mboundView3.setScaleType(scaleType);
            ViewBindings.loadImageWithResize(this.mboundView3, imageUrl, null, 0.0f);
            // reading the static field initializes the Tag class
            int defaultTagType = Tag.DEFAULT_VALUE;
            this.mboundView4.setTagText(discount);
            this.mboundView4.setVisibility(discountVisibility);
            this.mboundView5.setRating(rating);
            this.mboundView5.setVisibility(ratingVisibility);
            CornerRadiusUtils.setPadding(this.mboundView6, defaultPadding);
            TextViewBindingAdapter.setText(this.mboundView7, resName);
            this.mboundView8.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, descriptionText);
            this.mboundView8.setMaxLines(descriptionMaxLines);
            this.mboundView9.setVisibility(secondaryDescriptionVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, secondaryDescription);
            this.mboundView9.setMaxLines(descriptionMaxLines);
            // The resImage container uses the card width as its height, so a card width of 200
            // gives a container 200 tall. Its background is drawn with the view model's color and
            // corner radii.
            CornerRadiusUtils.setLayoutHeight(this.resImage, cardWidth);
            ViewUtils.setBackgroundWithRadii(this.resImage, backgroundColor, cornerRadii);
        }
        // Only invalidateAll sets bit 2, so a later setViewModel call does not reapply this
        // radius.
        if ((dirtyFlags & 2) != 0) {
            CornerRadiusUtils.setCornerRadius(this.resImage, this.resImage.getResources().getDimension(R.dimen.corner_radius_small));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit is set. After construction that is bit 2, until
            // the first executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any other bits. Bit 2 alone still passes the mask 3 for the view
            // writes and also selects the corner-radius step.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only local field 0, the view model registered in setViewModel, is observed. Other slots
        // return false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((BaseHrvRestaurantViewModel) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 822 is handled. Any other id returns false and leaves the view model
        // unchanged.
        if (822 != variableId) {
            return false;
        }
        setViewModel((BaseHrvRestaurantViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable BaseHrvRestaurantViewModel baseHrvRestaurantViewModel) {
        // The slot-0 registration is replaced before the field is assigned, so changes on the new
        // model reach onFieldChange. Bit 1 then forces a full rebind, and listeners are told that
        // property 822 changed.
        updateRegistration(0, baseHrvRestaurantViewModel);
        this.mViewModel = baseHrvRestaurantViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    private ItemSponsoredResBindingImpl(@Nullable DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // Index 2 becomes the superclass resImage. The 1 declares a single observed field, the
        // view model.
        super(bindingComponent, view, 1, (RelativeLayout) boundViews[2]);
        this.mboundView0 = (LinearLayout) boundViews[0];
        // Each held view's mapping tag is cleared right after the view is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) boundViews[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (NitroTextView) boundViews[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (NitroTextView) boundViews[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (ImageView) boundViews[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Tag) boundViews[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ZRatingView) boundViews[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) boundViews[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (NitroTextView) boundViews[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (NitroTextView) boundViews[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (NitroTextView) boundViews[9];
        this.mboundView9.setTag(null);
        this.resImage.setTag(null);
        setRootTag(view);
        // Sets bit 2 and requests the first rebind, which both fills the views and applies the
        // corner radius.
        invalidateAll();
    }

    private boolean onChangeViewModel(BaseHrvRestaurantViewModel baseHrvRestaurantViewModel, int fieldId) {
        // Only field id 0 sets bit 1 and reports the change as handled. Other field ids are
        // ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
