/*
 * Binds a BookmarkItemViewModel to a container holding a FloatingCircularButton and two
 * NitroTextViews, and redraws only the view properties whose inputs changed. setModel, setVariable
 * and onFieldChange set bits in mDirtyFlags under a lock and ask for a rebind. executeBindings
 * then takes and clears those bits in one step. It recomputes and applies each property when the
 * model bit 0x1, the full-refresh bit 0x40 or that property's own bit is set. Each shown text, the
 * icon, its color and the button background are chosen from the bookmarkItem's isBookmarked flag.
 */
package app.ui.binding3;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.restaurant.detail.BookmarkItemViewModel;
import app.ui.listener2.BookmarkIcons;
import app.utils.ResourceHelper;
import com.application.zomato.newRestaurant.adapters.MerchantPostAdapter;
import com.zomato.ui.android.buttons.FloatingCircularButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.application.zomato.R;

public class BookmarkButtonBinding extends ValueBinding {

    /**
     * Pending-update bitmask: 0x1 means a new model or a whole-model change, 0x2 to 0x20 each feed
     * one view property, and 0x40 is the full refresh set by invalidateAll.
     */
    public long mDirtyFlags = -1;
    public final LinearLayout mboundView0;
    public final FloatingCircularButton mboundView1;
    public final NitroTextView mboundView2;
    public final NitroTextView mboundView3;

    public BookmarkButtonBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings with a count of 4 gathers the four bound views into an array by index (0
        // container, 1 button, 2 and 3 texts).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private BookmarkButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FloatingCircularButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (NitroTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (NitroTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Every bit of 0x40 is in every mask in executeBindings, so the first pass sets every view
        // property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits are replaced by the single
            // full-refresh bit, which still covers every property.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 822 is the id of the bound model variable
        if (822 == variableId) {
            // A cast failure here surfaces as a ClassCastException to the caller; any id other
            // than 822 leaves the model alone and returns false.
            setModel((BookmarkItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(BookmarkItemViewModel Model) {
        // Observes the new model under local slot 0, so its later property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            // Bit 0x1 is part of every mask in executeBindings, so swapping the model redraws all
            // views on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered; any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 : {
                BookmarkItemViewModel BookmarkModel = (BookmarkItemViewModel) object;
                return onBookmarkChanged(fieldId);
            }
        }
        return false;
    }
    /**
     * Maps a changed property id to the bit of the view property that depends on it: 0 (all
     * properties) to 0x1, 424 to 0x2 (click listener), 279 to 0x4 (icon color), 30 to 0x8
     * (background), 766 to 0x10 (primary text) and 726 to 0x20 (secondary text); unknown ids
     * return false.
     */
    public final boolean onBookmarkChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 424: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 279: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 30: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 766: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 726: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the same lock means a change that lands mid-pass sets
            // fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookmarkItemViewModel oldModel = model;
        String modelButtonText;
        String modelSecondaryText;
        Drawable modelButtonBackground;
        View.OnClickListener modelBookmarkClickListener;
        String modelPrimaryText;
        String modelIcon;
        int modelIconColor;

        // 0x7f covers all seven bits; with none set, every value stays null or 0 and no setter
        // below runs.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x51L) != 0 && oldModel != null) {
                modelPrimaryText = ResourceHelper.getString(oldModel.bookmarkItem.isBookmarked ? R.string.merchant_post_bookmark_title_after_bookmark : R.string.merchant_post_bookmark_title);
            } else {
                modelPrimaryText = null;
            }
            if ((dirtyFlags & 0x41L) != 0 && oldModel != null) {
                modelButtonText = "";
                MerchantPostAdapter.MerchantPostBookmarkItemData bookmarkItem = oldModel.bookmarkItem;
                // A null bookmarkItem shows the plain icon; only a bookmarked item gets the filled
                // one, and the button text is always the empty string when a model exists.
                modelIcon = bookmarkItem == null ? BookmarkIcons.bookmarkIcon : bookmarkItem.isBookmarked ? BookmarkIcons.bookmarkFilledIcon : BookmarkIcons.bookmarkIcon;
            } else {
                modelIcon = null;
                modelButtonText = null;
            }
            modelSecondaryText = (dirtyFlags & 0x61L) != 0 && oldModel != null ? ResourceHelper.getString(oldModel.bookmarkItem.isBookmarked ? R.string.merchant_pst_bookmark_subtitle_after_bookmark : R.string.merchant_pst_bookmark_subtitle) : null;
            modelButtonBackground = (dirtyFlags & 0x49L) != 0 && oldModel != null ? ResourceHelper.getDrawable(oldModel.bookmarkItem.isBookmarked ? R.drawable.nitro_round_button_z_pink_separator : R.drawable.nitro_round_button) : null;
            // For example a bookmarked item gets white, an unbookmarked one the pink separator
            // color, and a null model gives 0.
            modelIconColor = (dirtyFlags & 0x45L) != 0 && oldModel != null ? ResourceHelper.getColor(oldModel.bookmarkItem.isBookmarked ? R.color.color_white : R.color.new_z_pink_separator) : 0;
            if ((dirtyFlags & 0x43L) != 0 && oldModel != null) {
                modelBookmarkClickListener = oldModel.bookmarkClickListener;
            } else {
                modelBookmarkClickListener = null;
            }
        } else {
            modelBookmarkClickListener = null;
            modelIcon = null;
            modelButtonText = null;
            modelPrimaryText = null;
            modelSecondaryText = null;
            modelButtonBackground = null;
            modelIconColor = 0;
        }
        // Each setter runs only when its mask matches; with a null model the matching setters
        // receive null or 0, which clears the views.
        if ((dirtyFlags & 0x43L) != 0) {
            this.mboundView1.setButtonClickListener(modelBookmarkClickListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.mboundView1.setButtonIcon(modelIcon);
            this.mboundView1.setButtonText(modelButtonText);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.mboundView1.setButtonIconColor(modelIconColor);
        }
        // View.setBackground(Drawable) exists only from API 16, so older builds keep their
        // existing background.
        if ((dirtyFlags & 0x49L) != 0 && ViewDataBinding.getBuildSdkInt() >= 16) {
            this.mboundView1.setBackground(modelButtonBackground);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, modelPrimaryText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, modelSecondaryText);
        }
    }
}
