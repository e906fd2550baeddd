/*
 * Binds one SuspiciousReviewVM to a single icon-font text view. Its spam text, info texts and
 * colours feed the view's icon text, its data's spam text decides whether the view shows, and a
 * full invalidation also draws a fixed stroke. Pending work is tracked as bits in dirtyFlags: bit
 * 1 for a new view data object, bits 2, 4, 8 and 16 for properties 684, 682, 681 and 683, and bit
 * 32 for invalidateAll. executeBindings takes and clears the bits, then uses masks to redo only
 * the affected groups.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import restaurant.reviews.SuspiciousReviewVM;
import app.ui.view2.ViewBindings;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.viewmodel.SuspiciousReviewData;
import com.zomato.ui.android.nitro.textViewNew.NitroIconFontTextView;

public class ItemSuspiciousReviewBinding extends SuspiciousReviewBinding {

    public long dirtyFlags = -1;

    public ItemSuspiciousReviewBinding(DataBindingComponent bindings, View decor) {
        super(bindings, decor, 1,
                (NitroIconFontTextView) ViewDataBinding.mapBindings(bindings, decor, 1, null, null)[0]);
        this.iconText.setTag(null);
        setRootTag(decor);
        invalidateAll();
    }

    @Override
    public void setViewData(SuspiciousReviewVM viewData) {
        // Observes the new object as local field 0 so its property changes reach onFieldChange.
        updateRegistration(0, viewData);
        this.viewData = viewData;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object viewData) {
        boolean variableSet = true;
        if (825 == variableId) {
            setViewData((SuspiciousReviewVM) viewData);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 32, the only bit that draws the stroke; the other
            // masks include it too, so every value is applied.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                SuspiciousReviewVM viewData = (SuspiciousReviewVM) object;
                return onChangeViewData(fieldId);
            }
        }
        return false;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public final boolean onChangeViewData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        else if (fieldId == 684) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        else if (fieldId == 682) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        else if (fieldId == 681) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        else if (fieldId == 683) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock so changes made during binding raise new bits for
            // the next pass.
            this.dirtyFlags = 0;
        }
        int iconTextColors[] = null;
        int iconTextVisibility = View.VISIBLE;
        String infoText[] = null;
        String spamText = null;
        SuspiciousReviewVM viewData = this.viewData;
        // Mask 61 is every bit but 2 and drives the icon text; mask 35 is bits 1, 2 and 32 and
        // drives visibility. Example: property 684 alone gives flags 2, so only visibility is
        // recomputed and set.
        if ((dirtyFlags & 63) != 0) {
            if ((dirtyFlags & 61) != 0) {
                if (viewData != null) {
                    // read viewData.colors
                    iconTextColors = viewData.colors;
                }
                if (viewData != null) {
                    // read viewData.infoTexts
                    infoText = viewData.infoTexts;
                }
                if (viewData != null) {
                    // read viewData.spamText
                    spamText = viewData.spamText;
                }
            }
            if ((dirtyFlags & 35) != 0) {
                // The view is hidden when the view data is set but its data object is null or has
                // an empty spam text; with null view data it stays visible.
                if (viewData != null) {
                    // read viewData.data.spamText
                    SuspiciousReviewData data = viewData.data;
                    if (TextUtils.isEmpty(data != null ? data.getSpamText() : null)) {
                        iconTextVisibility = View.GONE;
                    }
                }
            }
        }
        if ((dirtyFlags & 35) != 0) {
            this.iconText.setVisibility(iconTextVisibility);
        }
        if ((dirtyFlags & 61) != 0) {
            ViewBindings.setIconText(this.iconText, spamText, infoText, iconTextColors, null, false);
        }
        if ((dirtyFlags & 32) != 0) {
            // Runs only after invalidateAll, since no other path sets bit 32; it passes the small
            // corner radius, the white and red colour resources and a final argument of 0.
            ViewBindings.setStroke(this.iconText, this.iconText.getResources().getDimension(R.dimen.corner_radius_small),
                    ViewDataBinding.getColorFromResource(this.iconText, R.color.color_white),
                    ViewDataBinding.getColorFromResource(this.iconText, R.color.color_red), 0);
        }
    }
}
