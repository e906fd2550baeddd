/*
 * Binds a SavedMethodsListViewModel to the bottom-sheet layout by recording changed properties as
 * bits in a dirty mask and then updating only the views those bits affect. setViewModel and
 * property notifications set bits, invalidateAll sets the full-refresh bit, and executeBindings
 * takes and clears the mask under the object lock before reading the model. In that pass, loading
 * drives the spinner and error drives the empty-state view. Pending changes show the sheet with
 * the model's root view or dismiss it, and the root layout stays visible while error or loading
 * holds.
 */
package app.payments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.library.payments.R;
import com.zomato.ui.android.collectionViews.ZBottomSheetHouse;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.progressView.ZProgressView;

import app.shared.modules.payments.ui.methods.PaymentMethodsAdapter;
import app.payments.saved.viewmodel.ActionClickListener;
import app.payments.saved.viewmodel.SavedMethodsListViewModel;

public class BottomSheetBindingImpl extends BottomSheetBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views that carry ids but no binding expressions; the toolbar is put in slot 5 of the
    // bindings array.
    sViewsWithIds.put(R.id.toolbar, 5);
  }

  public final FrameLayout rootLayout;

  /**
   * Bit 0x1 is the whole model; 0x2 to 0x20 are the property ids handled in updateFieldIfChanged;
   * 0x40 forces a full rebind. Higher bits are set only inside executeBindings. The starting value
   * -1 marks every bit until the constructor calls invalidateAll.
   */
  public long dirtyFlags = -1L;

  public BottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills six slots from the layout, which the private constructor casts by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private BottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 means the view model is the only observed object, registered as
    // local field 0.
    super(bindingComponent, root, 1
        , (ZBottomSheetHouse) bindings[0]
        , (NoContentView) bindings[2]
        , (RecyclerView) bindings[4]
        , (ZProgressView) bindings[3]
        , (Toolbar) bindings[5]
    );
    // Clears the tags that data binding used to find these views during inflation.
    this.bottomSheet.setTag(null);
    this.rootLayout = (FrameLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.noContentView.setTag(null);
    this.recyclerView.setTag(null);
    this.progressView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigned rather than ORed, because 0x40 appears in every view mask tested in
      // executeBindings, so this bit alone refreshes everything.
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 825 is the only variable id routed to setViewModel; any other id returns false and changes
    // nothing.
    if (825 == variableId) {
      setViewModel((SavedMethodsListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(SavedMethodsListViewModel viewModel) {
    // Registering the model as local field 0 routes its property notifications to onFieldChange
    // and replaces any earlier model's registration.
    updateRegistration(0, viewModel);
    this.mModel = viewModel;
    synchronized(this) {
      // Bit 0x1 is in every view mask, so binding a new model refreshes all views.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(825);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists here; notifications from any other field are ignored.
    switch (localFieldId) {
      case 0 :
        return updateFieldIfChanged(fieldId);
    }
    return false;
  }
  public final boolean updateFieldIfChanged(int fieldId) {
    // fieldId 0 means all properties changed and sets the whole-model bit. Each listed id sets its
    // own bit; for example 217 sets 0x10, which the spinner mask 0x51 and the root-visibility mask
    // 0x59 both test. Unknown ids return false and request no rebind.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
      case 624: {
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
      }
      case 67: {
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
      }
      case 629: {
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
      }
      case 217: {
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
      }
      case 599: {
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the mask in one locked step means changes that arrive during this pass
    // set fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ActionClickListener viewModelOnRefreshListenerAndroidxDatabindingObservableCallback = null;
    View viewModelRootView = null;
    PaymentMethodsAdapter viewModelRecyclerAdapter = null;
    int viewModelDataFoundFlagViewGONEViewVISIBLE = 0;
    boolean viewModelIsLoading = false;
    int progressBooleanTrueNoneVisible = 0;
    boolean viewModelHasPendingChanges = false;
    boolean viewModelIsError = false;
    SavedMethodsListViewModel viewModel = mModel;

    // 0x7f covers the whole-model bit, the five property bits and the full-refresh bit; if none is
    // set, no model value is read.
    if ((dirtyFlags & 0x7fL) != 0) {


        if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading;
                }
            if((dirtyFlags & 0x51L) != 0) {
                if(viewModelIsLoading) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                progressBooleanTrueNoneVisible = ((viewModelIsLoading) ? (View.VISIBLE) : (View.GONE));
        }
        // hasPendingChanges and rootView are read under the same mask, so the sheet is shown with
        // the current root view.
        if ((dirtyFlags & 0x47L) != 0) {


                if (viewModel != null) {
                    viewModelHasPendingChanges = viewModel.hasPendingChanges;
                    viewModelRootView = viewModel.rootView;
                }
        }
        if ((dirtyFlags & 0x59L) != 0) {


                if (viewModel != null) {
                    viewModelIsError = viewModel.isError;
                }
            if((dirtyFlags & 0x59L) != 0) {
                if(viewModelIsError) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x41L) != 0) {


                if (viewModel != null) {
                    // A new listener wraps the model on every pass that touches 0x1 or 0x40; with
                    // a null model the refresh listener is cleared.
                    viewModelOnRefreshListenerAndroidxDatabindingObservableCallback = new ActionClickListener(viewModel);
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {


                if (viewModel != null) {
                    // The adapter comes from the static sharedRouter, not from this model
                    // instance, but it is fetched only while a model is bound, so a null model
                    // sets a null adapter.
                    viewModelRecyclerAdapter = SavedMethodsListViewModel.sharedRouter;
                }
        }
    }
    if ((dirtyFlags & 0x800L) != 0) {
        // not in error: the loading state decides the root visibility
        if (viewModel != null) {
            viewModelIsLoading = viewModel.isLoading;
        }
        if ((dirtyFlags & 0x51L) != 0) {
            if (viewModelIsLoading) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
        }
    }
    if ((dirtyFlags & 0x59L) != 0) {
        // For example, error false and loading true makes the root layout VISIBLE, while both
        // false makes it GONE.
        boolean viewModelIsErrorOrLoading = viewModelIsError || viewModelIsLoading;
        if ((dirtyFlags & 0x59L) != 0) {
            if (viewModelIsErrorOrLoading) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
        }
        viewModelDataFoundFlagViewGONEViewVISIBLE = ((viewModelIsErrorOrLoading) ? (View.VISIBLE) : (View.GONE));
    }
    if ((0x47L & dirtyFlags) != 0) {
        // This runs whenever any bit in 0x47 is set, so the sheet is shown or dismissed again even
        // when its state has not changed.
        if (viewModelHasPendingChanges) {
            this.bottomSheet.showSheet(viewModelRootView);
        }
        else {
            this.bottomSheet.dismissSheet();
        }
    }
    if ((0x59L & dirtyFlags) != 0) {
        this.rootLayout.setVisibility(viewModelDataFoundFlagViewGONEViewVISIBLE);
    }
    if ((0x41L & dirtyFlags) != 0) {
        this.noContentView.setOnRefreshListener(viewModelOnRefreshListenerAndroidxDatabindingObservableCallback);
    }
    if ((0x49L & dirtyFlags) != 0) {
        // The empty-state view follows isError alone; 0x49 adds only the error property's bit to
        // the model and full-refresh bits.
        NoContentView.setViewVisible(this.noContentView, viewModelIsError);
    }
    if ((0x61L & dirtyFlags) != 0) {
        this.recyclerView.setAdapter(viewModelRecyclerAdapter);
    }
    if ((0x51L & dirtyFlags) != 0) {
        // The spinner is VISIBLE while isLoading is true and GONE otherwise, including when no
        // model is bound.
        this.progressView.setVisibility(progressBooleanTrueNoneVisible);
    }
  }
}
