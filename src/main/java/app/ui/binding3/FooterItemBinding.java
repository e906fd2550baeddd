/*
 * Binds a section footer view model to a footer row: a text button, a right-arrow icon, top and
 * bottom separators, and the root's elevation and click handler. setVariable registers the model
 * so that its field notifications reach onFieldChange, which sets one dirty bit per known field
 * id. executeBindings snapshots and clears the bits under the lock and derives values only for
 * views whose masks intersect them. Bit 256 (set by invalidateAll) and bit 1 (a new model) are
 * part of every mask. Root clicks return through _internalCallbackOnClick, which dispatches on the
 * data type.
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.models.SectionFooterData;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.separatorNew.NitroZSeparator;

import app.payments.generated.callback.OnClickListener;
import restaurant.reviews.SectionFooterViewModel;
import uikit.binding.button.ButtonDecorator;

public class FooterItemBinding extends FooterItemBindingBase implements OnClickListener.Listener {
    /**
     * Routes root clicks to _internalCallbackOnClick with callback id 1. It is created once here
     * and attached only when bit 256 is set.
     */
    public final View.OnClickListener clickListener;
    /**
     * Starts at -1 so the binding is pending even before the constructor's invalidateAll replaces
     * the value with 256.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public FooterItemBinding(DataBindingComponent d, View view) {
        // Five slots, cast in the private constructor as: 0 root, 1 top separator, 2 button, 3
        // icon, 4 bottom separator.
        this(d, view, ViewDataBinding.mapBindings(d, view, 5, null, null));
    }

    // Receives the views mapped from the layout before handing them to the base binding.
    private FooterItemBinding(DataBindingComponent d, View view, Object[] bindings) {
        super(d, view, 1, (IconFont) bindings[3], (NitroZSeparator) bindings[4], (ZTextButton) bindings[2], (NitroZSeparator) bindings[1]);
        this.icon.setTag(null);
        this.bottomSeparator.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        this.topSeparator.setTag(null);
        setRootTag(view);
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a change flagged during the rest
            // of this pass sets a fresh bit and is handled by the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SectionFooterViewModel sectionFooterViewModel = this.viewModel;
        int topPadding;
        int rightArrowVisibility;
        int bottomPadding;
        int elevation;
        int topSeparatorVisibility;
        int textSizeType;
        String buttonText;
        int bottomSeparatorVisibility;
        // Each dirty bit marks a changed model property; only the views bound to it are refreshed.
        if ((511 & dirtyFlags) != 0L) {
            // Each mask joins 256, 1 and one field bit. For example, 261 = 256|4|1, so top padding
            // is recomputed on a full refresh, on a new model, or on field id 782.
            topPadding = (dirtyFlags & 261) != 0L && sectionFooterViewModel != null ? sectionFooterViewModel.topPadding : 0;
            if ((dirtyFlags & 259) != 0L && sectionFooterViewModel != null) {
                SectionFooterData footerData = sectionFooterViewModel.data;
                // A null data object hides the separator, just as isShowTopSeparator returning
                // false does.
                if (footerData == null || !footerData.isShowTopSeparator()) {
                    topSeparatorVisibility = View.GONE;
                } else {
                    topSeparatorVisibility = View.VISIBLE;
                }
            } else {
                // This value only applies when the mask is clean, and then it is never written,
                // because the setter below checks the same mask.
                topSeparatorVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 321) != 0L && sectionFooterViewModel != null) {
                SectionFooterData footerData = sectionFooterViewModel.data;
                if (footerData == null || !footerData.isShowRightArrow()) {
                    rightArrowVisibility = View.GONE;
                } else {
                    rightArrowVisibility = View.VISIBLE;
                }
            } else {
                rightArrowVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 273) != 0L && sectionFooterViewModel != null) {
                SectionFooterData footerData = sectionFooterViewModel.data;
                // A null data object gives an empty title. A clean mask leaves null, which the
                // button never receives.
                buttonText = footerData == null ? "" : footerData.getTitle();
            } else {
                buttonText = null;
            }
            bottomPadding = (dirtyFlags & 265) != 0L && sectionFooterViewModel != null ? sectionFooterViewModel.bottomPadding : 0;
            if ((dirtyFlags & 385) != 0L && sectionFooterViewModel != null) {
                SectionFooterData footerData = sectionFooterViewModel.data;
                if (footerData == null || !footerData.isShowBottomSeparator()) {
                    bottomSeparatorVisibility = View.GONE;
                } else {
                    bottomSeparatorVisibility = View.VISIBLE;
                }
            } else {
                bottomSeparatorVisibility = View.VISIBLE;
            }
            elevation = (dirtyFlags & 257) != 0L && sectionFooterViewModel != null ? sectionFooterViewModel.elevation : 0;
            if ((dirtyFlags & 289) != 0L && sectionFooterViewModel != null) {
                SectionFooterData footerData = sectionFooterViewModel.data;
                // Falls back to text size type 2 when data is null.
                textSizeType = footerData == null ? 2 : footerData.getTextButtonSize();
            } else {
                textSizeType = 0;
            }
        } else {
            // Reached only when none of the nine bits in 511 is set. In that case every mask below
            // is also clean and no view is touched.
            buttonText = null;
            bottomSeparatorVisibility = View.VISIBLE;
            topPadding = 0;
            rightArrowVisibility = View.VISIBLE;
            bottomPadding = 0;
            elevation = 0;
            textSizeType = 0;
            topSeparatorVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 321) != 0L) {
            this.icon.setVisibility(rightArrowVisibility);
        }
        if ((dirtyFlags & 385) != 0L) {
            this.bottomSeparator.setVisibility(bottomSeparatorVisibility);
        }
        // Elevation is applied only on API 21 and later, where View.setElevation exists.
        if ((dirtyFlags & 257) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.rootLayout.setElevation((float) elevation);
        }
        // The listener is attached only on a full refresh, not on a model swap. The callback reads
        // this.viewModel at click time, so a new model needs no reattachment.
        if ((dirtyFlags & 256) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 261) != 0L) {
            ButtonDecorator.setTopPadding(this.button, topPadding);
        }
        if ((dirtyFlags & 265) != 0L) {
            ButtonDecorator.setBottomPadding(this.button, bottomPadding);
        }
        if ((dirtyFlags & 273) != 0L) {
            this.button.setButtonText(buttonText);
        }
        if ((dirtyFlags & 289) != 0L) {
            this.button.setTextSizeType(textSizeType);
        }
        if ((dirtyFlags & 259) != 0L) {
            this.topSeparator.setVisibility(topSeparatorVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 alone rebinds every view because each mask below includes it. It is also the
            // only bit that attaches the click listener.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 825 is handled; any other id returns false and changes nothing.
        if (825 != i) {
            return false;
        }
        SectionFooterViewModel sectionFooterViewModel = (SectionFooterViewModel) obj;
        // Registers the model at observer slot 0, replacing whatever was there, so its property
        // notifications arrive in onFieldChange with index 0.
        updateRegistration(0, sectionFooterViewModel);
        this.viewModel = sectionFooterViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        // Only slot 0 is ever registered, so notifications from other indices are ignored.
        if (index != 0) {
            return false;
        }
        SectionFooterViewModel changedModel = (SectionFooterViewModel) obj;
        return onModelFieldChange(fieldId);
    }

    /**
     * Maps field ids to dirty bits: 0 (whole object) → 1, 785 → 2 top separator, 782 → 4 top
     * padding, 62 → 8 bottom padding, 760 → 16 button text, 741 → 32 text size, 566 → 64 right
     * arrow, 66 → 128 bottom separator. Elevation has no field bit of its own. Unknown ids set
     * nothing and return false.
     */
    public final boolean onModelFieldChange(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (i == 785) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (i == 782) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (i == 62) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (i == 760) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        } else if (i == 741) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        } else if (i == 566) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        } else if (i != 66) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        SectionFooterViewModel sectionFooterViewModel = this.viewModel;
        // With no model or no listener, a click does nothing.
        if (sectionFooterViewModel != null && sectionFooterViewModel.listener != null) {
            // Dispatches on the ordinal of the footer's data type.
            switch (sectionFooterViewModel.dataType.ordinal()) {
                // Cases follow enum ordinals, so reordering the data type's constants changes
                // which action runs. Ordinals not listed fall to default and do nothing.
                case 2:
                    sectionFooterViewModel.listener.openReviews();
                    break;
                case 3:
                    sectionFooterViewModel.listener.openAddReview("");
                    break;
                case 4:
                    sectionFooterViewModel.listener.openListYourRestaurant();
                    break;
                case 6:
                    sectionFooterViewModel.listener.openGallery("");
                    break;
                case 7:
                    sectionFooterViewModel.listener.openMenu();
                    break;
                case 8:
                    sectionFooterViewModel.listener.navigateReviewsToMenu();
                    break;
                case 9:
                    sectionFooterViewModel.listener.navigateReviewsToBrowseAllItems();
                    break;
                case 10:
                    sectionFooterViewModel.listener.navigateReviewsToPhotoReview();
                    break;
                case 11:
                    sectionFooterViewModel.listener.navigateMenuToGallery();
                    break;
                case 13:
                    sectionFooterViewModel.listener.navigateMenuToReservation();
                    break;
                case 16:
                    sectionFooterViewModel.listener.navigateMenuToReviews();
                    break;
                default:
                    break;
            }
        }
    }
}
