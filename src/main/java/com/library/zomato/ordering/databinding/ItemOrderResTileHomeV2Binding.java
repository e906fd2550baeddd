/*
 * Holds typed references to every view of the restaurant tile layout, plus one view-model slot,
 * and offers the factory methods that create or attach such a binding. Each plain bind and inflate
 * overload passes a null component to a deprecated overload. The deprecated overloads give the
 * tile layout id to the ViewDataBinding helpers, which have the data-binding mapper build the
 * concrete subclass, and then cast the result back to this abstract type. Callers hand over the
 * model through setData, which the subclass implements, and read it back through getData.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

import app.home.brands.tile.RestaurantTileViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ItemOrderResTileHomeV2Binding extends ViewDataBinding {
    /**
     * This barrier, like the other Barrier and Guideline fields, only positions views inside the
     * ConstraintLayout; executeBindings never writes to it.
     */
    public final Barrier detailsBarrier;
    public final Guideline endGuideline;
    public final NitroTextView itemOrderAd;
    public final ImageView itemOrderDiscountTagShimmer;
    public final NitroIconFontTextView itemOrderEta;
    public final NitroTextView itemOrderExclusive;
    public final RoundedImageView itemOrderPiggybankImage;
    public final NitroTextView itemOrderResAddress;
    public final NitroTextView itemOrderResCft;
    public final NitroTextView itemOrderResCuisine;
    public final NitroTextView itemOrderResDescription;
    public final RoundedImageView itemOrderResImage;
    public final NitroTextView itemOrderResName;
    public final ZRatingView itemOrderResRating;
    public final RestaurantTag itemOrderTagDiscount;
    public final NitroIconFontTextView itemOrderTrack;
    /**
     * Current view model, stored by the subclass's setData before a rebind is requested. It stays
     * null until then, and a null model binds every view with empty defaults.
     */
    public RestaurantTileViewModel mData;
    public final Guideline middleGuideline;
    public final View promoContainer;
    public final NitroTextView promoDescription;
    /**
     * Visibility of this Group follows the model's hasPromo flag, so the promo views it references
     * are shown or hidden together.
     */
    public final Group promoGroup;
    public final NitroTextView promoText;
    public final Barrier rightBarrier;
    public final ConstraintLayout rootContainer;
    /**
     * Visibility follows the model's showShimmer flag.
     */
    public final FrameLayout shimmerView;
    public final Guideline startGuideline;
    public final Barrier textBarrier;
    public final NitroZSeparator textSeparator;
    public final Guideline topGuideline;

    /**
     * The layout id passed here is what lets the mapper choose the binding class for the given
     * view. The Object argument is the binding component, or null.
     */
    @Deprecated
    public static ItemOrderResTileHomeV2Binding bind(View view, Object obj) {
        return (ItemOrderResTileHomeV2Binding) ViewDataBinding.bind(obj, view, R.layout.item_order_res_tile_home_v2);
    }

    public abstract void setData(RestaurantTileViewModel restaurantTileViewModel);

    /**
     * Only stores the views. The int goes to ViewDataBinding as the count of observed local
     * fields, and the subclass passes 1 for the model.
     */
    public ItemOrderResTileHomeV2Binding(Object obj, View view, int i, Barrier detailsBarrier, Guideline endGuideline, NitroTextView itemOrderAd, ImageView itemOrderDiscountTagShimmer, NitroIconFontTextView itemOrderEta, NitroTextView itemOrderExclusive, RoundedImageView itemOrderPiggybankImage, NitroTextView itemOrderResAddress, NitroTextView itemOrderResCft, NitroTextView itemOrderResCuisine, NitroTextView itemOrderResDescription, RoundedImageView itemOrderResImage, NitroTextView itemOrderResName, ZRatingView itemOrderResRating, RestaurantTag itemOrderTagDiscount, NitroIconFontTextView itemOrderTrack, Guideline middleGuideline, View promoContainer, NitroTextView promoDescription, Group promoGroup, NitroTextView promoText, Barrier rightBarrier, ConstraintLayout rootContainer, FrameLayout shimmerView, Guideline startGuideline, Barrier textBarrier, NitroZSeparator textSeparator, Guideline topGuideline) {
        super(obj, view, i);
        this.detailsBarrier = detailsBarrier;
        this.endGuideline = endGuideline;
        this.itemOrderAd = itemOrderAd;
        this.itemOrderDiscountTagShimmer = itemOrderDiscountTagShimmer;
        this.itemOrderEta = itemOrderEta;
        this.itemOrderExclusive = itemOrderExclusive;
        this.itemOrderPiggybankImage = itemOrderPiggybankImage;
        this.itemOrderResAddress = itemOrderResAddress;
        this.itemOrderResCft = itemOrderResCft;
        this.itemOrderResCuisine = itemOrderResCuisine;
        this.itemOrderResDescription = itemOrderResDescription;
        this.itemOrderResImage = itemOrderResImage;
        this.itemOrderResName = itemOrderResName;
        this.itemOrderResRating = itemOrderResRating;
        this.itemOrderTagDiscount = itemOrderTagDiscount;
        this.itemOrderTrack = itemOrderTrack;
        this.middleGuideline = middleGuideline;
        this.promoContainer = promoContainer;
        this.promoDescription = promoDescription;
        this.promoGroup = promoGroup;
        this.promoText = promoText;
        this.rightBarrier = rightBarrier;
        this.rootContainer = rootContainer;
        this.shimmerView = shimmerView;
        this.startGuideline = startGuideline;
        this.textBarrier = textBarrier;
        this.textSeparator = textSeparator;
        this.topGuideline = topGuideline;
    }

    /**
     * z is the LayoutInflater attach-to-root flag: when it is true and viewGroup is non-null, the
     * new root is added to viewGroup. viewGroup also supplies the layout params for the root.
     */
    @Deprecated
    public static ItemOrderResTileHomeV2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ItemOrderResTileHomeV2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_order_res_tile_home_v2, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent, so nothing is attached and the root's layout attributes are not
     * resolved against any container.
     */
    @Deprecated
    public static ItemOrderResTileHomeV2Binding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ItemOrderResTileHomeV2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_order_res_tile_home_v2, null, false, obj);
    }

    public static ItemOrderResTileHomeV2Binding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Returns whatever setData stored last, which may be null.
     */
    public RestaurantTileViewModel getData() {
        return this.mData;
    }

    public static ItemOrderResTileHomeV2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static ItemOrderResTileHomeV2Binding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }
}
