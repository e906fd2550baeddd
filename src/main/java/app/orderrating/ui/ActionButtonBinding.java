package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.actionbutton.ActionButtonViewModel;

/**
 * Holds no views of its own, only the itemData variable set through setData.
 */
abstract public class ActionButtonBinding extends ViewDataBinding {

  public static final int CLASS_ID;

  // variables
  public ActionButtonViewModel itemData;

  static {
    CLASS_ID = 0;
  }

  public ActionButtonBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setData(ActionButtonViewModel data);
}
