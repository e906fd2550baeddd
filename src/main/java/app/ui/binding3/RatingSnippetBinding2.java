/*
 * Binds one restaurant card: a clickable outer container, a banner with a thumbnail sized from the
 * card width, name and locality text, and a row of rating items, all read from the view model's
 * data. dirtyFlags bit 1 means the model was set or reported a change and bit 2 a full
 * invalidation; either one runs the main binding block, while bit 2 also applies the small corner
 * radius. Values are read from the model inside executeBindings on each pass rather than observed
 * one by one.
 */
package app.ui.binding3;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.home.card.GoldRestaurantHolder;
import app.ui.listing.ActionClickListener;
import app.delayclick.DelayedClickListener;
import app.ui.listing.BaseHrvRestaurantViewModel;
import app.ui.view2.ViewBindings;
import com.application.zomato.red.data.DeeplinkRestaurantCompact;
import com.zomato.ui.android.mvvm.data.BaseHRVRestaurantData;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.snippets.RatingSnippetItem;
import com.zomato.ui.lib.snippets.RatingSnippetItemData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;

import java.util.List;
import com.application.zomato.R;

public class RatingSnippetBinding2 extends RatingSnippetBinding {
    /**
     * Read and cleared under the lock in executeBindings, and only ORed or reset under it
     * elsewhere.
     */
    public long dirtyFlags;
    public final LinearLayout container2;
    public final RelativeLayout bannerLayout;
    public final ImageView thumbnailView;
    public final LinearLayout ratingLayout;
    public final ZTextView nameView;
    public final ZTextView localityView;

