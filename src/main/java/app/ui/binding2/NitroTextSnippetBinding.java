/*
 * Binds a title text and a list of rows from a TitledListViewModel into a text view and a list
 * container. setItem registers the model for change callbacks and marks it dirty, and later
 * property changes reach markDirty through onFieldChange. executeBindings then takes the
 * accumulated dirty bits and updates only the views whose mask they hit. Every read and write of
 * the flags is synchronized, so marks can come from another thread while a rebind clears them in
 * one step.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import java.util.ArrayList;

import app.ui.view2.ViewBindings;
import ui.titledlist.TitledListViewModel;

public class NitroTextSnippetBinding extends ActionItemBinding {
    public final LinearLayout container;
    /**
     * Bit 1 is the model reference, 2 is property 760, 4 is property 349, and 8 is a full
     * invalidation.
     */
    public long dirtyFlags;
    @NonNull
    public final NitroTextView textView;

    public final LinearLayout listContainer;

    public NitroTextSnippetBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Looks up the layout's three bound views by index, in the order they are read below.
        Object[] map = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        this.container = (LinearLayout) map[0];
        this.container.setTag(null);
        this.textView = (NitroTextView) map[1];
        this.textView.setTag(null);
        this.listContainer = (LinearLayout) map[2];
        this.listContainer.setTag(null);
        this.setRootTag(root);
        // Overwrites the -1 set above with only the full-invalidation bit and schedules the first
        // binding pass.
        this.invalidateAll();
    }

    @Override
    public void setItem(@Nullable TitledListViewModel viewModel) {
        // Slot 0 is the one onFieldChange forwards to markDirty, so property changes on this model
        // are tracked until it is replaced.
        this.updateRegistration(0, viewModel);
        this.item = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(825);
        super.requestRebind();
    }

    public final boolean markDirty(int fieldID) {
        if (fieldID == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldID == 760) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldID == 349) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        String snippetText = null;
        ArrayList boundValue2 = null;
        long dirty_flags;
        synchronized (this) {
            dirty_flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TitledListViewModel item = this.item;
        // Example: a change to property 349 sets only bit 4; 4 & 0xb is 0, so the text is left
        // alone, while 4 & 0xd is nonzero, so only the list is rebuilt.
        if ((0xfL & dirty_flags) != 0L) {
            snippetText = (dirty_flags & 0xbL) == 0L || (item == null) ? null : item.title;
            boundValue2 = (dirty_flags & 0xdL) == 0L || (item == null) ? null : item.items;
        }

        if ((0xbL & dirty_flags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textView, snippetText);
        }
        if ((0xdL & dirty_flags) != 0L) {
            ViewBindings.bindListItems(listContainer, boundValue2, R.layout.item_zlistitem);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldID) {
        switch (index) {
            case 0:
                return this.markDirty(fieldID);
        }
        return false;
    }

    @Override
    public boolean setVariable(int index, Object object) {
        switch (index) {
            // Unknown variable ids return false; id 825 sets the model and falls out of the switch
            // to return true.
            default: {
                return false;
            }
            case 825: {
                this.setItem((TitledListViewModel) object);
            }
        }
        return true;
    }
}
