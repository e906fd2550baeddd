/*
 * Data-binding base for the saved-methods bottom-sheet layout. It holds the sheet, empty-state,
 * list, spinner and toolbar views, which are fixed at construction. It leaves setViewModel to the
 * generated subclass, which records the SavedMethodsListViewModel and schedules a rebind.
 */
package app.payments.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.payments.saved.viewmodel.SavedMethodsListViewModel;
import com.zomato.ui.android.collectionViews.ZBottomSheetHouse;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.progressView.ZProgressView;

public abstract class BottomSheetBindingBase extends ViewDataBinding {
  public final ZBottomSheetHouse bottomSheet;
  public final NoContentView noContentView;
  public final RecyclerView recyclerView;
  public final ZProgressView progressView;
  public final Toolbar toolbar;
  /**
   * Read by the subclass on each rebind pass; while it is null the pass clears the listener and
   * adapter and hides the spinner, the sheet and the root layout.
   */
  public SavedMethodsListViewModel mModel;

  public BottomSheetBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ZBottomSheetHouse bottomSheet, NoContentView noContentView, RecyclerView recyclerView,
      ZProgressView progressView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.noContentView = noContentView;
    this.recyclerView = recyclerView;
    this.progressView = progressView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(SavedMethodsListViewModel viewModel);
}
