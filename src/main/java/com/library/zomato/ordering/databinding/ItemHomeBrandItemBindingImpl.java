/*
 * Binds one brand tile in the home brand list. executeBindings reads the BrandTileViewModel set
 * through setViewModel or setVariable and pulls the brand colour, sub text, image URL and outlet
 * text out of the view model's brandData. It also computes the tile, image and margin sizes, then
 * writes everything into the root click target, the tile container, its image and the two
 * NitroTextViews. mDirtyFlags tracks changes: setViewModel and onChangeViewModel set bit 0x1 and
 * invalidateAll sets 0x2. executeBindings does work only when one of these bits is set, and it
 * reads and clears the flags under the same lock.
 */
package com.library.zomato.ordering.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.api.data.Brand;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.HomeBrandData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.ViewUtils;

import app.delayclick.DelayedClickListener;
import app.home.brands.tile.BrandTileClickHandler;
import app.home.brands.tile.BrandTileViewModel;
import app.snippet.types.ImageBindingAdapter;
import app.ui.view2.ViewBindings;
import app.ui.color.ActivityCleaner;
import app.ui.color.ColorUtils;
import app.ui.utils.UiConstants;
import app.utils.ResourceHelper;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemHomeBrandItemBindingImpl extends ItemHomeBrandItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with 0x2, so
     * the first executeBindings still runs the whole binding.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final ImageView mboundView2;

    public ItemHomeBrandItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the five views of the layout into an array indexed the way the
        // private constructor reads it; no included layouts or id-only views are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeBrandItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, used by slot 0 for the view model; bindings 4
        // and 3 are handed to the base class as its two NitroTextView fields.
        super(bindingComponent, root, 1
            , (NitroTextView) bindings[4]
            , (NitroTextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags placed on the views by the binding layout are cleared once each view has been
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.subtext.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced; that is harmless
                // because executeBindings tests the combined mask 0x3 and treats both bits alike.
                mDirtyFlags = 0x2L;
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
        // Only this one variable id is handled; any other id returns false, telling the caller the
        // layout has no such variable.
        if (822 == variableId) {
            setViewModel((BrandTileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BrandTileViewModel ViewModel) {
        // Registers the new view model in observable slot 0, so its change notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BrandTileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BrandTileViewModel ViewModel, int fieldId) {
        // Field id 0 is the whole-object change signal; any other property id is ignored and
        // returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change arriving during binding
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrandTileViewModel viewModel = mViewModel;
        DelayedClickListener clickListener = null;
        String brandSubText = null;
        float subTextMarginTop;
        int imageWidth;
        String brandImageUrl;
        int tileSize;
        int imageType;
        boolean subTextIsEmpty;
        int subTextVisibility;
        int brandColorValue;
        int marginStart;
        int tileWidth;
        int subTextColorType;
        String brandOutletText;
        int marginEnd;
        int textViewType;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no view model, every value falls back to null or zero in the else branch,
                // which empties the texts, hides the sub text and clears the click listener.
                if (viewModel != null) {
                    int verticalPadding = R.dimen.nitro_vertical_padding_6;
                    // The same dimension resource serves as the sub text's top margin here and as
                    // the margin for edges that are neither first nor last below.
                    subTextMarginTop = ResourceHelper.getDimension(verticalPadding);
                    String brandColor = null;
                    HomeBrandData colorBrandData = viewModel.brandData;
                    if (colorBrandData != null) {
                        Brand colorData = colorBrandData.getData();
                        if (colorData != null) {
                            brandColor = colorData.getBrandColor();
                        }
                    }
                    brandColorValue = ColorUtils.parseColor(brandColor);
                    // fall back to white when the brand color can't be used
                    if (brandColorValue == 0) {
                        brandColorValue = ResourceHelper.getColor(R.color.color_white);
                    }
                    // A new listener wrapping the current view model is built on every rebind.
                    clickListener = new DelayedClickListener(new BrandTileClickHandler(viewModel));
                    // Integer arithmetic, so the image is three fifths of the tile height rounded
                    // down; a tile height of 101 gives 303 / 5 = 60.
                    imageWidth = viewModel.getTileHeight() * 3 / 5;
                    // Although taken from the tile height, this value is applied as the width of
                    // the tile container and of both text views.
                    tileWidth = viewModel.getTileHeight();
                    HomeBrandData subTextBrandData = viewModel.brandData;
                    Brand subTextData;
                    // Short-circuit chain: the first null among brandData, its Brand and the sub
                    // text leaves the empty string, so a present view model never passes null text
                    // to the view.
                    if (subTextBrandData == null || (subTextData = subTextBrandData.getData()) == null
                            || (brandSubText = subTextData.getSubText()) == null) {
                        brandSubText = "";
                    }
                    HomeBrandData imageBrandData = viewModel.brandData;
                    Brand imageData;
                    if (imageBrandData == null || (imageData = imageBrandData.getData()) == null
                            || (brandImageUrl = imageData.getImageUrl()) == null) {
                        brandImageUrl = "";
                    }
                    HomeBrandData outletBrandData = viewModel.brandData;
                    Brand outletData;
                    if (outletBrandData == null || (outletData = outletBrandData.getData()) == null
                            || (brandOutletText = outletData.getOutletText()) == null) {
                        brandOutletText = "";
                    }
                    HomeBrandData lastItemData = viewModel.brandData;
                    // The last item gets the side padding on its end edge; other items, and items
                    // with no brandData, get the smaller vertical padding.
                    marginEnd = ResourceHelper.getDimensionPixelOffset(lastItemData != null && lastItemData.isLastDataItem() ? R.dimen.nitro_side_padding : verticalPadding);
                    int defaultValue = UiConstants.defaultValue;
                    // Worked example on a 1080 px wide screen: 1080 * 0.275 = 297, then 297 -
                    // (int) 59.4 = 238, so the square tile is about 80 percent of 27.5 percent of
                    // the screen width.
                    int scaledWidth = Math.round(ViewUtils.getScreenWidth() * 0.275F);
                    tileSize = scaledWidth - (int) (scaledWidth * 0.2);
                    textViewType = 17;
                    HomeBrandData firstItemData = viewModel.brandData;
                    // The mirror of the end margin: only the first item gets the side padding on
                    // its start edge.
                    marginStart = ResourceHelper.getDimensionPixelOffset(firstItemData != null && firstItemData.isFirstDataItem() ? R.dimen.nitro_side_padding : verticalPadding);
                    subTextColorType = 12;
                    imageType = 5;
                } else {
                    brandImageUrl = null;
                    clickListener = null;
                    brandOutletText = null;
                    brandColorValue = 0;
                    tileSize = 0;
                    textViewType = 0;
                    marginStart = 0;
                    imageType = 0;
                    imageWidth = 0;
                    subTextMarginTop = 0.0F;
                    tileWidth = 0;
                    subTextColorType = 0;
                    marginEnd = 0;
                }

                // A null or empty sub text hides the sub text view; with no view model
                // brandSubText stays null, so the view is hidden then as well.
                subTextIsEmpty = TextUtils.isEmpty(brandSubText);
                if((dirtyFlags & 0x3L) != 0) {
                        if(subTextIsEmpty) {
                                dirtyFlags |= 0x8L | 0x20L;
                        } else {
                                dirtyFlags |= 0x4L | 0x10L;
                        }
                }
                subTextVisibility = subTextIsEmpty ? View.GONE : View.VISIBLE;
        } else {
            // Nothing is dirty in this branch, so these values are never applied; they exist only
            // so every local is definitely assigned.
            brandSubText = null;
            brandImageUrl = null;
            brandOutletText = null;
            tileSize = 0;
            marginStart = 0;
            tileWidth = 0;
            subTextIsEmpty = false;
            imageType = 0;
            subTextVisibility = View.VISIBLE;
            imageWidth = 0;
            brandColorValue = 0;
            subTextMarginTop = 0.0F;
            marginEnd = 0;
            textViewType = 0;
            subTextColorType = 0;
        }
        // the outlet text takes the sub text's top margin when there is no sub text
        float textMarginTop = (dirtyFlags & 0x3L) != 0 && subTextIsEmpty ? subTextMarginTop : 0.0F;
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
            ViewBindings.setMarginEnd(this.mboundView1, marginEnd);
            ViewBindings.setMarginStart(this.mboundView1, marginStart);
            ViewBindings.setSquareSize(this.mboundView1, tileSize);
            ActivityCleaner.setViewWidth(this.mboundView1, tileWidth);
            // Draws the brand colour as a border with the small corner radius taken from the
            // container's own resources.
            ViewBindings.setStroke(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.corner_radius_small), brandColorValue, 0, 0.0F);
            ActivityCleaner.setViewWidth(this.mboundView2, imageWidth);
            // When the brand has no image URL the loader receives an empty string; it receives
            // null only when there is no view model.
            ImageBindingAdapter.loadImage(this.mboundView2, brandImageUrl, imageType);
            ViewBindings.setMarginTop(this.subtext, subTextMarginTop);
            TextViewBindingAdapter.setText(this.subtext, brandSubText);
            this.subtext.setVisibility(subTextVisibility);
            this.subtext.setWidth(tileWidth);
            this.subtext.setTextColorType(subTextColorType);
            this.subtext.setNitroTextViewType(textViewType);
            ViewBindings.setMarginTop(this.text, textMarginTop);
            TextViewBindingAdapter.setText(this.text, brandOutletText);
            this.text.setWidth(tileWidth);
            // The outlet text always uses colour type 0, while the sub text gets the computed
            // type.
            this.text.setTextColorType(0);
            this.text.setNitroTextViewType(textViewType);
            // setAllCaps exists only from API 14, so both calls are guarded by the build SDK
            // level.
            if (getBuildSdkInt() >= 14) {
                this.subtext.setAllCaps(false);
                    this.text.setAllCaps(false);
            }
        }
    }
}
