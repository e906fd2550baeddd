/*
 * Binds a MenuItemViewModel's MenuItemData to a menu row: name, price, description, calories,
 * vendor, tags, status icon, total-price footer and a quantity stepper. setItem and onChangeItem
 * record which inputs changed as bits in dirtyFlags. executeBindings later takes and clears those
 * bits, recomputes only the values whose mask meets them, and pushes each value to its view. Bit
 * 65536 (the full refresh set by invalidateAll) and bit 1 (a new or wholly changed item) are in
 * every mask. The stepper also gets the view model itself as its stepper interface.
 */
package app.orderrating.ui;


import com.library.tonguestun.faworderingsdk.R;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.library.tonguestun.faworderingsdk.menu.rv.menuitem.MenuItemData;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZTruncatedTextView;
import com.zomato.ui.lib.molecules.ZStepper;

import java.util.Collection;

import app.payments.base.RatingBindingAdapters;
import app.menu.delegate.menuitem.MenuItemViewModel;
import app.snippet.twotext.PaddingData;
import app.snippet.types.ImageBindingAdapter;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;
import app.utils.ResourceUtils;

public class MenuItemBinding extends AbstractStepperBinding {
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1 (every bit set), but the constructor's invalidateAll replaces that with 65536.
     * Every read and write happens inside synchronized (this), so bits set by observer callbacks
     * and the take-and-clear in executeBindings never overwrite each other.
     */
    public long dirtyFlags = -1;

