/*
 * Binds a SelectionItem to a selectable row. executeBindings turns the item's selected state into
 * a ripple-wrapped background, either filled or bordered, with a matching text colour, and writes
 * the item's icon and text strings into two text views. Changes arrive through setItem or through
 * the item's observable fields, and each one ORs a bit into mDirtyFlags. executeBindings then
 * takes and clears those bits under the lock and refreshes only the views whose masks match.
 * Clicking the row marks an unselected item as selected and reports its id to the item's listener.
 */
package app.ui.binding3;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.selection.SelectionItem;

import app.utils.ResourceHelper;
import app.widget.PositionClickListener;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZTextView;
import com.application.zomato.R;

public class ItemSelectionBindingImpl extends ItemSelectionBinding implements PositionClickListener.ClickCallback {

    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Despite its name, titleText receives the item's icon string, not a title.
     */
    public final ZTextView titleText;
    /**
     * Shows item.data's text in a colour that follows the selection state.
     */
    public final ZTextView mboundView3;
    // listeners
    public final View.OnClickListener mCallback7;

    public ItemSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 4 tagged views under root into an array; the private
        // constructor casts each slot, and index 2 goes to the superclass as a FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[2]
            );
        // Each tag used to locate a view is cleared once that view has been captured.
        this.rootView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (ZTextView) bindings[1];
        this.titleText.setTag(null);
        this.mboundView3 = (ZTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new PositionClickListener(this, 1);
        // Starts with the full-rebind bit set, so the first pass installs the click listener and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits with 0x20 alone. Every mask tested in
                // executeBindings (0x3f, 0x29, 0x25, 0x31, 0x23, 0x20) includes 0x20, so all views
                // are still refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 151 is accepted; any other id leaves item unchanged and returns false.
        if (151 == variableId) {
            setItem((SelectionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SelectionItem Item) {
        // Registering on local field 0 makes the new item's property notifications come back
        // through onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change to variable 151 at once, while the views are only scheduled
        // for rebinding.
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                SelectionItem changedItem = (SelectionItem) object;
                // Only fieldId matters here; changedItem is not read.
                return onChangeItem(fieldId);
        }
        return false;
    }
    public final boolean onChangeItem(int fieldId) {
        // Field id 0 means every property changed, so it sets the same bit as replacing the item.
        // Each other known id sets its own bit, and an unknown id returns false without marking
        // anything dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 277) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 740) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 742) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a change that arrives during
            // binding sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectionItem item = this.item;
        Drawable background;
        String subtext;
        String icon;
        int subtextColor;

        // Example: if only field 740 changed, dirtyFlags is 0x8. Only the subtext mask 0x29
        // matches, so the background, colour and icon views are left untouched this pass.
        if ((dirtyFlags & 0x3fL) != 0) {
            subtext = (dirtyFlags & 0x29L) != 0 && item != null ? item.data.getText() : null;
            if ((dirtyFlags & 0x25L) != 0 && item != null) {
                // Converting dp to pixels keeps the 2dp corners and the 1dp stroke the same
                // physical size on any screen density.
                float cornerRadius = ViewUtils.dpToPx(2.0F);
                // filled when selected, bordered otherwise
                Drawable shape = item.selected ? ViewUtils.getRoundedRectDrawable(ResourceHelper.getColor(R.color.sushi_red_500), cornerRadius)
                        : ViewUtils.getRoundedRectDrawable(ResourceHelper.getColor(R.color.color_white), cornerRadius, ResourceHelper.getColor(R.color.sushi_grey_700), (int) ViewUtils.dpToPx(1.0F));
                // The grey ripple wraps either shape, so touch feedback appears in both states.
                background = ViewUtils.createRippleDrawable(ResourceHelper.getColor(R.color.sushi_grey_400), shape);
            } else {
                background = null;
            }
            // The text colour mirrors the background: white on the filled selected shape, grey on
            // the white bordered one, and 0 when item is null.
            subtextColor = (dirtyFlags & 0x31L) != 0 && item != null ? ResourceHelper.getColor(item.selected ? R.color.color_white : R.color.sushi_grey_700) : 0;
            icon = (dirtyFlags & 0x23L) != 0 && item != null ? item.data.getIcon() : null;
        } else {
            background = null;
            icon = null;
            subtext = null;
            subtextColor = 0;
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // With a null item, background is null here, so the root's background is cleared.
            this.rootView.setBackground(background);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, icon);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, subtext);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView3.setTextColor(subtextColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        SelectionItem item = this.item;
        // item != null
        boolean itemVar2 = (item) != (null);

        // A click on an already selected item does nothing. Otherwise the item is marked selected
        // before the listener runs, and the listener is called only when item.data has a non-null
        // id.
        if (itemVar2 && !item.selected) {
            item.setSelected(true);
            SelectionItem.Listener listener = item.listener;
            // read item.data.id
            Integer id = item.data.getId();
            if (id != null) {
                listener.onItemSelected(id, item.extraData);
            }
        }
    }
    // dirty flags: 0x1 item, 0x2-0x10 item fields 277, 30, 740, 742, 0x20 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
