/*
 * Binds a ResInfoBarViewModel to a LinearLayout holding five included button layouts, each driven
 * by its own UserActionButtonBinding. On rebind it wraps the item's buttons at indices 0 to 4 in
 * fresh ActionButtonViewModels that share item.interaction. It observes each one in its own slot,
 * hands them to the child bindings and sets the row's weight sum to the number of buttons. A
 * change to one button view model rebinds only that button, while a new or changed item (0x400) or
 * invalidateAll (0x800) rebuilds all five. The children are flushed, invalidated and given the
 * lifecycle owner together with this binding.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.restaurant.detail.ActionButtonViewModel;
import app.restaurant.detail.ResInfoBarViewModel;

import com.application.zomato.newRestaurant.viewmodel.ItemResInfoBarData;
import com.library.zomato.ordering.data.UserActionButton;

import java.util.List;
import com.application.zomato.R;

public class ResInfoBarBinding extends ActionRowBinding {
    /**
     * Six bound views: index 0 is the root, and indices 1 to 5 each inflate
     * res_info_bar_button_layout as an included binding.
     */
    public static final ViewDataBinding.IncludedLayouts includedBindings = new ViewDataBinding.IncludedLayouts(6);
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    static {
        includedBindings.setIncludes(0, new String[]{"res_info_bar_button_layout", "res_info_bar_button_layout", "res_info_bar_button_layout",
                "res_info_bar_button_layout", "res_info_bar_button_layout"}, new int[]{1, 2, 3, 4, 5},
                new int[]{R.layout.res_info_bar_button_layout, R.layout.res_info_bar_button_layout, R.layout.res_info_bar_button_layout, R.layout.res_info_bar_button_layout, R.layout.res_info_bar_button_layout});
    }

    public ResInfoBarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedBindings, null));
    }

    // The views are looked up first so they can be handed to the superclass constructor.
    private ResInfoBarBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // 11 is the number of observable slots. Slots 0, 1, 2, 6 and 9 hold the per-button view
        // models built in executeBindings, and slot 10 holds the item.
        super(bindingComponent, view, 11, (UserActionButtonBinding) objects[1], (UserActionButtonBinding) objects[2],
                (UserActionButtonBinding) objects[3], (UserActionButtonBinding) objects[4], (UserActionButtonBinding) objects[5]);
        // Links each button binding to this one as its container.
        setContainedBinding(firstButton);
        setContainedBinding(secondButton);
        setContainedBinding(thirdButton);
        setContainedBinding(fourthButton);
        setContainedBinding(fifthButton);
        mboundView0 = (LinearLayout) objects[0];
        mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setItem(ResInfoBarViewModel mItem) {
        // Slot 10 observes the item; its property 0 comes back via onViewModelFieldChanged and
        // sets the same 0x400 bit.
        updateRegistration(10, mItem);
        this.item = mItem;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    public final boolean onFooterFieldChanged(int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    public final boolean onHeaderFieldChanged(int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    public final boolean onIconFieldChanged(int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onSubtitleFieldChanged(int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onTitleFieldChanged(int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onViewModelFieldChanged(int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 comes from slot 6, which holds the view model for button index 0 and gates
     * firstButton.
     */
    public final boolean onPriceFieldChanged(int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 comes from slot 1, which holds the view model for button index 1 and gates
     * secondButton.
     */
    public final boolean onSecondButtonFieldChanged(int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 comes from slot 0, which holds the view model for button index 2 and gates
     * thirdButton.
     */
    public final boolean onFirstButtonFieldChanged(int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 comes from slot 2, which holds the view model for button index 3 and gates
     * fourthButton.
     */
    public final boolean onThirdButtonFieldChanged(int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x200 comes from slot 9, which holds the view model for button index 4 and gates
     * fifthButton.
     */
    public final boolean onFourthButtonFieldChanged(int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared under the lock, so changes arriving during the updates below
        // set fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ResInfoBarViewModel item = this.item;
        float weightSum = 0.0F;
        ActionButtonViewModel thirdItem;
        ActionButtonViewModel secondItem;
        ActionButtonViewModel fourthItem;
        ActionButtonViewModel firstItem;
        ActionButtonViewModel fifthItem;
        // 0xe47 is the union of every bit read below: 0x1, 0x2, 0x4, 0x40 and 0x200 for single
        // buttons, plus 0x400 and 0x800.
        if ((0xe47L & dirtyFlags) != 0L) {
            // Each button view model is rebuilt when its own bit, the item bit or the invalidation
            // bit is set. It is then re-registered in its slot so later property changes on it are
            // observed. For example, a change on slot 1's model sets 0x2 and rebuilds only the
            // index-1 model from the item.
            if ((dirtyFlags & 0xc01L) != 0L) {
                if (item != null) {
                    thirdItem = new ActionButtonViewModel(item.getButtonAt(2), item.interaction);
                } else {
                    thirdItem = null;
                }
                updateRegistration(0, thirdItem);
            } else {
                thirdItem = null;
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                if (item != null) {
                    secondItem = new ActionButtonViewModel(item.getButtonAt(1), item.interaction);
                } else {
                    secondItem = null;
                }
                updateRegistration(1, secondItem);
            } else {
                secondItem = null;
            }
            if ((dirtyFlags & 0xc04L) != 0L) {
                if (item != null) {
                    fourthItem = new ActionButtonViewModel(item.getButtonAt(3), item.interaction);
                } else {
                    fourthItem = null;
                }
                updateRegistration(2, fourthItem);
            } else {
                fourthItem = null;
            }
            if ((dirtyFlags & 0xc40L) != 0L) {
                if (item != null) {
                    firstItem = new ActionButtonViewModel(item.getButtonAt(0), item.interaction);
                } else {
                    firstItem = null;
                }
                updateRegistration(6, firstItem);
            } else {
                firstItem = null;
            }
            // weightSum is the number of buttons in the data, so three buttons give 3.0; missing
            // data or a missing list leaves it at 0.
            if ((dirtyFlags & 0xc00L) != 0L && item != null) {
                ItemResInfoBarData data = item.data;
                if (data != null) {
                    List<UserActionButton> buttons = data.getButtons();
                    if (buttons != null) {
                        weightSum = buttons.size();
                    }
                }
            }
            if ((dirtyFlags & 0xe00L) != 0L) {
                if (item != null) {
                    fifthItem = new ActionButtonViewModel(item.getButtonAt(4), item.interaction);
                } else {
                    fifthItem = null;
                }
                updateRegistration(9, fifthItem);
            } else {
                fifthItem = null;
            }
        } else {
            thirdItem = null;
            fourthItem = null;
            secondItem = null;
            firstItem = null;
            fifthItem = null;
            weightSum = 0.0F;
        }
        // Only children whose masks meet the taken bits get a new view model; the others keep
        // their current one.
        if ((dirtyFlags & 0xc40L) != 0L) {
            firstButton.setViewModel(firstItem);
        }
        if ((0xc02L & dirtyFlags) != 0L) {
            secondButton.setViewModel(secondItem);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            thirdButton.setViewModel(thirdItem);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            fourthButton.setViewModel(fourthItem);
        }
        if ((0xe00L & dirtyFlags) != 0L) {
            fifthButton.setViewModel(fifthItem);
        }
        if ((dirtyFlags & 0xc00L) != 0L) {
            mboundView0.setWeightSum(weightSum);
        }
        // Children are flushed on every pass, whatever the bits, so pending changes inside a
        // button binding are applied together with the parent.
        ViewDataBinding.executeBindingsOn(firstButton);
        ViewDataBinding.executeBindingsOn(secondButton);
        ViewDataBinding.executeBindingsOn(thirdButton);
        ViewDataBinding.executeBindingsOn(fourthButton);
        ViewDataBinding.executeBindingsOn(fifthButton);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding or any of the five children still has unapplied
            // changes.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (firstButton.hasPendingBindings()) {
            return true;
        }
        if (secondButton.hasPendingBindings()) {
            return true;
        }
        if (thirdButton.hasPendingBindings()) {
            return true;
        }
        if (fourthButton.hasPendingBindings()) {
            return true;
        }
        if (fifthButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 is bit 0x800 alone, which every mask in executeBindings contains, so the next
            // pass rebuilds all five buttons and the weight sum.
            mDirtyFlags = 2048L;
        }
        firstButton.invalidateAll();
        secondButton.invalidateAll();
        thirdButton.invalidateAll();
        fourthButton.invalidateAll();
        fifthButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object o, int n2) {
        // n is the local slot and n2 the property id. Each slot has its own handler, and each
        // handler reacts only to property 0.
        switch (n) {
            case 0: {
                return onFirstButtonFieldChanged(n2);
            }
            case 1: {
                return onSecondButtonFieldChanged(n2);
            }
            case 2: {
                return onThirdButtonFieldChanged(n2);
            }
            case 3: {
                return onTitleFieldChanged(n2);
            }
            case 4: {
                return onSubtitleFieldChanged(n2);
            }
            case 5: {
                return onIconFieldChanged(n2);
            }
            case 6: {
                return onPriceFieldChanged(n2);
            }
            case 7: {
                return onHeaderFieldChanged(n2);
            }
            case 8: {
                return onFooterFieldChanged(n2);
            }
            case 9: {
                return onFourthButtonFieldChanged(n2);
            }
            case 10: {
                return onViewModelFieldChanged(n2);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Children get the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        firstButton.setLifecycleOwner(lifecycleOwner);
        secondButton.setLifecycleOwner(lifecycleOwner);
        thirdButton.setLifecycleOwner(lifecycleOwner);
        fourthButton.setLifecycleOwner(lifecycleOwner);
        fifthButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int n, Object o) {
        // 825 routes to setItem, the same id that setItem announces.
        if (825 == n) {
            setItem((ResInfoBarViewModel) o);
            return true;
        }
        return false;
    }
}
