/*
 * Binds a MenuSectionHeaderViewModel's header title to the single titleText view and hides the
 * view when the title is empty. Bits in m_dirty_flags record changes: 0x1 comes from setViewModel
 * or property id 0, 0x2 from id 760, 0x4 from id 826 and 0x8 from invalidateAll. executeBindings
 * takes and clears them, then recomputes the text under mask 0xb and the visibility under mask
 * 0xd.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.restaurantkit.newRestaurant.models.kt.MenuSectionHeaderData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import restaurant.reviews.MenuSectionHeaderViewModel;

public class ItemResMenuSectionHeaderBinding extends SectionHeaderBinding {

    public long m_dirty_flags;

    public ItemResMenuSectionHeaderBinding(DataBindingComponent b, View itemView) {
        // mapBindings finds the layout's one tagged view, index 0, which the base class keeps as
        // titleText; the 1 reserves one observed slot for the view model.
        super(b, itemView, 1, ((NitroTextView) ViewDataBinding.mapBindings(b, itemView, 1, null, null)[0]));
        // Replaced by invalidateAll below, which leaves only 0x8.
        this.m_dirty_flags = -1;

        this.titleText.setTag(null);
        setRootTag(itemView);

        invalidateAll();
    }

    @Override
    public void setViewModel(MenuSectionHeaderViewModel viewModel) {
        // Observes the model in slot 0 so its property changes route through onFieldChange to
        // onRebind.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.m_dirty_flags |= 1L;
        }
        // 822 is the id that setVariable maps to this method.
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    // Each observed field id marks its own dirty bit.
    public final boolean onRebind(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.m_dirty_flags |= 1;
            }
            return true;
        } else if (fieldId == 760) {
            synchronized (this) {
                this.m_dirty_flags |= 2L;
            }
            return true;
        } else if (fieldId == 826) {
            synchronized (this) {
                this.m_dirty_flags |= 4L;
            }
            return true;
        }
        // Other ids are ignored and cause no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.m_dirty_flags;
            // Clearing under the lock lets a change that arrives during the bind queue a new pass.
            this.m_dirty_flags = 0;
        }

        MenuSectionHeaderViewModel viewModel = this.viewModel;
        String viewModelSectionHeaderDataGetTitle = null;
        int titleVisibility = View.VISIBLE;

        if ((dirtyFlags & 0xfL) != 0) {
            // A missing view model or header data leaves the title null.
            if ((dirtyFlags & 0xbL) != 0 && viewModel != null && viewModel.sectionHeaderData != null) {
                viewModelSectionHeaderDataGetTitle = viewModel.sectionHeaderData.getTitle();
            }
            long visibilityDirtyFlags = dirtyFlags & 0xdL;
            if (visibilityDirtyFlags != 0) {
                MenuSectionHeaderData menuSectionHeaderData;
                // Visibility needs a non-empty title. For example, a title of "" is still set as
                // text but the view turns GONE, while "Starters" keeps it VISIBLE.
                boolean hasTitle = viewModel != null && (menuSectionHeaderData = viewModel.sectionHeaderData) != null
                        && !TextUtils.isEmpty(menuSectionHeaderData.getTitle());
                if (visibilityDirtyFlags != 0) {
                    if (hasTitle) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }
                if (!hasTitle) {
                    titleVisibility = View.GONE;
                }
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelSectionHeaderDataGetTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.titleText.setVisibility(titleVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.m_dirty_flags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both masks, so a full invalidate rewrites both text and visibility.
            this.m_dirty_flags = 8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                MenuSectionHeaderViewModel changedViewModel = (MenuSectionHeaderViewModel) object;
                return onRebind(fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only 822 is accepted; any other id returns false.
        if (822 == variableId) {
            setViewModel((MenuSectionHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
