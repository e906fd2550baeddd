/*
 * Keeps a single RecyclerView, which is also the layout's root, attached to a
 * RecyclerViewViewModel. Setting the view model, or a whole-object notification from it, marks a
 * dirty bit. executeBindings then calls attachTo with the current view model.
 */
package app.photo.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.mvvm.viewmodel.recyclerview.RecyclerViewViewModel;

import com.zomato.ui.android.mvvm.viewmodel.recyclerview.RecyclerViewViewModel;

/**
 * Binds a RecyclerViewViewModel to the single list. Bit 1 marks the view model set or
 * changed, bit 2 a full invalidate.
 */
public class ActivitySelectAlbumBinding extends ReviewTagsBinding {
    public long dirtyFlags;

    public ActivitySelectAlbumBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings with 1 yields only index 0, the list, which is also the root view. The 1
        // passed up is the single observed slot, the view model.
        super(dataBindingComponent, view, 1, (RecyclerView) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        // All bits start set, until invalidateAll below replaces them with 2.
        this.dirtyFlags = -1;
        this.recyclerView.setTag((Object) null);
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
            // Bit 2 alone still passes the 3 mask in executeBindings, so a full invalidate
            // reattaches the list.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        RecyclerViewViewModel holder = (RecyclerViewViewModel) obj;
        return onTagsViewModelChanged(i2);
    }

    @Override
    public void setTagsViewModel(RecyclerViewViewModel f) {
        // Observes the new view model in slot 0 and stops observing the previous one.
        updateRegistration(0, f);
        this.viewModel = f;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 825 is accepted. Any other id returns false without touching the
        // binding.
        if (825 != i) {
            return false;
        }
        setTagsViewModel((RecyclerViewViewModel) obj);
        return true;
    }

    public final boolean onTagsViewModelChanged(int i) {
        // Only whole-object notifications (id 0) mark bit 1. Property-specific changes return
        // false and schedule nothing.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecyclerViewViewModel recyclerViewViewModel = this.viewModel;
        // A null view model skips attachTo, so the list keeps whatever was last attached.
        if (((j & 3) != 0) && recyclerViewViewModel != null) {
            recyclerViewViewModel.attachTo(this.recyclerView);
        }
    }
}
