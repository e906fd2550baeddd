/*
 * Binds the menu screen layout to a MenuViewModel held as the category header variable. That view
 * model's image URL, placeholder icon, FAB visibility and overlay data LiveData drive the header
 * image, the menu FAB and the overlay, while the included layout binding, cartInfo, is run from
 * here too. Change callbacks and the setter record work as bits in dirtyFlags; executeBindings
 * later takes and clears those bits under the lock and updates only the views whose mask matches.
 * The included binding shares this binding's invalidation, pending check, lifecycle owner and
 * execution.
 */
package app.orderrating.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.counter.menu.MenuViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.library.tonguestun.faworderingsdk.R;
import com.library.tonguestun.faworderingsdk.cart.ui.MenuButton;
import com.zomato.ui.android.fab.MenuFab;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.sticky.StickyHeadContainer;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import app.ui.view2.ViewBindings;

public class MenuFragmentBinding extends CartMenuBinding {

    /**
     * Slot table for the 13-entry bindings array: the view in slot 2 includes
     * fw_layout_menu_category_header, whose binding is placed in slot 5 and cast to
     * AbstractCartItemBinding for the superclass.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by id rather than by a binding expression; they get slots 6 to 12, after the
     * tagged views in slots 0 to 4 and the included binding in slot 5.
     */
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout coordinatorLayout;
    public final ZImageView headerImageView;
    public final LinearLayout headerLayout;
    public final NitroOverlay overlay;
    // One bit per observed field (0x1 - 0x20); 0x40 requests a full rebind.
    public long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, new String[]{"fw_layout_menu_category_header"}, new int[]{5}, new int[]{R.layout.fw_layout_menu_category_header});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.dummyStatusBar, 7);
        sViewsWithIds.put(R.id.left_icon, 8);
        sViewsWithIds.put(R.id.sticky_header_container, 9);
        sViewsWithIds.put(R.id.sticky_recycler_view, 10);
        sViewsWithIds.put(R.id.recyclerview, 11);
        sViewsWithIds.put(R.id.bt_menu, 12);
    }

    public MenuFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 13-slot array laid out by sIncludes and
        // sViewsWithIds; every cast in the private constructor depends on those slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private MenuFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable fields, ids 0 to 5, that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 6,
                (AppBarLayout) bindings[6],
                (MenuButton) bindings[12],
                (View) bindings[7],
                (ZIconFontTextView) bindings[8],
                (AbstractCartItemBinding) bindings[5],
                (MenuFab) bindings[3],
                (RecyclerView) bindings[11],
                (StickyHeadContainer) bindings[9],
                (RecyclerView) bindings[10]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.headerImageView = (ZImageView) bindings[1];
        this.headerImageView.setTag(null);
        this.headerLayout = (LinearLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.overlay = (NitroOverlay) bindings[4];
        this.overlay.setTag(null);
        // Makes the included binding a child of this one before invalidateAll runs, and
        // invalidateAll then invalidates it as well.
        setContainedBinding(this.cartInfo);
        this.menuFab.setTag(null);
        setRootTag(root);
        // Replaces the -1 that dirtyFlags starts with by 0x40 alone, so the first executeBindings
        // passes every mask and fills all bound views.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: slots 0, 1, 2 and 4 are the LiveData
        // registered in executeBindings, and slot 5 is the view model registered in
        // setCategoryHeader.
        switch (localFieldId) {
            case 0:
                return onChangeImageUrl(fieldId);
            case 1:
                return onChangeFabVisibility(fieldId);
            case 2:
                return onChangeOverlayData(fieldId);
            case 3:
                return onChangeCartInfo(fieldId);
            case 4:
                return onChangePlaceholderIcon(fieldId);
            case 5:
                return onChangeCategoryHeader(fieldId);
        }
        return false;
    }

    public final boolean onChangeImageUrl(int fieldId) {
        // Only fieldId 0, meaning the whole object changed, marks a bit; returning true reports
        // the binding as dirty, and false leaves it untouched.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFabVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeOverlayData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCartInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePlaceholderIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCategoryHeader(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next rebind instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String imageUrlImageUrl = null;
        NitroOverlayData overlayItemItem = null;
        MenuViewModel categoryHeaderViewModel = mCategoryHeader;
        LiveData<String> categoryHeaderImageUrl = null;
        int categoryHeaderPlaceholderIconGetValue = 0;
        int menuFabVisibility = View.VISIBLE;
        LiveData<Integer> categoryHeaderPlaceholderIcon = null;
        LiveData<Integer> categoryHeaderFabVisibility = null;
        LiveData<NitroOverlayData> categoryHeaderOverlayData = null;

        // 0x77 is the union of the three masks below. Each mask holds 0x20 (new view model) and
        // 0x40 (full rebind) plus its own LiveData bits; for example 0x71 = 0x40 | 0x20 | 0x10 |
        // 0x1 covers the image URL and the placeholder icon.
        if ((dirtyFlags & 0x77L) != 0) {
            if ((dirtyFlags & 0x71L) != 0) {
                if (categoryHeaderViewModel != null) {
                    categoryHeaderImageUrl = categoryHeaderViewModel.getImageUrl();
                    categoryHeaderPlaceholderIcon = categoryHeaderViewModel.getPlaceholderIcon();
                }
                // Registering on every pass keeps slots 0 and 4 pointed at the current view
                // model's LiveData, or at null when there is no view model.
                updateLiveDataRegistration(0, categoryHeaderImageUrl);
                updateLiveDataRegistration(4, categoryHeaderPlaceholderIcon);

                if (categoryHeaderImageUrl != null) {
                    imageUrlImageUrl = categoryHeaderImageUrl.getValue();
                }

                // safeUnbox turns a null LiveData or a null value into 0, so with no view model
                // loadImageOrBackground receives a null URL and icon 0.
                categoryHeaderPlaceholderIconGetValue = ViewDataBinding.safeUnbox(
                        categoryHeaderPlaceholderIcon != null ? categoryHeaderPlaceholderIcon.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (categoryHeaderViewModel != null) {
                    categoryHeaderFabVisibility = categoryHeaderViewModel.getFabVisibility();
                }
                updateLiveDataRegistration(1, categoryHeaderFabVisibility);

                // A missing view model or value unboxes to 0, which equals View.VISIBLE, so the
                // FAB is shown by default.
                menuFabVisibility = ViewDataBinding.safeUnbox(
                        categoryHeaderFabVisibility != null ? categoryHeaderFabVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (categoryHeaderViewModel != null) {
                    categoryHeaderOverlayData = categoryHeaderViewModel.getOverlayData();
                }
                updateLiveDataRegistration(2, categoryHeaderOverlayData);

                if (categoryHeaderOverlayData != null) {
                    overlayItemItem = categoryHeaderOverlayData.getValue();
                }
            }
        }
        // Views are written only after all reads, each under the same mask as its read, so an
        // image URL change (0x1) reloads the header image and leaves the overlay and FAB alone.
        if ((dirtyFlags & 0x71L) != 0) {
            ViewBindings.loadImageOrBackground(this.headerImageView, imageUrlImageUrl, categoryHeaderPlaceholderIconGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            overlay.setItem(overlayItemItem);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            menuFab.setVisibility(menuFabVisibility);
        }
        // The included binding runs on every pass, whichever bits were set.
        executeBindingsOn(cartInfo);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, since 0x40 alone satisfies every mask.
            dirtyFlags = 0x40L;
        }
        cartInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (cartInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 822 is the only variable id this binding accepts; any other id returns false so the
        // caller knows it was not applied.
        if (822 == variableId) {
            setCategoryHeader((MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCategoryHeader(MenuViewModel CategoryHeader) {
        // Registers the view model as local field 5, so its own change notifications reach
        // onChangeCategoryHeader and set the same 0x20 bit as this setter.
        updateRegistration(5, CategoryHeader);
        this.mCategoryHeader = CategoryHeader;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData inside the included layout only updates with a lifecycle owner, so the owner is
        // passed down.
        cartInfo.setLifecycleOwner(lifecycleOwner);
    }
}
