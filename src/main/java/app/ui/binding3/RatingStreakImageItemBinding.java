/*
 * Shows one rating of a streak by writing the item's rating as text and painting the frame behind
 * it with the item's colour. setItem, or setVariable with id 151, stores the item and sets a dirty
 * bit, and requestRebind schedules executeBindings. That pass copies and clears the flags under
 * the lock before touching the views.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.ui.lib.atom.ZTextView;

import app.ui.view2.ViewBindings;
import restaurant.reviews.RatingStreakItemViewModel;

/**
 * Binding of item_rating_streak_rating_image_item, one rating of a rating streak: the rating's
 * value on the rating's colour. Variable 151 is the item. Dirty bits: 0x1 a new item, 0x2 a full
 * rebind.
 */
public class RatingStreakImageItemBinding extends ViewDataBinding {

    /**
     * Holds -1 until the constructor's invalidateAll runs, and is always read and written under
     * this object's lock.
     */
    public long mDirtyFlags = -1L;

    public final FrameLayout container;

    public final ZTextView ratingText;

    public RatingStreakItemViewModel item;

    public RatingStreakImageItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: the root frame at 0 and the rating text at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private RatingStreakImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.ratingText = (ZTextView) bindings[1];
        this.ratingText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(RatingStreakItemViewModel item) {
        this.item = item;
        synchronized (this) {
            // The OR keeps a pending full rebind next to the new-item bit, e.g. 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 151, the same id that setVariable accepts for this item.
        notifyPropertyChanged(151);
        // The views are not written here; the change waits for the next scheduled executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 151) {
            setItem((RatingStreakItemViewModel) variable);
            return true;
        }
        // Any other id is not one of this layout's variables, and false tells the caller so.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy and the clear happen under one lock, so a setItem arriving mid-pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RatingStreakItemViewModel item = this.item;
        // Either bit triggers the update. With a null item nothing is written, and the views keep
        // their previous text and colour.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            TextViewBindingAdapter.setText(this.ratingText, String.valueOf(item.rating));
            // String.valueOf above gives the rating's text form, and here the frame takes the
            // item's colour data as its background.
            ViewBindings.setBackgroundColorData(this.container, item.colorData);
        }
    }
}
