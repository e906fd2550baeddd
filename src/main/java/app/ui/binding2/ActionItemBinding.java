/*
 * Abstract binding base that holds one public TitledListViewModel item and leaves setItem, and
 * every binding step, to its subclasses.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ui.titledlist.TitledListViewModel;

public abstract class ActionItemBinding extends ViewDataBinding {
  // variables
  public TitledListViewModel item;
  
  public ActionItemBinding(Object bindingComponent, View root, int localFieldCount
    ) {
    super(bindingComponent, root, localFieldCount);
  }
  
  public abstract void setItem(TitledListViewModel Item);
}
