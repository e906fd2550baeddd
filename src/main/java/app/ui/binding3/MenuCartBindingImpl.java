/*
 * Binds a CyraTixViewModel to the cart layout by turning its button visibility, error code, error
 * texts and page state into view visibility and empty-state content. setCartModel and the model's
 * property callbacks only set bits in dirtyFlags. executeBindings snapshots those bits and tests,
 * for each view, a mask of the bits that feed it, so a change to one property touches only the
 * views that depend on it. The included failure layout is a nested binding whose pending state,
 * invalidation and lifecycle owner are kept in step with this one.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.gold.cart.payment.CyraTixViewModel;
import com.library.zomato.ordering.databinding.LayoutPgFailureBinding;
import com.library.zomato.ordering.menucart.NewCartButton;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.application.zomato.R;

public class MenuCartBindingImpl extends MenuCartBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    
    public static final SparseIntArray VIEW_ID_MAP;

    /**
     * Slot 2 of the mapped views. It is held in this subclass and receives the same visibility as
     * the list.
     */
    public final LinearLayout contentLayout;
    /**
     * Bits: 1 is the included failure binding, 2 is the model replaced or changed as a whole, 4 to
     * 256 are one bit per model property id listed in onCartModelChange, and 512 is full
     * invalidation. The constructor replaces the initial -1 with 512.
     */
    public long dirtyFlags = -1;

    static {
        // The include sits in the root (slot 0), and its binding lands in slot 5 of nine.
        INCLUDES.setIncludes(0, new String[]{"layout_pg_failure"}, new int[]{5}, new int[]{R.layout.layout_pg_failure});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.content_layout, 6);
        VIEW_ID_MAP.put(R.id.gold_cart_button, 8);
        VIEW_ID_MAP.put(R.id.view_cart_spacer, 7);
    }

    public MenuCartBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, INCLUDES, VIEW_ID_MAP));
    }

    // Takes the views already resolved by mapBindings
    private MenuCartBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order: 0 is the frame root, 1 the list, 2 the content layout, 3 the progress bar, 4
        // the empty-state view, 5 the failure binding, and 6 to 8 are mapped by id. The 2 is the
        // count of local observable ids.
        super(dataBindingComponent, view, 2, (FrameLayout) bindings[0], (LinearLayout) bindings[6], (NewCartButton) bindings[8], (NoContentView) bindings[4], (ProgressBar) bindings[3], (RecyclerView) bindings[1], (LayoutPgFailureBinding) bindings[5], (View) bindings[7]);
        this.frameLayout.setTag(null);
        this.noContentView.setTag(null);
        this.progressView.setTag(null);
        this.recyclerView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        setContainedBinding(this.layoutPgFailure);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Local id 1 routes the model's property callbacks to onCartModelChange. Bit 2 is in every
     * view mask, so a new model refreshes all views. 822 is the only variable id that setVariable
     * accepts.
     */
    @Override
    public void setCartModel(CyraTixViewModel cyraTixViewModel) {
        updateRegistration(1, cyraTixViewModel);
        this.cartModel = cyraTixViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * Example with a non-null model: a callback that sets only bit 8 makes j equal 8. The outer
     * test j & 1022 passes, but only the progress mask 522 matches, so only the progress bar's
     * visibility is applied.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CyraTixViewModel cyraTixViewModel = this.cartModel;
        String errorSubTitle = null;
        int noContentViewType = 0;
        String errorTitle;
        int noContentVisibility;
        int pgFailureVisibility;
        int buttonVisibility;
        int progressVisibility;
        // 1022 covers bits 2 through 512. When only bit 1 is set, no value is computed and no mask
        // below matches, so only the included binding runs.
        if ((j & 1022) != 0) {
            // Mask 518 is bits 2, 4 and 512. Without a model, the list and the content layout fall
            // back to VISIBLE.
            if ((j & 518) != 0 && cyraTixViewModel != null) {
                buttonVisibility = cyraTixViewModel.getButtonVisibility();
            } else {
                buttonVisibility = View.VISIBLE;
            }
            // Mask 738 is bits 2, 32, 64, 128 and 512. With no model, the page state stays 0 and
            // both texts stay null.
            if ((j & 738) != 0 && cyraTixViewModel != null) {
                errorSubTitle = cyraTixViewModel.getErrorSubTitle();
                errorTitle = cyraTixViewModel.getErrorTitle();
                noContentViewType = cyraTixViewModel.getPageState();
            } else {
                errorTitle = null;
            }
            // Mask 530 is bits 2, 16 and 512. The empty-state view is hidden only when there is a
            // model whose error code is not 400. For example, code 500 gives GONE, while code 400
            // or no model gives VISIBLE.
            noContentVisibility = (j & 530) != 0 && cyraTixViewModel != null && cyraTixViewModel.getErrorCode() != 400 ? View.GONE : View.VISIBLE;
            // Mask 770 is bits 2, 256 and 512. The failure layout shows only for error code 500 or
            // when there is no model.
            if ((j & 770) != 0 && cyraTixViewModel != null && cyraTixViewModel.getErrorCode() != 500) {
                pgFailureVisibility = View.GONE;
            } else {
                pgFailureVisibility = View.VISIBLE;
            }
            // Mask 522 is bits 2, 8 and 512. After a full pass with a model, codes 100, 400 and
            // 500 each leave exactly one of the progress bar, the empty-state view and the failure
            // layout visible, and any other code hides all three.
            if ((j & 522) != 0 && cyraTixViewModel != null && cyraTixViewModel.getErrorCode() != 100) {
                progressVisibility = View.GONE;
            } else {
                progressVisibility = View.VISIBLE;
            }
        } else {
            // This branch runs only when no bit from 2 to 512 is set, so no mask below matches and
            // these defaults never reach a view.
            errorTitle = null;
            progressVisibility = View.VISIBLE;
            noContentVisibility = View.VISIBLE;
            buttonVisibility = View.VISIBLE;
            pgFailureVisibility = View.VISIBLE;
        }
        if ((j & 530) != 0) {
            this.noContentView.setVisibility(noContentVisibility);
        }
        // The page state is applied before the texts. Null texts are skipped rather than cleared,
        // so the view keeps its previous title or message.
        if ((j & 738) != 0) {
            NoContentView view = this.noContentView;
            Integer viewType = noContentViewType;
            Boolean refreshFlag = Boolean.FALSE;
            if (view != null) {
                if (viewType != null) {
                    view.setNoContentViewType(viewType);
                }
                if (errorTitle != null) {
                    view.setTitle(errorTitle);
                }
                if (errorSubTitle != null) {
                    view.setMessage(errorSubTitle);
                }
                // refreshFlag is the non-null Boolean.FALSE, so this block always hides the
                // refresh button when it runs.
                if (refreshFlag != null) {
                    view.hideRefreshButton();
                }
            }
        }
        if ((j & 522) != 0) {
            this.progressView.setVisibility(progressVisibility);
        }
        // The list and the content layout share the model's button visibility.
        if ((j & 518) != 0) {
            this.recyclerView.setVisibility(buttonVisibility);
            this.contentLayout.setVisibility(buttonVisibility);
        }
        if ((j & 770) != 0) {
            this.layoutPgFailure.getRoot().setVisibility(pgFailureVisibility);
        }
        // Lets the included failure binding apply its own pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(this.layoutPgFailure);
    }

    /**
     * Reports pending work from either this binding's bits or the included failure binding.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.layoutPgFailure.hasPendingBindings();
    }

    /**
     * Bit 512 alone matches every view mask, so the next pass rebinds all views from the current
     * model.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 512;
        }
        this.layoutPgFailure.invalidateAll();
        requestRebind();
    }

    /**
     * Local id 0 is the included failure binding and id 1 is the cart model. Any other id is
     * ignored.
     */
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            LayoutPgFailureBinding layoutPgFailureBinding = (LayoutPgFailureBinding) obj;
            return onPageHeaderChange(i2);
        }
        if (i != 1) {
            return false;
        }
        CyraTixViewModel cyraTixViewModel = (CyraTixViewModel) obj;
        return onCartModelChange(i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutPgFailure.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (822 != i) {
            return false;
        }
        setCartModel((CyraTixViewModel) obj);
        return true;
    }

    /**
     * Only a whole-object change (property id 0) of the included binding counts, and it sets bit
     * 1.
     */
    public final boolean onPageHeaderChange(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Maps each property id the model reports to one dirty bit. Id 0 sets bit 2, which every view
     * mask includes. An unlisted id returns false, so no rebind follows.
     */
    public final boolean onCartModelChange(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (i == 519) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (i == 490) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (i == 394) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (i == 391) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (i == 392) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (i == 393) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (i != 454) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
    }
}
