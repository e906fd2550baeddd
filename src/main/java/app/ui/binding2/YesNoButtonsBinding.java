/*
 * Shows an ActionButtonsViewModel as a message above two buttons. setItem registers the item for
 * property changes and marks it dirty; onChangeItem turns later property ids into bits, and
 * executeBindings reads only the fields whose bits are set. positiveButton shows the hint and runs
 * firstClickListener, while negativeButton shows the label and runs secondClickListener.
 */
package app.ui.binding2;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.ui.android.R;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import ui.actionbuttons.ActionButtonsViewModel;
import app.utils.ResourceHelper;

public class YesNoButtonsBinding extends AbstractButtonPairBinding {

    /**
     * Bits are 0x1 for a new item, 0x2 for the message, 0x4 for firstClickListener, 0x8 for
     * secondClickListener and 0x10 for a full rebind from invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout buttonContainer;
    public final NitroTextView message;

    public YesNoButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the container, 1 the message, 2 the positive button and 3 the negative
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private YesNoButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ZUKButton) bindings[2]
                , (ZUKButton) bindings[3]
                );
        this.buttonContainer = (LinearLayout) bindings[0];
        this.buttonContainer.setTag(null);
        this.message = (NitroTextView) bindings[1];
        this.message.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(ActionButtonsViewModel item) {
        // updateRegistration moves the change listener to the new item first, and bit 1 then makes
        // the next pass reread every field. The notify id 825 is the same one setVariable accepts.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    /**
     * Id 0 means the whole item changed. Ids 496, 405 and 477 set the message, first-listener and
     * second-listener bits. The labels have no bit of their own, so they refresh only with a new
     * item or a full rebind.
     */
    public final boolean onChangeItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == 496) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        if (fieldId == 405) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        if (fieldId == 477) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ActionButtonsViewModel item = this.item;
        String yesTitle;
        String noTitle;
        View.OnClickListener itemYesClickListener;
        View.OnClickListener itemNoClickListener;
        String itemMessage;
        // Example: if only id 496 fired, dirtyFlags is 0x2, so only item.text is read and only the
        // message is set; the buttons are left untouched.
        if ((0x1fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x11L) != 0L && item != null) {
                // empty titles fall back to the default yes / no labels
                yesTitle = TextUtils.isEmpty(item.label) ? ResourceHelper.getString(R.string.ui_kit_yes) : item.label;
                noTitle = TextUtils.isEmpty(item.hint) ? ResourceHelper.getString(R.string.ui_kit_no) : item.hint;
            } else {
                // With no item, both titles are null, and setTitle(null) is applied below.
                yesTitle = null;
                noTitle = null;
            }
            itemYesClickListener = (dirtyFlags & 0x19L) != 0L && item != null ? item.secondClickListener : null;
            itemNoClickListener = (dirtyFlags & 0x15L) != 0L && item != null ? item.firstClickListener : null;
            itemMessage = (dirtyFlags & 0x13L) != 0L && item != null ? item.text : null;
        } else {
            itemMessage = null;
            yesTitle = null;
            noTitle = null;
            itemYesClickListener = null;
            itemNoClickListener = null;
        }
        if ((0x13L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.message, itemMessage);
        }
        if ((0x15L & dirtyFlags) != 0L) {
            this.positiveButton.setOnClickListener(itemNoClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            this.positiveButton.setTitle(noTitle);
            this.negativeButton.setTitle(yesTitle);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.negativeButton.setOnClickListener(itemYesClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask below, so the next pass rereads and reapplies every field.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the item, is observed.
        if (localFieldId != 0) {
            return false;
        }
        ActionButtonsViewModel item = (ActionButtonsViewModel) object;
        return onChangeItem(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 825 is the item variable; every other id returns false.
        if (825 == variableId) {
            setItem((ActionButtonsViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
