/*
 * Binds a PaymentsViewModel to the payment-methods screen with the same dirty-mask scheme as the
 * bottom-sheet binding. Notifications set bits, each rebind takes and clears the mask under the
 * object lock, and only views whose mask intersects the snapshot are updated. Loading drives the
 * spinner, error shows the empty-state view, and pageState sets that view's type. Each model or
 * full-refresh pass installs a new BackClickListener as the refresh action. The recycler view is
 * collected but receives nothing from this binding.
 */
package app.payments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.library.payments.R;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.progressView.ZProgressView;

import app.payments.saved.viewmodel.BackClickListener;
import app.payments.saved.viewmodel.PaymentsViewModel;

public class PaymentMethodsBindingImpl extends PaymentMethodsBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views with ids but no expressions: the toolbar takes slot 3 and the list slot 4 of the
    // bindings array.
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.payment_method_recycler_view, 4);
  }

  public final FrameLayout rootLayout;

  /**
   * Bit 0x1 is the model, 0x2 is id 217 (loading), 0x4 is id 629 (error), 0x8 is id 403
   * (pageState) and 0x10 is the full refresh; the value stays -1 until invalidateAll runs.
   */
  public long dirtyFlags = -1L;

  public PaymentMethodsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private PaymentMethodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots map as follows: root layout 0, spinner 1, empty state 2, toolbar 3 and list 4.
    super(bindingComponent, root, 1
        , (NoContentView) bindings[2]
        , (RecyclerView) bindings[4]
        , (ZProgressView) bindings[1]
        , (Toolbar) bindings[3]
    );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.noContentView.setTag(null);
    this.progressView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is in each view mask (0x11, 0x13, 0x15 and 0x19), so this bit alone makes every view
      // update.
      dirtyFlags = 0x10L;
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
    // The same variable id 825 as the bottom-sheet binding; any other id is rejected with false.
    if (825 == variableId) {
      setViewModel((PaymentsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(PaymentsViewModel viewModel) {
    updateRegistration(0, viewModel);
    this.mModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(825);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return updateFieldIfChanged(fieldId);
    }
    return false;
  }
  public final boolean updateFieldIfChanged(int fieldId) {
    // For example, a notification for id 629 sets 0x4, so the next pass updates only the
    // empty-state visibility, whose mask is 0x15.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
      case 217: {
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
      }
      case 629: {
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
      }
      case 403: {
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so updates during the pass schedule another pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int progressBooleanTrueNoneVisible = 0;
    BackClickListener viewModelOnRefreshListenerAndroidxDatabindingObservableCallback = null;
    int viewModelNoContentType = 0;
    boolean viewModelIsLoading = false;
    boolean viewModelShowNoContentView = false;
    PaymentsViewModel viewModel = mModel;

    // 0x1f covers every bit this binding defines, so any pending change enters the read phase.
    if ((dirtyFlags & 0x1fL) != 0) {


        if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading;
                }
            if((dirtyFlags & 0x13L) != 0) {
                if(viewModelIsLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                progressBooleanTrueNoneVisible = ((viewModelIsLoading) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x15L) != 0) {


                if (viewModel != null) {
                    // isError alone decides whether the empty-state view is shown.
                    viewModelShowNoContentView = viewModel.isError;
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {


                if (viewModel != null) {
                    // Rebuilt on every model or full-refresh pass, so the refresh action targets
                    // the currently bound model.
                    viewModelOnRefreshListenerAndroidxDatabindingObservableCallback = new BackClickListener(viewModel);
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // pageState is passed on as the empty-state view's type; it stays 0 when no
                    // model is bound.
                    viewModelNoContentType = viewModel.pageState;
                }
        }
    }
    if ((0x11L & dirtyFlags) != 0) {
        this.noContentView.setOnRefreshListener(viewModelOnRefreshListenerAndroidxDatabindingObservableCallback);
    }
    if ((0x15L & dirtyFlags) != 0) {
        NoContentView.setViewVisible(this.noContentView, viewModelShowNoContentView);
    }
    if ((0x19L & dirtyFlags) != 0) {
        this.noContentView.setNoContentViewType(viewModelNoContentType);
    }
    if ((0x13L & dirtyFlags) != 0) {
        // The spinner is VISIBLE while loading and GONE otherwise.
        this.progressView.setVisibility(progressBooleanTrueNoneVisible);
    }
  }
}
