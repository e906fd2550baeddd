/*
 * Binds a RestaurantHeaderData2 to a LinearLayout header holding a Tag and title and subtitle
 * NitroTextViews. setItem and observed changes set bits in dirtyFlags and request a rebind.
 * executeBindings clears them and recomputes title visibility from isBookmarked on any bit, but
 * refreshes texts and tag styling only for a new item or a full invalidation. The tag's text,
 * color and text color come from getSubtitle, getBookmarkCount and getTotalPhotos, and the
 * subtitle view shows getDescription.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.tags.Tag;

import app.ui.listener2.RestaurantHeaderData2;

public class LayoutMerchantPostHeaderBinding extends NitroTwoTextBinding {
    // Bit set of the bindings that still have to be evaluated
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final Tag headerTag;

    public LayoutMerchantPostHeaderBinding(DataBindingComponent component, View view) {
        // mapBindings fills four slots: 0 is the root, 1 the headerTag, 2 the subtitle and 3 the
        // title.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }

    private LayoutMerchantPostHeaderBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (NitroTextView) bindings[2], (NitroTextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerTag = (Tag) bindings[1];
        this.headerTag.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        // Sets dirtyFlags to 4, which masks 5 and 7 both include, so the first pass fills the tag,
        // both texts and title visibility.
        invalidateAll();
    }

    @Override
    public void setItem(RestaurantHeaderData2 item) {
        // Local id 0 routes the item's property changes to onFieldChange; bit 1 queues text, tag
        // and visibility work.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                RestaurantHeaderData2 changedItem = (RestaurantHeaderData2) obj;
                return onChangeItem(fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 sets bit 1 for a full refresh. 775 sets bit 2, which only mask 7 includes, so
     * only title visibility is redone. Other ids return false.
     */
    public final boolean onChangeItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId != 775) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RestaurantHeaderData2 item = this.item;
        String tagText = null;
        int tagColor = 0;
        String titleText = null;
        String subtitleText = null;
        int tagTextColor = 0;
        int titleVisibility = View.VISIBLE;
        // Title visibility is recomputed for any dirty bit. A null item or a false isBookmarked
        // gives GONE (8).
        long visibilityFlags = flags & 7L;
        if (visibilityFlags != 0L) {
            boolean titleVisible = false;
            if (item != null) {
                titleVisible = item.isBookmarked();
            }
            if (visibilityFlags != 0L) {
                flags |= titleVisible ? 16L : 8L;
            }
            if (titleVisible) {
                titleVisibility = View.VISIBLE;
            } else {
                titleVisibility = View.GONE;
            }
            // Example: after a 775 change flags is 2. 2 & 7 recomputes visibility, but 2 & 5 is
            // zero, so the texts and tag keep their previous values.
            if ((flags & 5L) != 0L && item != null) {
                titleText = item.getTitle();
                tagTextColor = item.getTotalPhotos();
                subtitleText = item.getDescription();
                tagColor = item.getBookmarkCount();
                tagText = item.getSubtitle();
            }
        }
        // With a null item on bit 1 or 4, the tag gets color 0, text color 0 and null text, and
        // both text views are set to null.
        if ((flags & 5L) != 0L) {
            this.headerTag.setTagColor(tagColor);
            this.headerTag.setTagTextColor(tagTextColor);
            this.headerTag.setTagText(tagText);
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
            TextViewBindingAdapter.setText(this.title, titleText);
        }
        if ((flags & 7L) != 0L) {
            this.title.setVisibility(titleVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        switch (variableId) {
            // This is the id setItem announces; any other id returns false.
            case 822:
                setItem((RestaurantHeaderData2) obj);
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
            // Bit 4 replaces pending bits, since masks 5 and 7 both contain it.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
