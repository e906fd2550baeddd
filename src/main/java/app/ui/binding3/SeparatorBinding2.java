/*
 * Binds a separator view model to a single separator view, setting its type and whether it is
 * indented on both sides. setSeparatorViewModel registers the model at local field 0. Changes to
 * its properties 611 and 57 set separate dirty bits, so executeBindings updates only the type or
 * only the indentation. Like the other bindings, it takes and clears the flags under the lock
 * before reading the model.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.user.profile.feed.SeparatorItemViewModel;
import com.zomato.restaurantkit.newRestaurant.models.SeperatorData;
import com.zomato.ui.android.separatorNew.NitroZSeparator;

public class SeparatorBinding2 extends ListItemBinding {
    /**
     * Bits: 1 view model set or fully changed, 2 property 611, 4 property 57, 8 full invalidation.
     */
    public long dirtyFlags = -1;

    public final NitroZSeparator separatorView;

    public SeparatorBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }

    // The views are mapped once and handed to the super constructor and the fields below.
    private SeparatorBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1);
        this.separatorView = (NitroZSeparator) bindings[0];
        this.separatorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in both masks, so the next pass sets both the type and the indentation.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 822 is the view model; other ids return false.
        if (822 != variableId) {
            variableSet = false;
        } else {
            setSeparatorViewModel((SeparatorItemViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public void setSeparatorViewModel(SeparatorItemViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * Any field id other than 0, 611 or 57 returns false and leaves the flags untouched.
     */
    public final boolean onSeparatorChanged(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId == 611) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (localFieldId != 57) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only slot 0 is registered here, so a change on any other slot returns false.
        return onSeparatorChanged(fieldId);
    }

    @Override
    public void executeBindings() {
        int separatorType;
        int separatorType2 = 0;
        boolean islocalIndent = false;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SeparatorItemViewModel viewModel = this.viewModel;
        if ((dirtyFlags2 & 15) != 0) {
            // The type uses mask 11 (bits 8, 2, 1); a missing view model or separator gives type
            // 0.
            if ((dirtyFlags2 & 11) == 0 || viewModel == null) {
                separatorType = 0;
            } else {
                SeperatorData separator = viewModel.separator;
                if (separator != null) {
                    separatorType = separator.getSeperatorType();
                } else {
                    separatorType = 0;
                }
            }
            // The indentation uses mask 13 (bits 8, 4, 1) and stays false without a view model or
            // separator. For example, a property 57 change leaves flags at 4: 4 & 13 passes but 4
            // & 11 is 0, so only setBothSideIntented runs.
            if ((dirtyFlags2 & 13) == 0 || viewModel == null) {
                islocalIndent = false;
            } else {
                SeperatorData separator2 = viewModel.separator;
                if (separator2 != null) {
                    islocalIndent = separator2.isLeftRightIndented();
                }
            }
            separatorType2 = separatorType;
        }
        if ((dirtyFlags2 & 11) != 0) {
            this.separatorView.setZSeparatorType(separatorType2);
        }
        if ((dirtyFlags2 & 13) != 0) {
            this.separatorView.setBothSideIntented(islocalIndent);
        }
    }
}
