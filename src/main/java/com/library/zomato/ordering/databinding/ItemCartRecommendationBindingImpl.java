/*
 * Renders one cart recommendation card from a CartRecommendationViewModel: the item's image, tag
 * icon, title, a price with an optional struck-out price, a quantity stepper and a shimmer
 * container. A tap on the card calls onRecommendationClicked. setData and the model's change
 * events set bits in a shared dirty mask under the instance lock. executeBindings snapshots and
 * clears that mask, derives every value from the model once, then writes only the view groups
 * whose bits are set. Card and image sizes come from the static
 * CartRecommendationViewModel.itemWidth, so one width applies to every card bound by this class.
 */
package com.library.zomato.ordering.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.cart.recommendations.models.CartRecommendationItem;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.zomato.ui.lib.molecules.ZStepper;

import app.image.loader.ImageLoader;
import app.ui.click.IndexedClickListener;
import app.cart.recommendations.viewmodel.CartRecommendationViewModel;
import app.snippet.types.ImageBindingAdapter;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemCartRecommendationBindingImpl extends ItemCartRecommendationBinding implements IndexedClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 10 to 15 are views with no binding expressions; slots 0 to 9 are found through tags in
     * the layout, giving the 16-slot array passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iconfont, 10);
        sViewsWithIds.put(R.id.item_added, 11);
        sViewsWithIds.put(R.id.start_guideline, 12);
        sViewsWithIds.put(R.id.end_guideline, 13);
        sViewsWithIds.put(R.id.barrier, 14);
        sViewsWithIds.put(R.id.barrier5, 15);
    }
    /**
     * Bit 0x1 marks a new or wholly changed model, 0x2 a change reported with field id 120, 0x4
     * one with field id 14, and 0x8 a full rebind. executeBindings combines them into the masks
     * 0x9, 0xb and 0xd.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback2;

    public ItemCartRecommendationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemCartRecommendationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.zomato.ui.android.iconFonts.IconFont) bindings[10]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (com.zomato.ui.android.nitro.textViewNew.NitroTextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.zomato.ui.lib.molecules.ZStepper) bindings[9]
            , (com.zomato.ui.android.nitro.textViewNew.NitroTextView) bindings[8]
            , (com.zomato.ui.android.nitro.textViewNew.NitroTextView) bindings[7]
            , (com.zomato.ui.android.nitro.textViewNew.NitroTextView) bindings[5]
            , (com.zomato.ui.android.nitro.textViewNew.NitroTextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            );
        this.imageview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.stepperMenuItem.setTag(null);
        this.tvMenuItemCost.setTag(null);
        this.tvMenuItemCostWithoutDiscount.setTag(null);
        this.tvMenuItemTitle.setTag(null);
        this.tvMenuItemTitleDummy.setTag(null);
        this.vegNonVegIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set; since every mask tested in executeBindings
                // includes 0x8, one pass after this updates every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 151 is accepted; any other id returns false and changes nothing.
        if (151 == variableId) {
            setData((CartRecommendationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(CartRecommendationViewModel Data) {
        // Registering the model in observer slot 0 makes its change events come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((CartRecommendationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(CartRecommendationViewModel Data, int fieldId) {
        // Field id 0 marks the whole model dirty, 120 affects only clickability and 14 only the
        // shimmer container; any other field id returns false and schedules nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 120: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 14: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock means a change that arrives while views
            // are being written sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartRecommendationViewModel data = mData;
        int shimmerVisibility;
        int imageHeight;
        String dataItemImageUrl;
        String dataItemTagImageUrl;
        int dataItemDataQuantity;
        String dataItemTitle;
        String dataItemMaxLineText;
        String dataItemPrice;
        int priceTextVisibility;
        String dataPriceText;
        int strikeThroughFlags;
        ZStepper.StepperInterface dataStepperListener;
        int itemWidth;
        boolean clickable;

        // All values are computed here in one place; each write group below runs only when its own
        // bits are set, so a value computed for an unset group is discarded.
        if ((dirtyFlags & 0xfL) != 0) {
            shimmerVisibility = View.GONE;
            // Item values are derived only for a model change or full rebind with a model present.
            // Otherwise they fall back to null, zero or VISIBLE, which clears the item views when
            // the model is null.
            if ((dirtyFlags & 0x9L) != 0 && data != null) {
                // the image height keeps a fixed ratio to the item width
                imageHeight = Math.round(Math.round(CartRecommendationViewModel.itemWidth) * 0.53571427f);
                // The undiscounted price view is hidden when its text is null or empty, so no
                // blank struck-out label is left.
                priceTextVisibility = TextUtils.isEmpty(data.getPriceText()) ? View.GONE : View.VISIBLE;
                // Both sizes start from the same rounded width: with itemWidth 280.0 the card is
                // 280 wide and the image 150 high, since 280 × 0.53571427 rounds to 150.
                itemWidth = Math.round(CartRecommendationViewModel.itemWidth);
                dataPriceText = data.getPriceText();
                dataStepperListener = data.getStepperListener();
                MenuPageMenuItemRvData item = data.getItem();
                // A null item and a null URL both become "", so while a model is bound the image
                // loaders receive an empty URL rather than null.
                if (item == null || (dataItemImageUrl = item.getItemImageUrl()) == null) {
                    dataItemImageUrl = "";
                }
                item = data.getItem();
                if (item == null || (dataItemTagImageUrl = item.getTagImageUrl()) == null) {
                    dataItemTagImageUrl = "";
                }
                item = data.getItem();
                ZMenuItem itemData;
                // Quantity falls back to 0 when either the item or its ZMenuItem is missing.
                if (item != null && (itemData = item.getData()) != null) {
                    dataItemDataQuantity = itemData.getQuantity();
                } else {
                    dataItemDataQuantity = 0;
                }
                item = data.getItem();
                if (item == null || (dataItemTitle = item.getTitle()) == null) {
                    dataItemTitle = "";
                }
                CartRecommendationItem recommendationItem = data.getItem();
                // The max-line text feeds the dummy title view, which is filled separately from
                // the real title.
                if (recommendationItem == null || (dataItemMaxLineText = recommendationItem.getMaxLineText()) == null) {
                    dataItemMaxLineText = "";
                }
                item = data.getItem();
                // the discount price is shown when present, else the unit price
                if (TextUtils.isEmpty(item != null ? item.getDiscountPrice() : null)) {
                    item = data.getItem();
                    if (item != null) {
                        // The unit price is passed through as returned, so a null unit price
                        // reaches the text view as null. For example, discount "" and unit "120"
                        // shows "120", while discount "99" shows "99" beside the struck-out
                        // getPriceText.
                        dataItemPrice = item.getUnitPrice();
                    } else {
                        dataItemPrice = null;
                    }
                } else {
                    item = data.getItem();
                    if (item != null) {
                        dataItemPrice = item.getDiscountPrice();
                        if (dataItemPrice == null) {
                            dataItemPrice = "";
                        }
                    } else {
                        dataItemPrice = "";
                    }
                }
                // The strike flag is set whenever a model is bound, even if the struck-out view
                // ends up hidden.
                strikeThroughFlags = 16;
            } else {
                dataItemPrice = null;
                strikeThroughFlags = 0;
                imageHeight = 0;
                priceTextVisibility = View.VISIBLE;
                dataItemTitle = null;
                dataItemMaxLineText = null;
                dataItemTagImageUrl = null;
                dataItemDataQuantity = 0;
                dataItemImageUrl = null;
                dataStepperListener = null;
                itemWidth = 0;
                dataPriceText = null;
            }
            // The shimmer container ends up GONE only when its bits are set, a model is present
            // and showCardShimmer is false. For example, a model with showCardShimmer false and
            // bit 0x1 gives GONE, while setData(null) gives VISIBLE.
            if ((dirtyFlags & 0xdL) != 0 && data != null) {
                if (data.showCardShimmer) {
                    shimmerVisibility = View.VISIBLE;
                }
            } else {
                shimmerVisibility = View.VISIBLE;
            }
            // The card accepts taps only while it is not shimmering, and with no model it is not
            // clickable.
            clickable = (dirtyFlags & 0xbL) != 0 && data != null ? !data.showCardShimmer : false;
        } else {
            // This branch is reached when no bit is set; its defaults are never written, because
            // every write group below is skipped too.
            itemWidth = 0;
            dataItemPrice = null;
            dataStepperListener = null;
            imageHeight = 0;
            strikeThroughFlags = 0;
            dataItemTitle = null;
            dataItemMaxLineText = null;
            dataItemTagImageUrl = null;
            dataItemDataQuantity = 0;
            priceTextVisibility = View.VISIBLE;
            dataPriceText = null;
            dataItemImageUrl = null;
            clickable = false;
            shimmerVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // Height and width go to different views: the image gets the derived height, and
            // container 1 gets the card width.
            CornerRadiusUtils.setHeight(this.imageview, imageHeight);
            ImageLoader.loadImage(this.imageview, null, dataItemImageUrl);
            CornerRadiusUtils.setWidth(this.mboundView1, itemWidth);
            this.stepperMenuItem.setStepperInterface(dataStepperListener);
            this.stepperMenuItem.setCount(dataItemDataQuantity);
            TextViewBindingAdapter.setText(this.tvMenuItemCost, dataItemPrice);
            TextViewBindingAdapter.setText(this.tvMenuItemCostWithoutDiscount, dataPriceText);
            this.tvMenuItemCostWithoutDiscount.setAdditionalPaintFlags(strikeThroughFlags);
            this.tvMenuItemCostWithoutDiscount.setVisibility(priceTextVisibility);
            TextViewBindingAdapter.setText(this.tvMenuItemTitle, dataItemTitle);
            TextViewBindingAdapter.setText(this.tvMenuItemTitleDummy, dataItemMaxLineText);
            ImageBindingAdapter.setImageUrl(this.vegNonVegIcon, dataItemTagImageUrl);
        }
        // Corner radii come only from resources, so they are set on a full rebind alone, each read
        // from its own view's resources.
        if ((dirtyFlags & 0x8L) != 0) {

            CornerRadiusUtils.setCornerRadius(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.corner_radius_small));
            CornerRadiusUtils.setCornerRadius(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.corner_radius_small));
            CornerRadiusUtils.setCornerRadius(this.mboundView2, this.mboundView2.getResources().getDimension(R.dimen.corner_radius_small));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The listener is set before setClickable because setting a listener marks the view
            // clickable; the later call then applies the shimmer-based value.
            this.mboundView0.setOnClickListener(mCallback2);
            this.mboundView0.setClickable(clickable);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Only this inner container's visibility follows the shimmer state.
            this.mboundView2.setVisibility(shimmerVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        CartRecommendationViewModel data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {




            // A tap with no model bound does nothing, and sourceId is not checked because this is
            // the only callback.
            data.onRecommendationClicked();
        }
    }
}
