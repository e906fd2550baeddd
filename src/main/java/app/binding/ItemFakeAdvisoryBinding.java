/*
 * Binds a FakeAdvisoryVM to a ConstraintLayout card showing an image, a title and a subtitle, each
 * taken from the item's FakeReviewAdvisoryData. setItem and observed field changes set dirty bits.
 * executeBindings snapshots and clears those bits, then updates only the image, text or text color
 * whose mask matches. A missing advisory or missing string becomes an empty string, and each color
 * goes through parseColorOr with the sushi_color_white resource color.
 */
package app.binding;

import com.zomato.restaurantkit.R;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.restaurantkit.newRestaurant.data.FakeReviewAdvisoryData;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.lib.atom.ZTextView;

import app.ui.SpanTextUtils;
import app.ui.view2.ViewBindings;
import app.utils.ResourceHelper;

import restaurant.reviews.FakeAdvisoryVM;

public class ItemFakeAdvisoryBinding extends FakeAdvisoryBinding {
    // Bit set of the bindings that still have to be evaluated
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ItemFakeAdvisoryBinding(DataBindingComponent component, View view) {
        // mapBindings fills four slots: 0 is the root, 1 the image, 2 the title and 3 the
        // subtitle.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }

    private ItemFakeAdvisoryBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (ZImageView) bindings[1], (ZTextView) bindings[3], (ZTextView) bindings[2]);
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        // invalidateAll sets bit 64 alone, which every mask in executeBindings contains, so the
        // first pass fills all five view properties.
        invalidateAll();
    }

    @Override
    public void setItem(FakeAdvisoryVM item) {
        // Local id 0 ties the item's property changes to onFieldChange; bit 1 is in every mask, so
        // a new item refreshes everything.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                FakeAdvisoryVM changedItem = (FakeAdvisoryVM) obj;
                return onChangeItem(fieldId);
            default:
                return false;
        }
    }

    /**
     * Each field id maps to one bit: 0 to 1 (all views), 200 to 2 (image), 203 to 4 (title text),
     * 204 to 8 (title color), 201 to 16 (subtitle text) and 202 to 32 (subtitle color); other ids
     * return false.
     */
    public final boolean onChangeItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 200) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 203) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 204) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 201) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId != 202) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        // Taken and cleared under the same lock as onChangeItem, so bits set in the middle of a
        // pass survive for the next one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FakeAdvisoryVM item = this.item;
        int titleColor = 0;
        int subtitleColor = 0;
        String titleText = null;
        String subtitleText = null;
        String imageUrl = null;
        // Each block reads only when its mask matches and item is non-null. With a null item the
        // texts and URL stay null and both colors stay 0, and those values are still applied when
        // bit 1 or 64 is set.
        if ((flags & 0x7fL) != 0L) {
            if ((flags & 0x61L) != 0L && item != null) {
                FakeReviewAdvisoryData advisory = item.advisory;
                // Example: field 202 changes and flags is 32. Only 32 & 0x61 is nonzero, so only
                // subtitleColor is recomputed and subtitle.setTextColor is the single view call. A
                // null advisory passes a null color string along with the white resource color.
                subtitleColor = SpanTextUtils.parseColorOr(advisory != null ? advisory.getSubtitleColor() : null, ResourceHelper.getColor3(R.color.sushi_color_white));
            }
            if ((flags & 0x45L) != 0L && item != null) {
                FakeReviewAdvisoryData advisory = item.advisory;
                if (advisory != null) {
                    // A non-null item with a null advisory or null title yields an empty string,
                    // unlike a null item, which leaves titleText null.
                    titleText = advisory.getTitle();
                    if (titleText == null) {
                        titleText = "";
                    }
                } else {
                    titleText = "";
                }
            }
            if ((flags & 0x49L) != 0L && item != null) {
                FakeReviewAdvisoryData advisory = item.advisory;
                titleColor = SpanTextUtils.parseColorOr(advisory != null ? advisory.getTitleColor() : null, ResourceHelper.getColor3(R.color.sushi_color_white));
            }
            if ((flags & 0x51L) != 0L && item != null) {
                FakeReviewAdvisoryData advisory = item.advisory;
                if (advisory != null) {
                    subtitleText = advisory.getSubtitle();
                    if (subtitleText == null) {
                        subtitleText = "";
                    }
                } else {
                    subtitleText = "";
                }
            }
            if ((flags & 0x43L) != 0L && item != null) {
                FakeReviewAdvisoryData advisory = item.advisory;
                if (advisory != null) {
                    // The image URL follows the same rule: an empty string for a missing advisory
                    // or image, and null only when item itself is null.
                    imageUrl = advisory.getImage();
                    if (imageUrl == null) {
                        imageUrl = "";
                    }
                } else {
                    imageUrl = "";
                }
            }
        }
        if ((flags & 0x43L) != 0L) {
            ViewBindings.loadImageWithResize(this.image, imageUrl, null, 0.0f);
        }
        if ((flags & 0x51L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
        }
        if ((flags & 0x61L) != 0L) {
            this.subtitle.setTextColor(subtitleColor);
        }
        if ((flags & 0x45L) != 0L) {
            TextViewBindingAdapter.setText(this.title, titleText);
        }
        if ((flags & 0x49L) != 0L) {
            this.title.setTextColor(titleColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        switch (variableId) {
            // This is the id setItem announces; any other id is rejected with false.
            case 825:
                setItem((FakeAdvisoryVM) obj);
                return true;
            default:
                return false;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 replaces any pending bits, since it alone selects every update.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }
}
