/*
 * Data-binding base for the payment-methods screen. It fixes the empty-state, list, spinner and
 * toolbar views at construction. The PaymentsViewModel is kept in mModel, and setViewModel is left
 * to the generated subclass, which stores the model and schedules the pass that pushes its
 * loading, error and page state into these views.
 */
package app.payments.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.payments.saved.viewmodel.PaymentsViewModel;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.progressView.ZProgressView;

public abstract class PaymentMethodsBindingBase extends ViewDataBinding {
  public final NoContentView noContentView;
  public final RecyclerView recyclerView;
  public final ZProgressView progressView;
  public final Toolbar toolbar;
  /**
   * Read by the subclass's executeBindings; while it is null the spinner and empty-state view are
   * hidden and the refresh listener is cleared.
   */
  public PaymentsViewModel mModel;

  public PaymentMethodsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      NoContentView noContentView, RecyclerView recyclerView, ZProgressView progressView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noContentView = noContentView;
    this.recyclerView = recyclerView;
    this.progressView = progressView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(PaymentsViewModel viewModel);
}
