/*
 * Binds a RedUnlockViewModel to a collapsing app-bar screen with a bottom sheet, a featured image,
 * an overlay, a recycler and a toolbar. Setting the model, or any of its notified fields, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits
 * under the instance lock, reads only the model values whose bits are set, and pushes them onto
 * the views. Bit 32 comes only from invalidateAll, so a full invalidation refreshes every view.
 * All flag reads and writes go through synchronized(this), so a change that arrives during a bind
 * is kept for the next pass.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.peek.PeekBottomSheetLayout;
import app.red.unlock.RedUnlockViewModel;
import app.gold.unlock.UnlockPresenter;
import app.ui.image.ImageBindings;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;
import com.application.zomato.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zomato.ui.android.collectionViews.ZBottomSheetHouse;
import com.zomato.ui.android.internal.bottomsheet.internal.BottomSheetLayout;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;

public class CollapsingSheetBindingImpl extends CollapsingSheetBinding {

    /**
     * Maps layout ids to binding-array slots for views found by id rather than by binding tag; the
     * three entries fill slots 7, 8 and 9 of the 10-slot array.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Starts with all bits set; the constructor's invalidateAll call then replaces it with 32.
     */
    public long mDirtyFlags = -1;
    public final ImageView featuredImageView;
    public final NitroOverlay overlay;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.kenburnsImage, 7);
        viewIdMap.put(R.id.topLayerKenburnsImage, 8);
        viewIdMap.put(R.id.toolbar_layout, 9);
    }

    public CollapsingSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent2, View view2) {
        // The count 10 sizes the bindings array, and the private constructor reads slots 0 through
        // 9, so the count must stay above the highest index used.
        this(bindingComponent2, view2, ViewDataBinding.mapBindings(bindingComponent2, view2, 10, null, viewIdMap));
    }

    // Views are looked up once and handed to the base constructor.
    private CollapsingSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent2, View view2, Object[] bindings) {
        // The 1 is the number of observables this binding can register, matching local field id 0
        // used in setViewModel; the casts depend on the slot numbering, e.g. slot 1 is the app bar
        // and slot 0 the bottom sheet.
        super(bindingComponent2, view2, 1,
                (AppBarLayout) bindings[1],
                (ZBottomSheetHouse) bindings[0],
                (CollapsingToolbarLayout) bindings[9],
                (View) bindings[7],
                (View) bindings[8],
                (RecyclerView) bindings[5],
                (FrameLayout) bindings[4],
                (Toolbar) bindings[3]);
        // Binding tags on the captured views are cleared once they are held in fields; setRootTag
        // then marks the root view with this binding.
        this.appBar.setTag(null);
        this.bottomSheet.setTag(null);
        this.featuredImageView = (ImageView) bindings[2];
        this.featuredImageView.setTag(null);
        this.overlay = (NitroOverlay) bindings[6];
        this.overlay.setTag(null);
        this.recycler.setTag(null);
        this.frame.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view2);
        // Schedules the first full bind, so the views show the model state before any field change
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: bit 32 alone satisfies every mask in executeBindings,
            // since 0x29, 0x21, 0x27 and 0x31 all contain 32.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean flag = true;
        // 822 is the id setViewModel notifies; any other id returns false, so the caller knows the
        // variable was not taken.
        if (822 == variableId) {
            setViewModel((RedUnlockViewModel)variable);
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public void setViewModel(RedUnlockViewModel viewModel) {
        // Registers the new model at local field id 0, so its property notifications reach case 0
        // of onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 1 is in every mask in executeBindings, so a new model refreshes all views.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                // Only local field 0 is ever registered, so any other id reports no change.
                changed = handleFieldChange((RedUnlockViewModel) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    public final boolean handleFieldChange(RedUnlockViewModel model, int fieldId) {
        // Each notified field id gets its own bit, and field id 0 shares bit 1 with a model swap;
        // unknown ids return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == 624) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else if (fieldId == 67) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else if (fieldId == 542) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else if (fieldId == 441) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a bit set while the views are
            // being written survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int toolbarColor = 0;
        boolean peekEnabled = false;
        RedUnlockViewModel viewModel = this.viewModel;
        NitroOverlayData overlayData = null;
        String restaurantImage = null;
        View publisherView = null;
        int imageRes = 0;
        // 0x3f covers bits 1 through 32; with no bit set, every local keeps its default and no
        // view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x29 = 1 | 8 | 32: a new model, field 542 or a full invalidation reloads the image;
            // with a null model the URL stays null and the placeholder resource stays 0.
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    UnlockPresenter presenter = viewModel.getRepository();
                    restaurantImage = presenter.getRestaurantImage();
                    imageRes = R.drawable.red_unlock_placeholder;
                }
            }
            // 0x21 = 1 | 32: the toolbar color and the recycler attachment refresh only on a model
            // swap or a full invalidation, never on a single field change.
            if ((dirtyFlags & 0x21L) != 0) {
                if (viewModel != null) {
                    toolbarColor = viewModel.getInteraction().getToolbarColor();
                }
            }
            // 0x27 = 1 | 2 | 4 | 32, so fields 624 and 67 both reread the publisher view and the
            // peek flag together.
            if ((dirtyFlags & 0x27L) != 0) {
                if (viewModel != null) {
                    publisherView = viewModel.getInteraction().getPublisherView();
                    peekEnabled = viewModel.getPeekEnabled();
                }
            }
            // 0x31 = 1 | 16 | 32, so field 441 reloads the overlay data.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    overlayData = viewModel.getOverlayData();
                }
            }
        }
        if ((dirtyFlags & 0x27L) != 0) {
            BottomSheetLayout bottomSheet = this.bottomSheet;
            int defaultValue = PeekBottomSheetLayout.DEFAULT_VALUE;

            // A null model leaves peekEnabled false, so the sheet is dismissed.
            if (peekEnabled) {
                bottomSheet.showSheet(publisherView);
            } else {
                bottomSheet.dismissSheet();
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            ImageBindings.loadImageSized(this.featuredImageView, restaurantImage, imageRes);

        }
        if ((dirtyFlags & 0x31L) != 0) {

            int dummyBottomSpace = NitroOverlay.dummyBottomSpace;
            // A null model passes null overlay data here.
            this.overlay.setItem(overlayData);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            RecyclerView recycler = this.recycler;

            if (viewModel != null) {
                // With a null model the recycler is left untouched, while the toolbar still
                // receives color 0.
                viewModel.attachTo(recycler);
            }

            CornerRadiusUtils.applyToolbarColor(this.toolbar, toolbarColor);
        }
    }
}
