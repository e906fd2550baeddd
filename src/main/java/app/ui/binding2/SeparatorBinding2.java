/*
 * Binds a SeparatorData to one separator view, built from an array of root views with the first
 * one serving as the binding root. setData registers the data in slot 0 and raises bit 0x1, field
 * 0 of the data does the same, and invalidateAll sets 0x2. Whenever either bit is set,
 * executeBindings applies visibility, separator type and side indent together. The FeedListView
 * model is only stored.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.identifier.SeparatorData;
import app.ui.databinding.FeedBottomBinding;
import app.user.profile.feed.listener.FeedListView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;

public class SeparatorBinding2 extends FeedBottomBinding {
    public long mDirtyFlags = -1;

    @NonNull
    public final NitroZSeparator separator;

    public SeparatorBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        super(bindingComponent, root[0], 1);
        // Bindings are mapped across every root in the array, although the super constructor
        // received only root[0].
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.separator = (NitroZSeparator) bindings[0];
        this.separator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setData(@Nullable SeparatorData data) {
        // Moves the observer to the new data so that its field 0 changes reach onDataFieldChanged.
        updateRegistration(0, data);
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with id 822, the same id that setVariable accepts for this data.
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    /** The feed card's row that this bottom closes. */
    @Override
    public void setModel(FeedListView model) {
        // Stores only: no dirty bit is set and no rebind is requested, and executeBindings does
        // not read this field.
        this.model = model;
    }

    public final boolean onDataFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                break;
            default:
                return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SeparatorData data = this.data;
        // All three values come from the data only when a bit is set and the data is non-null.
        // Otherwise they take defaults.
        final boolean either = ((dirtyFlags & 0x3L) != 0) && data != null;
        // For example, invalidateAll with null data gives visibility 0, which is View.VISIBLE,
        // type 0 and no indent.
        final int dataVisibility = either ? data.getVisibility() : 0;
        final int dataZSeparatorType = either ? data.getZSeparatorType() : 0;
        final boolean dataBothSideIntented = either ? data.isBothSideIntented() : false;
        // The three setters always run together, so a visibility change also re-applies the type
        // and the indent.
        if ((dirtyFlags & 0x3L) != 0) {
            this.separator.setVisibility(dataVisibility);
            this.separator.setZSeparatorType(dataZSeparatorType);
            this.separator.setBothSideIntented(dataBothSideIntented);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataFieldChanged(fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (822 == variableId) {
            setData((SeparatorData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
