/*
 * Declares the view references and the bound CartRecommendationViewModel for the
 * item_cart_recommendation layout, and offers static factories that inflate that layout or attach
 * to an existing view. Every factory ends in ViewDataBinding.inflateInternal or bind, with the
 * layout id and a null component, and returns an instance typed as this abstract class. The view
 * fields are fixed at construction, while mData is written by setData in the concrete class and
 * read back by getData.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.lib.molecules.ZStepper;

import app.cart.recommendations.viewmodel.CartRecommendationViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ItemCartRecommendationBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final Barrier barrier5;

  public final Guideline endGuideline;

  public final IconFont iconfont;

  public final RoundedImageView imageview;

  public final NitroTextView itemAdded;

  public final Guideline startGuideline;

  public final ZStepper stepperMenuItem;

  public final NitroTextView tvMenuItemCost;

  public final NitroTextView tvMenuItemCostWithoutDiscount;

  public final NitroTextView tvMenuItemTitle;

  public final NitroTextView tvMenuItemTitleDummy;

  public final ImageView vegNonVegIcon;

  /**
   * Holds the last object passed to setData; it stays null until then, and getData returns it as
   * is.
   */
  public CartRecommendationViewModel mData;

  public ItemCartRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Barrier barrier5, Guideline endGuideline, IconFont iconfont,
      RoundedImageView imageview, NitroTextView itemAdded, Guideline startGuideline,
      ZStepper stepperMenuItem, NitroTextView tvMenuItemCost,
      NitroTextView tvMenuItemCostWithoutDiscount, NitroTextView tvMenuItemTitle,
      NitroTextView tvMenuItemTitleDummy, ImageView vegNonVegIcon) {
    // The local field count tells the base class how many observable objects the concrete class
    // can register; the concrete class passes 1, for the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.barrier5 = barrier5;
    this.endGuideline = endGuideline;
    this.iconfont = iconfont;
    this.imageview = imageview;
    this.itemAdded = itemAdded;
    this.startGuideline = startGuideline;
    this.stepperMenuItem = stepperMenuItem;
    this.tvMenuItemCost = tvMenuItemCost;
    this.tvMenuItemCostWithoutDiscount = tvMenuItemCostWithoutDiscount;
    this.tvMenuItemTitle = tvMenuItemTitle;
    this.tvMenuItemTitleDummy = tvMenuItemTitleDummy;
    this.vegNonVegIcon = vegNonVegIcon;
  }

  /**
   * The implementation stores the model in mData, registers it for change events and schedules a
   * rebind, so the views update on the next binding pass rather than at once.
   */
  public abstract void setData(CartRecommendationViewModel data);

  public CartRecommendationViewModel getData() {
    return mData;
  }

  public static ItemCartRecommendationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reads the default binding component; no component is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // This reaches the deprecated four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemCartRecommendationBinding inflate(LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Passing no parent returns the inflated root detached, and its XML layout parameters are not
    // resolved against a parent.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemCartRecommendationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemCartRecommendationBinding>inflateInternal(inflater, R.layout.item_cart_recommendation, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemCartRecommendationBinding inflate(LayoutInflater inflater,
      Object component) {
    // This inflates with no parent and without attaching, so the caller must add the root view to
    // a hierarchy itself.
    return ViewDataBinding.<ItemCartRecommendationBinding>inflateInternal(inflater, R.layout.item_cart_recommendation, null, false, component);
  }

  public static ItemCartRecommendationBinding bind(View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // This delegates to the deprecated overload with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ItemCartRecommendationBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from item_cart_recommendation.
    return (ItemCartRecommendationBinding)bind(component, view, R.layout.item_cart_recommendation);
  }
}
