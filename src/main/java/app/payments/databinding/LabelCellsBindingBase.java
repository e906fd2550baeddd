/*
 * Data-binding base for a layout of two label cells tied to a SavedMethodsListViewModel. Both cell
 * references are fixed at construction, and setViewModel is left to a subclass.
 */
package app.payments.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.payments.saved.viewmodel.SavedMethodsListViewModel;
import com.zomato.ui.android.nitro.tablecell.ZLabelCell;

public abstract class LabelCellsBindingBase extends ViewDataBinding {
  /**
   * The bound model; it starts null until a subclass's setViewModel stores one.
   */
  public SavedMethodsListViewModel mModel;
  public final ZLabelCell firstLabel;
  public final ZLabelCell secondLabel;

  public LabelCellsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ZLabelCell firstLabel, ZLabelCell secondLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  public abstract void setViewModel(SavedMethodsListViewModel viewModel);
}
