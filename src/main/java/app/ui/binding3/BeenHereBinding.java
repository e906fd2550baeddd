/*
 * Binds a BeenHereViewModel to an icon and two text views: the data's title and subtitle fill the
 * texts, and the icon is tinted green or grey by whether the data is marked. Assigning the
 * variable and property changes on the observed item set bits in mDirtyFlags. executeBindings
 * later reads and clears those bits and writes each view only when a bit it depends on is set. A
 * tap on the icon passes through a PositionClickListener into _internalCallbackOnClick.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.newRestaurant.models.ResBeenHereData;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import java.util.Objects;

import app.restaurant.detail.BeenHereViewModel;
import app.utils.ResourceHelper;
import app.widget.PositionClickListener;
import com.application.zomato.R;

/**
 * Bindings for [BeenHereViewModel]
 */
public class BeenHereBinding extends IconTextPairBinding implements PositionClickListener.ClickCallback {

    /**
     * Bit map: 0x1 means the item was replaced or a change came with field id 0; 0x2, 0x4 and 0x8
     * follow field ids 760, 705 and 39; 0x10 is set only by invalidateAll. Every read and write of
     * these bits here happens under this object's lock.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout containerLayout;

    public final View.OnClickListener clickListener;

    public BeenHereBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private BeenHereBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects; only slot 0, which holds the item, is ever
        // registered.
        super(bindingComponent, root, 1, (IconFont) bindings[3], (NitroTextView) bindings[2], (NitroTextView) bindings[1]);
        this.iconView.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.secondText.setTag(null);
        this.firstText.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick on a tap; the listener is
        // attached to the icon only during a pass that has bit 0x10 set.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Returns true for the four tracked ids so the caller schedules a rebind; any other id changes
     * no bits and returns false.
     */
    public final boolean onChangeBeenHereData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 760) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 705) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 39) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The item is read once into a local so the check and its use see the same reference.
        BeenHereViewModel item = this.item;
        if (item != null) {
            Objects.requireNonNull(item);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while the
            // views are being written sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BeenHereViewModel item = this.item;
        int iconColor = 0;
        String subtitle = null;
        String title;
        // 0x1f covers every bit, and each mask below joins 0x1 and 0x10 with one field bit.
        // Example: after field 705 only 0x4 is set, so only the subtitle is re-read and written;
        // the title and the icon color are left as they are.
        if ((0x1fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x13L) != 0L && item != null) {
                ResBeenHereData data = item.data;
                if (data != null) {
                    title = data.getTitle();
                    // With an item present, missing data or a null title gives an empty string;
                    // with no item the title stays null and the text view is cleared with null.
                    if (title == null) {
                        title = "";
                    }
                } else {
                    title = "";
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x15L) != 0L && item != null) {
                ResBeenHereData data = item.data;
                if (data == null || (subtitle = data.getSubTitle()) == null) {
                    subtitle = "";
                }
            }
            if ((dirtyFlags & 0x19L) != 0L && item != null) {
                ResBeenHereData data = item.data;
                boolean beenHereMarked = false;
                if (data != null) {
                    beenHereMarked = data.isBeenHereMarked();
                }
                // The color resource is looked up again on each pass that touches bit 0x1, 0x8 or
                // 0x10.
                iconColor = ResourceHelper.getColor(beenHereMarked ? R.color.sushi_color_green : R.color.sushi_color_disabled);
            }
        } else {
            title = null;
        }
        // Only invalidateAll sets this bit, so the listener is attached at construction and after
        // a full invalidation, not on property changes.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.iconView.setOnClickListener(clickListener);
        }
        if ((0x19L & dirtyFlags) != 0L) {
            this.iconView.setTextColor(iconColor);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            TextViewBindingAdapter.setText(this.secondText, subtitle);
        }
        if ((dirtyFlags & 0x13L) != 0L) {
            TextViewBindingAdapter.setText(this.firstText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x10 alone; every mask in executeBindings includes
            // 0x10, so all four view updates run.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so changes from any other slot are not handled
        // here.
        if (localFieldId != 0) {
            return false;
        }
        BeenHereViewModel changedItem = (BeenHereViewModel) object;
        return onChangeBeenHereData(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // Only variable id 825 is accepted. updateRegistration moves the property-change observer
        // to the new item before the field is replaced and bit 0x1 is raised.
        if (825 == variableId) {
            BeenHereViewModel item = (BeenHereViewModel) variable;
            updateRegistration(0, item);
            this.item = item;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(825);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }
}
