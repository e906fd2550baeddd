/*
 * Binds a DailyMenuSectionViewModel to a ConstraintLayout row with title, price and description
 * ZTextViews. setItem and observed field changes set bits in dirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits and touches only the views whose bits are
 * set. Each text comes from item.sectionData, and the price and description views are hidden when
 * their text is empty.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.ui.lib.atom.ZTextView;

import restaurant.reviews.DailyMenuSectionViewModel;

public class ItemDailyMenuSectionBinding extends DailyMenuSectionBinding {
    // Bit set of the bindings that still have to be evaluated
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ZTextView description;

    public ItemDailyMenuSectionBinding(DataBindingComponent component, View view) {
        // mapBindings fills four slots from the layout: 0 is the root, 1 the title, 2 the price
        // and 3 the description; the private constructor unpacks that array.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }

    private ItemDailyMenuSectionBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (ZTextView) bindings[2], (ZTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each mapped view's tag is cleared once it has been found, and setRootTag then ties the
        // root view to this binding.
        this.rootLayout.setTag(null);
        this.description = (ZTextView) bindings[3];
        this.description.setTag(null);
        this.price.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 in dirtyFlags with bit 8 alone, which masks 9, 0xb and 0xd all
        // contain, so the first pass sets all three texts and both visibilities.
        invalidateAll();
    }

    @Override
    public void setItem(DailyMenuSectionViewModel item) {
        // Registers item under local id 0 so its property changes reach onFieldChange with
        // localFieldId 0; bit 1 then marks every text and both visibilities for redoing.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only local id 0 is ever registered, so any other id marks nothing and returns false.
        switch (localFieldId) {
            case 0:
                DailyMenuSectionViewModel changedItem = (DailyMenuSectionViewModel) obj;
                return onChangeItem(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeItem(int fieldId) {
        // Maps a changed field id to a dirty bit: 0 sets bit 1 (full refresh), 483 sets bit 2
        // (price visibility only) and 167 sets bit 4 (description visibility only); any other id
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 483) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId != 167) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        // Copies and zeroes the flags under the same lock used by the setters, so a change that
        // lands while views are being updated leaves fresh bits for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DailyMenuSectionViewModel item = this.item;
        String descriptionText = null;
        String priceText = null;
        String titleText = null;
        int priceVisibility = View.VISIBLE;
        int descriptionVisibility = View.VISIBLE;
        if ((flags & 0xfL) != 0L) {
            // Texts are read only for bit 1 or 8; with a null item they stay null and are still
            // written to the three views.
            if ((flags & 9L) != 0L && item != null) {
                priceText = item.sectionData.getPriceText();
                titleText = item.sectionData.getTitle();
                descriptionText = item.sectionData.getDescription();
            }
            // Example: a change to field 483 leaves flags at 2. 2 & 0xb is nonzero, so price
            // visibility is recomputed from getPriceText, while 2 & 9 and 2 & 0xd are zero, so
            // price.setVisibility is the only view call.
            long priceFlags = flags & 0xbL;
            if (priceFlags != 0L) {
                boolean hasPrice;
                if (item != null) {
                    hasPrice = !TextUtils.isEmpty(item.sectionData.getPriceText());
                } else {
                    hasPrice = false;
                }
                if (priceFlags != 0L) {
                    flags |= hasPrice ? 128L : 64L;
                }
                // A null item or a null or empty price text gives GONE; anything else gives
                // VISIBLE.
                priceVisibility = hasPrice ? View.VISIBLE : View.GONE;
            }
            long descriptionFlags = flags & 0xdL;
            if (descriptionFlags != 0L) {
                boolean hasDescription;
                if (item != null) {
                    hasDescription = !TextUtils.isEmpty(item.sectionData.getDescription());
                } else {
                    hasDescription = false;
                }
                if (descriptionFlags != 0L) {
                    flags |= hasDescription ? 32L : 16L;
                }
                descriptionVisibility = hasDescription ? View.VISIBLE : View.GONE;
            }
        }
        if ((flags & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.description, descriptionText);
            TextViewBindingAdapter.setText(this.price, priceText);
            TextViewBindingAdapter.setText(this.title, titleText);
        }
        // Each visibility write uses the same mask as its computation, so a view's visibility is
        // set only in a pass that recomputed it.
        if ((flags & 0xdL) != 0L) {
            this.description.setVisibility(descriptionVisibility);
        }
        if ((flags & 0xbL) != 0L) {
            this.price.setVisibility(priceVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        switch (variableId) {
            // This is the same variable id that setItem announces; a non-null object of another
            // type fails the cast with ClassCastException.
            case 151:
                setItem((DailyMenuSectionViewModel) obj);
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
            // Overwrites rather than ORs, because bit 8 alone already selects every update in
            // executeBindings.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }
}
