/*
 * Keeps a ZActionView in step with a TextItemViewModel by means of dirty bits. setItemData and
 * change callbacks from the observed model set bits in dirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, and then pushes only the
 * click listener and the title text whose bits are set. Every read and write of dirtyFlags is done
 * under the instance lock.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.texttype.TextItemData2;
import app.ui.texttype.TextItemViewModel;

import com.zomato.ui.android.nitro.actionviews.ZActionView;

public class ActionViewBindingImpl extends ActionViewBinding {
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows the value to bit 16.
     */
    public long dirtyFlags = -1;

    public ActionViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1, (ZActionView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.actionView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in both the listener mask 19 (16|2|1) and the title mask 21 (16|4|1), so
            // the next executeBindings sets both.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        TextItemViewModel textItemViewModel = (TextItemViewModel) obj;
        return onChangeItemData(fieldId);
    }

    /**
     * Maps a model property id to a dirty bit: id 0 (whole object) sets bit 1, id 425 sets bit 2,
     * and ids 151 and 768 both set bit 4. Any other id returns false and marks nothing.
     */
    public final boolean onChangeItemData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 151) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 425) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 768) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public void setItemData(TextItemViewModel textItemViewModel) {
        // The model is registered as observed slot 0 before it is stored, so its later changes
        // arrive through onFieldChange.
        updateRegistration(0, textItemViewModel);
        this.itemData = textItemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextItemViewModel textItemViewModel = this.itemData;
        String titleText = null;
        View.OnClickListener onClickListener = null;
        // Example: flags 2, where only property 425 changed. 2&19 is nonzero, so the listener is
        // read again, while 2&21 is zero, so the title keeps its current text.
        if ((flags & 31) != 0) {
            onClickListener = (flags & 19) != 0 && textItemViewModel != null ? textItemViewModel.clickListener : null;
            if ((flags & 21) != 0 && textItemViewModel != null) {
                TextItemData2 data = textItemViewModel.data;
                // If the model's data is null the title becomes an empty string, but if the model
                // itself is null titleText stays null.
                titleText = data != null ? data.text : "";
            }
        }
        if ((flags & 19) != 0) {
            this.actionView.setOnClickListener(onClickListener);
        }
        if ((flags & 21) != 0) {
            this.actionView.setTitleText(titleText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        if (151 != variableId) {
            return false;
        }
        setItemData((TextItemViewModel) obj);
        return true;
    }
}