    public RatingSnippetBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // mapBindings finds 8 views; the private constructor casts index 0 to the outer container,
        // 1 the banner, 3 the thumbnail, 4 the rating row, 5 the name and 7 the locality, and
        // passes indexes 6 and 2 to the superclass.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 8, null, null));
    }

    private RatingSnippetBinding2(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 1, (RatingSnippetItem) bindings[6], (RelativeLayout) bindings[2]);
        this.dirtyFlags = -1;
        this.container2 = (LinearLayout) bindings[0];
        this.container2.setTag(null);
        this.bannerLayout = (RelativeLayout) bindings[1];
        this.bannerLayout.setTag(null);
        this.thumbnailView = (ImageView) bindings[3];
        this.thumbnailView.setTag(null);
        this.ratingLayout = (LinearLayout) bindings[4];
        this.ratingLayout.setTag(null);
        this.nameView = (ZTextView) bindings[5];
        this.nameView.setTag(null);
        this.localityView = (ZTextView) bindings[7];
        this.localityView.setTag(null);
        this.ratingSnippet.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // app.ui.binding3.RatingSnippetBinding
    public void setRatingData(@Nullable GoldRestaurantHolder vm) {
        // Registers the holder as observed slot 0 so its change notifications come back through
        // onFieldChange and set bit 1.
        updateRegistration(0, vm);
        this.model = vm;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseHrvRestaurantViewModel localModel = this.model;
        // Mask 3 covers both bits, so a new model, a model change or a full invalidation all
        // rebind every field below.
        long j = dirtyFlags2 & 3;
        int startPadding;
        int imageHeight;
        int cardWidth;
        DelayedClickListener clickListener;
        float[] cornerRadii;
        String resName;
        List<RatingSnippetItemData> ratingSnippetItemDataList;
        int imageWidth;
        boolean clickable;
        String resImageUrl;
        ImageView.ScaleType scaleType;
        int ratingMargin;
        String locality;
        int localityVisibility;
        int endPadding;
        // With a null model the else branch binds empty defaults: no click listener, not
        // clickable, null texts, image and rating list, zero sizes and paddings, and locality
        // visible.
        if (j != 0 && localModel != null) {
            BaseHRVRestaurantData baseHRVRestaurantData = localModel.getData();
            RestaurantCompact restaurantCompact;
            // The inner data must be a DeeplinkRestaurantCompact or the cast throws
            // ClassCastException; null data or null inner data gives a null rating list.
            if (baseHRVRestaurantData != null && (restaurantCompact = (DeeplinkRestaurantCompact) baseHRVRestaurantData.getInnerData()) != null) {
                ratingSnippetItemDataList = restaurantCompact.getRatingSnippetItemDataList();
            } else {
                ratingSnippetItemDataList = null;
            }
            cornerRadii = localModel.getCornerRadii();
            BaseHRVRestaurantData imageData = localModel.getData();
            resImageUrl = imageData != null ? imageData.getResImageURL() : null;
            scaleType = ImageView.ScaleType.CENTER_CROP;
            ratingMargin = localModel.getBottomPadding();
            BaseHRVRestaurantData localityData = localModel.getData();
            locality = localityData != null ? localityData.getResLocalityVerbose() : null;
            localityVisibility = localModel.getLocalityVisibility();
            // A new listener pair is built on every pass, wrapping the model bound at that time.
            clickListener = new DelayedClickListener(new ActionClickListener(localModel));
            BaseHRVRestaurantData nameData = localModel.getData();
            resName = nameData != null ? nameData.getResName() : null;
            endPadding = localModel.getEndPadding();
            cardWidth = localModel.getCardWidth();
            BaseHRVRestaurantData deeplinkData = localModel.getData();
            DeeplinkRestaurantCompact deeplinkRestaurantCompact;
            String str;
            if (deeplinkData != null && (deeplinkRestaurantCompact = (DeeplinkRestaurantCompact) deeplinkData.getInnerData()) != null) {
                str = deeplinkRestaurantCompact.getDeeplink();
            } else {
                str = null;
            }
            // TextUtils.isEmpty treats null and "" alike, so a card without a deeplink is not
            // clickable.
            clickable = !TextUtils.isEmpty(str);
            // Example: a card width of 301 gives 301 * 0.6 = 180.6, which the int cast truncates
            // to 180; the same height is later given to both the thumbnail and the image frame.
            int cardWidth2 = localModel.getCardWidth();
            startPadding = localModel.getStartPadding();
            // the image is 60% as tall as the card is wide
            imageHeight = (int) (cardWidth2 * 0.6);
            imageWidth = -1;
        } else {
            startPadding = 0;
            localityVisibility = View.VISIBLE;
            endPadding = 0;
            clickListener = null;
            imageHeight = 0;
            imageWidth = 0;
            resName = null;
            ratingSnippetItemDataList = null;
            cardWidth = 0;
            clickable = false;
            resImageUrl = null;
            scaleType = null;
            ratingMargin = 0;
            locality = null;
            cornerRadii = null;
        }
        if (j != 0) {
            View containerView = this.container2;
            // setOnClickListener marks the view clickable as a side effect, so setClickable must
            // come after it for a missing deeplink to leave the card unclickable.
            containerView.setOnClickListener(clickListener);
            containerView.setClickable(clickable);
            CornerRadiusUtils.setPaddingStart(this.bannerLayout, startPadding);
            CornerRadiusUtils.setPaddingEnd(this.bannerLayout, endPadding);
            CornerRadiusUtils.setWidth(this.bannerLayout, cardWidth);
            this.thumbnailView.setScaleType(scaleType);
            CornerRadiusUtils.setLayoutHeight(this.thumbnailView, imageHeight);
            CornerRadiusUtils.setWidth(this.thumbnailView, imageWidth);
            // A null URL is passed through unchanged when the model or its data is missing.
            ViewBindings.loadImageWithResize(this.thumbnailView, resImageUrl, null, 0.0F);
            CornerRadiusUtils.setMarginBottom(this.ratingLayout, ratingMargin);
            TextViewBindingAdapter.setText(this.nameView, resName);
            TextViewBindingAdapter.setText(this.localityView, locality);
            this.localityView.setVisibility(localityVisibility);
            ViewBindings.setRatings(this.ratingSnippet, ratingSnippetItemDataList);
            // The image frame gets the same height as the thumbnail, and its background is drawn
            // with the model's corner radii.
            CornerRadiusUtils.setLayoutHeight(this.container, imageHeight);
            ViewUtils.setBackgroundWithRadii(this.container, 0, cornerRadii);
        }
        // Bit 2 comes only from invalidateAll, so the fixed corner_radius_small radius is applied
        // on the first bind and after each full invalidation, not when only the model changes.
        if ((dirtyFlags2 & 2) != 0) {
            RelativeLayout container3 = this.container;
            CornerRadiusUtils.setCornerRadius(container3, container3.getResources().getDimension(R.dimen.corner_radius_small));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // Replaces pending bits with bit 2, which still falls inside mask 3 and so rebinds
        // everything.
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Only slot 0, the holder, is observed; any other slot returns false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        GoldRestaurantHolder holder = (GoldRestaurantHolder) object;
        return onChangeViewModel(fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 822 is the only one accepted; a value of another type throws
        // ClassCastException at the cast.
        if (822 != variableId) {
            return false;
        }
        setRatingData((GoldRestaurantHolder) variable);
        return true;
    }

    /**
     * Only field id 0, the whole-object change, sets bit 1; other field ids return false and cause
     * no rebind.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