    /** Inflates menu_item, the layout this binding's views come from. */
    public static MenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.menu_item, parent, attachToParent);
    }

    public MenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings collects 10 views from the hierarchy, and the private constructor reads them
        // by array position: index 0 is the root ConstraintLayout, index 2 the stepper, and so on.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, null));
    }

    private MenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The views that are updated below get their tags cleared, and setRootTag then tags the
        // root for this binding; invalidateAll queues the first full bind.
        super(bindingComponent, view, 1, (ZStepper) objArr[2], (ZTextView) objArr[7], (ZTruncatedTextView) objArr[8], (ZTextView) objArr[3], (ZTextView) objArr[6], (FlexboxLayout) objArr[5], (ZTextView) objArr[9], (ImageView) objArr[1], (ZTextView) objArr[4]);
        this.stepper.setTag(null);
        this.label.setTag(null);
        this.truncatedText.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tagContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.footerText.setTag(null);
        this.footerIcon.setTag(null);
        this.actionText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setItem(MenuItemViewModel menuItemViewModel) {
        // Observer slot 0 watches the view model, so its property changes arrive at onFieldChange
        // with i == 0; a new item moves this registration to the new object.
        updateRegistration(0, menuItemViewModel);
        this.item = menuItemViewModel;
        synchronized (this) {
            // Bit 1 is in every mask in executeBindings, so a new item recomputes every value.
            this.dirtyFlags |= 1;
        }
        // Id 822 is the same variable id that setVariable accepts; after announcing it,
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only slot 0 is registered here; any other slot is reported as unhandled.
        if (i != 0) {
            return false;
        }
        MenuItemViewModel menuItemViewModel = (MenuItemViewModel) obj;
        return onChangeItem(i2);
    }

    /**
     * Maps a property id from the observed view model to dirty bits and returns true for known
     * ids. Id 0 means the whole object changed and sets bit 1. An id with no branch returns false
     * and leaves dirtyFlags alone.
     */
    public final boolean onChangeItem(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i == 297) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (i == 495) {
            synchronized (this) {
                // 16388 is 16384 | 4: this one id marks both the stepper count (bit 4, mask 65541)
                // and the footer total (bit 16384, mask 81921), and both of these read
                // getQuantity.
                this.dirtyFlags |= 16388;
            }
            return true;
        } else if (i == 315) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (i == 398) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (i == 322) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (i == 812) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (i == 813) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (i == 324) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (i == 323) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        } else if (i == 98) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        } else if (i == 99) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        } else if (i == 319) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        } else if (i == 167) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            return true;
        } else if (i == 786) {
            synchronized (this) {
                // Shares bit 16384 with id 495, so either id refreshes the footer total text.
                this.dirtyFlags |= 16384;
            }
            return true;
        } else if (i != 787) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long j;
        // Snapshot and clear under the lock: bits set while binding is under way stay in
        // dirtyFlags for the next pass instead of being wiped.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MenuItemViewModel menuItemViewModel = this.item;
        String totalPriceText;
        String priceText;
        PaddingData paddingData;
        String calories;
        String description;
        String vendorName;
        String statusImage;
        String itemName;
        int vendorVisibility;
        int statusImageMargin;
        int descriptionVisibility;
        int tagsVisibility;
        int caloriesVisibility;
        int quantity;
        int totalPriceVisibility;
        boolean enabled;
        // 131071 is all 17 bits. If none is set, every value keeps the default of the else branch,
        // and because each setter below checks the same mask as its value, no setter runs.
        if ((j & 131071) != 0) {
            // 98305 is 65536 | 32768 | 1. With a view model, footer visibility follows
            // getShouldShowTotalPrice, and null data hides the footer; without a view model it
            // stays VISIBLE.
            if ((j & 98305) != 0 && menuItemViewModel != null) {
                MenuItemData data = menuItemViewModel.getItem();
                if (data == null || !data.getShouldShowTotalPrice()) {
                    totalPriceVisibility = View.GONE;
                } else {
                    totalPriceVisibility = View.VISIBLE;
                }
            } else {
                totalPriceVisibility = View.VISIBLE;
            }
            if ((j & 65793) != 0 && menuItemViewModel != null) {
                // a promoted item that is already in the cart hides its tags
                boolean promotedInCart = false;
                MenuItemData data = menuItemViewModel.getItem();
                if (data != null && data.isPromotedItem()) {
                    MenuItemData cartData = menuItemViewModel.getItem();
                    promotedInCart = (cartData != null ? cartData.getQuantity() : 0) != 0;
                }
                // Unless hidden as a promoted cart item, tags stay visible. The one exception is a
                // tag collection that exists and is empty. Null data or a null collection keeps
                // them VISIBLE. Example: a promoted item with quantity 2 gives GONE, and a
                // non-promoted item with an empty tag list also gives GONE.
                if (promotedInCart) {
                    tagsVisibility = View.GONE;
                } else {
                    MenuItemData tagsData = menuItemViewModel.getItem();
                    if (tagsData == null) {
                        tagsVisibility = View.VISIBLE;
                    } else {
                        Collection itemTags = tagsData.getItemTags();
                        if (itemTags == null || !itemTags.isEmpty()) {
                            tagsVisibility = View.VISIBLE;
                        } else {
                            tagsVisibility = View.GONE;
                        }
                    }
                }
            } else {
                tagsVisibility = View.VISIBLE;
            }
            // Mask 65553 adds bit 16: primaryText is indented by sushi_spacing_macro only when a
            // status image URL is non-empty, and otherwise gets margin 0.
            if ((j & 65553) != 0 && menuItemViewModel != null) {
                MenuItemData data = menuItemViewModel.getItem();
                if (!TextUtils.isEmpty(data != null ? data.getStatusImage() : null)) {
                    statusImageMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro);
                } else {
                    statusImageMargin = 0;
                }
            } else {
                statusImageMargin = 0;
            }
            if ((j & 65665) != 0 && menuItemViewModel != null) {
                MenuItemData data = menuItemViewModel.getItem();
                if (TextUtils.isEmpty(data != null ? data.getVendorName() : null)) {
                    vendorVisibility = View.GONE;
                } else {
                    vendorVisibility = View.VISIBLE;
                }
            } else {
                vendorVisibility = View.VISIBLE;
            }
            // Mask 81921 adds bit 16384. The footer shows unit price times cart quantity through
            // rupee_placeholder. Example: price 45.5 and quantity 2 give 91.0. Missing data gives
            // 0.0 * 0 = 0.0.
            if ((j & 81921) != 0 && menuItemViewModel != null) {
                int rupeePlaceholder = R.string.rupee_placeholder;
                MenuItemData priceData = menuItemViewModel.getItem();
                double price = priceData != null ? priceData.getPrice() : 0.0;
                MenuItemData quantityData = menuItemViewModel.getItem();
                int itemQuantity;
                if (quantityData != null) {
                    itemQuantity = quantityData.getQuantity();
                } else {
                    itemQuantity = 0;
                }
                totalPriceText = ResourceUtils.getString(rupeePlaceholder, new Object[]{price * itemQuantity});
            } else {
                totalPriceText = null;
            }
            MenuItemData vendorData;
            if ((j & 65601) != 0 && menuItemViewModel != null && (vendorData = menuItemViewModel.getItem()) != null) {
                vendorName = vendorData.getVendorName();
            } else {
                vendorName = null;
            }
            MenuItemData statusData;
            // Mask 65539 adds bit 2; this URL feeds footerIcon, and the same value's presence also
            // decides primaryText's margin above.
            if ((j & 65539) != 0 && menuItemViewModel != null && (statusData = menuItemViewModel.getItem()) != null) {
                statusImage = statusData.getStatusImage();
            } else {
                statusImage = null;
            }
            if ((j & 66049) != 0 && menuItemViewModel != null) {
                int rupeePlaceholder = R.string.rupee_placeholder;
                MenuItemData priceData = menuItemViewModel.getItem();
                // Unlike the footer total, missing data here passes a null argument to the format
                // string rather than 0.
                priceText = ResourceUtils.getString(rupeePlaceholder, new Object[]{priceData != null ? Double.valueOf(priceData.getPrice()) : null});
            } else {
                priceText = null;
            }
            if ((j & 65537) != 0 && menuItemViewModel != null) {
                MenuItemData paddingSource = menuItemViewModel.getItem();
                // An item without its own padding gets sushi_spacing_base on all four sides; the
                // result is applied to rootLayout further down.
                if (paddingSource == null || (paddingData = paddingSource.getPadding()) == null) {
                    int spacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base);
                    paddingData = new PaddingData(Integer.valueOf(spacing), Integer.valueOf(spacing), Integer.valueOf(spacing),
                            Integer.valueOf(spacing));
                }
            } else {
                paddingData = null;
            }
            MenuItemData countData;
            // Mask 65541 adds bit 4; with no item data the stepper count falls back to 0.
            if ((j & 65541) != 0 && menuItemViewModel != null && (countData = menuItemViewModel.getItem()) != null) {
                quantity = countData.getQuantity();
            } else {
                quantity = 0;
            }
            if ((j & 65545) != 0) {
                MenuItemData enabledData = menuItemViewModel != null ? menuItemViewModel.getItem() : null;
                Boolean isEnabled = enabledData != null ? enabledData.isEnabled() : null;
                // safeUnbox turns a null isEnabled into false, so missing data leaves the stepper
                // disabled.
                enabled = ViewDataBinding.safeUnbox(isEnabled);
            } else {
                enabled = false;
            }
            MenuItemData caloriesData;
            if ((j & 66561) != 0 && menuItemViewModel != null && (caloriesData = menuItemViewModel.getItem()) != null) {
                calories = caloriesData.getCalories();
            } else {
                calories = null;
            }
            MenuItemData descriptionData;
            if ((j & 69633) != 0 && menuItemViewModel != null && (descriptionData = menuItemViewModel.getItem()) != null) {
                description = descriptionData.getDescription();
            } else {
                description = null;
            }
            if ((j & 73729) != 0 && menuItemViewModel != null) {
                MenuItemData data = menuItemViewModel.getItem();
                if (TextUtils.isEmpty(data != null ? data.getDescription() : null)) {
                    descriptionVisibility = View.GONE;
                } else {
                    descriptionVisibility = View.VISIBLE;
                }
            } else {
                descriptionVisibility = View.VISIBLE;
            }
            MenuItemData nameData;
            if ((j & 65569) != 0 && menuItemViewModel != null && (nameData = menuItemViewModel.getItem()) != null) {
                itemName = nameData.getItemName();
            } else {
                itemName = null;
            }
            // Calories text and its visibility use separate bits (1024 for text, 2048 for
            // visibility), so either can refresh without the other. The same split holds for
            // description (4096 and 8192).
            if ((j & 67585) != 0 && menuItemViewModel != null) {
                MenuItemData data = menuItemViewModel.getItem();
                if (TextUtils.isEmpty(data != null ? data.getCalories() : null)) {
                    caloriesVisibility = View.GONE;
                } else {
                    caloriesVisibility = View.VISIBLE;
                }
            } else {
                caloriesVisibility = View.VISIBLE;
            }
        } else {
            // Nothing in this pass touched the item, so the defaults are never used by a setter.
            itemName = null;
            priceText = null;
            paddingData = null;
            totalPriceText = null;
            calories = null;
            description = null;
            statusImage = null;
            vendorName = null;
            quantity = 0;
            enabled = false;
            totalPriceVisibility = View.VISIBLE;
            caloriesVisibility = View.VISIBLE;
            descriptionVisibility = View.VISIBLE;
            statusImageMargin = 0;
            tagsVisibility = View.VISIBLE;
            vendorVisibility = View.VISIBLE;
        }
        if ((j & 65541) != 0) {
            this.stepper.setCount(quantity);
            this.stepper.setCount(quantity);
        }
        if ((j & 65545) != 0) {
            if (!enabled) {
                this.stepper.disable();
            } else {
                this.stepper.enable();
            }
        }
        // Mask 65537 is only the full-refresh and new-item bits, so the stepper interface and
        // padding are rebound only then, never for a single property change.
        if ((j & 65537) != 0) {
            this.stepper.setStepperInterface(menuItemViewModel);
            RatingBindingAdapters.applyPadding(this.rootLayout, paddingData);
        }
        if ((j & 66561) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, calories);
        }
        if ((j & 67585) != 0) {
            this.label.setVisibility(caloriesVisibility);
        }
        if ((j & 69633) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.truncatedText, description);
        }
        if ((j & 73729) != 0) {
            this.truncatedText.setVisibility(descriptionVisibility);
        }
        if ((j & 65553) != 0) {
            // Uses the margin chosen from the status image's presence, so primaryText shifts
            // whenever that URL becomes empty or non-empty.
            CornerRadiusUtils.setMarginStart(this.primaryText, statusImageMargin);
        }
        if ((j & 65569) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, itemName);
        }
        if ((j & 66049) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, priceText);
        }
        if ((j & 65793) != 0) {
            // Tags visibility can change through bit 256 alone, while the promoted and quantity
            // inputs it reads are refreshed only through bits 1 and 65536.
            this.tagContainer.setVisibility(tagsVisibility);
        }
        if ((j & 81921) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, totalPriceText);
        }
        // The footer's text (mask 81921) and visibility (mask 98305) are independent, so a hidden
        // footer still has its total kept current.
        if ((j & 98305) != 0) {
            this.footerText.setVisibility(totalPriceVisibility);
        }
        if ((j & 65539) != 0) {
            ImageBindingAdapter.loadImage(this.footerIcon, statusImage);
        }
        if ((j & 65601) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, vendorName);
        }
        // Vendor name (bit 64) and vendor visibility (bit 128) come from separate ids, so each
        // updates alone.
        if ((j & 65665) != 0) {
            this.actionText.setVisibility(vendorVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is waiting for executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of OR-ing: 65536 alone is in every mask, so every value is
            // recomputed and every view set.
            this.dirtyFlags = 65536;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 822, the item, is accepted; false tells the caller the variable is
        // unknown here.
        if (822 != i) {
            return false;
        }
        setItem((MenuItemViewModel) obj);
        return true;
    }

    /** The menu item's view model set through setItem. */
    public MenuItemViewModel getItem() {
        return item;
    }
}
