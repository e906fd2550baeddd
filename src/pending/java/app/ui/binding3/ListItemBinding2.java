/*
 * Binds a SecondaryItemVM to a list block made of a header text, a subheader text and two
 * ZListItem rows, and routes clicks on the header and both rows back to the view model. setModel
 * observes the model, onChangeModel maps each changed field id to its own bit in mDirtyFlags, and
 * executeBindings updates each view only when that view's mask matches. Bit 1 (a new or wholly
 * changed model) and bit 128 (invalidateAll) refresh everything; bits 2 to 64 each refresh one
 * view.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.listeners.IndexedClickListener;
import app.red.unlock.SecondaryItemVM;
import com.zomato.ui.android.nitro.tablecell.ZListItem;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class ListItemBinding2 extends SecondaryItemBinding implements IndexedClickListener.ClickCallback {
    public long mDirtyFlags;
    public final ZListItem mboundView3;
    public final ZListItem mboundView4;
    public final LinearLayout mboundView0;
    public final NitroTextView mboundView1;
    public final NitroTextView mboundView2;
    /**
     * The click listeners are created once with indices 1 to 3, which are the source ids matched
     * in _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;

    public ListItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ListItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (NitroTextView) objArr[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (NitroTextView) objArr[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ZListItem) objArr[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ZListItem) objArr[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll so the first binding pass has them to
        // attach.
        this.mCallback3 = new IndexedClickListener(this, 3);
        this.mCallback1 = new IndexedClickListener(this, 1);
        this.mCallback2 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setModel(SecondaryItemVM model) {
        // Registering the model as local field 0 sends its property changes to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No field change sets 128, so this bit alone marks a full pass and, through mask
            // 0x80, triggers attaching the click listeners.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 825 is accepted and forwarded to setModel; any other id returns false.
        if (825 != variableId) {
            return false;
        }
        setModel((SecondaryItemVM) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                SecondaryItemVM model = (SecondaryItemVM) object;
                return onChangeModel(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeModel(int fieldId) {
        // Each field id gets one bit: 621 to 2, 623 to 4, 622 to 8, 620 to 16, 618 to 32, 619 to
        // 64, and field id 0 is handled like a new model.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 621) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 623) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 622) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 620) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 618) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 619) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SecondaryItemVM model = this.model;
        String secondItemTitle;
        boolean secondItemEnabled;
        String headerText;
        boolean secondItemLoading;
        String firstItemTitle;
        String subheaderText;
        // Each mask is 0x80 | 0x01 | the view's own bit. For example, a change of field 618 sets
        // flags 32, and 32 & 0xa1 != 0, so only secondItemEnabled is read and only the second
        // row's enabled state is refreshed, while the text values stay null and their setters are
        // skipped.
        if ((0xffL & dirtyFlags) != 0L) {
            // With a null model, the texts become null and both booleans false, so the views are
            // cleared instead of keeping old values.
            secondItemTitle = (dirtyFlags & 0x91L) != 0L && model != null ? model.getSecondItemTitle() : null;
            secondItemEnabled = (dirtyFlags & 0xa1L) != 0L && model != null ? model.isSecondItemEnabled() : false;
            firstItemTitle = (dirtyFlags & 0x89L) != 0L && model != null ? model.getFirstItemTitle() : null;
            secondItemLoading = (dirtyFlags & 0xc1L) != 0L && model != null ? model.isSecondItemLoading() : false;
            subheaderText = (dirtyFlags & 0x85L) != 0L && model != null ? model.getSubheaderText() : null;
            headerText = (dirtyFlags & 0x83L) != 0L && model != null ? model.getHeaderText() : null;
        } else {
            headerText = null;
            subheaderText = null;
            firstItemTitle = null;
            secondItemTitle = null;
            secondItemEnabled = false;
            secondItemLoading = false;
        }
        if ((0x83L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, headerText);
        }
        // 0x80 is set only by invalidateAll, so the listeners are attached on full passes and not
        // on model changes.
        if ((0x80L & dirtyFlags) != 0L) {
            this.mboundView1.setOnClickListener(this.mCallback1);
            this.mboundView3.setOnClickListener(this.mCallback2);
            this.mboundView4.setOnClickListener(this.mCallback3);
        }
        if ((0x85L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subheaderText);
        }
        if ((0x89L & dirtyFlags) != 0L) {
            ZListItem.setTitleText(this.mboundView3, firstItemTitle);
        }
        if ((dirtyFlags & 0x91L) != 0L) {
            ZListItem.setTitleText(this.mboundView4, secondItemTitle);
        }
        // When the model is replaced (bit 1), both this block and the loader block run, so
        // refreshView is called twice on the second row.
        if ((dirtyFlags & 0xa1L) != 0L) {
            ZListItem secondItem = this.mboundView4;
            secondItem.itemData.setEnabled(secondItemEnabled);
            secondItem.refreshView();
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            ZListItem secondItem = this.mboundView4;
            secondItem.itemData.showLoader(secondItemLoading);
            secondItem.refreshView();
        }
    }

    /**
     * The model is read at click time, so a click uses whichever model is current and does nothing
     * when it is null; source ids other than 1, 2 or 3 are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean listener = true;
        // Id 1 is the header text view, 2 the first row and 3 the second row, matching the
        // listeners attached in executeBindings.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    return;
                }
                SecondaryItemVM secondaryItemVM = this.model;
                if (secondaryItemVM == null) {
                    listener = false;
                }
                if (listener) {
                    secondaryItemVM.onSecondItemClicked();
                }
            } else {
                SecondaryItemVM secondaryItemVM2 = this.model;
                if (secondaryItemVM2 == null) {
                    listener = false;
                }
                if (listener) {
                    secondaryItemVM2.onFirstItemClicked();
                }
            }
        } else {
            SecondaryItemVM secondaryItemVM3 = this.model;
            if (secondaryItemVM3 == null) {
                listener = false;
            }
            if (listener) {
                secondaryItemVM3.onHeaderClicked();
            }
        }
    }
}
